/*
 * Shows the received-gifts layout as a back-button fragment, setting the inherited heading and
 * hiding the main activity's shared rGrp view while the fragment is started, then showing it again
 * on stop.
 */
package com.dordetor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordetor.reusables.BackButtonSuperFragment;

public class ReceivedGifts extends BackButtonSuperFragment {

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.receivedgifts,container,false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the heading and the hidden rGrp are reapplied after each return.
        initComponents();
        prepareView();
        setActionListener();
    }

    @Override
    public void onStop() {
        // Restores the rGrp hidden in prepareView before the superclass stop logic runs.
        MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
        super.onStop();
    }

    private void initComponents(){
    }

    private void prepareView(){
        tvHeading.setText(getResources().getString(R.string.receivedgifts));
        MainApplicationActivity.rGrp.setVisibility(View.GONE);
    }

    private void setActionListener(){
    }
}
