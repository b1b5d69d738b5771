/*
 * Response wrapper whose Result holds one EntityKeepFitRecord value, exposed through a plain
 * getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityKeepFitRecord;

public class RespKeepFitDetail extends EntityBase {
	private EntityKeepFitRecord Result;

	public EntityKeepFitRecord getResult() {
		return Result;
	}

	public void setResult(EntityKeepFitRecord result) {
		Result = result;
	}
	
}
