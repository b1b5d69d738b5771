/*
 * Response for areas grouped by spell: each ProvResult pairs a spell with EntityAreaSelect items,
 * and getAreaList flattens the groups into one list.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityAreaSelect;
import com.cyderix.b2b.net.entity.EntityBase;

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

	public List<EntityAreaSelect> getAreaList() {
		// Returns a new list on each call; a null Result, null groups and null or empty inner
		// lists are skipped, so the result is empty rather than null.
		List<EntityAreaSelect> data = new ArrayList<EntityAreaSelect>();
		if (Result != null) {
			for (int i = 0; i < Result.size(); i++) {
				if (Result.get(i) != null
						&& Result.get(i).getList() != null
						&& Result.get(i).getList().size() > 0) {
					// 循环加入集合
					for (int j = 0; j < Result.get(i).getList().size(); j++) {
						EntityAreaSelect obj = Result.get(i).getList().get(j);
						// This writes into the original items rather than copies, so Result's own
						// entries change too; groups [a] and [b,c] give [a,b,c], each carrying its
						// group's spell.
						obj.setSpell(Result.get(i).getSpell());
						data.add(obj);
					}
				}
			}
		}
		return data;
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

}
