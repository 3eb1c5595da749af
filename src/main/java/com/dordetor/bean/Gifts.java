/*
 * Plain holder for a gift's title, description, price and image strings, each null until set; the
 * price is text, so no arithmetic or formatting happens here.
 */
package com.dordetor.bean;

public class Gifts {

	private String giftTitle;
	private String giftDescription;
	private String giftPrice;
	private String giftImage;

	public String getGiftTitle() {
		return giftTitle;
	}

	public void setGiftTitle(String giftTitle) {
		this.giftTitle = giftTitle;
	}

	public void setGiftDescription(String giftDescription) {
		this.giftDescription = giftDescription;
	}

	public void setGiftPrice(String giftPrice) {
		this.giftPrice = giftPrice;
	}

	public void setGiftImage(String giftImage) {
		this.giftImage = giftImage;
	}
}
