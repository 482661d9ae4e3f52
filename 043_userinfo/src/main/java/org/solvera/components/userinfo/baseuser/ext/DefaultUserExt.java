/*
 * Default extension bean with a single annotated String field, weixin, which UserPropReverse maps
 * through getWeixin and setWeixin under colCode "weixin".
 */
package org.solvera.components.userinfo.baseuser.ext;

import java.io.Serializable;

public class DefaultUserExt implements IUserProperty, Serializable{
	private static final long serialVersionUID = -6706541371547964609L;

	@UserProperty(colCode = "weixin",colName = "微信")
	private String weixin;

	@Override
	public Class<?> entityClass() {
		return DefaultUserExt.class;
	}
	
	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	
}
