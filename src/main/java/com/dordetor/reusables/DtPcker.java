/*
 * Shows an Android date picker dialog and reports the chosen date to a registered SetDateInterface
 * listener. showDatePicker creates an inner SelectDateFragment that reads and writes the outer
 * mYear, mMonth and mDay fields, so the first opening starts at today and later ones start at the
 * previous choice. On a choice, the listener gets a Date plus the day zero-padded, the month as
 * three English letters and the year, all as strings. If setListener has not been called before
 * the choice, nothing is reported.
 */
package com.dordetor.reusables;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DtPcker {

	SetDateInterface setDate;
	String dateToSet, monthToSet;
	FragmentManager fragmentManager;
	Calendar calendar = Calendar.getInstance();
	/**
	 * These start as today's date; mMonth is 0-based, as Calendar and the picker use it.
	 */
	int mDay = calendar.get(Calendar.DAY_OF_MONTH);
	int mMonth = calendar.get(Calendar.MONTH);
	int mYear = calendar.get(Calendar.YEAR);

	/**
	 * mContext is not stored; only the fragment manager is kept for showDatePicker.
	 */
	public DtPcker(Context mContext, FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public void setListener(SetDateInterface setDateInterface) {
		this.setDate = setDateInterface;
	}

	public void showDatePicker() {
		DialogFragment newFragment = new SelectDateFragment();
		newFragment.show(fragmentManager, "Date Picker");
	}

	@SuppressLint("ValidFragment")
	public class SelectDateFragment extends DialogFragment implements
			android.app.DatePickerDialog.OnDateSetListener {

		DatePickerDialog mPicker;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {

			mPicker = new DatePickerDialog(getActivity(), this,
					mYear, mMonth, mDay) {
				@Override
				public void onDateChanged(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
				}
			};

			// Earliest selectable date is 75 years back from today
			Calendar newcalendar = Calendar.getInstance();
			newcalendar.add(Calendar.YEAR, -75);
			// Ten seconds are taken off the date exactly 75 years back, so that date itself can
			// still be picked.
			mPicker.getDatePicker().setMinDate(
					newcalendar.getTimeInMillis() - 10000);
			return mPicker;

		}

		@Override
		public void onDestroyView() {
			if (getDialog() != null && getRetainInstance())
				getDialog().setDismissMessage(null);
			super.onDestroyView();
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Saving the choice in the outer fields makes the next showDatePicker open on it.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// The picker's month is 0-based, so March arrives as 2 and is passed on as 3.
			onPopulateSet(year, monthOfYear + 1, dayOfMonth);
		}

		// month is 1-based here
		private void onPopulateSet(int year, int month, int day) {
			// Single digits get a leading zero: day 7 gives "07", day 15 gives "15".
			if (day < 10) {
				dateToSet = "0" + day;
			} else {
				dateToSet = "" + day;
			}
			System.out.println("!@#$%^&*( " + month);
			Calendar c = Calendar.getInstance();
			// Converts the month back to 0-based; the time of day stays the current time from
			// getInstance.
			c.set(year, month - 1, day);

			if (setDate != null) {
				// For month 3, getMonth gives "March" and substring cuts it to "Mar"; Math.min
				// keeps names shorter than three characters whole.
				setDate.selectedDate(new Date(c.getTimeInMillis()),
						dateToSet,
						getMonth(month).substring(
								0,
								Math.min(getMonth(month).length(), 3)), ""
								+ year);
			}
		}
	}

	private enum Months {
		Jan("Jan"), Feb("Feb"), Mar("Mar"), Apr("Apr"), May("May"), Jun("Jun"), Jul(
				"Jul"), Aug("Aug"), Sep("Sep"), Oct("Oct"), Nov("Nov"), Dec("Dec");

		private String monthname;

		Months(String expression) {
			this.monthname = expression;

		}
	}

	/**
	 * month is 1-based because getMonths starts with January at index 0; a value below 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getMonth(int month) {
		return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
	}
}
