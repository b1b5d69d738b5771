/*
 * Response wrapper whose Result holds one EntityNetPic value, exposed through a plain getter and
 * setter.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityNetPic;

public class RespUploadPic extends EntityBase {
	private EntityNetPic Result;

	public EntityNetPic getResult() {
		return Result;
	}

	public void setResult(EntityNetPic result) {
		Result = result;
	}
}
