/*
 * Response wrapper whose Result holds one EntitySignHistory value, stored and returned through a
 * plain getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntitySignHistory;

public class RespSignHistory extends EntityBase {
	private EntitySignHistory Result;

	public EntitySignHistory getResult() {
		return Result;
	}

	public void setResult(EntitySignHistory result) {
		Result = result;
	}
}
