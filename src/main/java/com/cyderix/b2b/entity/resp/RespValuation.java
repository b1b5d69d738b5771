/*
 * Response wrapper whose Result is a single string, returned exactly as stored.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;

public class RespValuation extends EntityBase {
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}
}
