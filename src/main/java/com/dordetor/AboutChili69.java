/*
 * An About screen whose rows each open something different. Three rows swap the main content area
 * for another fragment, two open TermsCondition with a different "type" extra, one sends a
 * plain-text share intent, and one shows a rating dialog. onStart finds the rows in the view from
 * onCreateView, sets the heading and shows the radio group, then makes this fragment the click
 * listener for every row. The rating dialog reports the user's choice back through the three
 * handle methods below.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.norratec.communicationHandler.DataAccessManager;

public class AboutChili69 extends MenuButtonSuperFragment implements View.OnClickListener,
		RateMeMaybe.OnRMMUserChoiceListener
{
	/**
	 * Row containers found in initComponents, each mapped to one case in onClick by its view id.
	 */
	LinearLayout linShareChili69, linContactSupport, linTutorialVideos,
			linRate, linTerms, linPrivacyPolicy, linRole;
	
	/**
	 * Kept from onCreateView so initComponents can search it. onStart runs after onCreateView, so
	 * it is set by then.
	 */
	View view;
	Intent intent;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.aboutchili69, container, false);
		return view;
	}
	
	
	@Override
	public void onStart()
	{
		super.onStart();
		// The order matters because setActionListener uses the fields that initComponents fills.
		// Any exception, such as a null row from a missing id, stops the remaining steps and is
		// only printed.
		try
		{
			initComponents();
			prepareView();
			setActionListener();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public void initComponents()
	{
		linShareChili69 = (LinearLayout) view
				.findViewById(R.id.aboutchili_lin_share);
		linContactSupport = (LinearLayout) view
				.findViewById(R.id.aboutchili_lin_contactsupport);
		linTutorialVideos = (LinearLayout) view
				.findViewById(R.id.aboutchili_lin_tutorialvideos);
		linRate = (LinearLayout) view.findViewById(R.id.aboutchili_lin_rate);
		linTerms = (LinearLayout) view
				.findViewById(R.id.aboutchili_lin_termsofuse);
		linPrivacyPolicy = (LinearLayout) view
				.findViewById(R.id.aboutchili_lin_privacypolicy);
		linRole = (LinearLayout) view
				.findViewById(R.id.aboutchili_lin_role);
	}
	
	
	public void prepareView()
	{
		// tvHeading is not declared here, so it comes from the super fragment.
		tvHeading.setText(getResources().getString(R.string.about));
		// rGrp is a static field of the main activity. This screen makes it visible, while the
		// avatar screen hides it.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
	}
	
	public void setActionListener()
	{
		linContactSupport.setOnClickListener(this);
		linShareChili69.setOnClickListener(this);
		linTutorialVideos.setOnClickListener(this);
		linRate.setOnClickListener(this);
		linTerms.setOnClickListener(this);
		linPrivacyPolicy.setOnClickListener(this);
		linRole.setOnClickListener(this);
	}
	
	
	/**
	 * The last fragment this screen put into content_frame, shared by the role, tutorial and
	 * support cases. Each of them removes the previous one before replacing.
	 */
	Fragment currentFragment;
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.aboutchili_lin_role:
				// The previous child is removed first. The new one replaces the frame's content
				// and is added to the back stack, so Back returns here.
				if (currentFragment != null)
				{
					getFragmentManager().beginTransaction()
							.remove(currentFragment).commit();
				}
				currentFragment = new RoleOfChili69();
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, currentFragment)
						.addToBackStack(null).commit();
				break;
			
			case R.id.aboutchili_lin_share:
				// The shared text is the localized message, a newline, then the localized link.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								DataAccessManager
										.getLocalizedLang(getResources()
												.getString(
														R.string.SHARE_CHILI69_TEXT))
										+ "\n"
										+ DataAccessManager
												.getLocalizedLang(getResources()
														.getString(
																R.string.SHARE_CHILI69_LINK)));
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Chili69 App");
				sendIntent.putExtra(Intent.EXTRA_EMAIL,
						"contact@company.example");
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				break;
			
			case R.id.aboutchili_lin_privacypolicy:
				// Same target activity as terms of use below; only the "type" extra differs.
				intent = new Intent(getActivity(), TermsCondition.class);
				intent.putExtra("class", "slidemenu");
				intent.putExtra("type", "privacypolicy");
				startActivity(intent);
				break;
			
			case R.id.aboutchili_lin_termsofuse:
				intent = new Intent(getActivity(), TermsCondition.class);
				intent.putExtra("class", "slidemenu");
				intent.putExtra("type", "termsconditions");
				startActivity(intent);
				break;
			
			case R.id.aboutchili_lin_tutorialvideos:
				if (currentFragment != null)
				{
					getFragmentManager().beginTransaction()
							.remove(currentFragment).commit();
				}
				currentFragment = new TutorialVideo();
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, currentFragment)
						.addToBackStack(null).commit();
				break;
			
			case R.id.aboutchili_lin_rate:
				// The dialog is rebuilt on every tap, after its stored data is reset and with all
				// four prompt minimums at zero. This fragment is added as a listener so the handle
				// methods receive the choice.
				RateMeMaybe.resetData(getActivity());
				final RateMeMaybe rmm = new RateMeMaybe(getActivity());
				rmm.setPromptMinimums(0, 0, 0, 0);
				rmm.setRunWithoutPlayStore(true);
				rmm.setAdditionalListener(this);
				rmm.setDialogMessage(DataAccessManager
						.getLocalizedLang(getResources().getString(
								R.string.ratedetail)));
				rmm.setDialogTitle(DataAccessManager.getLocalizedLang(getResources()
						.getString(R.string.ratechili69)));
				rmm.setPositiveBtn(DataAccessManager.getLocalizedLang(getResources()
						.getString(R.string.ratechili69)));
				rmm.setNegativeBtn(DataAccessManager.getLocalizedLang(getResources()
						.getString(R.string.nothankyou)));
				rmm.setNeutralBtn(DataAccessManager.getLocalizedLang(getResources()
						.getString(R.string.remindmelater)));
				rmm.run();
				break;
			case R.id.aboutchili_lin_contactsupport:
				if (currentFragment != null)
				{
					getFragmentManager().beginTransaction()
							.remove(currentFragment).commit();
				}
				currentFragment = new ContactSupport();
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, currentFragment)
						.addToBackStack(null).commit();
				break;
			
			default:
				break;
				
		}
		
	}
	
	
	/**
	 * Positive, neutral and negative all show the same localized toast.
	 */
	@Override
	public void handlePositive()
	{
		Toast.makeText(getActivity(), DataAccessManager.getLocalizedLang(getString(R.string.sectioninprogress)),
				Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void handleNeutral()
	{
		Toast.makeText(getActivity(), DataAccessManager.getLocalizedLang(getString(R.string.sectioninprogress)),
				Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void handleNegative()
	{
		Toast.makeText(getActivity(), DataAccessManager.getLocalizedLang(getString(R.string.sectioninprogress)),
				Toast.LENGTH_SHORT).show();
	}
	
}
