package org.solvera.components.login.authentication;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**验证管理类
 */
public class CustomProviderManager extends ProviderManager{
	 /* (non-Javadoc)
	 * @see org.springframework.security.authentication.ProviderManager#ProviderManager(java.util.List, org.springframework.security.authentication.AuthenticationManager)
	 */
	public CustomProviderManager(
			List<AuthenticationProvider> providers,
			AuthenticationManager parent) {
		super(providers, parent);
	}

	/* (non-Javadoc)
	 * @see org.springframework.security.authentication.ProviderManager#ProviderManager(java.util.List)
	 */
	public CustomProviderManager(List<AuthenticationProvider> providers) {
		super(providers);
	}

	/*
	 * 重写获得鉴权类集合的方法
	 * @see org.springframework.security.authentication.ProviderManager#getProviders()
	 */
	@Override
	public List<AuthenticationProvider> getProviders() {
		// On every call, providers named in configuration are added to the list returned by the
		// parent, given as comma-separated Spring bean names. Names are trimmed, so "a, b"
		// looks up "b".
		List<AuthenticationProvider> providers = super.getProviders();
		String authenticationProviders = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_authenticationProviders");
		Assert.notNull(authenticationProviders, "authenticateAction cannot be null");
		synchronized (providers) {
			if(!StringUtils.isEmpty(authenticationProviders)){
				String[] providerList = authenticationProviders.split(",");
				for(String provider : providerList){
					AuthenticationProvider bean = (AuthenticationProvider)SpringBeanUtils.getBean(provider.trim());
					//避免每次调用重复加入同一鉴权类
					if(!providers.contains(bean)){
						providers.add(bean);
					}
				}
			}
			return new ArrayList<AuthenticationProvider>(providers);
		}
	}
}
