/*
 * Exercises notify records end to end, through the web layer and the record service, against a
 * real database. setUp swaps the SMS manager's private gateway for a RecordingGateway and takes
 * hold of the sender's live list of business services. tearDown must restore the gateway and
 * remove any added service, because both belong to shared beans that outlive the test. The model,
 * its notify and SMS templates and three users are keyed by the inherited tag, and tearDown
 * deletes by that key so counts ignore other rows. Tests post sends, then assert on
 * GT_NOTIFY_RECORD rows and on the gateway calls in order.
 */
package org.solvera.components.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.message.notifyrecord.bean.NotifyUserInfo;
import org.solvera.components.message.notifyrecord.service.INotifyRecordService;
import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.annotation.NotifyParam;
import org.solvera.components.message.sender.service.INotifyBizService;
import org.solvera.components.sms.gateway.service.ISmsGateway;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * notifications sent by hand, read, removed, sent by model code from a business service.
 * SMS go to a recording gateway put into 040's SendSmsManager for the test (no network).
 */
public class NotifyRecordTest extends MessageTestSupport {

	/**
	 * send() appends the same save path to either prefix: sendByHand posts under ADD, while
	 * failedSmsLogged posts under RECORD.
	 */
	private static final String ADD = "/workbench/notifyrecordadd";
	private static final String RECORD = "/workbench/notifyrecord";

	/** records the notice SMS instead of sending them */
	public static class RecordingGateway implements ISmsGateway {
		/**
		 * Each call becomes "phone|code|map", for example "13800000001|SMS_123|{name=World}".
		 * Tests compare the whole list, so the number and order of gateway calls both matter.
		 */
		final List<String> sent = new ArrayList<String>();
		/**
		 * Returned by sendMsmNotify. With the empty default, sendByHand expects STATE 1 and a null
		 * NOTIFY_LOG; failedSmsLogged sets an error text and expects it stored as the log with
		 * STATE 2.
		 */
		String result = "";

		@Override
		public boolean sendMsm(String phonenumber, String business_type, Map<String, Object> paraMap) {
			sent.add(phonenumber + "|" + business_type + "|" + paraMap);
			return true;
		}

		@Override
		public String sendMsmNotify(String phonenumber, String smsCode, Map<String, Object> paraMap) {
			sent.add(phonenumber + "|" + smsCode + "|" + paraMap);
			return result;
		}
	}

	/** business parameters of the test model */
	public static class TestParam implements INotifyParam {
		/**
		 * Only this annotated field is a parameter. Its key fills 'Hello ${name}' in the notify
		 * template and reaches the SMS map as name=.
		 */
		@NotifyParam(key = "${name}", desc = "名称")
		private String name;
		/**
		 * Unannotated, so it must stay out of the parameters: sendByModelCode expects the SMS map
		 * to hold only name.
		 */
		private String ignored = "not a parameter";

		public TestParam(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getIgnored() {
			return ignored;
		}
	}

	/**
	 * JUnit builds a new instance for each test, so sent starts empty every time.
	 */
	private final RecordingGateway gateway = new RecordingGateway();
	/**
	 * realGateway keeps the bean's own gateway for tearDown, and bizServices is the sender bean's
	 * own list. bizService is set only by sendByModelCode.
	 */
	private Object sendSmsManager;
	private Object realGateway;
	private List<INotifyBizService> bizServices;
	private INotifyBizService bizService;

	private String modelId, notifyTemplate, smsTemplate, u1, u2, u3;

	@SuppressWarnings("unchecked")
	@Before
	public void setUp() throws Exception {
		// getUltimateTargetObject unwraps any Spring proxy, so ReflectionTestUtils reads and
		// writes the target's field, not the proxy's.
		sendSmsManager = AopTestUtils.getUltimateTargetObject(wac.getBean("org.solvera.components.sms.send.service.impl.SendSmsManager"));
		realGateway = ReflectionTestUtils.getField(sendSmsManager, "smsGateway");
		ReflectionTestUtils.setField(sendSmsManager, "smsGateway", gateway);
		Object notifySender = AopTestUtils.getUltimateTargetObject(wac.getBean("org.solvera.components.message.sender.service.impl.NotifySenderImpl"));
		// This is the bean's own list, not a copy; anything added stays visible to later tests
		// unless tearDown removes it.
		bizServices = (List<INotifyBizService>) ReflectionTestUtils.getField(notifySender, "notifyBizServiceList");

		modelId = tag + "-model";
		notifyTemplate = tag + "-tn";
		smsTemplate = tag + "-ts";
		// The user ids start with tag so tearDown's "like tag%" deletes catch them.
		u1 = tag + "-u1";
		u2 = tag + "-u2";
		u3 = tag + "-u3";
		// UNIQUE_CODE is tag, the code that sendByModelCode passes as modelCode; MODEL_DESC in
		// records comes out as "desc " + tag.
		jdbc.update("insert into GT_NOTIFY_MODEL (NOTIFY_MODEL_ID, UNIQUE_CODE, DESCRIPTION, TYPE) values (?, ?, ?, 1)", modelId, tag, "desc " + tag);
		jdbc.update("insert into GT_NOTIFY_TEMPLATE (TEMPLATE_ID, NOTIFY_MODEL_ID, NOTIFY_SENDER_CODE, CONTENT, STATE) values (?, ?, 'notify', 'Hello ${name}', 1)",
				notifyTemplate, modelId);
		// 'SMS_123' reaches the gateway as the SMS code.
		jdbc.update("insert into GT_NOTIFY_TEMPLATE (TEMPLATE_ID, NOTIFY_MODEL_ID, NOTIFY_SENDER_CODE, CONTENT, STATE) values (?, ?, 'sms', 'SMS_123', 1)",
				smsTemplate, modelId);
		// u1 has a mobile; u2 below has none and drives the "no mobile" failure.
		jdbc.update("insert into gt_swb_user (SWB_USER_ID, USER_NAME, DISPLAY_NAME, PASSWORD, ACTIVE_STATE, MOBILE_PHONE, EMAIL) values (?, ?, 'User One', 'x', 1, '13800000001', 'u1@mail.example')",
				u1, u1);
		jdbc.update("insert into gt_swb_user (SWB_USER_ID, USER_NAME, DISPLAY_NAME, PASSWORD, ACTIVE_STATE) values (?, ?, 'User Two', 'x', 1)", u2, u2);
		// u3 exists only as an account plus a GT_USER row; the picker returns its login name
		// "u3-login" and the SMS goes to its GT_USER mobile.
		jdbc.update("insert into GT_ACCOUNT (ACCOUNT_ID, USER_NAME, ACCOUNT_STATE) values (?, ?, 1)", u3, u3 + "-login");
		jdbc.update("insert into GT_USER (USER_ID, NAME, MOBILE_PHONE, EMAIL, ACCOUNT_ID) values (?, 'User Three', '13900000003', 'u3@mail.example', ?)", u3, u3);
	}

	@After
	public void tearDown() {
		// The gateway is restored before any delete, so a failing delete cannot leave the recorder
		// installed.
		ReflectionTestUtils.setField(sendSmsManager, "smsGateway", realGateway);
		if (bizService != null) {
			bizServices.remove(bizService);
		}
		// The receiver clause also removes records for this test's users that a model-code send
		// may have stored under another model.
		jdbc.update("delete from GT_NOTIFY_RECORD where MODEL_ID = ? or RECEIVER_ID like ?", modelId, tag + "%");
		// Templates go before the model they point to.
		jdbc.update("delete from GT_NOTIFY_TEMPLATE where NOTIFY_MODEL_ID = ?", modelId);
		jdbc.update("delete from GT_NOTIFY_MODEL where NOTIFY_MODEL_ID = ?", modelId);
		jdbc.update("delete from gt_swb_user where SWB_USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_ACCOUNT where ACCOUNT_ID like ?", tag + "%");
	}

	/**
	 * Builds a save request with one parameter, ${name}=World; each template id becomes a repeated
	 * templateIds value. Callers add the userList[i] pairs.
	 */
	private MockHttpServletRequestBuilder send(String path, String... templateIds) {
		return post(path + "/saveOrUpdateNotifyRecord").session(admin).param("modelId", modelId).param("templateIds", templateIds)
				.param("paramList[0].key", "${name}").param("paramList[0].value", "World");
	}

	private Map<String, Object> record(String templateId, String receiverId) {
		// queryForMap throws unless exactly one row matches, so each call also checks one record
		// per template and receiver.
		return jdbc.queryForMap("select * from GT_NOTIFY_RECORD where TEMPLATE_ID = ? and RECEIVER_ID = ?", templateId, receiverId);
	}

	private int intOf(Map<String, Object> row, String column) {
		// Read through Number because the driver may map integer columns to different Number
		// types.
		return ((Number) row.get(column)).intValue();
	}

	// per template and user: notify stored unread with parameters filled in; SMS sent to the mobile, or failed without one
	@Test
	public void sendByHand() throws Exception {
		call(send(ADD, notifyTemplate, smsTemplate).param("userList[0].userId", u1).param("userList[0].displayName", "User One")
				.param("userList[1].userId", u2).param("userList[1].displayName", "User Two"));
		// Two templates times two users gives 4 records.
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select count(*) from GT_NOTIFY_RECORD where MODEL_ID = ?", Integer.class, modelId));

		Map<String, Object> notify = record(notifyTemplate, u1);
		assertEquals("Hello World", notify.get("CONTENT"));
		assertEquals("notify", notify.get("NOTIFY_SENDER_CODE"));
		assertEquals("admin", notify.get("SENDER_ID"));
		assertEquals("desc " + tag, notify.get("MODEL_DESC"));
		assertEquals("User One", notify.get("RECEIVER_NAME"));
		// For a notify record, STATE 1 means sent and RECEIVER_STATE 2 means unread; readAndRemove
		// shows that opening the detail sets it to 1. VISIBLE 1 becomes 2 on the receiver's
		// delete.
		assertEquals(1, intOf(notify, "STATE"));
		assertEquals(2, intOf(notify, "RECEIVER_STATE"));
		assertEquals(1, intOf(notify, "VISIBLE"));

		// Only u1 reaches the gateway: the send for u2 fails before any call because u2 has no
		// mobile.
		assertEquals(Collections.singletonList("13800000001|SMS_123|{name=World}"), gateway.sent);
		Map<String, Object> sms = record(smsTemplate, u1);
		assertEquals(1, intOf(sms, "STATE"));
		// A successful SMS is stored with RECEIVER_STATE 1, while the failed ones in these tests
		// keep 2.
		assertEquals(1, intOf(sms, "RECEIVER_STATE"));
		assertNull(sms.get("NOTIFY_LOG"));

		Map<String, Object> noMobile = record(smsTemplate, u2);
		assertEquals(2, intOf(noMobile, "STATE"));
		assertEquals("手机号不存在", noMobile.get("NOTIFY_LOG"));
		assertEquals(2, intOf(noMobile, "RECEIVER_STATE"));
	}

	// the gateway's error text is stored as the log; a user-centre user's own mobile comes first
	@Test
	public void failedSmsLogged() throws Exception {
		// A non-empty gateway result counts as a failed send.
		gateway.result = "Error:Send SMS Error Code:isv.BUSINESS_LIMIT_CONTROL";
		call(send(RECORD, smsTemplate).param("userList[0].userId", u3).param("userList[0].displayName", "User Three"));
		// u3's mobile comes from GT_USER.
		assertEquals(Collections.singletonList("13900000003|SMS_123|{name=World}"), gateway.sent);
		Map<String, Object> sms = record(smsTemplate, u3);
		assertEquals(2, intOf(sms, "STATE"));
		assertEquals(gateway.result, sms.get("NOTIFY_LOG"));
		assertEquals(2, intOf(sms, "RECEIVER_STATE"));
	}

	// user pickers: workbench users and user-centre users by id
	@Test
	public void userPickers() throws Exception {
		// Ids go as a repeated parameter; the test expects u1 first.
		JsonNode swb = call(get(RECORD + "/listSwbUser").session(admin).param("ids", u1, u2)).path("data");
		assertEquals(2, swb.size());
		assertEquals(u1, swb.get(0).path("userId").asText());
		assertEquals("User One", swb.get(0).path("displayName").asText());
		assertEquals("13800000001", swb.get(0).path("mobilePhone").asText());
		JsonNode account = call(get(RECORD + "/listAccountUser").session(admin).param("ids", u3)).path("data");
		assertEquals(1, account.size());
		assertEquals(u3 + "-login", account.get(0).path("userName").asText());
		assertEquals("User Three", account.get(0).path("displayName").asText());
		assertEquals("u3@mail.example", account.get(0).path("email").asText());
		// With no ids the picker returns an empty list, not every user.
		assertEquals(0, call(get(RECORD + "/listSwbUser").session(admin)).path("data").size());
	}

	// all records paged; mine (visible notify records to me); detail marks read; hide, then delete only the unread
	@Test
	public void readAndRemove() throws Exception {
		call(send(ADD, notifyTemplate, smsTemplate).param("userList[0].userId", u1).param("userList[0].displayName", "User One")
				.param("userList[1].userId", u2).param("userList[1].displayName", "User Two"));
		// With a page size of 3 and 4 records, count is the full total and resultList holds just
		// the first page.
		JsonNode all = call(get(RECORD + "/findNotifyRecordList").session(admin).param("queryModelId", modelId).param("pageSize", "3")).path("query");
		assertEquals(4, all.path("count").asInt());
		assertEquals(3, all.path("resultList").size());

		MockHttpSession one = WorkbenchSession.user(u1, u1, null);
		JsonNode mine = call(get(RECORD + "/findNotifyRecordListSelf").session(one)).path("query");
		// u1 has one notify and one SMS record, so a count of 1 shows the self list leaves the SMS
		// record out.
		assertEquals(1, mine.path("count").asInt());
		String id = mine.path("resultList").get(0).path("notifyRecordId").asText();
		assertEquals("Hello World", mine.path("resultList").get(0).path("content").asText());

		JsonNode detail = call(get(RECORD + "/findNotifyRecord").session(one).param("id", id));
		assertEquals("Hello World", detail.path("notifyRecordResult").path("content").asText());
		// Opening the detail as the receiver marks the record read (RECEIVER_STATE 1).
		assertEquals(1, jdbc.queryForObject("select RECEIVER_STATE from GT_NOTIFY_RECORD where NOTIFY_RECORD_ID = ?", Integer.class, id).intValue());

		call(get(RECORD + "/deleteNotifyRecordByIds").session(one).param("ids", id));
		// The receiver's delete only hides the record: the row stays with VISIBLE 2, and the self
		// list drops it.
		assertEquals(2, jdbc.queryForObject("select VISIBLE from GT_NOTIFY_RECORD where NOTIFY_RECORD_ID = ?", Integer.class, id).intValue());
		assertEquals(0, call(get(RECORD + "/findNotifyRecordListSelf").session(one)).path("query").path("count").asInt());

		String unread = jdbc.queryForObject("select NOTIFY_RECORD_ID from GT_NOTIFY_RECORD where TEMPLATE_ID = ? and RECEIVER_ID = ?", String.class,
				notifyTemplate, u2);
		// id is read and unread is u2's untouched notify record: only unread is deleted, and the
		// message gives both counts.
		JsonNode deleted = call(get(RECORD + "/deleteUnReadeRecorde").session(admin).param("ids", id, unread));
		assertEquals("1条未读消息已删除，1条消息已读不可删除", deleted.path("string").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_NOTIFY_RECORD where NOTIFY_RECORD_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTIFY_RECORD where NOTIFY_RECORD_ID = ?", Integer.class, unread));
	}

	// by model code: the supporting business service names users and admins and gives @NotifyParam values
	@Test
	public void sendByModelCode() throws Exception {
		// Supports only the model code equal to tag. getNofifyParam uses args[0], which the
		// asserts expect to be bizId "b1", giving name "biz b1".
		bizService = new INotifyBizService() {
			@Override
			public String[] getNotifyUsers(String... args) {
				return new String[] { u3 };
			}

			@Override
			public String[] getNotifyAdminUsers(String... args) {
				return new String[] { u1 };
			}

			@Override
			public INotifyParam getNofifyParam(String... args) {
				return new TestParam("biz " + args[0]);
			}

			@Override
			public boolean support(String modelCode) {
				return tag.equals(modelCode);
			}
		};
		// Added to the live list; tearDown takes it back out through the bizService field.
		bizServices.add(bizService);
		call(get("/workbench/notifySender/send").session(admin).param("modelCode", tag).param("bizId", "b1"));

		Map<String, Object> toUser = record(notifyTemplate, u3);
		assertEquals("Hello biz b1", toUser.get("CONTENT"));
		assertEquals("User Three", toUser.get("RECEIVER_NAME"));
		assertEquals("admin", toUser.get("SENDER_ID"));
		assertEquals(modelId, toUser.get("MODEL_ID"));
		assertEquals("Hello biz b1", record(notifyTemplate, u1).get("CONTENT"));
		// Ordinary users are sent to before admins: u3 first, then u1.
		assertEquals(Arrays.asList("13900000003|SMS_123|{name=biz b1}", "13800000001|SMS_123|{name=biz b1}"), gateway.sent);
		assertEquals(1, intOf(record(smsTemplate, u1), "STATE"));
	}

	// a send that breaks partway (an SMS parameter key too short to strip) is an error and stores nothing
	@Test
	public void brokenSendFailsWhole() throws Exception {
		// Calling the service directly makes the failure surface as a RuntimeException instead of
		// an HTTP status.
		INotifyRecordService service = (INotifyRecordService) wac.getBean("org.solvera.components.message.notifyrecord.service.impl.NotifyRecordServiceImpl");
		try {
			// The second parameter's key "id" lacks the ${...} wrapper. A count of zero afterwards
			// means even u1's notify record from the same send was not kept.
			service.saveNotifyRecord(modelId, Arrays.asList(new NotifyUserInfo(u1, u1, "User One", "13800000001", null)),
					Arrays.asList(new org.solvera.components.message.notifyrecord.bean.NotifyParam("${name}", "World", "名称"),
							new org.solvera.components.message.notifyrecord.bean.NotifyParam("id", "7", "编号")), null);
			fail("expected the send to fail");
		} catch (RuntimeException expected) {
		}
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTIFY_RECORD where MODEL_ID = ?", Integer.class, modelId));
	}

	// an unknown model code is an error and stores nothing
	@Test
	public void unknownModelCodeRefused() throws Exception {
		// The inherited call checks the response status: 500 is expected here.
		call(get("/workbench/notifySender/send").session(admin).param("modelCode", tag + "-none").param("bizId", "b1"), 500);
		// Counted by receiver, since no model exists for the unknown code.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTIFY_RECORD where RECEIVER_ID like ?", Integer.class, tag + "%"));
	}
}
