/*
 * Carries app version data: an EntityAndroid with min and max version numbers, an update address
 * and release notes, plus a server time string.
 */
package com.cyderix.b2b.entity;

public class EntityAppInfo {

	private EntityAndroid android;

	/**
	 * Non-static inner class, so each instance is bound to an enclosing EntityAppInfo. Outside
	 * this class it must be built as outer.new EntityAndroid().
	 */
	public class EntityAndroid {
		private int MinVer;
		private int MaxVer;
		/** 更新地址 */
		private String Url;
		/** 版本说明 */
		private String Description;

		public int getMinVer() {
			return MinVer;
		}

		public void setMinVer(int minVer) {
			MinVer = minVer;
		}

		public int getMaxVer() {
			return MaxVer;
		}

		public void setMaxVer(int maxVer) {
			MaxVer = maxVer;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			Url = url;
		}

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			Description = description;
		}

	}

	private String servertime;

	public EntityAndroid getAndroid() {
		return android;
	}

	public void setAndroid(EntityAndroid android) {
		this.android = android;
	}

	public String getServertime() {
		return servertime;
	}

	public void setServertime(String servertime) {
		this.servertime = servertime;
	}

}
