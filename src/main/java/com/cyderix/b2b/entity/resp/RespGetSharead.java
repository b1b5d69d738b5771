/*
 * Response wrapper whose Result holds a single EntityBanner value, exposed by a plain getter and
 * setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBanner;
import com.cyderix.b2b.entity.EntityBase;

public class RespGetSharead extends EntityBase {
	private EntityBanner Result;

	public EntityBanner getResult() {
		return Result;
	}

	public void setResult(EntityBanner result) {
		Result = result;
	}

}
