/*
 * Carries a list of EntityCarSelect under Result with a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarSelect;

import java.util.List;

/**
 * 维保检测车源数据
 */
public class RespKeepFitCarList extends EntityBase {

	private List<EntityCarSelect> Result;

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<EntityCarSelect> getResult() {
		return Result;
	}

	public void setResult(List<EntityCarSelect> result) {
		Result = result;
	}
	
}
