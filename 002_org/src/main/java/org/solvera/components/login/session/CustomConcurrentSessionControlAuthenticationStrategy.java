/*
 * Spring Security's concurrent-session strategy, with the session limit and the exceed behaviour
 * taken from the "org.solvera.components.login" configuration. A configured value overrides the
 * value passed in. At authentication it counts the principal's sessions that have not expired. It
 * allows the login when the count is under the limit, when the limit is -1, or when the current
 * session is already one of them. Otherwise the parent's allowableSessionsExceeded handles the
 * excess.
 */
package org.solvera.components.login.session;

import com.mchange.v1.lang.BooleanUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.web.authentication.session.ConcurrentSessionControlAuthenticationStrategy;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class CustomConcurrentSessionControlAuthenticationStrategy extends ConcurrentSessionControlAuthenticationStrategy {

	//日志定义
	private Log logger = LogFactory.getLog(getClass());

	//SpringSecurity提供的Session注册接口
	private SessionRegistry sessionRegistry;
	
	/**
	 * The registry is stored here and also passed to the parent, so the lookup and the exceed
	 * handling use the same registry.
	 */
	public CustomConcurrentSessionControlAuthenticationStrategy(SessionRegistry sessionRegistry) {
		super(sessionRegistry);
		this.sessionRegistry = sessionRegistry;
	}

	@Override
	public void onAuthentication(Authentication authentication,HttpServletRequest request, HttpServletResponse response) {
		//获取当前用户以前的全部Session
		final List<SessionInformation> sessions = sessionRegistry.getAllSessions(authentication.getPrincipal(), false);

		//获取session的数量
		int sessionCount = sessions.size();
		//允许的最大的session数量
		int allowedSessions = getMaximumSessionsForThisUser(authentication);

		//当没有Session或者Session的数量小于最大的session值时,返回即可.
		if (sessionCount < allowedSessions) {
			return;
		}

		//maximumSessions如果是-1,代表不限制Session数量
		if (allowedSessions == -1) {
			return;
		}

		//Session数量正好等于最大的session值
		if (sessionCount == allowedSessions) {
			//获取已经存在的Session
			HttpSession session = request.getSession(false);
			if (session != null) {
				//如果已经存在的Session在获取到的所有Session中,就没有必要进行下列的处理了,直接返回
				for (SessionInformation si : sessions) {
					if (si.getSessionId().equals(session.getId())) {
						return;
					}
				}
			}
		}

		//超出允许的Session数量,交给父类处理(抛出异常或使旧的Session失效)
		allowableSessionsExceeded(sessions, allowedSessions, sessionRegistry);
	}
	
	@Override
	protected int getMaximumSessionsForThisUser(Authentication authentication) {
		// The parent's value is the default, used when the setting is missing or blank.
		int maximumSessions = super.getMaximumSessionsForThisUser(authentication);
		String maximumSessionsString = ConfigHolder.getConfigValue("org.solvera.components.login", 
				"plugins_session_maximumSessions");
		if(maximumSessionsString == null) logger.debug("maximumSessions is "+ maximumSessionsString);
		if(StringUtils.hasText(maximumSessionsString)){
			try{
				maximumSessions = Integer.parseInt(maximumSessionsString);
			}catch(NumberFormatException e){
				logger.error(e.getMessage(),e);
				// A value that is not a number, such as "abc", is logged and replaced by 99. It
				// does not fall back to the parent's default.
				maximumSessions = 99;
			}
		}
		// The resolved value is written back to the parent's field on each call, so the parent's
		// own later checks see the configured limit.
		this.setMaximumSessions(maximumSessions);
		return maximumSessions;
	}


	@Override
	public void setExceptionIfMaximumExceeded(boolean exceptionIfMaximumExceeded) {
		String exceptionIfMaximumExceededString = ConfigHolder.getConfigValue("org.solvera.components.login", 
				"plugins_session_exceptionIfMaximumExceeded");
			if(exceptionIfMaximumExceededString == null) logger.debug("exceptionIfMaximumExceededString is "+ exceptionIfMaximumExceededString);
			if(StringUtils.hasText(exceptionIfMaximumExceededString)){
				try{
					// If parsing fails, the error is logged and the argument passed in is kept.
					exceptionIfMaximumExceeded = BooleanUtils.parseBoolean(exceptionIfMaximumExceededString);
				}catch(IllegalArgumentException e){
					logger.error(e.getMessage(),e);
				}
			}
			// The parent always receives a value: the configured one when set and parsed,
			// otherwise the caller's.
			super.setExceptionIfMaximumExceeded(exceptionIfMaximumExceeded);
	}
	
}
