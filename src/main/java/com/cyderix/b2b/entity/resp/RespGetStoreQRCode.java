/*
 * Response wrapper whose Result is one string, returned exactly as stored.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;

public class RespGetStoreQRCode extends EntityBase {
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}
}
