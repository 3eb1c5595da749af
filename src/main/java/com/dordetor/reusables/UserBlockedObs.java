package com.dordetor.reusables;

import java.util.Observable;

public class UserBlockedObs extends Observable {

	private boolean blocked;

	/**
	 * Observers are notified on every call, even if the value is the same.
	 */
	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
		setChanged();
		notifyObservers();
	}
}
