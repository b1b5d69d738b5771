/*
 * Carries the list of EntityFilterCarBrand entries as Result, set and read unchanged through the
 * methods below.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityFilterCarBrand;

import java.util.List;

/**
 * 查询在售车品牌
 */
public class RespOnSaleBrandList extends EntityBase {
	
	private List<EntityFilterCarBrand> Result;

	/**  
	* result  
	* @return List<EntityFilterCarBrand>  
	*/
	public List<EntityFilterCarBrand> getResult() {
		// Returns the held list itself, or null if none was set.
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(List<EntityFilterCarBrand> result) {
		Result = result;
	}	
}
