/*
 * Loads a user for Spring Security by handing the account lookup to an IAuthenticateAction and,
 * when one is configured, the resource grant to an IAuthenticateDetails. It then folds roles and
 * resource URIs into one authority set. Each delegate is either injected or created by reflection
 * from a class name in the login module's configuration. Resource URIs become authorities so that
 * CustomAccessDecisionManager can match them against a request's configured attributes.
 */
package org.solvera.components.login.authentication;

import java.util.HashSet;
import java.util.Set;

import org.solvera.api.IResource;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**用户身份鉴权
 */
public class CustomAuthenticationUserDetailsService implements UserDetailsService{
	
	private IAuthenticateAction authenticateAction;
	
	private IAuthenticateDetails authenticateDetails;

	/** 用户身份验证
	 * @param loginId 登录账号
	 * @return 登录成功的用户信息
	 * @throws UsernameNotFoundException
	 */
	@Override
	public UserDetails loadUserByUsername(String loginId)
			throws UsernameNotFoundException {
		// A null user from the action becomes UsernameNotFoundException; exceptions the action
		// throws pass through.
		IAuthenticatedUser authenticatedUser = this.getAuthenticateAction().doAuthenticate(loginId);
		if(authenticatedUser == null)
			throw new UsernameNotFoundException("用户不存在: " + loginId);
		//设置用户权限集合
		Set<GrantedAuthority> grantedAuths = new HashSet<GrantedAuthority>();
		//写入默认为匿名用户角色
		grantedAuths.add(new SimpleGrantedAuthority("IS_AUTHENTICATED_ANONYMOUSLY"));
		// Roles arrive both from the user and from the details; the set keeps one authority per
		// distinct name.
		String[] userRoles = authenticatedUser.getUserRoles();
		if(userRoles!=null){
			for(String role:userRoles){
				grantedAuths.add(new SimpleGrantedAuthority(role));
			}
		}
		//设置用户可以访问的资源到权限集合中
		if(this.getAuthenticateDetails()!=null){
			// getAuthenticateDetails rereads configuration on each call; when the configured class
			// name is empty, it returns null and this block is skipped.
			AuthorizedDetails authorizedDetails = this.getAuthenticateDetails().doDetails(authenticatedUser);
			//写入登录用户拥有的的资源列表
			if(authorizedDetails.getUserResources()!=null){
				for(IResource userResource:authorizedDetails.getUserResources()){
					grantedAuths.add(new SimpleGrantedAuthority(userResource.getResourceUri()));
				}
			}
			//写入登录用户拥有的的角色列表
			if(authorizedDetails.getUserRoles()!=null){
				for(String role:authorizedDetails.getUserRoles()){
					grantedAuths.add(new SimpleGrantedAuthority(role));
				}
			}
		}
		//构建返回的用户登录成功对象
		CustomUserDatails userDetails = new CustomUserDatails(authenticatedUser.getLoginID(), authenticatedUser.getPassword(),grantedAuths);
		// The full authenticated user is attached, so later code can reach its extra account data.
		userDetails.setExtendAccountInfo(authenticatedUser);
		return userDetails;
	}

	public IAuthenticateAction getAuthenticateAction() {
		if(authenticateAction==null){
			String authenticateActionString = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_authenticateAction");
			// A missing or blank class name fails here with IllegalArgumentException; the created
			// instance is cached in the field.
			Assert.hasText(authenticateActionString, "authenticateAction cannot be null or empty");
			if(!StringUtils.isEmpty(authenticateActionString)){
				Object implObject;
				try {
					// The named class needs a public no-argument constructor; failures in lookup,
					// construction or the cast all become a RuntimeException.
					implObject = Class.forName(authenticateActionString).newInstance();
					this.authenticateAction = (IAuthenticateAction)implObject;
				} catch (Exception e) {
					throw new RuntimeException("验证账号接口实例化失败，请检查相关参数配置及接口实现是否正确。",e);
				} 
			}
		}
		return authenticateAction;
	}

	public void setAuthenticateAction(IAuthenticateAction authenticateAction) {
		this.authenticateAction = authenticateAction;
	}

	public IAuthenticateDetails getAuthenticateDetails() {
		String authenticateDetailsString = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_authenticateDetails");
		// Unlike the action, this configuration entry is read and asserted on every call, even
		// when an instance was injected. Only null fails here; an empty value returns whatever is
		// already set.
		Assert.notNull(authenticateDetailsString, "authenticateDetails is null");
		if (authenticateDetails==null && !StringUtils.isEmpty(authenticateDetailsString)) {
			Object implObject;
			try {
				implObject = Class.forName(authenticateDetailsString).newInstance();
				this.authenticateDetails = (IAuthenticateDetails)implObject;
			} catch (Exception e) {
				throw new RuntimeException("验证资源授权类实例化失败，请检查相关参数配置及接口实现是否正确。",e);
			}
		}
		return authenticateDetails;
	}

	public void setAuthenticateDetails(IAuthenticateDetails authenticateDetails) {
		this.authenticateDetails = authenticateDetails;
	}

}
