/*
 * Extends the shared network response base with a status string and a message, and decides success
 * by parsing the status as an integer code.
 */
package com.cyderix.b2b.entity;

public class EntityBase extends com.cyderix.commonlib.net.entity.EntityBase {

	private static final int DEFAULT_CODE = -1;
	private static final int SUCCESS_CODE = 100;
	private static final int TOKEN_ERROR_CODE = -2;
	private static final int ERROR_CODE = -100;

	/**
	 * Defaults to "-1", which parses to DEFAULT_CODE. A response with no status set therefore
	 * makes isSuccess return false instead of throwing.
	 */
	private String Status = DEFAULT_CODE + "";
	private String Msg = "";

	@Override
	public boolean isSuccess() {
		int codeStatus;
		if (Status == null || "null".equals(Status) || "".equals(Status)) {
			codeStatus = ERROR_CODE;
		} else {
			codeStatus = DEFAULT_CODE;
			try {
				codeStatus = Integer.parseInt(Status);
			} catch (NumberFormatException e) {
			}
		}

		// 通信成功
		if (codeStatus == SUCCESS_CODE) {
			return true;
		} else if (codeStatus == TOKEN_ERROR_CODE) {

			return false;
		} else if (codeStatus <= 100 && codeStatus != DEFAULT_CODE) {

			throw new IllegalStateException("服务器获取数据失败！");
		}

		return false;
	}

	public boolean isTokenError() {
		if ((TOKEN_ERROR_CODE + "").equals(Status)) {
			return true;
		}
		return false;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

}
