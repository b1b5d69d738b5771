/*
 * Response wrapper whose paged Result pairs a list of EntityNote items with a server time string,
 * adding both to the paging fields inherited from EntityPage.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityNote;
import com.cyderix.b2b.entity.EntityPage;

import java.util.List;

public class RespNoteList extends EntityBase {

	private NoteResult Result;

	public NoteResult getResult() {
		return Result;
	}

	public void setResult(NoteResult result) {
		Result = result;
	}

	public class NoteResult extends EntityPage {
		private List<EntityNote> UCarList;
		/**
		 * Kept as a raw string; nothing here parses or checks its format.
		 */
		private String ServerTime;
		public List<EntityNote> getUCarList() {
			return UCarList;
		}

		public void setUCarList(List<EntityNote> uCarList) {
			UCarList = uCarList;
		}

			
		public void setServerTime(String serverTime) {
			ServerTime = serverTime;
		}

		public String getServerTime() {
			return ServerTime;
		}
		
	}
}
