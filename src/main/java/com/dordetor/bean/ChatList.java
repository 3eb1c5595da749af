/*
 * Mutable record of one chat entry: user and profile strings plus a chat status and an entry type,
 * each null until its setter runs and stored exactly as given.
 */
package com.dordetor.bean;

public class ChatList {

	private String userName;
	private String fullName;
	private String profileImage;
	/**
	 * The status and, below, the entry type are free strings; this class checks no fixed set of
	 * values.
	 */
	private String chatStatus;
	private String gender;
	private String short_gender;
	/**
	 * Age is kept as text; nothing here parses it.
	 */
	private String age;
	private String relationshipStatus;
	private String entryType;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public void setChatStatus(String chatStatus) {
		this.chatStatus = chatStatus;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setShort_gender(String short_gender) {
		this.short_gender = short_gender;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getRelationshipStatus() {
		return relationshipStatus;
	}

	public void setRelationshipStatus(String relationshipStatus) {
		this.relationshipStatus = relationshipStatus;
	}

	public void setEntryType(String entryType) {
		this.entryType = entryType;
	}
}
