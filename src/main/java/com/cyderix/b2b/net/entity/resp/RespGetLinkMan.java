/*
 * Response wrapper whose Result is a list of EntityLinkMan, exposed through a getter only.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityLinkMan;

import java.util.List;

public class RespGetLinkMan extends EntityBase {

	private List<EntityLinkMan> Result;

	public List<EntityLinkMan> getResult() {
		return Result;
	}
	
}
