/*
 * Tests the login filter chain by building a second MockMvc, secured, that runs requests through
 * springSecurityFilterChain. The inherited mvc runs without those filters and serves as the
 * baseline for exempt URLs. Posts to /login carrying login_ct=ajax get JSON back, while plain form
 * posts get a redirect. withConfig changes one module setting through ConfigDepository and
 * restores the old value in a finally block. Tests that swap the authenticate action or clear the
 * session registry also leave shared beans as they found them, or clear them first.
 */
package org.solvera.components.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.Test;
import org.solvera.components.login.authentication.CustomAuthenticationUserDetailsService;
import org.solvera.components.login.authentication.IAuthenticateAction;
import org.solvera.components.login.authentication.impl.SQLAuthenticateAction;
import org.solvera.components.statistic.loginuser.bean.LoginMonthBean;
import org.solvera.components.statistic.loginuser.bean.LoginMonthQuery;
import org.solvera.components.statistic.loginuser.service.ILoginMonthService;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 002 门户登录过滤链（spring-security.xml）：账号 admin / admin（config.properties）。
 */
public class LoginSecurityTest extends AbstractWebTest {

	/**
	 * Module key for both ConfigHolder reads and ConfigDepository writes.
	 */
	private static final String MODULE = "org.solvera.components.login";

	@Autowired
	@Qualifier("springSecurityFilterChain")
	private Filter springSecurityFilterChain;

	@Autowired
	@Qualifier("sessionRegistry")
	private SessionRegistry sessionRegistry;

	@Autowired
	private ConfigDepository configDepository;

	private MockMvc secured;

	@Before
	public void setUpSecured() {
		// Rebuilt before each test from the same context as mvc, with the security filters added.
		secured = MockMvcBuilders.webAppContextSetup(wac).addFilters(springSecurityFilterChain).build();
	}

	/**
	 * login_ct=ajax switches the answer to JSON; without it the answer is a redirect.
	 */
	private MockHttpServletResponse login(MockHttpSession session, String password, boolean ajax) throws Exception {
		MockHttpServletRequestBuilder request = post("/login").session(session).param("username", "admin").param("password", password);
		if (ajax) {
			request.param("login_ct", "ajax");
		}
		return secured.perform(request).andReturn().getResponse();
	}

	private JsonNode json(MockHttpServletResponse response) throws Exception {
		return new ObjectMapper().readTree(response.getContentAsString());
	}

	/** 改配置项执行 job，之后恢复原值 */
	private void withConfig(String code, String value, Job job) throws Exception {
		// The old value is read through ConfigHolder and written back in finally, even when the
		// job throws.
		String old = ConfigHolder.getConfigValue(MODULE, code);
		configDepository.update(MODULE, code, value);
		try {
			job.run();
		} finally {
			configDepository.update(MODULE, code, old);
		}
	}

	/**
	 * Used instead of Runnable so the lambdas may throw checked exceptions.
	 */
	private interface Job {
		void run() throws Exception;
	}

	@Test
	public void ajaxLoginWithRightPasswordAnswersUser() throws Exception {
		MockHttpSession session = new MockHttpSession();
		JsonNode result = json(login(session, "admin", true));
		assertTrue(result.get("success").asBoolean());
		assertEquals("admin", result.get("data").get("entityID").asText());
		assertEquals("admin", result.get("data").get("loginName").asText());
		// The JSESSIONID in the answer must equal the mock session's id, and the login attribute
		// is set only on success.
		assertEquals(session.getId(), result.get("data").get("JSESSIONID").asText());
		assertNotNull(session.getAttribute("LOGIN_PLUGIN_SESSION_NAME"));
	}

	@Test
	public void ajaxLoginWithWrongPasswordRefused() throws Exception {
		MockHttpSession session = new MockHttpSession();
		JsonNode result = json(login(session, "wrong", true));
		assertFalse(result.get("success").asBoolean());
		assertEquals("login failure", result.get("message").asText());
		assertNull(session.getAttribute("LOGIN_PLUGIN_SESSION_NAME"));
	}

	@Test
	public void formLoginRedirectsToTargetOrFailureUrl() throws Exception {
		MockHttpSession session = new MockHttpSession();
		MockHttpServletResponse wrong = login(session, "wrong", false);
		// Expected URLs come from configuration, and the same session is reused for a failed and
		// then a successful login.
		assertEquals(ConfigHolder.getConfigValue(MODULE, "plugins_login_defaultFailureUrl"), wrong.getRedirectedUrl());
		assertNull(session.getAttribute("LOGIN_PLUGIN_SESSION_NAME"));
		MockHttpServletResponse right = login(session, "admin", false);
		assertEquals(ConfigHolder.getConfigValue(MODULE, "plugins_login_defaultTargetUrl"), right.getRedirectedUrl());
		assertNotNull(session.getAttribute("LOGIN_PLUGIN_SESSION_NAME"));
	}

	@Test
	public void sqlAuthenticateActionWithoutEncoderLogsIn() throws Exception {
		// SQLAuthenticateAction 读工作台账号表，未配置密码编码器：与库中保存的密码比对
		SQLAuthenticateAction sqlAction = new SQLAuthenticateAction();
		// Autowiring fills the action's injected fields from the context; the SQL aliases its
		// columns to USER_ID, USER_NAME and PASSWORD.
		wac.getAutowireCapableBeanFactory().autowireBean(sqlAction);
		sqlAction.setAuthenticateSQL("select SWB_USER_ID USER_ID, USER_NAME, PASSWORD from gt_swb_user where USER_NAME = ?");
		CustomAuthenticationUserDetailsService userDetailsService = wac.getBean(CustomAuthenticationUserDetailsService.class);
		// The shared service keeps the swapped action, so the previous one is restored in finally.
		IAuthenticateAction before = userDetailsService.getAuthenticateAction();
		userDetailsService.setAuthenticateAction(sqlAction);
		try {
			// With no encoder the stored value itself is sent as the password and compared as it
			// is.
			String stored = jdbc.queryForObject("select PASSWORD from gt_swb_user where USER_NAME = 'admin'", String.class);
			JsonNode result = json(login(new MockHttpSession(), stored, true));
			assertTrue(result.get("success").asBoolean());
			assertEquals("admin", result.get("data").get("loginName").asText());
		} finally {
			userDetailsService.setAuthenticateAction(before);
		}
	}

	@Test
	public void captchaOnRefusesWrongCaptcha() throws Exception {
		withConfig("plugins_login_captcha_check", "true", () -> {
			MockHttpSession session = new MockHttpSession();
			// 验证码由 /workbench/generateCaptcha 写入 session
			session.setAttribute("_captcha_", "AbCd");
			JsonNode refused = json(secured.perform(post("/login").session(session).param("username", "admin")
					.param("password", "admin").param("captcha", "xxxx").param("login_ct", "ajax")).andReturn().getResponse());
			assertFalse(refused.get("success").asBoolean());
			assertEquals("captcha failure", refused.get("message").asText());
			// Set again so the second attempt has a captcha whether or not the failed attempt
			// removed it; "abcd" against "AbCd" is accepted, so case is ignored.
			session.setAttribute("_captcha_", "AbCd");
			JsonNode accepted = json(secured.perform(post("/login").session(session).param("username", "admin")
					.param("password", "admin").param("captcha", "abcd").param("login_ct", "ajax")).andReturn().getResponse());
			assertTrue(accepted.get("success").asBoolean());
		});
	}

	@Test
	public void logoutEndsSession() throws Exception {
		MockHttpSession session = new MockHttpSession();
		assertTrue(json(login(session, "admin", true)).get("success").asBoolean());
		// The registry holds the session after login and drops it after logout, and the session
		// itself is invalidated.
		assertNotNull(sessionRegistry.getSessionInformation(session.getId()));
		JsonNode result = json(secured.perform(get("/logout").session(session).param("login_ct", "ajax")).andReturn().getResponse());
		assertTrue(result.get("success").asBoolean());
		assertEquals("logout success", result.get("message").asText());
		assertTrue(session.isInvalid());
		assertNull(sessionRegistry.getSessionInformation(session.getId()));
	}

	@Test
	public void secondLoginBeyondMaximumSessionsExpiresFirst() throws Exception {
		// 其他测试留下的 admin 会话先移出注册器
		for (Object principal : sessionRegistry.getAllPrincipals()) {
			for (SessionInformation info : sessionRegistry.getAllSessions(principal, true)) {
				sessionRegistry.removeSessionInformation(info.getSessionId());
			}
		}
		withConfig("plugins_session_maximumSessions", "1", () -> {
			MockHttpSession first = new MockHttpSession();
			MockHttpSession second = new MockHttpSession();
			assertTrue(json(login(first, "admin", true)).get("success").asBoolean());
			assertTrue(json(login(second, "admin", true)).get("success").asBoolean());
			// exceptionIfMaximumExceeded=false（默认）：第一个会话过期，下次请求被挤下线（浏览器页面请求跳转到过期页）
			assertTrue(sessionRegistry.getSessionInformation(first.getId()).isExpired());
			MockHttpServletResponse kicked = secured.perform(get("/main.jsp").session(first)).andReturn().getResponse();
			assertEquals(ConfigHolder.getConfigValue(MODULE, "plugins_session_sessionExpiredUrl"), kicked.getRedirectedUrl());
			assertFalse(sessionRegistry.getSessionInformation(second.getId()).isExpired());
		});
	}

	@Test
	public void exemptUrlsAnswerWithoutLogin() throws Exception {
		// 免过滤地址不经过过滤链（无 X-Frame-Options），回答与没有过滤器时相同
		String[] urls = { "/portal/appversion/getLastAppVersionByCode", "/workbench/index.html" };
		// An exempt URL must answer identically with and without filters: same status, same body
		// and no X-Frame-Options header.
		for (String url : urls) {
			MockHttpServletResponse plain = mvc.perform(get(url)).andReturn().getResponse();
			MockHttpServletResponse filtered = secured.perform(get(url)).andReturn().getResponse();
			assertEquals(url, plain.getStatus(), filtered.getStatus());
			assertEquals(url, plain.getContentAsString(), filtered.getContentAsString());
			assertNull(url, filtered.getHeader("X-Frame-Options"));
		}
		// Without parameters the exempt app-version call answers an empty JSON object.
		assertEquals("{}", secured.perform(get("/portal/appversion/getLastAppVersionByCode")).andReturn().getResponse()
				.getContentAsString());
		// 链内地址带 X-Frame-Options
		assertEquals("DENY", secured.perform(get("/main.jsp")).andReturn().getResponse().getHeader("X-Frame-Options"));
	}

	@Test
	public void successPostActionBeansRun() throws Exception {
		// The post-login bean is configured by class name only for the duration of this one login.
		withConfig("plugins_login_successPostActionBean",
				"org.solvera.components.statistic.loginuser.service.StatisticLoginSuccessService",
				() -> assertTrue(json(login(new MockHttpSession(), "admin", true)).get("success").asBoolean()));
		// 041 记录了 admin 本月的登录
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so January gives 0 and is sent as "1".
		LoginMonthQuery query = new LoginMonthQuery();
		query.setQueryUserId("admin");
		query.setQueryLoginYear(now.get(Calendar.YEAR) + "");
		query.setQueryLoginMonth((now.get(Calendar.MONTH) + 1) + "");
		// The service is fetched by bean name and cast to its interface.
		ILoginMonthService loginMonthService = (ILoginMonthService) wac
				.getBean("org.solvera.components.statistic.loginuser.service.impl.LoginMonthServiceImpl");
		LoginMonthBean loginMonth = loginMonthService.findLoginMonth(query);
		assertNotNull(loginMonth);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		// Only the day is compared, in yyyyMMdd form, so the time of the login does not matter.
		assertEquals(day.format(new Date()), day.format(loginMonth.getLastLoginDate()));
	}
}
