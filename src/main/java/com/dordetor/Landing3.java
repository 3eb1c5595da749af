/*
 * Fragment for the third intro page. It inflates its layout once and, on every start, loads the
 * third stored intro image into its ImageView through the app's shared Volley ImageLoader. Both
 * branches send the same request, with grid_3 as the loading and error image.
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

public class Landing3 extends Fragment{
    View view;
    ImageView iv;
    List<List<String>> list;
	public Landing3(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view=inflater.inflate(R.layout.landing3, container, false);
    	return view;
    }
    @Override
    public void onStart() {
            super.onStart();
            // Needs a non-null list with at least three entries. Otherwise the lookup throws; it is
            // printed and swallowed, and the layout's own image stays.
            list= DataAccessManager.getIntroImages();
            // onCreateView has already run before onStart, so view is set by this point.
            iv=(ImageView) view.findViewById(R.id.landing3_iv);
            try{
            if(!list.isEmpty()){
                // The third entry's first string is the URL. grid_3 is shown until the response
                // arrives, and also if the load fails.
                SmartApplication.getInstance().getImageLoader().
                        get(list.get(2).get(0),
                                ImageLoader.getImageListener(iv,
                                                R.drawable.grid_3,
                                                R.drawable.grid_3));
            }else{
                SmartApplication.getInstance().getImageLoader().
                        get(list.get(2).get(0),
                                ImageLoader.getImageListener(iv,
                                                R.drawable.grid_3,
                                                R.drawable.grid_3));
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
