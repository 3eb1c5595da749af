package com.dordetor.staggered.recycler;

/**
 * One person on the Nearby grid: the tile's spans and what the tile shows.
 */
public class NearAdapter implements AsymmetricItem {

	private final int columnSpan;
	private final int rowSpan;
	private String username1;
	private String userNumber1;
	private String distance1;
	private String img1;
	private String imgOnline1;

	/**
	 * position, the item's index in the list, is not kept: the adapters bind by that index.
	 */
	public NearAdapter(int columnSpan, int rowSpan, int position) {
		this.columnSpan = columnSpan;
		this.rowSpan = rowSpan;
	}

	@Override
	public int getColumnSpan() {
		return columnSpan;
	}

	@Override
	public int getRowSpan() {
		return rowSpan;
	}

	public String getUsername1() {
		return username1;
	}

	public void setUsername1(String username1) {
		this.username1 = username1;
	}

	public String getUserNumber1() {
		return userNumber1;
	}

	public void setUserNumber1(String userNumber1) {
		this.userNumber1 = userNumber1;
	}

	public String getDistance1() {
		return distance1;
	}

	public void setDistance1(String distance1) {
		this.distance1 = distance1;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImgOnline1() {
		return imgOnline1;
	}

	public void setImgOnline1(String imgOnline1) {
		this.imgOnline1 = imgOnline1;
	}
}
