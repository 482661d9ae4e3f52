/*
 * Checks the shared components through AbstractWebTest's mvc and jdbc: the SMS captcha service
 * used directly, two anonymous app login endpoints, the WeChat JS-SDK signature endpoint and the
 * SMS gateway with no account configured. Each test's captcha rows are keyed by a random phone and
 * deleted after the test.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.sms.captcha.service.ICaptchaService;
import org.solvera.components.sms.gateway.service.ISmsGateway;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 003_components jobs: SMS codes, third-party registration refused without the callback's user,
 * JS-SDK signature gate, notice SMS reporting the provider's failure (no SMS account here).
 */
public class ComponentsWebTest extends AbstractWebTest {

	/**
	 * Both services are injected by their implementation bean names.
	 */
	@Autowired
	@Qualifier("org.solvera.components.sms.captcha.service.impl.CaptchaServiceImpl")
	private ICaptchaService captchaService;

	@Autowired
	@Qualifier("org.solvera.components.sms.gateway.service.impl.AliYunSmsSendManager")
	private ISmsGateway aliYunGateway;

	/**
	 * JUnit makes a new instance for each test, so each test gets its own phone: 139 followed by
	 * eight characters of a random UUID with the dashes removed.
	 */
	private final String phone = "139" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);

	/**
	 * The prefix match also removes the rows for the phone-plus-x code made in the captcha test.
	 */
	@After
	public void cleanUp() {
		jdbc.update("delete from gt_sms_captcha where business_code like ?", phone + "%");
	}

	@Test
	public void captchaIsIssuedReusedAndChecked() {
		// A code is six digits and is issued per phone and business code.
		String code = captchaService.createCaptcha(phone, "1");
		assertTrue(code.matches("\\d{6}"));
		// A second request for the same phone and business reuses the unvalidated code, so a
		// single row with validate_state 0 remains.
		assertEquals(code, captchaService.createCaptcha(phone, "1"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from gt_sms_captcha where business_code = ? and validate_state = 0", Integer.class, phone));
		// A correct check returns true and sets validate_state to 1.
		assertTrue(captchaService.updateValidateCaptcha(phone, "1", code));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select validate_state from gt_sms_captcha where business_code = ?", Integer.class, phone));

		String other = phone + "x";
		String otherCode = captchaService.createCaptcha(other, "5");
		// The wrong code is chosen to differ from the issued one in every case; a failed check
		// returns false and leaves validate_state at -1.
		assertFalse(captchaService.updateValidateCaptcha(other, "5", otherCode.equals("000000") ? "111111" : "000000"));
		assertEquals(Integer.valueOf(-1), jdbc.queryForObject(
				"select validate_state from gt_sms_captcha where business_code = ?", Integer.class, other));
	}

	@Test
	public void autoRegistNeedsCallbackUserAndAccountCheckAnswers() throws Exception {
		// Without the callback's user in the session, registration is refused with the message
		// checked below.
		JsonNode refused = call(post("/components/applogin/open/autoRegist.json").param("uid", "openid-" + phone));
		assertFalse(refused.path("jsonObject").path("success").asBoolean());
		assertEquals("获取微信用户信息失败！", refused.path("jsonObject").path("message").asText());

		// An account that does not exist gives success true, meaning the name is free.
		JsonNode free = call(get("/components/applogin/open/isAccountExisted.json").param("account", "openid-" + phone));
		assertTrue(free.path("jsonObject").path("success").asBoolean());
	}

	@Test
	public void jsapiSignatureNeedsUrl() throws Exception {
		// With no url parameter the signature is refused, and success and message sit at the top
		// level of the response.
		JsonNode json = call(get("/components/weixin/mp/access/open/createJsapiSignature"));
		assertFalse(json.path("success").asBoolean());
		assertEquals("url为空", json.path("message").asText());
	}

	@Test
	public void notifySmsReportsProviderError() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("code", "123456");
		// With no SMS account configured, the gateway returns an error string instead of throwing.
		String result = aliYunGateway.sendMsmNotify(phone, "SMS_0000001", params);
		assertTrue(result, result.startsWith("Error:Send SMS Error Code:"));
	}

	/**
	 * Every request must answer 200, and the body is parsed as JSON.
	 */
	private JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		return new ObjectMapper().readTree(result.getResponse().getContentAsString());
	}
}
