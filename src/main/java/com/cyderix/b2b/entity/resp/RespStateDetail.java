/*
 * Response wrapper whose Result pairs a list of EntityStateDetail entries with two strings, a car
 * serial number and a car status, all held on one inner object.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityStateDetail;

import java.util.List;

public class RespStateDetail extends EntityBase {
	private EntityStateDetailResult Result;

	public EntityStateDetailResult getResult() {
		return Result;
	}

	public void setResult(EntityStateDetailResult result) {
		Result = result;
	}

	/**
	 * Non-static inner class, so instances belong to an enclosing RespStateDetail; the status
	 * stays as text and is never checked or converted here.
	 */
	public class EntityStateDetailResult {
		private List<EntityStateDetail> list;
		private String ucarserialnumber;
		private String ucarstatus;

		public List<EntityStateDetail> getList() {
			return list;
		}

		public void setList(List<EntityStateDetail> list) {
			this.list = list;
		}

		public String getUcarserialnumber() {
			return ucarserialnumber;
		}

		public void setUcarserialnumber(String ucarserialnumber) {
			this.ucarserialnumber = ucarserialnumber;
		}

		public String getUcarstatus() {
			return ucarstatus;
		}

		public void setUcarstatus(String ucarstatus) {
			this.ucarstatus = ucarstatus;
		}
	}
}
