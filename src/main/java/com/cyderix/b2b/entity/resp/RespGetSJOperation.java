/*
 * Response wrapper whose Result adds per-record flags and status values to the paging fields it
 * inherits from EntityPage. Most flags are stored as strings such as "1" or "0", while status and
 * sjstatus are ints. Only is400Phone interprets a value; every other member just stores or returns
 * its field.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityPage;

public class RespGetSJOperation extends EntityBase {
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	/**
	 * Non-static inner class extending EntityPage, so the paging fields come from that base and
	 * each instance belongs to an enclosing response object.
	 */
	public class Result extends EntityPage {
		/**
		 * 是否私家车 1：1 0：0
		 */
		private String isowncar;

		/**
		 * 是否刷新
		 * status="3"&&sjstatus="3"的车辆少于4台 是否可以刷新(1:可刷新，0:不可刷新）
		 * status="") status!=3“)是否可插队刷新(1：不可，0：可);
		 */
		private String isrefresh;

		/**
		 * 1:需要插队,0:不插队
		 */
		private String ispublic;

		/**
		 * 是否400号码，1为400号码，0位手机号码
		 */
		private String is400phone;
		
		/**
		 * 400电话
		 */
		private String time400;

		/**
		 * 电话
		 */
		private String phone;

		/**
		 * 处理状态 (-1,0,1,2,3)
		 */
		private int status;

		/**
		 * 处理时间
		 */
		private String processdate;

		/**
		 * 商机状态
		 */
		private int sjstatus;

		/**
		 * 描述
		 */
		private String msg;

		public String getIsrefresh() {
			return isrefresh;
		}

		public void setIsrefresh(String isrefresh) {
			this.isrefresh = isrefresh;
		}

		public String getIspublic() {
			return ispublic;
		}

		public void setIspublic(String ispublic) {
			this.ispublic = ispublic;
		}

		public String getTime400() {
			return time400;
		}

		public void setTime400(String time400) {
			this.time400 = time400;
		}

		/**
		 * Second accessor pair for the same ispublic field as getIspublic and setIspublic,
		 * differing only in letter case; a write through either pair is seen by both.
		 */
		public String getIsPublic() {
			return ispublic;
		}

		public void setIsPublic(String isPublic) {
			this.ispublic = isPublic;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		/**
		 * status is an int, so it reads 0 when never set, and 0 is one of the listed values rather
		 * than a separate empty marker.
		 */
		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getProcessdate() {
			return processdate;
		}

		public void setProcessdate(String processdate) {
			this.processdate = processdate;
		}

		public int getSjstatus() {
			return sjstatus;
		}

		public void setSjstatus(int sjstatus) {
			this.sjstatus = sjstatus;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getIsowncar() {
			return isowncar;
		}

		public void setIsowncar(String isowncar) {
			this.isowncar = isowncar;
		}

		public String getIs400phone() {
			return is400phone;
		}

		public void setIs400phone(String is400phone) {
			this.is400phone = is400phone;
		}

		/**
		 * True only when is400phone is exactly "1"; null, "0" or any other text such as " 1" gives
		 * false, so callers need no null check.
		 */
		public boolean is400Phone() {
			return is400phone != null && is400phone.equals("1");
		}
	}

}
