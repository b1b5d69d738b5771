/*
 * Response wrapper carrying one EntityGeneralizePayInfo as Result, the same payload type as
 * RespGetExtendTpypayInfo.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityGeneralizePayInfo;

public class RespGetRefreshPayInfo extends EntityBase {

	private EntityGeneralizePayInfo Result;

	public EntityGeneralizePayInfo getResult() {
		return Result;
	}

	public void setResult(EntityGeneralizePayInfo result) {
		Result = result;
	}
	
}
