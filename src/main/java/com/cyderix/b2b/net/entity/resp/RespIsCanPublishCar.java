/*
 * Carries one EntityPublishDefault as Result, exposed by a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPublishDefault;

public class RespIsCanPublishCar extends EntityBase {
	
	/** 库存车辆 */
	private EntityPublishDefault Result;

	/**  
	* result  
	* @return EntityPublishDefault  
	*/
	public EntityPublishDefault getResult() {
		// Returns null until setResult has stored a value.
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(EntityPublishDefault result) {
		Result = result;
	}
	
}
