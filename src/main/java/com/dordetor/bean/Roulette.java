/*
 * Mutable record of one user shown in roulette: name, picture, gender, age and relationship
 * status, all strings stored as given and null until set.
 */
package com.dordetor.bean;

public class Roulette {

	private String userName;
	private String fullName;
	private String profilePic;
	private String gender;
	/**
	 * The short gender is set separately and is not derived from gender here.
	 */
	private String short_gender;
	/**
	 * Age is text; nothing here parses it.
	 */
	private String age;
	private String relationStatus;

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

	public String getProfilePic() {
		return profilePic;
	}

	public void setProfilePic(String profilePic) {
		this.profilePic = profilePic;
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

	public String getRelationStatus() {
		return relationStatus;
	}

	public void setRelationStatus(String relationStatus) {
		this.relationStatus = relationStatus;
	}
}
