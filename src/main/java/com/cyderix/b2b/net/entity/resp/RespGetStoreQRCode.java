/*
 * Carries the response's Result as a single String, set and read through the methods below.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

/**
 * 获取分享信息
 */
public class RespGetStoreQRCode extends EntityBase {
	
	/**
	 * Null until set.
	 */
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}
	
}
