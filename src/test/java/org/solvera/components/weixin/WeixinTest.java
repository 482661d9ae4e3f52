/*
 * Drives the weixin component through its Spring beans and MVC endpoints. FakeMpService subclasses
 * WxMpServiceImpl, answers the kefu, menu and user services through dynamic proxies, and records
 * what it is asked to send. keepState saves the stored parameter values and clears leftover rows
 * before each test; restoreState writes the values back, rebuilds the services through
 * afterInstall and clears rows again. fakeMpService swaps FakeMpService into the factory's service
 * map and rebuilds the router, so routed messages reach it. Test rows carry the per-instance tag,
 * so the cleanup can match them with LIKE 'wxtest-%'.
 */
package org.solvera.components.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.chanjar.weixin.common.bean.WxJsapiSignature;
import me.chanjar.weixin.common.bean.menu.WxMenu;
import me.chanjar.weixin.common.bean.menu.WxMenuButton;
import me.chanjar.weixin.common.bean.result.WxError;
import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpInMemoryConfigStorage;
import me.chanjar.weixin.mp.api.WxMpKefuService;
import me.chanjar.weixin.mp.api.WxMpMenuService;
import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.WxMpUserService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.bean.kefu.WxMpKefuMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutImageMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutTextMessage;
import me.chanjar.weixin.mp.bean.result.WxMpOAuth2AccessToken;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgText;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.components.weixin.common.route.bean.GtWxRouteHandleResult;
import org.solvera.components.weixin.mp.access.service.AbstractGtWxMpRouteHandler;
import org.solvera.components.weixin.mp.access.service.IGtWxMpRouteHandler;
import org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory;
import org.solvera.components.weixin.website.access.service.IGtWxWebsiteServiceFactory;
import org.solvera.components.weixin.website.oauth.service.IWxOauthService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MvcResult;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 046 weixin: JS-SDK signature, custom menu pushed, services started from the stored parameters, messages and
 * events answered by stored rules, followers recorded, website OAuth for login. The WeChat API is never called:
 * the calls that would reach it go to {@link FakeMpService}.
 */
public class WeixinTest extends AbstractWebTest {

	/**
	 * The bean may be an AOP proxy, so keepState unwraps it to reach the factory instance itself.
	 */
	private static final String MP_FACTORY = "org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory";

	/**
	 * Every parameter a test may change; each value is saved before and written back after every
	 * test.
	 */
	private static final String[] PARAMETER_KEYS = { "GT_WX_MP_APP_ID", "GT_WX_MP_APP_SECRET", "GT_WX_MP_APP_TOKEN",
			"GT_WX_MP_SUPPORT_SWITCH", "GT_WX_MP_SUBSCRIBER_EVENT_SWITCH", "GT_WX_WEBSITE_APP_ID", "GT_WX_WEBSITE_APP_SECRET", "GT_WX_CALLBACK_DOMAIN_NAME" };

	private final ObjectMapper mapper = new ObjectMapper();

	/** every row id, openid and text of a test starts with it; rows starting with "wxtest-" are this class's */
	private final String tag = "wxtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Filled in keepState and read in restoreState; JUnit creates a new instance per test, so each
	 * test starts with an empty map.
	 */
	private final Map<String, String> savedParameters = new HashMap<String, String>();

	private GtWxMpServiceFactory mpFactory;

	/** WeChat API stand-in: records what would be sent */
	static class FakeMpService extends WxMpServiceImpl {
		/**
		 * These lists only grow; tests read them after a call to see what was passed to the WeChat
		 * services.
		 */
		final List<WxMpKefuMessage> kefuMessages = new ArrayList<WxMpKefuMessage>();
		final List<WxMenu> menus = new ArrayList<WxMenu>();
		final List<String> codes = new ArrayList<String>();
		/**
		 * When set, every proxied service call and createJsapiSignature throw it before doing
		 * anything else.
		 */
		WxErrorException error;
		/**
		 * Returned by userInfo and oauth2getUserInfo; oauth2getAccessToken also reads its openid,
		 * so it must be set before an OAuth call.
		 */
		WxMpUser user;

		FakeMpService(String appId) {
			WxMpInMemoryConfigStorage storage = new WxMpInMemoryConfigStorage();
			storage.setAppId(appId);
			// Only the app id is set; menu URLs built on this service carry it, as
			// customMenuPushed checks.
			setWxMpConfigStorage(storage);
		}

		@SuppressWarnings("unchecked")
		private <T> T service(Class<T> type) {
			return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
					if (error != null) {
						throw error;
					}
					if (method.getName().equals("sendKefuMessage")) {
						kefuMessages.add((WxMpKefuMessage) args[0]);
						return true;
					}
					if (method.getName().equals("menuCreate")) {
						menus.add((WxMenu) args[0]);
						return null;
					}
					if (method.getName().equals("userInfo")) {
						return user;
					}
					throw new UnsupportedOperationException(method.getName());
				}
			});
		}

		@Override
		public WxMpKefuService getKefuService() {
			return service(WxMpKefuService.class);
		}

		@Override
		public WxMpMenuService getMenuService() {
			return service(WxMpMenuService.class);
		}

		@Override
		public WxMpUserService getUserService() {
			return service(WxMpUserService.class);
		}

		@Override
		public WxJsapiSignature createJsapiSignature(String url) throws WxErrorException {
			if (error != null) {
				throw error;
			}
			// Without an error, the inherited signing runs.
			return super.createJsapiSignature(url);
		}

		@Override
		public WxMpOAuth2AccessToken oauth2getAccessToken(String code) throws WxErrorException {
			// Records the code here and the token in oauth2getUserInfo, so the test can check that
			// the code comes before the token.
			codes.add(code);
			WxMpOAuth2AccessToken token = new WxMpOAuth2AccessToken();
			token.setAccessToken("token-" + code);
			token.setOpenId(user.getOpenId());
			return token;
		}

		@Override
		public WxMpUser oauth2getUserInfo(WxMpOAuth2AccessToken token, String lang) throws WxErrorException {
			codes.add(token.getAccessToken());
			return user;
		}
	}

	@Before
	public void keepState() {
		// Unwraps any Spring proxy so the factory's own instance can be used directly.
		mpFactory = (GtWxMpServiceFactory) AopTestUtils.getUltimateTargetObject(wac.getBean(MP_FACTORY));
		for (String key : PARAMETER_KEYS) {
			savedParameters.put(key, jdbc.queryForObject("select parameter_value from gt_wx_parameter where parameter_key = ?", String.class, key));
		}
		// Rows left by an earlier run of this class are cleared, since they all match 'wxtest-%'.
		removeRows();
	}

	/** parameters back as they were, services rebuilt from them; this class's rows removed */
	@After
	public void restoreState() {
		for (Map.Entry<String, String> e : savedParameters.entrySet()) {
			jdbc.update("update gt_wx_parameter set parameter_value = ? where parameter_key = ?", e.getValue(), e.getKey());
		}
		// Rebuilds the services from the restored parameters, undoing the service swaps and switch
		// changes a test made.
		new SolveraWeixinSupportComponent().afterInstall();
		removeRows();
	}

	private void removeRows() {
		jdbc.update("delete from gt_wx_menu where menu_id like 'wxtest-%'");
		jdbc.update("delete from gt_wx_rule_msg where rule_msg_id like 'wxtest-%'");
		jdbc.update("delete from gt_wx_routing_rule where routing_rule_id like 'wxtest-%'");
		// Message bodies live in one table per type and are cleared before the gt_wx_msg rows they
		// refer to.
		for (String type : new String[] { "text", "image", "voice", "video", "news", "file" }) {
			jdbc.update("delete from gt_wx_msg_" + type + " where msg_id like 'wxtest-%'");
		}
		jdbc.update("delete from gt_wx_msg where msg_id like 'wxtest-%'");
		jdbc.update("delete from gt_wx_subscriber where openid like 'wxtest-%'");
	}

	private void setParameter(String key, String value) {
		// Exactly one row must change, so a missing parameter key fails here instead of passing
		// unnoticed.
		assertEquals(1, jdbc.update("update gt_wx_parameter set parameter_value = ? where parameter_key = ?", value, key));
	}

	/** the factory's service replaced by the stand-in; the router rebuilt on it */
	@SuppressWarnings("unchecked")
	private FakeMpService fakeMpService() throws Exception {
		FakeMpService fake = new FakeMpService(tag + "-app");
		((Map<String, Object>) ReflectionTestUtils.getField(GtWxMpServiceFactory.class, "wxMpMap")).put("WxMpService", fake);
		mpFactory.refreshWxMpRouter();
		return fake;
	}

	private JsonNode getJson(String path, String... headerAndParams) throws Exception {
		// The first vararg goes into the Referer header and the second into the url parameter;
		// every call expects HTTP 200, even when the body reports failure.
		MvcResult result = mvc.perform(get(path).header("Referer", headerAndParams[0]).param("url", headerAndParams[1])).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsString());
	}

	private static String sha1(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		// Lower-case hex of the SHA-1 digest, two digits per byte, the form in which the signature
		// is compared.
		for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	// JS-SDK signature for the referring page; blank url refused; a WeChat error gives its errmsg
	@Test
	public void jsapiSignatureCreated() throws Exception {
		WxMpInMemoryConfigStorage storage = mpFactory.getWxMpInMemoryConfigStorage();
		// A ticket valid for 7200 seconds is put into the factory's storage so that signing uses
		// it; the finally block expires it again.
		storage.updateJsapiTicket(tag + "-ticket", 7200);
		try {
			String page = "http://example.org/course/page.html?id=1";
			// The Referer is the full page address and the url parameter only its path; the signed
			// url asserted below is the Referer.
			JsonNode json = getJson("/components/weixin/mp/access/open/createJsapiSignature", page, "/course/page.html");
			assertTrue(json.path("success").asBoolean());
			JsonNode signature = json.path("data").path("data");
			assertEquals(page, signature.path("url").asText());
			// The expected signature is SHA-1 over jsapi_ticket, noncestr, timestamp and url,
			// joined with & in that order.
			assertEquals(sha1("jsapi_ticket=" + tag + "-ticket&noncestr=" + signature.path("nonceStr").asText() + "&timestamp="
					+ signature.path("timestamp").asText() + "&url=" + page), signature.path("signature").asText());
		} finally {
			storage.expireJsapiTicket();
		}
		// A url parameter holding a single space counts as blank and is refused with a message.
		JsonNode blank = getJson("/components/weixin/mp/access/open/createJsapiSignature", "http://example.org/", " ");
		assertFalse(blank.path("success").asBoolean());
		assertEquals("url为空", blank.path("message").asText());

		FakeMpService fake = fakeMpService();
		WxError error = new WxError();
		error.setJson("{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
		// With error set, signing fails and the response carries the error's errmsg in data.
		fake.error = new WxErrorException(error);
		JsonNode refused = getJson("/components/weixin/mp/access/open/createJsapiSignature", "http://example.org/", "/x");
		assertFalse(refused.path("success").asBoolean());
		assertEquals("invalid credential", refused.path("data").asText());
	}

	private void menu(String id, String parent, String name, String type, String url, String key, Integer oauth, int order) {
		// need_o_auth is an Integer so that null can be stored; key is back-quoted because it is a
		// reserved word in MySQL.
		jdbc.update("insert into gt_wx_menu (menu_id, parent_menu_id, name, type, url, `key`, need_o_auth, order_num) values (?, ?, ?, ?, ?, ?, ?, ?)",
				id, parent, name, type, url, key, oauth, order);
	}

	// stored menus pushed: at most 3 buttons x 5 sub-buttons by order, view urls wrapped when need_o_auth = 1
	@Test
	public void customMenuPushed() throws Exception {
		String t1 = tag + "-t1";
		// A top button with no parent and no type holds the sub-buttons. s1 is a view with
		// need_o_auth 1, s2 a view with 0, s3 a click, and s4 to s6 bring the subs to six, one
		// more than the five allowed.
		menu(t1, null, "学习", null, null, null, null, 1);
		menu(tag + "-s1", t1, "课程", "view", "https://example.org/course", null, 1, 1);
		menu(tag + "-s2", t1, "资讯", "view", "https://example.org/news", null, 0, 2);
		menu(tag + "-s3", t1, "签到", "click", null, "SIGN", null, 3);
		for (int i = 4; i <= 6; i++) {
			menu(tag + "-s" + i, t1, "sub" + i, "click", null, "K" + i, null, i);
		}
		// An empty-string parent is treated as top level, like null.
		menu(tag + "-t2", "", "首页", "view", "https://example.org/", null, null, 2);
		menu(tag + "-t3", null, "客服", "click", null, "SERVICE", null, 3);
		// A fourth top button, one more than the three allowed, which the assertions expect to be
		// dropped.
		menu(tag + "-t4", null, "多余", "click", null, "EXTRA", null, 4);
		FakeMpService fake = fakeMpService();

		String result = mvc.perform(get("/components/weixin/mp/menu/syncMenu")).andReturn().getResponse().getContentAsString();
		// The endpoint answers with plain text true or false rather than JSON.
		assertEquals("true", result);
		assertEquals(1, fake.menus.size());
		List<WxMenuButton> buttons = fake.menus.get(0).getButtons();
		assertEquals(3, buttons.size());
		assertEquals("学习", buttons.get(0).getName());
		// A button that holds sub-buttons is sent without a type.
		assertNull(buttons.get(0).getType());
		List<WxMenuButton> subs = buttons.get(0).getSubButtons();
		assertEquals(5, subs.size());
		// need_o_auth 1 turns the view url into the WeChat OAuth authorize url for the service's
		// app id, with the original url encoded inside and the snsapi_base scope.
		assertTrue(subs.get(0).getUrl(), subs.get(0).getUrl().startsWith("https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + tag + "-app"));
		assertTrue(subs.get(0).getUrl().contains(URLEncoder.encode("https://example.org/course", "UTF-8")));
		assertTrue(subs.get(0).getUrl().contains("snsapi_base"));
		assertEquals("https://example.org/news", subs.get(1).getUrl());
		assertEquals("click", subs.get(2).getType());
		assertEquals("SIGN", subs.get(2).getKey());
		// By order, the fifth sub is K5, so s6 is the one dropped.
		assertEquals("K5", subs.get(4).getKey());
		assertEquals("https://example.org/", buttons.get(1).getUrl());
		assertEquals("SERVICE", buttons.get(2).getKey());

		// When menuCreate throws, the endpoint answers false.
		fake.error = new WxErrorException(WxError.newBuilder().setErrorCode(40001).setErrorMsg("invalid credential").build());
		assertEquals("false", mvc.perform(get("/components/weixin/mp/menu/syncMenu")).andReturn().getResponse().getContentAsString());
	}

	// module installed; services built from the stored parameters at start; switch GT_WX_MP_SUPPORT_SWITCH "0" stops the setup
	@Test
	public void servicesStartedFromParameters() throws Exception {
		assertEquals("1.2.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.weixin").version().toString());
		assertNotNull(mpFactory.getWxMpService());
		assertNotNull(mpFactory.getWxMpMessageRouter());

		setParameter("GT_WX_MP_APP_ID", tag + "-mp");
		setParameter("GT_WX_MP_APP_TOKEN", tag + "-token");
		setParameter("GT_WX_WEBSITE_APP_ID", tag + "-web");
		setParameter("GT_WX_CALLBACK_DOMAIN_NAME", "example.org");
		// afterInstall reads the parameters again and rebuilds the MP and website services from
		// them.
		new SolveraWeixinSupportComponent().afterInstall();
		assertEquals(tag + "-mp", mpFactory.getWxMpInMemoryConfigStorage().getAppId());
		assertEquals(tag + "-token", mpFactory.getWxMpService().getWxMpConfigStorage().getToken());
		IGtWxWebsiteServiceFactory website = (IGtWxWebsiteServiceFactory) wac.getBean("org.solvera.components.weixin.website.access.service.impl.GtWxWebsiteServiceFactory");
		assertEquals(tag + "-web", website.getWxMpService().getWxMpConfigStorage().getAppId());
		IGtWxParameterService parameters = (IGtWxParameterService) wac.getBean("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService");
		assertEquals("example.org", parameters.getParameterValueInCache("GT_WX_CALLBACK_DOMAIN_NAME"));
		// The cache also holds entries not set here, such as the website access url template with
		// {0} in place of the app id.
		assertTrue(parameters.getParameterValueInCache("GT_WX_WEBSITE_ACCESS_URL").startsWith("https://open.weixin.qq.com/connect/qrconnect?appid={0}"));
		// A key with no stored parameter gives an empty string, not null.
		assertEquals("", parameters.getParameterValueInCache(tag));

		setParameter("GT_WX_MP_SUPPORT_SWITCH", "0");
		setParameter("GT_WX_MP_APP_TOKEN", tag + "-other");
		new SolveraWeixinSupportComponent().afterInstall();
		// With the switch at 0, afterInstall skips the MP setup: the token keeps its earlier
		// value, while the cache already shows the new switch.
		assertEquals(tag + "-token", mpFactory.getWxMpInMemoryConfigStorage().getToken());
		assertEquals("0", parameters.getParameterValueInCache("GT_WX_MP_SUPPORT_SWITCH"));
	}

	private void message(String id, String type) {
		jdbc.update("insert into gt_wx_msg (msg_id, msg_type) values (?, ?)", id, type);
	}

	/**
	 * Each link gets its own tagged random id; order_num sets the sending order, and relation_flag
	 * lets a handler result pick only the links with that flag.
	 */
	private void link(String ruleId, String msgId, String flag, int order) {
		jdbc.update("insert into gt_wx_rule_msg (rule_msg_id, routing_rule_id, msg_id, relation_flag, order_num) values (?, ?, ?, ?, ?)",
				tag + "-" + UUID.randomUUID().toString().substring(0, 8), ruleId, msgId, flag, order);
	}

	/** rule r1 (text "<tag>-hello..."): text, news (2 articles), text again, image (flag A); r2 (CLICK <tag>-key): image;
	 * r3 disabled (text "<tag>-off"): voice */
	private void storeRules() {
		// rule_status 1 enables a rule; for the text rules routing_flag is a pattern on the
		// content, and for the CLICK rule it is the event key.
		jdbc.update("insert into gt_wx_routing_rule (routing_rule_id, routing_mechanism, routing_type, routing_flag, order_num, rule_status) values (?, 'msg', 'text', ?, 1, 1)",
				tag + "-r1", "^" + tag + "-hello.*");
		jdbc.update("insert into gt_wx_routing_rule (routing_rule_id, routing_mechanism, routing_type, routing_flag, order_num, rule_status) values (?, 'event', 'CLICK', ?, 2, 1)",
				tag + "-r2", tag + "-key");
		// r3 would match its text but has rule_status 0, so routing passes it by.
		jdbc.update("insert into gt_wx_routing_rule (routing_rule_id, routing_mechanism, routing_type, routing_flag, order_num, rule_status) values (?, 'msg', 'text', ?, 3, 0)",
				tag + "-r3", "^" + tag + "-off.*");
		message(tag + "-text", "text");
		jdbc.update("insert into gt_wx_msg_text (msg_text_id, msg_id, content) values (?, ?, '欢迎')", tag + "-tx", tag + "-text");
		message(tag + "-news", "news");
		// The second article is inserted first; the assertions expect the articles ordered by
		// order_num, not by insertion.
		jdbc.update("insert into gt_wx_msg_news (msg_news_id, msg_id, title, description, pic_url, url, order_num) values (?, ?, '第二篇', 'd2', 'p2', 'u2', 2)",
				tag + "-n2", tag + "-news");
		jdbc.update("insert into gt_wx_msg_news (msg_news_id, msg_id, title, description, pic_url, url, order_num) values (?, ?, '第一篇', 'd1', 'p1', 'u1', 1)",
				tag + "-n1", tag + "-news");
		message(tag + "-image", "image");
		jdbc.update("insert into gt_wx_msg_image (msg_image_id, msg_id, media_id) values (?, ?, 'media-image')", tag + "-im", tag + "-image");
		message(tag + "-voice", "voice");
		jdbc.update("insert into gt_wx_msg_voice (msg_voice_id, msg_id, media_id) values (?, ?, 'media-voice')", tag + "-vo", tag + "-voice");
		link(tag + "-r1", tag + "-text", null, 1);
		link(tag + "-r1", tag + "-news", null, 2);
		// The text message is linked twice, at orders 1 and 3; the assertions expect it to be sent
		// only once.
		link(tag + "-r1", tag + "-text", null, 3);
		link(tag + "-r1", tag + "-image", "A", 4);
		link(tag + "-r2", tag + "-image", null, 1);
		link(tag + "-r3", tag + "-voice", null, 1);
	}

	/**
	 * Starts from the clock; each incoming message takes the next value.
	 */
	private long msgId = System.nanoTime();

	private WxMpXmlMessage incoming(String type, String content, String event, String eventKey) {
		WxMpXmlMessage message = new WxMpXmlMessage();
		// No two test messages share an id, so the router's duplicate check does not drop any of
		// them.
		message.setMsgId(++msgId);
		message.setCreateTime(msgId);
		// FromUser is the follower and ToUser the account; the assertions expect replies to swap
		// them.
		message.setFromUser(tag + "-openid");
		message.setToUser("gh_account");
		message.setMsgType(type);
		message.setContent(content);
		message.setEvent(event);
		message.setEventKey(eventKey);
		return message;
	}

	private List<String> types(List<WxMpKefuMessage> messages) {
		List<String> types = new ArrayList<String>();
		for (WxMpKefuMessage message : messages) {
			types.add(message.getMsgType());
		}
		return types;
	}

	// enabled rules routed: first linked message as the XML reply, the others (once each) as customer-service messages
	@Test
	public void messagesAnsweredByStoredRules() throws Exception {
		storeRules();
		FakeMpService fake = fakeMpService();
		WxMpMessageRouter router = mpFactory.getWxMpMessageRouter();

		// r1 matches: its first linked message, the text, becomes the XML reply, and the remaining
		// ones go out as kefu messages to the sender.
		WxMpXmlOutMessage reply = router.route(incoming("text", tag + "-hello world", null, null));
		assertTrue(reply instanceof WxMpXmlOutTextMessage);
		assertEquals("欢迎", ((WxMpXmlOutTextMessage) reply).getContent());
		assertEquals(tag + "-openid", reply.getToUserName());
		assertEquals("gh_account", reply.getFromUserName());
		assertEquals("[news, image]", types(fake.kefuMessages).toString());
		assertEquals(tag + "-openid", fake.kefuMessages.get(0).getToUser());
		assertEquals("第一篇", fake.kefuMessages.get(0).getArticles().get(0).getTitle());
		assertEquals(2, fake.kefuMessages.get(0).getArticles().size());

		fake.kefuMessages.clear();
		WxMpXmlOutMessage click = router.route(incoming("event", null, "CLICK", tag + "-key"));
		assertEquals("media-image", ((WxMpXmlOutImageMessage) click).getMediaId());
		// The CLICK rule has a single link, so nothing is left over for kefu.
		assertTrue(fake.kefuMessages.isEmpty());

		// A disabled rule and a key that no rule names both give no reply and send nothing.
		assertNull(router.route(incoming("text", tag + "-off", null, null)));
		assertNull(router.route(incoming("event", null, "CLICK", tag + "-other")));
		assertTrue(fake.kefuMessages.isEmpty());
	}

	/** a rule handler whose own result is given */
	private IGtWxMpRouteHandler handler(final GtWxRouteHandleResult result) {
		// handleAndGiveMessage returns the fixed result; autowiring fills the handler's injected
		// fields so the inherited handle can load r1's stored links.
		AbstractGtWxMpRouteHandler handler = new AbstractGtWxMpRouteHandler() {
			@Override
			public GtWxRouteHandleResult handleAndGiveMessage(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxMpService,
					WxSessionManager sessionManager) {
				return result;
			}
		};
		wac.getAutowireCapableBeanFactory().autowireBean(handler);
		handler.setRouting_rule_id(tag + "-r1");
		return handler;
	}

	private GtWxRouteHandleResult result(String dealMethod, String flag, String customText) {
		GtWxRouteHandleResult result = new GtWxRouteHandleResult();
		result.setDealMethod(dealMethod);
		result.setMsgFlag(flag);
		if (customText != null) {
			GtWxMsgText text = new GtWxMsgText();
			text.setContent(customText);
			result.setMsgObj(text);
		}
		return result;
	}

	private List<String> handle(GtWxRouteHandleResult result, List<WxMpXmlOutMessage> replies) throws Exception {
		FakeMpService fake = new FakeMpService(tag + "-app");
		// handle is called directly on a new FakeMpService instead of going through the router;
		// its return value is the XML reply.
		replies.add(((AbstractGtWxMpRouteHandler) handler(result)).handle(incoming("text", tag + "-hello", null, null), null, fake, null));
		List<String> sent = new ArrayList<String>();
		for (WxMpKefuMessage message : fake.kefuMessages) {
			// A text message other than the stored one is the handler's own text and is listed as
			// custom:<content>.
			boolean custom = "text".equals(message.getMsgType()) && !"欢迎".equals(message.getContent());
			sent.add(custom ? "custom:" + message.getContent() : message.getMsgType());
		}
		return sent;
	}

	// deal methods of a rule handler's result
	@Test
	public void dealMethodsDecideTheReplies() throws Exception {
		storeRules();
		List<WxMpXmlOutMessage> replies = new ArrayList<WxMpXmlOutMessage>();
		// A null result and DONOTHING both send nothing.
		assertEquals("[]", handle(null, replies).toString());
		assertEquals("[]", handle(result("DONOTHING", null, "x"), replies).toString());
		// DEFAULT sends each linked message once, in link order, and ignores the custom text.
		assertEquals("[text, news, image]", handle(result("DEFAULT", null, "ignored"), replies).toString());
		// A flag narrows DEFAULT to the links carrying that flag.
		assertEquals("[image]", handle(result("DEFAULT", "A", null), replies).toString());
		assertEquals("[custom:自定义]", handle(result("REPLY", null, "自定义"), replies).toString());
		// REPLY_ADD sends the linked messages and then the custom text; a flag of one space
		// selects all links here.
		assertEquals("[text, news, image, custom:追加]", handle(result("REPLY_ADD", " ", "追加"), replies).toString());
		// ROUTING keeps the router's split: the first message comes back as the reply and the rest
		// go out as kefu.
		assertEquals("[news, image]", handle(result("ROUTING", null, null), replies).toString());
		// The first six calls reply with null; only ROUTING returns an XML reply.
		for (int i = 0; i < 6; i++) {
			assertNull(replies.get(i));
		}
		assertEquals("欢迎", ((WxMpXmlOutTextMessage) replies.get(6)).getContent());
	}

	/**
	 * An unsubscribed user carries only the openid; the assertions expect the nickname saved
	 * earlier to remain after the unsubscribe.
	 */
	private WxMpUser wechatUser(boolean subscribed) {
		WxMpUser user = new WxMpUser();
		user.setOpenId(tag + "-openid");
		user.setSubscribe(subscribed);
		if (subscribed) {
			user.setNickname("小明");
			user.setSexId(1);
			user.setCity("杭州");
			user.setUnionId(tag + "-union");
			user.setSubscribeTime(1500000000L);
		}
		return user;
	}

	// followers recorded when the switch is on: subscribe saves, unsubscribe updates the same row
	@Test
	public void followersRecorded() throws Exception {
		// The switch is read at afterInstall, so the services are rebuilt before the router is
		// swapped onto FakeMpService.
		setParameter("GT_WX_MP_SUBSCRIBER_EVENT_SWITCH", "1");
		new SolveraWeixinSupportComponent().afterInstall();
		FakeMpService fake = fakeMpService();
		fake.user = wechatUser(true);
		// The subscribe rule gives no reply and saves the follower on another thread, so the row
		// is polled up to 100 times, 50 ms apart, about five seconds in all.
		assertNull(mpFactory.getWxMpMessageRouter().route(incoming("event", null, "subscribe", null)));
		Map<String, Object> row = null;
		for (int i = 0; i < 100 && row == null; i++) {
			List<Map<String, Object>> rows = jdbc.queryForList("select * from gt_wx_subscriber where openid = ?", tag + "-openid");
			row = rows.isEmpty() ? null : rows.get(0);
			Thread.sleep(50);
		}
		assertNotNull("subscriber saved by the async rule", row);
		assertEquals(1, ((Number) row.get("subscribe")).intValue());
		assertEquals("小明", row.get("nickname"));
		assertEquals(1, ((Number) row.get("sex")).intValue());
		assertEquals(1500000000L, ((Number) row.get("subscribe_time")).longValue());

		IGtWxMpRouteHandler subscribeHandler = (IGtWxMpRouteHandler) wac.getBean("org.solvera.components.weixin.mp.subscriber.service.impl.GtWxSubscribeRouteHandler");
		fake.user = wechatUser(false);
		// Called directly rather than routed, so the row can be checked at once without polling.
		GtWxRouteHandleResult result = subscribeHandler.handleAndGiveMessage(incoming("event", null, "unsubscribe", null), null, fake, null);
		assertEquals("DONOTHING", result.getDealMethod());
		List<Map<String, Object>> rows = jdbc.queryForList("select * from gt_wx_subscriber where openid = ?", tag + "-openid");
		// There is still one row for the openid: unsubscribe updates the existing row, and the
		// nickname saved at subscribe stays.
		assertEquals(1, rows.size());
		assertEquals(0, ((Number) rows.get(0).get("subscribe")).intValue());
		assertEquals("小明", rows.get(0).get("nickname"));
	}

	// website login: code → access token → WeChat user, on the website app's service
	@Test
	public void websiteOauthGivesTheWechatUser() throws Exception {
		// The website factory bean is unwrapped from any proxy and its wxMpService field replaced,
		// so the OAuth calls run on FakeMpService.
		Object website = AopTestUtils.getUltimateTargetObject(wac.getBean("org.solvera.components.weixin.website.access.service.impl.GtWxWebsiteServiceFactory"));
		FakeMpService fake = new FakeMpService(tag + "-web");
		fake.user = wechatUser(true);
		ReflectionTestUtils.setField(website, "wxMpService", fake);
		IWxOauthService oauth = (IWxOauthService) wac.getBean("org.solvera.components.weixin.mp.oauth.service.impl.WxOauthServiceImpl");
		WxMpUser user = oauth.oauth("code-1");
		assertEquals(tag + "-union", user.getUnionId());
		// The code is exchanged first, and the resulting token is then used for the user info, in
		// that order.
		assertEquals("[code-1, token-code-1]", fake.codes.toString());
	}
}
