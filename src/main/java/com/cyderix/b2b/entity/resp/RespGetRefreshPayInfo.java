/*
 * Response wrapper whose Result holds a single EntityGeneralizePayInfo, exposed through a plain
 * getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityGeneralizePayInfo;

public class RespGetRefreshPayInfo extends EntityBase {
	private EntityGeneralizePayInfo Result;

	public EntityGeneralizePayInfo getResult() {
		return Result;
	}

	public void setResult(EntityGeneralizePayInfo result) {
		Result = result;
	}
}
