/*
 * Wraps a paged lead list response. The inner Result extends EntityPage and adds leadsid,
 * tel400count and a list of EntitySaleCarBiz entries named UCarList. Result is a non-static inner
 * class, so creating one needs an enclosing RespGetSJQuery instance.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import com.cyderix.b2b.net.entity.EntitySaleCarBiz;

import java.util.List;

/**
 * 获取线索列表
 */
public class RespGetSJQuery extends EntityBase {

	/**
	 * Result
	 */
	private Result Result;
	
	/**
	 * Result
	 */
	public class Result extends EntityPage{
		
		/**
		 * leadsid and tel400count have getters but no setters, so they stay null unless filled
		 * without a setter.
		 */
		private String leadsid;
		private String tel400count;
		private List<EntitySaleCarBiz> UCarList;
		
		
		/**  
		* leadsid  
		* @return String  
		*/
		public String getLeadsid() {
			return leadsid;
		}

		/**  
		* tel400count  
		* @return String  
		*/
		public String getTel400count() {
			return tel400count;
		}

		/**  
		* uCarList  
		* @return List<EntitySaleCarBiz>  
		*/
		public List<EntitySaleCarBiz> getUCarList() {
			// Returns the held list itself, so changes made through it show in this Result.
			return UCarList;
		}

		/**  
		 * @param uCarList
		 */
		public void setUCarList(List<EntitySaleCarBiz> uCarList) {
			UCarList = uCarList;
		}
		
	}
	
	/**  
	* result  
	* @return Result  
	*/
	public Result getResult() {
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(Result result) {
		Result = result;
	}
	
	
}
