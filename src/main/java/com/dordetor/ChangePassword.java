/*
 * Validates the three password fields and asks the shared ConnectToXmpp instance to change the
 * password on a background thread. Success comes back through changePasswordSuccess, which saves
 * the new password locally and clears the fields. The other XMPPResponse callbacks are empty here.
 */
package com.dordetor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

public class ChangePassword extends BackButtonSuperFragment implements
		View.OnClickListener, ConnectToXmpp.XMPPResponse
{
	Button btnSignup, btnBack;
	View view;
	CheckBox chkShowPassword;
	EditText edtNewPassword, edtConfirmPassword, edtOldPassword;
	/**
	 * Shared instance, with this fragment registered as its callback in initComponents.
	 */
	ConnectToXmpp connectToXmpp;
	/**
	 * Stored as a field so the background task reads the value taken when the button was tapped.
	 */
	String strNewPassword;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.changepassword, container, false);
		// The activity window resizes for the keyboard so the fields and button stay reachable.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return view;
	}
	
	
	@Override
	public void onStart()
	{
		super.onStart();
		initComponents();
		prepareView();
		setActionListener();
	}
	
	
	private void initComponents()
	{
		connectToXmpp = ConnectToXmpp.getConnectToXmpp();
		connectToXmpp.setCallBack(this);
		chkShowPassword = (CheckBox) view
				.findViewById(R.id.changepassword_chk_showpassword);
		edtOldPassword = (EditText) view
				.findViewById(R.id.changepassword_edt_oldpassword);
		edtNewPassword = (EditText) view
				.findViewById(R.id.changepassword_edt_newpassword);
		edtConfirmPassword = (EditText) view
				.findViewById(R.id.changepassword_edt_cnfpassword);
		btnSignup = (Button) view.findViewById(R.id.changepassword_btn_signup);
	}
	
	
	private void prepareView()
	{
		tvHeading.setText(getResources().getString(R.string.editlogindetails));
	}
	
	
	private void setActionListener()
	{
		btnSignup.setOnClickListener(this);
		chkShowPassword.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.changepassword_chk_showpassword:
				setPasswordTransformation();
				break;
			
			case R.id.changepassword_btn_signup:
				String strOldPassword = edtOldPassword.getText().toString()
						.trim();
				strNewPassword = edtNewPassword.getText().toString().trim();
				String strConfirmPassword = edtConfirmPassword.getText()
						.toString().trim();
				
				// Checks run in order and the first failure alerts and returns. For example, old
				// "a" with new and confirm blank skips this check and fails at blanknewpassword.
				if (SmartSuperActivity.isNull(strOldPassword)
						&& SmartSuperActivity.isNull(strNewPassword)
						&& SmartSuperActivity.isNull(strConfirmPassword))
				{
					SmartSuperActivity.showAlert(getActivity(),
							getResources().getString(R.string.blankpasswords));
					return;
				}
				if (SmartSuperActivity.isNull(strOldPassword))
				{
					SmartSuperActivity
							.showAlert(
									getActivity(),
									getResources().getString(
											R.string.blankcurrentpassword));
					return;
				}
				if (SmartSuperActivity.isNull(strNewPassword))
				{
					SmartSuperActivity.showAlert(getActivity(),
							getResources().getString(R.string.blanknewpassword));
					return;
				}
				if (!SmartSuperActivity.isPasswordValid(strNewPassword))
				{
					SmartSuperActivity.showAlert(getActivity(),
							getResources().getString(R.string.validpassword));
					return;
				}
				if (SmartSuperActivity.isNull(strConfirmPassword))
				{
					SmartSuperActivity.showAlert(getActivity(),
							getResources().getString(R.string.blankconfirmpassword));
					return;
				}
				if (!strNewPassword.equals(strConfirmPassword))
				{
					SmartSuperActivity.showAlert(
							getActivity(),
							getResources().getString(
									R.string.newpasswordsdonotmatch));
					return;
				}
				// The old password is compared only with the locally saved one, before any request
				// is sent.
				if (!DataAccessManager.getUserPassword(getActivity())
						.equals(strOldPassword))
				{
					SmartSuperActivity
							.showAlert(
									getActivity(),
									getResources().getString(
											R.string.wrongcurrentpassword));
					return;
				}
				// Reached only when every check above passes.
				new ChangePasswordMethod().execute();
				break;
		}
	}
	
	
	/**
	 * Empty, so none of these other events shows a message on this screen.
	 */
	@Override
	public void xmppSuccess()
	{
		
	}
	
	
	@Override
	public void xmppFailure(String Status)
	{
		
	}
	
	
	@Override
	public void loginFailure(String Status)
	{
		
	}
	
	
	@Override
	public void registerFailure(String Status)
	{
		
	}
	
	
	@Override
	public void loginSuccess()
	{
		
	}
	
	
	@Override
	public void registerSuccess()
	{
		
	}
	
	
	@Override
	public void deleteSuccess()
	{
		
	}
	
	
	@Override
	public void changePasswordSuccess()
	{
		// The callback may arrive off the UI thread, so view and dialog work is posted to it.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				hideProgressDialog();
				SmartSuperActivity
						.showAlert(
								getActivity(),
								getResources().getString(
										R.string.passwordchangedsuccessfully));
				// Saves the trimmed field value, then clears all three fields so another change
				// needs fresh entry.
				DataAccessManager.saveUserPassword(getActivity(), edtNewPassword
						.getText().toString().trim());
				edtConfirmPassword.setText("");
				edtNewPassword.setText("");
				edtOldPassword.setText("");
				edtOldPassword.requestFocus();
				
			}
			
		});
	}
	
	
	@Override
	public void receivedMessage()
	{
		
	}
	
	
	/**
	 * One checkbox switches all three fields between plain and masked text together.
	 */
	public void setPasswordTransformation()
	{
		if (chkShowPassword.isChecked())
		{
			edtOldPassword
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			edtNewPassword
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			edtConfirmPassword
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		}
		else
		{
			edtOldPassword
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			edtNewPassword
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			edtConfirmPassword
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		}
	}
	
	/**
	 * The dialog is shown before the change and hidden after it returns, whatever the outcome. The
	 * success callback also hides it.
	 */
	class ChangePasswordMethod extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			showProgressDialog();
		}
		
		
		@Override
		protected Void doInBackground(Void... params)
		{
			connectToXmpp.changePassword(getActivity(), strNewPassword);
			return null;
		}
		
		
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			hideProgressDialog();
		}
	}
}
