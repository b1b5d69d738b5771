/*
 * Holds one advertisement as plain string fields behind getters and setters. Its only logic is
 * getIntCloseSecond, which turns the close-seconds text into a number.
 */
package com.cyderix.b2b.entity;

public class EntityAdInfo {

	private String adtitle; // 广告标题
	private String subtitle; // 副标题
	private String img_android_1;
	private String img_android_2;
	private String img_android_3;
	private String url; // 广告链接
	private String type;
	private String shareicon; // 图片路径
	private String closedsecond; // 关闭秒数

	public String getAdtitle() {
		return adtitle;
	}

	public void setAdtitle(String adtitle) {
		this.adtitle = adtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getImg_android_1() {
		return img_android_1;
	}

	public void setImg_android_1(String img_android_1) {
		this.img_android_1 = img_android_1;
	}

	public String getImg_android_2() {
		return img_android_2;
	}

	public void setImg_android_2(String img_android_2) {
		this.img_android_2 = img_android_2;
	}

	public String getImg_android_3() {
		return img_android_3;
	}

	public void setImg_android_3(String img_android_3) {
		this.img_android_3 = img_android_3;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getShareicon() {
		return shareicon;
	}

	public void setShareicon(String shareicon) {
		this.shareicon = shareicon;
	}

	public String getClosedsecond() {
		return closedsecond;
	}

	public void setClosedsecond(String closedsecond) {
		this.closedsecond = closedsecond;
	}

	/**
	 * Parses closedsecond as a base-10 int. Any parse failure is caught and discarded, so the
	 * result falls back to 0. For example, "5" gives 5, and "-3" gives -3. Null, "", "5s", "2.5"
	 * or a value past Integer.MAX_VALUE all give 0.
	 */
	public int getIntCloseSecond() {
		int result = 0;
		try {
			result = Integer.parseInt(closedsecond);
		} catch (Exception e) {
		}
		return result;
	}

}
