/*
 * Response wrapper whose Result is a plain int, so it reads 0 when it was never set.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetConfirmResult extends EntityBase {

	private int Result;

	public int getResult() {
		return Result;
	}

	public void setResult(int result) {
		Result = result;
	}
	
}
