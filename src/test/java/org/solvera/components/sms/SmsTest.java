/*
 * Checks the SMS module with a recording gateway swapped into the SendSmsManager bean before each
 * test and the original put back after, so sends are captured in memory rather than delivered.
 * Private methods of the real gateway's target object are called by reflection to check template
 * lookup and parameter encoding. The captcha service is checked through gt_sms_captcha rows whose
 * business code is a random tag, and the module's install and config defaults are read.
 */
package org.solvera.components.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.sms.captcha.service.ICaptchaService;
import org.solvera.components.sms.gateway.service.ISmsGateway;
import org.solvera.components.sms.send.service.ISendSms;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * 040 SMS: sending through ISendSms (a recording gateway stands in for Alibaba Cloud: no network), the AliYun
 * request rules, captcha codes, module and configuration.
 */
public class SmsTest extends AbstractWebTest {

	private static final String CONFIG_MODULE = "org.solvera.components.sms.send.service.impl";

	/** records what would be sent */
	public static class RecordingGateway implements ISmsGateway {
		/**
		 * Each entry is phone, business type or template code, and the params map's toString,
		 * joined by "|".
		 */
		final List<String> sent = new ArrayList<String>();

		@Override
		public boolean sendMsm(String phonenumber, String business_type, Map<String, Object> paraMap) {
			sent.add(phonenumber + "|" + business_type + "|" + paraMap);
			return true;
		}

		@Override
		public String sendMsmNotify(String phonenumber, String smsCode, Map<String, Object> paraMap) {
			sent.add(phonenumber + "|" + smsCode + "|" + paraMap);
			return "";
		}
	}

	private final String tag = "smstest-" + UUID.randomUUID().toString().substring(0, 8);
	private final RecordingGateway gateway = new RecordingGateway();
	private Object sendSmsManager;
	private Object realGateway;
	private Object aliyun;

	@Before
	public void swapGateway() {
		// getUltimateTargetObject unwraps any Spring proxy, so the field is read and set on the
		// real manager rather than on a proxy.
		sendSmsManager = AopTestUtils.getUltimateTargetObject(wac.getBean("org.solvera.components.sms.send.service.impl.SendSmsManager"));
		// The original gateway is kept so @After can put it back.
		realGateway = ReflectionTestUtils.getField(sendSmsManager, "smsGateway");
		// Also unwrapped, so invokeMethod reaches the private methods of the gateway's own class.
		aliyun = AopTestUtils.getUltimateTargetObject(realGateway);
		ReflectionTestUtils.setField(sendSmsManager, "smsGateway", gateway);
	}

	@After
	public void restore() {
		// The beans are shared across tests in the context, so without this restore the recording
		// gateway would stay installed.
		ReflectionTestUtils.setField(sendSmsManager, "smsGateway", realGateway);
		jdbc.update("delete from gt_sms_captcha where business_code = ?", tag);
	}

	private static Map<String, Object> params(String key, String value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	// the ISendSms bean hands business SMS and template notices to the AliYun gateway
	@Test
	public void sendThroughGateway() throws Exception {
		ISendSms sendSms = wac.getBean("org.solvera.components.sms.send.service.impl.SendSmsManager", ISendSms.class);
		assertEquals("AliYunSmsSendManager", aliyun.getClass().getSimpleName());
		assertTrue(sendSms.addSMS("13800000001", "5", params("password", "secret1")));
		assertEquals("", sendSms.addSMSNotify("13800000002", "SMS_123", params("name", "World")));
		// Both calls reach the gateway in order, and the recorded strings show the arguments
		// passed through unchanged.
		assertEquals(2, gateway.sent.size());
		assertEquals("13800000001|5|{password=secret1}", gateway.sent.get(0));
		assertEquals("13800000002|SMS_123|{name=World}", gateway.sent.get(1));
	}

	// AliYun request: template by business type ("1"/"5" configured, "SMS..." itself, else none); parameters as escaped JSON
	@Test
	public void aliyunTemplateAndParameters() {
		// A type already starting with "SMS" is used as the template as it is; "5" and "1" map to
		// configured ids and "7" maps to none.
		assertEquals("SMS_999", ReflectionTestUtils.invokeMethod(aliyun, "getAlibabaSmsTemplate", "SMS_999"));
		assertEquals(ConfigHolder.getConfigValue(CONFIG_MODULE, "plugins_sms_aliyunSms_resetpwd_tempid"),
				ReflectionTestUtils.invokeMethod(aliyun, "getAlibabaSmsTemplate", "5"));
		assertEquals(ConfigHolder.getConfigValue(CONFIG_MODULE, "plugins_sms_aliyunSms_userverify_tempid"),
				ReflectionTestUtils.invokeMethod(aliyun, "getAlibabaSmsTemplate", "1"));
		assertNull(ReflectionTestUtils.invokeMethod(aliyun, "getAlibabaSmsTemplate", "7"));
		// getParam renders the map as JSON, escaping the quote inside the value.
		assertEquals("{\"password\":\"a\\\"b\"}", ReflectionTestUtils.invokeMethod(aliyun, "getParam", params("password", "a\"b")));
	}

	// a code is issued once per validity window, checked, and the outcome stored
	@Test
	public void captchaIssuedAndChecked() {
		ICaptchaService captchas = wac.getBean("org.solvera.components.sms.captcha.service.impl.CaptchaServiceImpl", ICaptchaService.class);
		String code = captchas.createCaptcha(tag, "1");
		assertTrue(code, code.matches("\\d{6}"));
		// A second request within the validity window returns the same code and adds no row.
		assertEquals(code, captchas.createCaptcha(tag, "1"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_sms_captcha where business_code = ?", Integer.class, tag));

		// Picks a six-digit code that is certain to differ from the issued one.
		String wrong = code.equals("000000") ? "111111" : "000000";
		assertFalse(captchas.updateValidateCaptcha(tag, "1", wrong));
		// A failed check stores validate_state -1; a passing check stores 1.
		assertEquals(-1, jdbc.queryForObject("select validate_state from gt_sms_captcha where business_code = ?", Integer.class, tag).intValue());
		assertTrue(captchas.updateValidateCaptcha(tag, "1", code));
		assertEquals(1, jdbc.queryForObject("select validate_state from gt_sms_captcha where business_code = ?", Integer.class, tag).intValue());

		// The same code checked under business type "5" fails, since codes are looked up per
		// business type.
		assertFalse(captchas.updateValidateCaptcha(tag, "5", code));
		// an expired code (older than the 5-minute window) is not reused
		jdbc.update("update gt_sms_captcha set create_time = create_time - 600 where business_code = ?", tag);
		// Once the row is older than the window, the right code fails, and createCaptcha adds a
		// second row rather than reusing the first.
		assertFalse(captchas.updateValidateCaptcha(tag, "1", code));
		captchas.createCaptcha(tag, "1");
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from gt_sms_captcha where business_code = ?", Integer.class, tag));
	}

	// module installed (table gt_sms_captcha) and the ten configuration keys declared with their defaults
	@Test
	public void moduleAndConfiguration() {
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.sms").version().toString());
		// The table is looked for in the current schema, with its name compared in lower case.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from information_schema.tables where table_schema = database() and lower(table_name) = 'gt_sms_captcha'", Integer.class));
		assertEquals(10, ConfigHolder.getCompontentConfigList(CONFIG_MODULE).size());
		// The defaults of 5 and 6 match the 5-minute window and the six-digit codes checked above.
		assertEquals("5", ConfigHolder.getConfigValue(CONFIG_MODULE, "plugins_sms_captcha_PeriodOfValidity"));
		assertEquals("6", ConfigHolder.getConfigValue(CONFIG_MODULE, "plugins_sms_captcha_length"));
	}
}
