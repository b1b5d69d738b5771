/*
 * Carries one EntitySign as Result through a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntitySign;

/**
 * 签到
 */
public class RespSign extends EntityBase {
	/**
	 * Null until set.
	 */
	private EntitySign Result;

	public EntitySign getResult() {
		return Result;
	}

	public void setResult(EntitySign result) {
		Result = result;
	}
	
}
