/*
 * Wraps one inner EntityStateDetailResult as Result. That object groups a list of
 * EntityStateDetail entries with two strings, ucarserialnumber and ucarstatus, each with its own
 * getter and setter. EntityStateDetailResult is a non-static inner class, so creating one needs an
 * enclosing RespStateDetail.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityStateDetail;

import java.util.List;

/**
 * 获取非发布状态车辆详情
 */
public class RespStateDetail extends EntityBase {
	
	private EntityStateDetailResult Result;

	/**  
	* result  
	* @return EntityStateDetailResult  
	*/
	public EntityStateDetailResult getResult() {
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(EntityStateDetailResult result) {
		Result = result;
	}




	/**
	 * Extends no base class, unlike the paged results that extend EntityPage, so its only state is
	 * these three fields.
	 */
	public class EntityStateDetailResult {
		
		private List<EntityStateDetail> list;
		private String ucarserialnumber;
		/**
		 * ucarstatus is held as a String, and nothing here converts or checks it.
		 */
		private String ucarstatus;
		/**  
		* list  
		* @return List<EntityStateDetail>  
		*/
		public List<EntityStateDetail> getList() {
			// Returns the list itself, not a copy, so edits made through it change this object.
			return list;
		}
		/**  
		 * @param list
		 */
		public void setList(List<EntityStateDetail> list) {
			this.list = list;
		}
		/**  
		* ucarserialnumber  
		* @return String  
		*/
		public String getUcarserialnumber() {
			return ucarserialnumber;
		}
		/**  
		 * @param ucarserialnumber
		 */
		public void setUcarserialnumber(String ucarserialnumber) {
			this.ucarserialnumber = ucarserialnumber;
		}
		/**  
		* ucarstatus  
		* @return String  
		*/
		public String getUcarstatus() {
			return ucarstatus;
		}
		/**  
		 * @param ucarstatus
		 */
		public void setUcarstatus(String ucarstatus) {
			this.ucarstatus = ucarstatus;
		}
	}
}
