/*
 * Observable counter name; each setCounterName, even with an unchanged value, notifies all
 * observers without an argument.
 */
package com.dordetor.reusables;

import java.util.Observable;

public class NotifCounterObs extends Observable {
	
	private String counterName;

	public String getCounterName() {
		return counterName;
	}

	public void setCounterName(String counterName) {
		this.counterName = counterName;
		setChanged();
		notifyObservers();
	}
}
