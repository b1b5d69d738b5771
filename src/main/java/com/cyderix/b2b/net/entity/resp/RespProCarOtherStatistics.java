/*
 * Wraps one inner EntityProCarOtherStatistics as Result, which holds two lists of
 * EntityAttentionRate: exhaustcount and mileagecount. The inner class is non-static, so an
 * instance needs an enclosing RespProCarOtherStatistics.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityAttentionRate;
import com.cyderix.b2b.net.entity.EntityBase;

import java.util.List;

/**
 * 商品车其它数据
 */
public class RespProCarOtherStatistics extends EntityBase {
	
	private EntityProCarOtherStatistics Result;

	public EntityProCarOtherStatistics getResult() {
		return Result;
	}

	public void setResult(EntityProCarOtherStatistics result) {
		Result = result;
	}
	
	/**
	 * Extends no base class, so its only state is the two lists below.
	 */
	public class EntityProCarOtherStatistics{
		/**
		 * Both lists stay null until set, and the getters return them as held, not copied.
		 */
		private List<EntityAttentionRate> exhaustcount;
		private List<EntityAttentionRate> mileagecount;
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
