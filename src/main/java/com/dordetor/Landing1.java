/*
 * Fragment for the first intro page. It inflates its layout once and, on every start, asks the
 * app's shared Volley ImageLoader for the first stored intro image. grid_1 is shown while the
 * image loads and if the load fails. Both branches of the check send the same request.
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

public class Landing1 extends Fragment{
    View view;
    ImageView iv;
    List<List<String>> list;
	public Landing1(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view=inflater.inflate(R.layout.landing1, container, false);
    	return view;
    }
    @Override
    public void onStart() {
    	super.onStart();
        // Read again on each start, so a newly stored image list is picked up when the page comes
        // back.
        list= DataAccessManager.getIntroImages();
        iv=(ImageView) view.findViewById(R.id.landing1_iv);
        // With no intro image stored the lookup throws; it is printed and swallowed, and the
        // layout's own image stays.
        try{
        if(list!=null&&!list.isEmpty()){
            // The first string of the first entry is used as the image URL.
            SmartApplication.getInstance().getImageLoader().
                    get(list.get(0).get(0),
                            ImageLoader.getImageListener(iv,
                                            R.drawable.grid_1,
                                            R.drawable.grid_1));
        }else{
            SmartApplication.getInstance().getImageLoader().
                    get(list.get(0).get(0),
                            ImageLoader.getImageListener(iv,
                                            R.drawable.grid_1,
                                            R.drawable.grid_1));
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
