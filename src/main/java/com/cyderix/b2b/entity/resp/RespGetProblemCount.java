/*
 * Response wrapper whose Result is a single int count, zero when never set.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetProblemCount extends EntityBase{
	private int Result;

	public int getResult() {
		return Result;
	}

	public void setResult(int result) {
		Result = result;
	}
	
}
