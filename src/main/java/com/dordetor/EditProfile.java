/*
 * Loads, edits and saves the user's own profile form. onCreateView looks up the views, fills the
 * choice lists, attaches listeners and loads the profile, either from the local table or from
 * getUserProfileData. fillData shows one stored row and records a snapshot string of every
 * editable value. Save checks the required fields before calling insertUserProfileData, and a
 * successful reply replaces the local profile and slide menu data. Back compares a fresh snapshot
 * with the stored one and asks before dropping changes, while the intent's "class" extra (signup,
 * signup_complete or anything else) decides whether leaving is allowed and where it goes.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dordetor.SlidingLayout.SlidingMenu;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.DtPcker;
import com.dordetor.reusables.SetDateInterface;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's own profile: nickname, headline, date of birth, gender, about me, ethnicity,
 * interests, degree/career, height, weight, body type, relationship status, looking for and the
 * profile picture (an avatar from AvtarActivity). The "screen" argument is "signup" while a new
 * user completes the profile (no way back until it is saved) or "myaccount". The profile is read
 * from the EditProfile table, or from the server when that is empty, and saved with
 * insertUserProfileData.
 */
public class EditProfile extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack,
		SetDateInterface {

	/**
	 * onActivityResult accepts AvtarActivity's answer only with this request code, RESULT_AVATAR
	 * and a non-null Intent.
	 */
	private static final int REQUEST_AVATAR = 1;
	private static final int RESULT_AVATAR = 554666;
	/**
	 * Picker ranges in whole centimetres and kilograms; when the stored value can't be parsed, the
	 * picker starts at its middle entry, e.g. height index 50, which is 170 cm.
	 */
	private static final int HEIGHT_MIN = 120, HEIGHT_MAX = 220, WEIGHT_MIN = 40, WEIGHT_MAX = 150;
	/**
	 * Starting values of the remaining-character counters set up in addLengthWatcher.
	 */
	private static final int HEADLINE_MAX = 50, ABOUTME_MAX = 300, CAREER_MAX = 80;

	View view;
	String screen;
	EditText edtName, edtHeadline, edtAboutMe, edtCareer;
	TextView tvHeadlineLength, tvAboutMeLength, tvCareerLength, tvDate, tvMonth, tvYear, tvDetail;
	Spinner spnrGender, spnrEthnicity, spnrBodyType, spnrRelationshipStatus;
	SpinnerMultipleChoiceInterests spnrInterests;
	SpinnerMultipleChoiceLookingFor spnrLookingFor;
	Button btnHeight, btnWeight;
	NetworkImageView ivProfile;
	View btnAdd;
	LinearLayout linSave;
	/**
	 * selected() maps a spinner position back to the entry of these lists at the same index, so
	 * each list must keep the order its adapter shows.
	 */
	List<String> listGender, listEthnicity, listBodyType, listRelationship, listInterests, listLookingFor;
	/** dob as yyyy-MM-dd, height in cm, weight in kg, as the server keeps them. */
	String dob = "", height = "", weight = "", profilePic = "", country = "", state = "";
	/** The field values as last loaded or saved; a difference means unsaved changes. */
	String snapshot = "";
	/**
	 * Locale.US keeps the parsed and formatted digits and month names independent of the device
	 * language.
	 */
	SimpleDateFormat dobFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.editprofile, container, false);
		// initComponents must run first, because setActionListener and loadData use the views and
		// lists it sets.
		initComponents();
		setActionListener();
		loadData();
		return view;
	}

	/**
	 * The header is rebuilt by the super class on every start; its back controls are routed to
	 * checkConditionalBack here.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// prepareView runs after super.onStart, so the listeners it sets are the ones left on the
		// rebuilt header.
		try {
			prepareView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		// The tab bar that prepareView hides is shown again whenever this screen stops.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		super.onStop();
	}

	private void initComponents() {
		// The creator of this fragment must supply the arguments; "screen" is read again in
		// isSignup.
		screen = getArguments().getString("screen");
		edtName = (EditText) view.findViewById(R.id.editprofile_edt_name);
		edtHeadline = (EditText) view.findViewById(R.id.editprofile_edt_headline);
		edtAboutMe = (EditText) view.findViewById(R.id.editprofile_edt_aboutme);
		edtCareer = (EditText) view.findViewById(R.id.editprofile_edt_career);
		tvHeadlineLength = (TextView) view.findViewById(R.id.editprofile_edt_headlinelength);
		tvAboutMeLength = (TextView) view.findViewById(R.id.editprofile_edt_aboutmelength);
		tvCareerLength = (TextView) view.findViewById(R.id.editprofile_edt_degreecareerlength);
		tvDate = (TextView) view.findViewById(R.id.editprofile_tv_date);
		tvMonth = (TextView) view.findViewById(R.id.editprofile_tv_month);
		tvYear = (TextView) view.findViewById(R.id.editprofile_tv_year);
		tvDetail = (TextView) view.findViewById(R.id.editprofile_tv_detail);
		spnrGender = (Spinner) view.findViewById(R.id.editprofile_spnr_gender);
		spnrEthnicity = (Spinner) view.findViewById(R.id.editprofile_spnr_ethnicity);
		spnrBodyType = (Spinner) view.findViewById(R.id.editprofile_spnr_bodytype);
		spnrRelationshipStatus = (Spinner) view.findViewById(R.id.editprofile_spnr_relationshipstatus);
		spnrInterests = (SpinnerMultipleChoiceInterests) view.findViewById(R.id.editprofile_spnr_interests);
		spnrLookingFor = (SpinnerMultipleChoiceLookingFor) view.findViewById(R.id.editprofile_spnr_lookingfor);
		btnHeight = (Button) view.findViewById(R.id.editprofile_btn_height);
		btnWeight = (Button) view.findViewById(R.id.editprofile_btn_weight);
		ivProfile = (NetworkImageView) view.findViewById(R.id.editprofile_iv);
		btnAdd = view.findViewById(R.id.editprofile_btn_add);
		linSave = (LinearLayout) view.findViewById(R.id.editprofile_lin_save);

		// Single choices start with an empty entry that stands for "not chosen". The filter
		// arrays begin with "All", which is no choice for one's own profile.
		listGender = Arrays.asList("", getString(R.string.male), getString(R.string.female));
		// Ethnicity and relationship status drop index 0 of their arrays, while body type keeps
		// every entry; a four-entry filter array becomes the empty entry plus its entries 1 to 3.
		listEthnicity = withEmptyEntry(getResources().getStringArray(R.array.ethnicityfilter), 1);
		listBodyType = withEmptyEntry(getResources().getStringArray(R.array.bodytype), 0);
		listRelationship = withEmptyEntry(getResources().getStringArray(R.array.relationshipstatusfilter), 1);
		setSpinnerItems(spnrGender, listGender);
		setSpinnerItems(spnrEthnicity, listEthnicity);
		setSpinnerItems(spnrBodyType, listBodyType);
		setSpinnerItems(spnrRelationshipStatus, listRelationship);
		// Entry 0 of the multiple choices is "All".
		listInterests = Arrays.asList(getString(R.string.interestsall), getString(R.string.interestsfriendship),
				getString(R.string.interestsdating), getString(R.string.interestschat), getString(R.string.interestsrelationship));
		listLookingFor = Arrays.asList(getResources().getStringArray(R.array.lookingfor));
		spnrInterests.setItems(listInterests);
		spnrLookingFor.setItems(listLookingFor);
		// fillData clears this starting selection and applies the stored one.
		spnrInterests.setSelection(Arrays.asList("\"\""));
		spnrLookingFor.setSelection(Arrays.asList("\"\""));
	}

	/**
	 * Returns a new list with "" at index 0 followed by the items from index from on. Math.min
	 * keeps subList valid when the array is shorter than from, which leaves only the empty entry.
	 */
	private List<String> withEmptyEntry(String[] items, int from) {
		List<String> list = new ArrayList<String>();
		list.add("");
		list.addAll(Arrays.asList(items).subList(Math.min(from, items.length), items.length));
		return list;
	}

	private void setSpinnerItems(Spinner spinner, List<String> items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	private void prepareView() {
		tvHeading.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.editprofile)));
		// During sign-up there is nothing to go back to, and the tabs stay hidden until saved.
		ivBack.setVisibility(isSignup() ? View.INVISIBLE : View.VISIBLE);
		MainApplicationActivity.rGrp.setVisibility(View.GONE);
		// The back arrow and the heading both go through checkConditionalBack, so neither of them
		// leaves the screen without the unsaved-changes question.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkConditionalBack();
			}
		});
		tvHeading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkConditionalBack();
			}
		});
	}

	/**
	 * Sign-up mode lasts until the profile is first saved, which changes the activity's "class".
	 */
	private boolean isSignup() {
		// Both conditions must hold. After the first save, successCBwithMethod sets the extra to
		// signup_complete, which ends sign-up mode even though the "screen" argument still says
		// signup.
		return "signup".equals(screen) && "signup".equals(getActivity().getIntent().getStringExtra("class"));
	}

	private void setActionListener() {
		addLengthWatcher(edtHeadline, tvHeadlineLength, HEADLINE_MAX);
		addLengthWatcher(edtAboutMe, tvAboutMeLength, ABOUTME_MAX);
		addLengthWatcher(edtCareer, tvCareerLength, CAREER_MAX);
		// One listener on all three date parts opens the same picker, and the picked date comes
		// back through selectedDate.
		View.OnClickListener dateListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DtPcker dtPcker = new DtPcker(getActivity(), getFragmentManager());
				dtPcker.setListener(EditProfile.this);
				dtPcker.showDatePicker();
			}
		};
		tvDate.setOnClickListener(dateListener);
		tvMonth.setOnClickListener(dateListener);
		tvYear.setOnClickListener(dateListener);
		btnHeight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNumberPicker(true);
			}
		});
		btnWeight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNumberPicker(false);
			}
		});
		// The picture and the add button both start AvtarActivity, and its answer is handled in
		// onActivityResult.
		View.OnClickListener avatarListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(getActivity(), AvtarActivity.class), REQUEST_AVATAR);
			}
		};
		ivProfile.setOnClickListener(avatarListener);
		btnAdd.setOnClickListener(avatarListener);
		linSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveProfile();
			}
		});
	}

	/**
	 * Shows how many characters are left, e.g. "42" of a 50 character headline.
	 */
	private void addLengthWatcher(final EditText editText, final TextView tvLength, final int max) {
		// The counter starts at the full limit. When fillData later sets the text,
		// afterTextChanged fires, so a loaded 8-character headline shows 42.
		tvLength.setText(max + "");
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				tvLength.setText((max - s.length()) + "");
			}
		});
	}

	/**
	 * The stored profile is shown at once; only when none is stored is it asked from the server.
	 */
	private void loadData() {
		// Only the first stored row is used, even if several are stored.
		List<List<String>> data = DataAccessManager.getEditProfileData();
		if (data != null && data.size() > 0) {
			fillData(data.get(0));
		} else {
			// Taking the snapshot of the still-empty form lets Back before the server answers see
			// no change; fillData replaces it when the profile arrives.
			snapshot = snapshot();
			// The reply reaches successCBwithMethod under the method name getUserProfileData.
			CommunicationHandler.getInstance(this, getActivity())
					.CallWSForGetUserProfileData("getUserProfileData", DataAccessManager.getMobileNumber(getActivity())).showProgress();
		}
	}

	/**
	 * A row in the column order of the EditProfile table, from a profile sent by the server.
	 */
	private List<String> toRow(JSONObject profile) {
		// The key order must match the indexes fillData reads, e.g. index 17 is profile_pic_thumb
		// and index 18 is dob. optString gives "" for a missing key, so every row has all 22
		// entries.
		String[] keys = { "username", "fullname", "headline", "age", "gender", "about_me", "ethnicity", "hobby", "interest",
				"degree", "height", "weight", "body_type", "relation_status", "looking_for", "zodiac", "profile_pic",
				"profile_pic_thumb", "dob", "short_gender", "country", "state" };
		List<String> row = new ArrayList<String>();
		for (String key : keys) {
			row.add(profile.optString(key));
		}
		return row;
	}

	/**
	 * Shows a row of the EditProfile table (Username, FullName, Headline, Age, GenderGroup,
	 * AboutMe, Ethnicity, Hobbies, Interests, DegreeCareer, Height, Weight, BodyType,
	 * RelationshipStatus, LookingFor, Zodiac, ProfilePic, ProfilePicThumb, DOB, ShortGender,
	 * Country, State).
	 */
	private void fillData(List<String> row) {
		// Indexes follow the column list above; the full-name column fills the nickname field.
		edtName.setText(row.get(1));
		edtHeadline.setText(row.get(2));
		// If the stored value isn't in the list, selectItem falls back to the empty entry.
		selectItem(spnrGender, listGender, row.get(4));
		edtAboutMe.setText(row.get(5));
		selectItem(spnrEthnicity, listEthnicity, row.get(6));
		// The old selection is cleared before the comma-separated stored value is applied, so a
		// stored "a,b" selects exactly those two entries.
		spnrInterests.removeSelection(null);
		spnrInterests.setSelection(Arrays.asList(row.get(8).split(",")));
		edtCareer.setText(row.get(9));
		// The server's "0" means "not set". It is kept as "" so that showHeightWeight shows the
		// field label and the picker starts in the middle.
		height = row.get(10).equals("0") ? "" : row.get(10);
		weight = row.get(11).equals("0") ? "" : row.get(11);
		selectItem(spnrBodyType, listBodyType, row.get(12));
		selectItem(spnrRelationshipStatus, listRelationship, row.get(13));
		spnrLookingFor.removeSelection(null);
		spnrLookingFor.setSelection(Arrays.asList(row.get(14).split(",")));
		// The thumbnail column is the picture path that saveProfile requires and that the snapshot
		// tracks.
		profilePic = row.get(17);
		country = row.get(20);
		state = row.get(21);
		if (!profilePic.equals("")) {
			ivProfile.setImageUrl("http://api.example/" + profilePic, SmartApplication.getInstance().getImageLoader());
		}
		// The detail line shows the name, then ", ", the age and the localized years-old text when
		// an age is stored, e.g. a stored age of 25 adds ", 25 " before that text.
		if (!row.get(1).equals("")) {
			tvDetail.setText(row.get(1) + (row.get(3).equals("") ? "" : ", " + row.get(3) + " "
					+ DataAccessManager.getLocalizedLang(getString(R.string.yearsold))));
		}
		// A missing or unparsable date clears dob, so saveProfile asks for one; the three date
		// fields keep whatever text they had.
		try {
			showDob(dobFormat.parse(row.get(18)));
		} catch (Exception e) {
			dob = "";
		}
		showHeightWeight();
		// The snapshot is taken after every field is set, so the loaded profile itself counts as
		// unchanged.
		snapshot = snapshot();
		isUnsavedChanges = false;
	}

	private void selectItem(Spinner spinner, List<String> items, String value) {
		// indexOf gives -1 for an unknown value, and Math.max turns that into position 0, the
		// empty entry.
		spinner.setSelection(Math.max(0, items.indexOf(value)));
	}

	private void showDob(Date date) {
		// dob keeps the server's yyyy-MM-dd form, while the three fields show the two-digit day,
		// the short English month name and the four-digit year.
		dob = dobFormat.format(date);
		tvDate.setText(new SimpleDateFormat("dd", Locale.US).format(date));
		tvMonth.setText(new SimpleDateFormat("MMM", Locale.US).format(date));
		tvYear.setText(new SimpleDateFormat("yyyy", Locale.US).format(date));
	}

	@Override
	public void selectedDate(Date date, String day, String month, String year) {
		// Date picker callback; only the Date is used, and the split strings are ignored.
		showDob(date);
	}

	private void showHeightWeight() {
		// An empty value shows the localized field name instead of a converted number.
		btnHeight.setText(height.equals("") ? DataAccessManager.getLocalizedLang(getString(R.string.height))
				: SmartSuperActivity.convertHeight(getActivity(), height, true));
		btnWeight.setText(weight.equals("") ? DataAccessManager.getLocalizedLang(getString(R.string.weight))
				: SmartSuperActivity.convertWeight(getActivity(), weight, true));
	}

	/**
	 * A picker over whole centimetres or kilograms, labelled in the user's unit system.
	 */
	private void showNumberPicker(final boolean isHeight) {
		final int min = isHeight ? HEIGHT_MIN : WEIGHT_MIN;
		int max = isHeight ? HEIGHT_MAX : WEIGHT_MAX;
		// An unset unit system counts as metric, the same as "1". Here it only picks the dialog
		// title; the labels come from the convert methods.
		boolean metric = DataAccessManager.getUnitSystem(getActivity()).equals("1")
				|| DataAccessManager.getUnitSystem(getActivity()).equals("");
		final Dialog dialog = new Dialog(getActivity());
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
		dialog.setContentView(dialogView);
		dialog.setTitle(DataAccessManager.getLocalizedLang(getString(isHeight ? (metric ? R.string.selectheightcm : R.string.selectheightinch)
				: (metric ? R.string.selectweightkg : R.string.selectweightlb))));
		final NumberPicker picker = (NumberPicker) dialogView.findViewById(R.id.numberpicker);
		// There is one label per whole value, so index i stands for min + i; for height, index 50
		// is 170 cm.
		String[] labels = new String[max - min + 1];
		for (int i = min; i <= max; i++) {
			labels[i - min] = isHeight ? SmartSuperActivity.convertHeight(getActivity(), i + "", true)
					: SmartSuperActivity.convertWeight(getActivity(), i + "", true);
		}
		picker.setMinValue(0);
		picker.setMaxValue(labels.length - 1);
		picker.setDisplayedValues(labels);
		// This keeps the picker's inner text field from taking focus, so the value changes only by
		// scrolling through the labels.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		try {
			// A stored decimal is rounded before the offset, so "172.6" becomes 173 and index 53.
			picker.setValue(Math.round(Float.parseFloat(isHeight ? height : weight)) - min);
		} catch (Exception e) {
			picker.setValue(labels.length / 2);
		}
		Button btnDone = (Button) dialogView.findViewById(R.id.numberpicker_btn_done);
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isHeight) {
					// The index is turned back into a whole value, so index 53 is stored as "173".
					height = (picker.getValue() + min) + "";
				} else {
					weight = (picker.getValue() + min) + "";
				}
				showHeightWeight();
				dialog.dismiss();
			}
		});
		SmartSuperActivity.changeLang(dialogView);
		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// AvtarActivity has already made the chosen avatar the profile picture on the server.
		if (requestCode == REQUEST_AVATAR && resultCode == RESULT_AVATAR && data != null) {
			// The returned path is relative to the image host and is what saveProfile checks for
			// being non-empty.
			profilePic = data.getStringExtra("url");
			ivProfile.setImageUrl("http://api.company.example/" + profilePic, SmartApplication.getInstance().getImageLoader());
		}
	}

	private String selected(Spinner spinner, List<String> items) {
		// A spinner with nothing selected reports -1, which maps to the empty entry at index 0.
		return items.get(Math.max(0, spinner.getSelectedItemPosition()));
	}

	private String snapshot() {
		// The values are joined with "|" in a fixed order, so editing any of them, including
		// picker values and the picture, changes the string. Country and state are not part of it.
		return TextUtils.join("|", new String[] { edtName.getText().toString(), edtHeadline.getText().toString(), dob,
				selected(spnrGender, listGender), edtAboutMe.getText().toString(), selected(spnrEthnicity, listEthnicity),
				TextUtils.join(",", spnrInterests.getSelectedStrings()), edtCareer.getText().toString(), height, weight,
				selected(spnrBodyType, listBodyType), selected(spnrRelationshipStatus, listRelationship),
				TextUtils.join(",", spnrLookingFor.getSelectedStrings()), profilePic });
	}

	/**
	 * Counts whole years: the difference in years, minus one when today's day of the year is still
	 * before the birth day of the year. Someone born on day 300 and checked on day 150 of a year
	 * 24 years later gets 23.
	 */
	private int age(String dob) throws Exception {
		Calendar born = Calendar.getInstance();
		// parse throws when dob isn't in yyyy-MM-dd form; saveProfile's catch then ends the save.
		born.setTime(dobFormat.parse(dob));
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
			age--;
		}
		return age;
	}

	private void saveProfile() {
		try {
			// The checks run in order, and only the first failing one is shown; the age check is
			// reached only with a non-empty dob.
			String message = null;
			if (edtName.getText().toString().trim().equals("")) {
				message = getString(R.string.pleaseinsertnickname);
			} else if (dob.equals("")) {
				message = getString(R.string.pleaseselectyourdob);
			} else if (age(dob) < 18) {
				message = getString(R.string.agevalidationmessagelolipop);
			} else if (spnrGender.getSelectedItemPosition() <= 0) {
				// Reached for position 0, the empty entry, or a negative position, meaning nothing
				// selected.
				message = getString(R.string.pleaseselectyourgender);
			} else if (spnrRelationshipStatus.getSelectedItemPosition() <= 0) {
				message = getString(R.string.pleaseselectyourrelationshipstatus);
			} else if (profilePic.equals("")) {
				message = getString(R.string.pleaseselectprofilepicture);
			}
			if (message != null) {
				SmartSuperActivity.showAlert(getActivity(), message);
				return;
			}
			// The seventh argument is sent as an empty string. Latitude and longitude come from
			// stored location values, and country and state go back as they were loaded. The reply
			// arrives as insertUserProfileData.
			CommunicationHandler.getInstance(this, getActivity()).CallWSForInsertUserProfileData("insertUserProfileData",
					edtName.getText().toString().trim(), edtHeadline.getText().toString().trim(), dob,
					selected(spnrGender, listGender), edtAboutMe.getText().toString().trim(),
					selected(spnrEthnicity, listEthnicity), "", TextUtils.join(",", spnrInterests.getSelectedStrings()),
					edtCareer.getText().toString().trim(), height, weight, selected(spnrBodyType, listBodyType),
					selected(spnrRelationshipStatus, listRelationship), TextUtils.join(",", spnrLookingFor.getSelectedStrings()),
					DataAccessManager.getLatitude(getActivity()), DataAccessManager.getLongitude(getActivity()), country, state)
					.showProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called on Back while this screen is visible. Unsaved changes are only dropped once the user
	 * agrees; "no" stays on the screen.
	 */
	public void checkConditionalBack() {
		// Either the isUnsavedChanges flag or a snapshot that differs from the stored one triggers
		// the question.
		if (isUnsavedChanges || !snapshot().equals(snapshot)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(DataAccessManager.getLocalizedLang(getString(R.string.unsavedchanges)));
			builder.setPositiveButton(DataAccessManager.getLocalizedLang(getString(R.string.yes)),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The saved profile is shown again, in case the screen stays.
							isUnsavedChanges = false;
							loadData();
							leave();
						}
					});
			builder.setNegativeButton(DataAccessManager.getLocalizedLang(getString(R.string.no)),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
		} else {
			leave();
		}
	}

	/**
	 * During sign-up this screen can't be left. Right after it the screen has nothing below it,
	 * so Back opens the menu; otherwise the previous screen comes back.
	 */
	private void leave() {
		String cls = getActivity().getIntent().getStringExtra("class");
		if ("signup".equals(cls)) {
			return;
		}
		if ("signup_complete".equals(cls)) {
			// toggle opens BaseActivity's shared menu over this screen, since nothing lies below
			// it on the back stack.
			BaseActivity.sm.toggle();
		} else {
			// Full-screen swiping of the menu is turned back on before the previous screen
			// returns.
			BaseActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			getFragmentManager().popBackStack();
		}
	}

	@Override
	public void successCBwithMethod(String method, String response) {
		// Only a "success" status changes anything. A failed load is ignored, and a failed save
		// shows the server's "response" text.
		try {
			JSONObject obj = new JSONObject(response);
			if (method.equalsIgnoreCase("getUserProfileData")) {
				if (obj.getString("status").equalsIgnoreCase("success")) {
					JSONObject profile = profileOf(obj);
					if (profile != null) {
						// The table keeps one profile, so the old row is deleted before the new
						// one is written.
						DataAccessManager.deleteEditProfileData();
						DataAccessManager.insertEditProfileData(profile);
						fillData(toRow(profile));
					}
				}
			} else if (method.equalsIgnoreCase("insertUserProfileData")) {
				if (obj.getString("status").equalsIgnoreCase("success")) {
					JSONObject profile = profileOf(obj);
					if (profile != null) {
						DataAccessManager.deleteEditProfileData();
						DataAccessManager.deleteSlideMenuData();
						DataAccessManager.insertEditProfileData(profile);
						DataAccessManager.insertSlideMenuData(DataAccessManager.getMobileNumber(getActivity()), profile);
						// Refreshes the menu header from the data just stored.
						SlideMenu.setSliderData();
						fillData(toRow(profile));
					}
					// The gender is stored even when the reply has no profile object.
					DataAccessManager.saveUserGender(getActivity(), selected(spnrGender, listGender));
					// Taken again for the case where no profile came back, so the values just
					// saved count as unchanged.
					snapshot = snapshot();
					isUnsavedChanges = false;
					if (isSignup()) {
						// Sign-up is complete: Back and the menu work from now on.
						getActivity().getIntent().putExtra("class", "signup_complete");
						ivBack.setVisibility(View.VISIBLE);
					}
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.profileupdatedsuccessfully));
				} else {
					SmartSuperActivity.showAlert(getActivity(), obj.optString("response"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The profile comes as an object or as the first element of an array.
	 */
	private JSONObject profileOf(JSONObject obj) {
		// optJSONArray returns null when "response" is an object, so the object branch is used
		// instead; both branches return null when "response" is missing or the array is empty.
		JSONArray array = obj.optJSONArray("response");
		return array != null ? array.optJSONObject(0) : obj.optJSONObject("response");
	}

	/**
	 * Failure and cache replies change nothing, so the form keeps what it shows.
	 */
	@Override
	public void failureCBwithMethod(String method, String response) {
	}

	@Override
	public void cacheCBwithMethod(String method, String response) {
	}
}
