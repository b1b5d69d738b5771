/*
 * Response wrapper whose Result holds one RespRepeatVinCarInfo value, stored and returned through
 * a plain getter and setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.RespRepeatVinCarInfo;

/**
 * 根据车架号获取车辆信息
 */
public class RespVinCarInfo extends EntityBase {

	private RespRepeatVinCarInfo Result;

	public RespRepeatVinCarInfo getResult() {
		return Result;
	}

	public void setResult(RespRepeatVinCarInfo result) {
		Result = result;
	}

}
