/*
 * Carries one EntitySignHistory as Result, stored and returned unchanged.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntitySignHistory;

/**
 * 签到历史
 */
public class RespSignHistory extends EntityBase {
	/**
	 * Null until setResult assigns it.
	 */
	private EntitySignHistory Result;

	public EntitySignHistory getResult() {
		return Result;
	}

	public void setResult(EntitySignHistory result) {
		Result = result;
	}
	
}
