/*
 * Response wrapper whose Result holds one EntityPublishDefault value, stored and returned through
 * a plain getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityPublishDefault;

public class RespIsCanPublishCar extends EntityBase {
	private EntityPublishDefault Result;

	public EntityPublishDefault getResult() {
		return Result;
	}

	public void setResult(EntityPublishDefault result) {
		Result = result;
	}

}
