/*
 * Exercises the WeChat callback endpoint through MockMvc against the real parameter, rule, message
 * and subscriber tables. Before each test the four account parameters are read and saved, and app
 * id, token and AES key are overwritten with values built from a per-test tag. After each test the
 * parameters are written back, afterInstall runs again, and rows whose ids start with "wxcb-" are
 * deleted. Tests write their rows, call afterInstall, then post requests built by sign, push and
 * postPush, and read reply XML with element.
 */
package org.solvera.components.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.chanjar.weixin.mp.util.crypto.WxMpCryptUtil;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.solvera.test.AbstractWebTest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 046 weixin: the account's server address /components/weixin/mp/access/open/callback, called by WeChat with pushes
 * signed with the configured token and passed to the stored routing rules.
 */
public class WxMpCallbackTest extends AbstractWebTest {

	private static final String CALLBACK = "/components/weixin/mp/access/open/callback";

	/**
	 * The subscriber switch is saved here but not set in configureAccount, so the test that turns
	 * it on is undone by restoreState.
	 */
	private static final String[] PARAMETER_KEYS = { "GT_WX_MP_APP_ID", "GT_WX_MP_APP_TOKEN", "GT_WX_MP_APP_AESKEY",
			"GT_WX_MP_SUBSCRIBER_EVENT_SWITCH" };

	/** row ids and openids of a test start with it */
	private final String tag = "wxcb-" + UUID.randomUUID().toString().substring(0, 8);

	private final Map<String, String> savedParameters = new HashMap<String, String>();

	/**
	 * Seeded from nanoTime and raised by each push, so each built push carries a distinct
	 * CreateTime and MsgId, and reposting one built string repeats them exactly.
	 */
	private long msgId = System.nanoTime();

	@Before
	public void configureAccount() {
		for (String key : PARAMETER_KEYS) {
			savedParameters.put(key, jdbc.queryForObject("select parameter_value from gt_wx_parameter where parameter_key = ?", String.class, key));
		}
		setParameter("GT_WX_MP_APP_ID", tag + "-app");
		setParameter("GT_WX_MP_APP_TOKEN", tag + "-token");
		// 43 characters, the length WeChat requires for an EncodingAESKey.
		setParameter("GT_WX_MP_APP_AESKEY", "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG");
	}

	@After
	public void restoreState() {
		for (Map.Entry<String, String> e : savedParameters.entrySet()) {
			setParameter(e.getKey(), e.getValue());
		}
		// Runs after the saved parameter values are written back and before the tagged rows are
		// removed.
		new SolveraWeixinSupportComponent().afterInstall();
		// Link rows go before the rules and messages they name, and text rows before their
		// message. The pattern matches rows from any tag, not only this test's.
		jdbc.update("delete from gt_wx_rule_msg where rule_msg_id like 'wxcb-%'");
		jdbc.update("delete from gt_wx_routing_rule where routing_rule_id like 'wxcb-%'");
		jdbc.update("delete from gt_wx_msg_text where msg_id like 'wxcb-%'");
		jdbc.update("delete from gt_wx_msg where msg_id like 'wxcb-%'");
		jdbc.update("delete from gt_wx_subscriber where openid like 'wxcb-%'");
	}

	private void setParameter(String key, String value) {
		jdbc.update("update gt_wx_parameter set parameter_value = ? where parameter_key = ?", value, key);
	}

	/**
	 * Sorts the varargs array in place, joins it, and returns the lowercase hex SHA-1. For
	 * example, ("wxcb-1a2b3c4d-token", "1500000000", "n1") is hashed as
	 * "1500000000n1wxcb-1a2b3c4d-token", because digits sort before letters.
	 */
	private String sign(String... parts) throws Exception {
		Arrays.sort(parts);
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/**
	 * Every push comes from the tagged openid to "gh_account", and body is inserted between
	 * MsgType and MsgId.
	 */
	private String push(String type, String body) {
		msgId++;
		return "<xml><ToUserName><![CDATA[gh_account]]></ToUserName><FromUserName><![CDATA[" + tag + "-openid]]></FromUserName>"
				+ "<CreateTime>" + msgId + "</CreateTime><MsgType><![CDATA[" + type + "]]></MsgType>" + body + "<MsgId>" + msgId + "</MsgId></xml>";
	}

	/** aes: timestamp, nonce, msg_signature */
	private MockHttpServletResponse postPush(String xml, String signature, String... aes) throws Exception {
		MockHttpServletRequestBuilder request = post(CALLBACK).param("signature", signature).contentType("text/xml").content(xml.getBytes("UTF-8"));
		// Plain mode uses the same fixed timestamp and nonce that the tests pass to sign. AES mode
		// takes them from the encrypted envelope, along with its separate msg_signature.
		if (aes.length == 0) {
			request.param("timestamp", "1500000000").param("nonce", "n1");
		} else {
			request.param("timestamp", aes[0]).param("nonce", aes[1]).param("encrypt_type", "aes").param("msg_signature", aes[2]);
		}
		return mvc.perform(request).andReturn().getResponse();
	}

	private static String element(String xml, String name) {
		// Takes the first non-greedy match and strips an optional CDATA wrapper. It fails the
		// test, showing the whole XML, when the element is missing.
		Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">", Pattern.DOTALL).matcher(xml);
		assertTrue(xml, m.find());
		return m.group(1);
	}

	// server address check: a good signature echoes echostr, a wrong one is refused
	@Test
	public void serverAddressVerified() throws Exception {
		new SolveraWeixinSupportComponent().afterInstall();
		// The signature covers only token, timestamp and nonce, not echostr.
		MockHttpServletResponse good = mvc.perform(get(CALLBACK).param("signature", sign(tag + "-token", "1500000000", "n1"))
				.param("timestamp", "1500000000").param("nonce", "n1").param("echostr", "echo-1")).andReturn().getResponse();
		assertEquals(200, good.getStatus());
		assertEquals("echo-1", good.getContentAsString());
		// Same parameters, but signed with a token that is not configured.
		MockHttpServletResponse bad = mvc.perform(get(CALLBACK).param("signature", sign("other-token", "1500000000", "n1"))
				.param("timestamp", "1500000000").param("nonce", "n1").param("echostr", "echo-1")).andReturn().getResponse();
		assertEquals(403, bad.getStatus());
		assertFalse(bad.getContentAsString().contains("echo-1"));
	}

	// a text push answered by the stored rule's reply; a wrong signature routes nothing; the same in AES mode
	@Test
	public void textPushAnsweredByStoredRule() throws Exception {
		// The routing flag is a regex anchored at the tag, so "tag-hello" and "tag-hello aes" both
		// match. The rule is linked to one text message through gt_wx_rule_msg.
		jdbc.update("insert into gt_wx_routing_rule (routing_rule_id, routing_mechanism, routing_type, routing_flag, order_num, rule_status) values (?, 'msg', 'text', ?, 1, 1)",
				tag + "-r1", "^" + tag + "-hello.*");
		jdbc.update("insert into gt_wx_msg (msg_id, msg_type) values (?, 'text')", tag + "-text");
		jdbc.update("insert into gt_wx_msg_text (msg_text_id, msg_id, content) values (?, ?, '欢迎')", tag + "-tx", tag + "-text");
		jdbc.update("insert into gt_wx_rule_msg (rule_msg_id, routing_rule_id, msg_id, order_num) values (?, ?, ?, 1)", tag + "-rm", tag + "-r1", tag + "-text");
		new SolveraWeixinSupportComponent().afterInstall();

		String xml = push("text", "<Content><![CDATA[" + tag + "-hello]]></Content>");
		// The refused push uses the same XML, and so the same MsgId, as the signed one that
		// follows.
		MockHttpServletResponse refused = postPush(xml, sign("other-token", "1500000000", "n1"));
		assertEquals(403, refused.getStatus());
		assertFalse(refused.getContentAsString().contains("欢迎"));
		// the same message again, signed: answered, so the refused one was not routed (the router drops repeats)
		MockHttpServletResponse reply = postPush(xml, sign(tag + "-token", "1500000000", "n1"));
		assertEquals(200, reply.getStatus());
		String out = reply.getContentAsString();
		assertEquals("欢迎", element(out, "Content"));
		// In the reply the sender and receiver are swapped relative to the push.
		assertEquals(tag + "-openid", element(out, "ToUserName"));
		assertEquals("gh_account", element(out, "FromUserName"));
		assertEquals("text", element(out, "MsgType"));

		// The bean is looked up by its implementation's name, so the encryption uses the in-memory
		// configuration the endpoint itself holds.
		IGtWxMpServiceFactory factory = (IGtWxMpServiceFactory) wac.getBean("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory");
		WxMpCryptUtil crypt = new WxMpCryptUtil(factory.getWxMpInMemoryConfigStorage());
		// encrypt returns envelope XML carrying Encrypt, MsgSignature, TimeStamp and Nonce. The
		// values read from it are passed back as the query parameters.
		String encrypted = crypt.encrypt(push("text", "<Content><![CDATA[" + tag + "-hello aes]]></Content>"));
		String timestamp = element(encrypted, "TimeStamp");
		String nonce = element(encrypted, "Nonce");
		// The plain signature is over token, timestamp and nonce, while msg_signature is the
		// envelope's own value.
		MockHttpServletResponse aes = postPush(encrypted, sign(tag + "-token", timestamp, nonce), timestamp, nonce, element(encrypted, "MsgSignature"));
		assertEquals(200, aes.getStatus());
		// In AES mode the reply is itself an envelope, so its Encrypt element is decrypted before
		// Content is read.
		assertEquals("欢迎", element(crypt.decrypt(element(aes.getContentAsString(), "Encrypt")), "Content"));
	}

	// subscribe with the switch on: answered with an empty body; the follower rule asks WeChat for the user,
	// which cannot be reached here: the failure is logged and no follower is stored
	@Test
	public void subscribePushHandledByFollowerRule() throws Exception {
		setParameter("GT_WX_MP_SUBSCRIBER_EVENT_SWITCH", "1");
		new SolveraWeixinSupportComponent().afterInstall();
		final List<LoggingEvent> errors = new ArrayList<LoggingEvent>();
		// Collects ERROR and higher events from the WeChat library's logger, with no layout.
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				if (event.getLevel().isGreaterOrEqual(Level.ERROR)) {
					// The list is also read by the polling loop on the test thread.
					synchronized (errors) {
						errors.add(event);
					}
				}
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}

			@Override
			public void close() {
			}
		};
		Logger weixinLog = Logger.getLogger("me.chanjar.weixin");
		weixinLog.addAppender(appender);
		try {
			MockHttpServletResponse response = postPush(push("event", "<Event><![CDATA[subscribe]]></Event>"), sign(tag + "-token", "1500000000", "n1"));
			assertEquals(200, response.getStatus());
			assertEquals("", response.getContentAsString());
			// Waits at most 200 × 50 ms = 10 s and stops as soon as one error arrives.
			for (int i = 0; i < 200 && errors.isEmpty(); i++) {
				Thread.sleep(50);
			}
		} finally {
			// Detached in finally so later tests do not feed this list.
			weixinLog.removeAppender(appender);
		}
		assertEquals(1, errors.size());
		StringWriter trace = new StringWriter();
		errors.get(0).getThrowableInformation().getThrowable().printStackTrace(new PrintWriter(trace));
		// The stack trace must pass through the subscribe handler, tying the one logged error to
		// the follower rule and not to some other failure.
		assertTrue(trace.toString(), trace.toString().contains("GtWxSubscribeRouteHandler.handleAndGiveMessage"));
		// The failed user lookup leaves no subscriber row for the tagged openid.
		assertEquals(0, jdbc.queryForObject("select count(*) from gt_wx_subscriber where openid = ?", Integer.class, tag + "-openid").intValue());
	}
}
