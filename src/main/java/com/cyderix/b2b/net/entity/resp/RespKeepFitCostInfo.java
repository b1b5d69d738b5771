/*
 * Carries one EntityWBCostInfo as Result, stored and returned unchanged by the two methods below.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityWBCostInfo;

/**
 * RespKeepFitCostInfo
 */
public class RespKeepFitCostInfo extends EntityBase {
	
	/**
	 * Null until set.
	 */
	private EntityWBCostInfo Result;

	public EntityWBCostInfo getResult() {
		return Result;
	}

	public void setResult(EntityWBCostInfo result) {
		Result = result;
	}
	
}
