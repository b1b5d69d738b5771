/*
 * Holds a list of EntityBizFilterItem entries as its Result, read and written only through the
 * getter and setter below.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBizFilterItem;

import java.util.List;

/**
 * 获取线索办理状态
 */
public class RespGetSJOptions extends EntityBase {

	/**
	 * Stays null until setResult assigns it.
	 */
	private List<EntityBizFilterItem> Result;
	
	
	/**  
	* result  
	* @return List<EntityBizFilterItem>  
	*/
	public List<EntityBizFilterItem> getResult() {
		return Result;
	}
	/**  
	 * @param result
	 */
	public void setResult(List<EntityBizFilterItem> result) {
		Result = result;
	}
	
}
