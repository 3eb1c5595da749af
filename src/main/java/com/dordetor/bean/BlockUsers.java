/*
 * Mutable record of one listed user: a checked flag, name, gender, age, relationship and picture
 * strings, and a registered flag, read and written through accessors with no checks.
 */
package com.dordetor.bean;

public class BlockUsers {

	/**
	 * Starts false, as registered does, until its setter runs.
	 */
	private boolean isChecked;
	private String userName;
	private String fullName;
	private String gender;
	private String shortGender;
	/**
	 * Age is held as text; nothing here parses or compares it.
	 */
	private String age;
	private String relationshipStatus;
	private String profilePicThumb;
	private boolean registered;

	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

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

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getShortGender() {
		return shortGender;
	}

	public void setShortGender(String shortGender) {
		this.shortGender = shortGender;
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

	public String getProfilePicThumb() {
		return profilePicThumb;
	}

	public void setProfilePicThumb(String profilePicThumb) {
		this.profilePicThumb = profilePicThumb;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
}
