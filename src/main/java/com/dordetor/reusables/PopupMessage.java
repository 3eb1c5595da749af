/*
 * Observable popup text; each setPopupMsg notifies observers, even when the message repeats.
 */
package com.dordetor.reusables;

import java.util.Observable;

public class PopupMessage extends Observable {
	private String msg;

	public String getPopupMsg() {
		return msg;
	}

	public void setPopupMsg(String message) {
		this.msg = message;
		setChanged();
		notifyObservers();
	}
}
