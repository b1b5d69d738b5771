package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;

/**
 * Response wrapper whose payload sits in the nested Result type; getResult returns null until
 * setResult runs or the field is filled.
 */
public class RespGetSJOperation extends EntityBase {
	
	/**
	 * The field shares its name with the nested class: in expressions Result means this field, in
	 * type positions it means the class.
	 */
	private Result Result;
	
	/**
	 * A non-static inner class, so each instance keeps a reference to an enclosing
	 * RespGetSJOperation and cannot be created without one.
	 */
	public class Result extends EntityPage {
		/**
		 * 未受理
		 */
		public static final int BUSINESS_STATUS_UNTREATED  = 1;
		/**
		 * 已办理
		 */
		public static final int BUSINESS_STATUS_PROCESSED  = 2;
		/**
		 * 已忽略
		 */
		public static final int BUSINESS_STATUS_IGNORED    = 3;
		/**
		 * 已过期
		 */
		public static final int BUSINESS_STATUS_EXPIRED    = 4;
		/**
		 * 已成交
		 */
		public static final int BUSINESS_STATUS_COMPETED   = 5;
		
		
		/**
		 * 400电话转接状态
		 */
		private String ispublic;
		private String phone;
		/**
		 * If never set it stays 0, which matches none of the BUSINESS_STATUS_* values 1 to 5.
		 */
		private int    status;  //处理状态 回来的是数字
		private String processdate;
		private int    sjstatus;
		private String msg;
		
		//是否自己车源
		private String isowncar;
		
		//电话是不是虚拟号码  1 是  其它是请使用原始电话
		private String is400phone;
		
		private static final String FLAG_400_PHONE="1";
		
		/**
		 * 是否刷新
		 */
		private String isrefresh;
		
		public String getIsrefresh() {
			return isrefresh;
		}
		public void setIsrefresh(String isrefresh) {
			this.isrefresh = isrefresh;
		}
		
		/**  
		* ispublic  
		* @return String  
		*/
		public String getIspublic() {
			// getIspublic/setIspublic and getIsPublic/setIsPublic read and write this same
			// ispublic field.
			return ispublic;
		}
		/**  
		 * @param isPublic
		 */
		public void setIspublic(String isPublic) {
			this.ispublic = isPublic;
		}
		private String time400;
		
		/**  
		* time400  
		* @return String  
		*/
		public String getTime400() {
			return time400;
		}
		/**  
		 * @param time400
		 */
		public void setTime400(String time400) {
			this.time400 = time400;
		}
		/**  
		* ispublic  
		* @return String  
		*/
		public String getIsPublic() {
			return ispublic;
		}

		/**  
		 * @param isPublic
		 */
		public void setIsPublic(String isPublic) {
			this.ispublic = isPublic;
		}
		/**  
		* phone  
		* @return String  
		*/
		public String getPhone() {
			return phone;
		}
		/**  
		 * @param phone
		 */
		public void setPhone(String phone) {
			this.phone = phone;
		}
		/**  
		* status  
		* @return int  
		*/
		public int getStatus() {
			return status;
		}
		/**  
		 * @param status
		 */
		public void setStatus(int status) {
			this.status = status;
		}
		
		/**  
		* processdate  
		* @return String  
		*/
		public String getProcessdate() {
			return processdate;
		}
		/**  
		 * @param processdate
		 */
		public void setProcessdate(String processdate) {
			this.processdate = processdate;
		}
		/**  
		* sjstatus  
		* @return int  
		*/
		public int getSjstatus() {
			return sjstatus;
		}
		/**  
		 * @param sjstatus
		 */
		public void setSjstatus(int sjstatus) {
			this.sjstatus = sjstatus;
		}
		/**  
		* msg  
		* @return String  
		*/
		public String getMsg() {
			return msg;
		}
		/**  
		 * @param msg
		 */
		public void setMsg(String msg) {
			this.msg = msg;
		}
		/**  
		* isowncar  
		* @return String  
		*/
		public String getIsowncar() {
			return isowncar;
		}
		/**  
		 * @param isowncar
		 */
		public void setIsowncar(String isowncar) {
			this.isowncar = isowncar;
		}
		/**  
		* is400phone  
		* @return String  
		*/
		public String getIs400phone() {
			return is400phone;
		}
		/**  
		 * @param is400phone
		 */
		public void setIs400phone(String is400phone) {
			this.is400phone = is400phone;
		}
		/**
		 * 判断是否是当前电话是400电话
		 * @return
		 */
		public boolean is400Phone(){
			// Exact string match: null, "01" or " 1" all give false.
			if(is400phone!=null && FLAG_400_PHONE.equals(is400phone))
				return true;
			else
				return false;
			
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
