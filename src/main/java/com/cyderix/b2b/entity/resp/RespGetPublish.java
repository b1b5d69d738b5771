/*
 * Response wrapper whose Result carries three values together: a car id string, an int repeat
 * value and a status string.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;

public class RespGetPublish extends EntityBase {
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing RespGetPublish; Repeat
	 * reads 0 when never set.
	 */
	public class Result {
		private String UcarID;
		private int Repeat;
		private String UcarStatus;

		public int getRepeat() {
			return Repeat;
		}

		public void setRepeat(int repeat) {
			Repeat = repeat;
		}

		public String getUcarID() {
			return UcarID;
		}

		public void setUcarID(String ucarID) {
			UcarID = ucarID;
		}

		public String getUcarStatus() {
			return UcarStatus;
		}

		public void setUcarStatus(String ucarStatus) {
			UcarStatus = ucarStatus;
		}

	}

}
