/*
 * Mutable record of one matched user's name, picture thumbnail, gender, age and relationship
 * status; all are strings, stored unchanged and null until set.
 */
package com.dordetor.bean;

public class Match {

	private String userName;
	private String fullName;
	private String profileImageThumb;
	private String gender;
	/**
	 * The short gender is stored apart from gender; neither is derived from the other here.
	 */
	private String short_gender;
	/**
	 * Age is text; nothing here parses or checks it.
	 */
	private String age;
	private String relationshipStatus;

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

	public String getProfileImageThumb() {
		return profileImageThumb;
	}

	public void setProfileImageThumb(String profileImageThumb) {
		this.profileImageThumb = profileImageThumb;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getShort_gender() {
		return short_gender;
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
}
