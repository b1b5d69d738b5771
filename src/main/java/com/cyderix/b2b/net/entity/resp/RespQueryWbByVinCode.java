/*
 * Carries one EntityQueryWBResult as Result, with a plain getter and setter and no checks.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityQueryWBResult;

/**
 * RespQueryWbByVinCode
 */
public class RespQueryWbByVinCode extends EntityBase {
	
	private EntityQueryWBResult Result;

	/**
	 * Returns null until setResult has run.
	 */
	public EntityQueryWBResult getResult() {
		return Result;
	}

	public void setResult(EntityQueryWBResult result) {
		Result = result;
	}

}
