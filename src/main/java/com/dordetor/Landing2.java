/*
 * Fragment for the second intro page. It inflates its layout once and, on every start, loads the
 * second stored intro image into its ImageView through the app's shared Volley ImageLoader. grid_2
 * is shown while the image loads and if the load fails. Both branches send the same request.
 */
package com.dordetor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.dordetor.reusables.SmartApplication;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

public class Landing2 extends Fragment{
    View view;
    ImageView iv;
    List<List<String>> list;
	public Landing2(){}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view=inflater.inflate(R.layout.landing2, container, false);
    	return view;
    }
    @Override
    public void onStart() {
    	super.onStart();
        list= DataAccessManager.getIntroImages();
        iv=(ImageView) view.findViewById(R.id.landing2_iv);
        // A null list, or one with fewer than two entries, makes the lookup throw. The error is
        // printed and the layout's own image stays.
        try{
        if(list!=null&&!list.isEmpty()){
            // Index 1 picks the second entry, and its first string is the URL.
            SmartApplication.getInstance().getImageLoader().
                    get(list.get(1).get(0),
                            ImageLoader.getImageListener(iv,
                                            R.drawable.grid_2,
                                            R.drawable.grid_2));
        }else{
            SmartApplication.getInstance().getImageLoader().
                    get(list.get(1).get(0),
                            ImageLoader.getImageListener(iv,
                                            R.drawable.grid_2,
                                            R.drawable.grid_2));
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            setUserVisibleHint(true);
    }
}
