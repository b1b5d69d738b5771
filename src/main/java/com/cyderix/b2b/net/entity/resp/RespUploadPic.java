/*
 * Carries one EntityNetPic as Result, stored and returned unchanged by the getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityNetPic;

/**
 * 上传车辆图片
 */
public class RespUploadPic extends EntityBase {

	private EntityNetPic Result;

	/**  
	* result  
	* @return EntityNetPic  
	*/
	public EntityNetPic getResult() {
		// Returns null if setResult was never called.
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(EntityNetPic result) {
		Result = result;
	}
	
}
