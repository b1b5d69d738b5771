/*
 * Response wrapper carrying one EntityActivity as Result beside the EntityBase fields, with a
 * plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityActivity;
import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetNewsOperate extends EntityBase {

	private EntityActivity Result;

	public EntityActivity getResult() {
		return Result;
	}

	public void setResult(EntityActivity result) {
		Result = result;
	}
	
}
