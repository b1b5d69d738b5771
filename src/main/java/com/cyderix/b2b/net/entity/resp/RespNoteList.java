/*
 * Wraps a paged note list. NoteResult extends EntityPage and adds a ServerTime string and a list
 * of EntityNote entries named UCarList. NoteResult is a non-static inner class, so each instance
 * needs an enclosing RespNoteList.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityNote;
import com.cyderix.b2b.net.entity.EntityPage;

import java.util.List;

/**
 * 获取车辆公告播放列表
 */
public class RespNoteList extends EntityBase {

	private NoteResult Result;

	public NoteResult getResult() {
		return Result;
	}

	public void setResult(NoteResult result) {
		Result = result;
	}
	
	public class NoteResult extends EntityPage{
		/**
		 * ServerTime is kept as a raw string, and nothing here parses it.
		 */
		private String ServerTime;
		private List<EntityNote> UCarList;
		/**  
		* uCarList  
		* @return List<EntityNote>  
		*/
		public List<EntityNote> getUCarList() {
			// Returns the held list itself, not a copy.
			return UCarList;
		}
		/**  
		 * @param uCarList
		 */
		public void setUCarList(List<EntityNote> uCarList) {
			UCarList = uCarList;
		}
		/**  
		 * @param serverTime
		 */
		public void setServerTime(String serverTime) {
			ServerTime = serverTime;
		}
		/**  
		* serverTime  
		* @return String  
		*/
		public String getServerTime() {
			return ServerTime;
		}
	}

}
