/*
 * Provides the public-account variant of the OAuth menu service. The abstract base supplies
 * buildWxMenu, which GtWxMpMenuService calls on this bean. This subclass only turns a target URL
 * into an authorization URL. It does so through the factory's current WxMpService, asking for the
 * "snsapi_base" scope and passing a null state.
 */
package org.solvera.components.weixin.mp.menu.service.impl;

import org.solvera.components.weixin.common.menu.service.impl.AbstractGtWxMenuOauthService;
import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.weixin.mp.menu.service.impl.GtWxMpMenuOauthService")
public class GtWxMpMenuOauthService extends AbstractGtWxMenuOauthService {
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
	private IGtWxMpServiceFactory gtWxMpServiceFactory;

	@Override
	protected String oauth2buildAuthorizationUrl(String url) {
		return gtWxMpServiceFactory.getWxMpService().oauth2buildAuthorizationUrl(url, "snsapi_base",null);
	}
}
