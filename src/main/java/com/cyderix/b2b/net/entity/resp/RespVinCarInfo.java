/*
 * Carries one RespRepeatVinCarInfo as Result. That type is imported from the entity package, not
 * this resp package.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.RespRepeatVinCarInfo;

public class RespVinCarInfo extends EntityBase {
	
	/** 重复车信息 */
	private RespRepeatVinCarInfo Result;

	/**  
	* result  
	* @return RespRepeatVinCarInfo  
	*/
	public RespRepeatVinCarInfo getResult() {
		// Returns null until setResult stores a value.
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(RespRepeatVinCarInfo result) {
		Result = result;
	}

	
}
