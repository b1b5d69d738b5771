/*
 * Wraps one EntityKeepFitRecord as Result, with a getter and setter that store and return it
 * unchanged.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;

/**
 * 获取维保详情
 */
public class RespKeepFitDetail extends EntityBase {

	private EntityKeepFitRecord Result;

	/**  
	* result  
	* @return EntityKeepFitRecord  
	*/
	public EntityKeepFitRecord getResult() {
		// Returns null if setResult was never called.
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(EntityKeepFitRecord result) {
		Result = result;
	}


}
