/*
 * Response wrapper whose Result keeps two counts as strings and turns them into ints when read.
 */
package com.cyderix.b2b.entity.resp;

import android.text.TextUtils;

import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetVisitLogCount extends EntityBase {
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	public class Result {
		private String MaiCheCount;
		private String VisitLogCount;

		/**
		 * An empty or null count is overwritten with "0" before parsing, so it reads 0;
		 * non-numeric text throws NumberFormatException.
		 */
		public int getMaiCheCount() {
			if (TextUtils.isEmpty(MaiCheCount))
				MaiCheCount = "0";
			return Integer.parseInt(MaiCheCount);
		}

		public int getVisitLogCount() {
			if (TextUtils.isEmpty(VisitLogCount))
				VisitLogCount = "0";
			return Integer.parseInt(VisitLogCount);
		}

	}
}
