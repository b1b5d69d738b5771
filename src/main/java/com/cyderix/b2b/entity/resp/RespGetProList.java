/*
 * Response wrapper whose Result is a list of groups, each pairing a spell string with a list of
 * area entries, and getAreaList flattens these groups into one list.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityAreaSelect;
import com.cyderix.b2b.entity.EntityBase;

import java.util.ArrayList;
import java.util.List;

public class RespGetProList extends EntityBase {
	private List<ProvResult> Result;

	public List<ProvResult> getResult() {
		return Result;
	}

	public void setResult(List<ProvResult> result) {
		Result = result;
	}

	public class ProvResult {
		private String spell;
		private List<EntityAreaSelect> list;

		public String getSpell() {
			return spell;
		}

		public void setSpell(String spell) {
			this.spell = spell;
		}

		public List<EntityAreaSelect> getList() {
			return list;
		}

		public void setList(List<EntityAreaSelect> list) {
			this.list = list;
		}
	}

	/**
	 * Walks the groups in order and appends each group's entries to a new list, so groups with 3
	 * and 2 entries give 5 items; a null Result, null group, or null or empty group list adds
	 * nothing.
	 */
	public List<EntityAreaSelect> getAreaList() {
		List<EntityAreaSelect> list = new ArrayList<EntityAreaSelect>();
		if (Result != null) {
			for (int i = 0; i < Result.size(); i++) {
				if (Result.get(i) != null && Result.get(i).getList() != null
						&& Result.get(i).getList().size() > 0) {
					for (int j = 0; j < Result.get(i).getList().size(); j++) {
						EntityAreaSelect areaSelect = Result.get(i).getList()
								.get(j);
						// Sets the group's spell on the entry object itself, so entries inside
						// Result are changed too.
						areaSelect.setSpell(Result.get(i).getSpell());
						list.add(areaSelect);
					}
				}
			}
		}

		return list;
	}

}
