/*
 * Response wrapper whose Result extends the account content type from EntityLoginInfo, adding a
 * user id and an avatar string.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityLoginInfo;

public class RespUpdateLoginInfo extends EntityBase {
	/**
	 * Declared public, so it can be read and written directly as well as through the accessors.
	 */
	public UpdateLoginInfo Result;

	public UpdateLoginInfo getResult() {
		return Result;
	}

	public void setResult(UpdateLoginInfo result) {
		Result = result;
	}

	/**
	 * Static nested class, so it can be created without an enclosing RespUpdateLoginInfo.
	 */
	public static class UpdateLoginInfo extends EntityLoginInfo.EntityAccountContent {

		/**
		 * 贸易商参与系统ID
		 */
		private String UserId;
		
		/**
		 * 用户头像地址
		 */
		private String UserAvatar;

		public String getUserId() {
			return UserId;
		}

		public void setUserId(String userId) {
			UserId = userId;
		}

		/**
		 * @return 用户头像地址
		 */
		public String getUserAvatar() {
			return UserAvatar;
		}

		/**
		 * @param userAvatar 用户头像地址
		 */
		public void setUserAvatar(String userAvatar) {
			UserAvatar = userAvatar;
		}

	}

	
}
