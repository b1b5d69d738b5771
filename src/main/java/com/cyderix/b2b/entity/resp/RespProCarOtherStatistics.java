/*
 * Response wrapper whose Result groups two separate lists of EntityAttentionRate entries, one
 * named for mileage and one for exhaust, so both use the same element type.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityAttentionRate;
import com.cyderix.b2b.entity.EntityBase;

import java.util.List;

public class RespProCarOtherStatistics extends EntityBase {
	private EntityProCarOtherStatistics Result;

	public EntityProCarOtherStatistics getResult() {
		return Result;
	}

	public void setResult(EntityProCarOtherStatistics result) {
		Result = result;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing response; either list is
	 * null if never set, so callers must check before iterating.
	 */
	public class EntityProCarOtherStatistics {
		private List<EntityAttentionRate> mileagecount;
		private List<EntityAttentionRate> exhaustcount;

		public List<EntityAttentionRate> getExhaustcount() {
			return exhaustcount;
		}

		public void setExhaustcount(List<EntityAttentionRate> exhaustcount) {
			this.exhaustcount = exhaustcount;
		}

		public List<EntityAttentionRate> getMileagecount() {
			return mileagecount;
		}

		public void setMileagecount(List<EntityAttentionRate> mileagecount) {
			this.mileagecount = mileagecount;
		}
	}

}
