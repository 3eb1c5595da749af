/*
 * Callback that DtPcker uses to pass a picked date as a Date and as day, month and year strings.
 */
package com.dordetor.reusables;

import java.util.Date;

public interface SetDateInterface {

	public void selectedDate(Date date, String day, String month, String year);

}
