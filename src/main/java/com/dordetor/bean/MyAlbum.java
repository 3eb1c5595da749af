/*
 * Holds an image's address, thumbnail and id as strings; nothing here parses or checks them, and
 * each stays null until set.
 */
package com.dordetor.bean;

public class MyAlbum {

	private String imageUrl;
	private String imageThumb;
	private String imageId;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageThumb(String imageThumb) {
		this.imageThumb = imageThumb;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
}
