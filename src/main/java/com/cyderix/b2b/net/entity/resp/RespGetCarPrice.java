/*
 * Response wrapper carrying one EntityCarReferencePrice as Result beside the EntityBase fields,
 * read and written through a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarReferencePrice;

public class RespGetCarPrice extends EntityBase {

	private EntityCarReferencePrice Result;

	public EntityCarReferencePrice getResult() {
		return Result;
	}

	public void setResult(EntityCarReferencePrice result) {
		Result = result;
	}

}
