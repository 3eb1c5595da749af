/*
 * Hosts AvatarScreen and turns its callback into an activity result. A non-empty path is returned
 * under "url" with code 554666, and an empty or null one goes through onBackPressed, which sets
 * 554652.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class AvtarActivity extends FragmentActivity implements
		AvatarScreen.BackListener
{
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avtar_activity);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayUseLogoEnabled(false);
		AvatarScreen currentFragment = new AvatarScreen();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.avtar_content_frame, currentFragment).commit();
		// Setting the listener right after commit works because commit runs later, before the
		// fragment's onStart.
		currentFragment.setonBackListener(AvtarActivity.this);
	}
	@Override
	public void onBackPressed()
	{
		setResult(554652);
		super.onBackPressed();
	}

	@Override
	public void onBackListener(String url)
	{
		if(url != null && !url.equals("") )
		{
			Intent intent = new Intent();
			intent.putExtra("url", url);
			setResult(554666,intent);
			finish();
		}
		else
		{
			onBackPressed();
		}
	}
}
