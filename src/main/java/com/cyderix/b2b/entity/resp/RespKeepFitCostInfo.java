/*
 * Response wrapper whose Result holds one EntityWBCostInfo value, exposed by a plain getter and
 * setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityWBCostInfo;

public class RespKeepFitCostInfo extends EntityBase {
	private EntityWBCostInfo Result;

	public EntityWBCostInfo getResult() {
		return Result;
	}

	public void setResult(EntityWBCostInfo result) {
		Result = result;
	}
	

}
