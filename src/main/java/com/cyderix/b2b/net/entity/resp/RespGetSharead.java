/*
 * Carries one EntityBanner as Result through a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBanner;
import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetSharead extends EntityBase {

	/**
	 * Null until set.
	 */
	private EntityBanner Result;

	public EntityBanner getResult() {
		return Result;
	}

	public void setResult(EntityBanner result) {
		Result = result;
	}
	
}
