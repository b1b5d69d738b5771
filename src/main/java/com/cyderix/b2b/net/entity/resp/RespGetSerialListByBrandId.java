/*
 * Carries a list of EntityCarSeria under Result. Only a getter exists, so this class offers no way
 * to assign it.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarSeria;

import java.util.List;

/**
 * 根据品牌车系
 */
public class RespGetSerialListByBrandId extends EntityBase {
	
	private List<EntityCarSeria> Result;

	/**  
	* result  
	* @return List<EntityCarSeria>  
	*/
	public List<EntityCarSeria> getResult() {
		// Returns null until the field is filled.
		return Result;
	}
	
}
