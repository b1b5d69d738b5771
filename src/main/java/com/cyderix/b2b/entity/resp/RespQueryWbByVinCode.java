/*
 * Response wrapper whose Result holds one EntityQueryWBResult value, exposed through a plain
 * getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityQueryWBResult;

public class RespQueryWbByVinCode extends EntityBase {
	private EntityQueryWBResult Result;

	public EntityQueryWBResult getResult() {
		return Result;
	}

	public void setResult(EntityQueryWBResult result) {
		Result = result;
	}
}
