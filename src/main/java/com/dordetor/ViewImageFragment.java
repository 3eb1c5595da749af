/*
 * Displays one network image: on each start it finds the NetworkImageView and loads a URL made of
 * a fixed base address plus imageURL through the application's shared image loader. imageURL comes
 * from the constructor and is written to the saved state, then read back from it, so a re-created
 * page keeps its image.
 */
package com.dordetor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordetor.reusables.SmartApplication;

import java.util.List;

public class ViewImageFragment extends Fragment{

	View view;
	NetworkImageView ivImage;
	String imageURL = "";
	List<List<String>> list;
		
	public ViewImageFragment(String imageURL){
		this.imageURL = imageURL;
	}

	/**
	 * Used when the page is re-created; its saved state gives back imageURL.
	 */
	public ViewImageFragment(){
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.viewimagefragment, container, false);
		// Restored before onStart runs, so prepareView loads the saved path rather than the empty
		// default.
		if (savedInstanceState != null)
			imageURL = savedInstanceState.getString("imageURL");
		return view; 
	}

	@Override
    public void onStart() {
        super.onStart();
        try{
        	this.initComponents();
        	this.prepareView();
        	this.setActionListener();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
	
	private void initComponents() {
		ivImage = (NetworkImageView)view.findViewById(R.id.viewimagefragment_iv);
	}

	private void prepareView() {
		ivImage.setImageUrl("http://api.example/"+imageURL, SmartApplication.getInstance().getImageLoader());
		
	}

	private void setActionListener() {
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageURL", imageURL);
		 this.setUserVisibleHint(true);
		
	};
	
}
