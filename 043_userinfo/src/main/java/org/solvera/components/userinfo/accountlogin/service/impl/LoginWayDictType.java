/*
 * Adds two entries, under the keys user_type and loginWay, each with a display label, to the
 * dictionary map passed in.
 */
package org.solvera.components.userinfo.accountlogin.service.impl;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.userinfo.accountlogin.service.impl.LoginWayDictType")
public class LoginWayDictType extends DictCode{

	@Override
	public void addDict(Map<String, String> mapCode) {
		mapCode.put("user_type", "用户类型");
		mapCode.put("loginWay", "系统登录方式");
	}

}
