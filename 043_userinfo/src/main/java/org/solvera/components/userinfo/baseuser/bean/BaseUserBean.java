/*
 * Adds nothing to UserResult; both constructors pass straight through, with a fresh entity or the
 * given one.
 */
package org.solvera.components.userinfo.baseuser.bean;

import org.solvera.components.userinfo.baseuser.entity.BaseUserEntity;

/**
 * 基础用户的数据传输类
 */
public class BaseUserBean extends UserResult{

	public BaseUserBean() {
		super();
	}

	public BaseUserBean(BaseUserEntity baseUserEntity) {
		super(baseUserEntity);
	}
	
}
