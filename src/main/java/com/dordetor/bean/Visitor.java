/*
 * Holds one profile as six String properties with plain getters and setters and no checks, so each
 * field stays null until it is set. Each field has a column of the same name in the Visitors table
 * that DataHelper creates.
 */
package com.dordetor.bean;

public class Visitor {

	private String userName;
	private String fullName;
	private String profilePicThumb;
	private String gender;
	/**
	 * Age is kept as text, like every column DataHelper creates, so nothing here parses it or
	 * checks its range.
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

	public String getProfilePicThumb() {
		return profilePicThumb;
	}

	public void setProfilePicThumb(String profilePicThumb) {
		this.profilePicThumb = profilePicThumb;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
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
