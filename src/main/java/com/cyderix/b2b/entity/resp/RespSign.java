/*
 * Response wrapper whose Result holds a single EntitySign value with a plain getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntitySign;

public class RespSign extends EntityBase {
	private EntitySign Result;

	public EntitySign getResult() {
		return Result;
	}

	public void setResult(EntitySign result) {
		Result = result;
	}
}
