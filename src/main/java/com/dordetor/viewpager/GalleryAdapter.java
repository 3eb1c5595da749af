package com.dordetor.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dordetor.ViewImageFragment;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

/**
 * One page per row of the album images table, each showing the image path of column 1.
 */
public class GalleryAdapter extends FragmentStatePagerAdapter {

	List<List<String>> list;

	public GalleryAdapter(FragmentManager fm) {
		super(fm);
		list = DataAccessManager.getAlbumImages();
	}

	@Override
	public Fragment getItem(int position) {
		return new ViewImageFragment(list.get(position).get(1));
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}
}
