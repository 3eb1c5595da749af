package com.dordetor.reusables;

import java.util.Observable;

public class ChatMessageObs extends Observable {

	private String msgFrom;

	/**
	 * Called for every received chat message with the sender's JID; observers are notified on
	 * every call.
	 */
	public void setMsgFrom(String msgFrom) {
		this.msgFrom = msgFrom;
		setChanged();
		notifyObservers();
	}
}
