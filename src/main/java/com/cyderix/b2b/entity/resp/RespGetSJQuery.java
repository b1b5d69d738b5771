/*
 * Response wrapper whose paged Result holds a list of EntitySaleCarBiz items plus two strings,
 * leadsid and tel400count. These two strings can only be read, because the class has no setters
 * for them.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityPage;
import com.cyderix.b2b.entity.EntitySaleCarBiz;

import java.util.List;

public class RespGetSJQuery extends EntityBase {
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	public class Result extends EntityPage {
		private String leadsid;// 0未认领
		private String tel400count;

		public String getLeadsid() {
			return leadsid;
		}

		public String getTel400count() {
			return tel400count;
		}

		private List<EntitySaleCarBiz> UCarList;

		public List<EntitySaleCarBiz> getUCarList() {
			return UCarList;
		}

		public void setUCarList(List<EntitySaleCarBiz> uCarList) {
			UCarList = uCarList;
		}
	}
}
