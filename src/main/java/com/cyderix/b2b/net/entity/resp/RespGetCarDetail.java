/*
 * Response wrapper carrying a single EntityCarDetail as Result beside the EntityBase fields, with
 * a getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarDetail;

public class RespGetCarDetail extends EntityBase {

	private EntityCarDetail Result;

	public EntityCarDetail getResult() {
		return Result;
	}

	public void setResult(EntityCarDetail result) {
		Result = result;
	}
	
}
