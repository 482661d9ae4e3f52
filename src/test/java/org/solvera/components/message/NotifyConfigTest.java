/*
 * Tests the workbench administration of notify models, notify senders and notify templates through
 * their JSON handlers, checking results against the tables. Models and senders are added by
 * posting a token taken from preAdd, and templates link a model id to a sender code. Each test
 * uses codes that start with the per-test tag, so the cleanup after each test deletes templates
 * first, both those of tagged models and those of tagged senders, then models and senders. Edits
 * reuse the webToken returned with a find, and the checks cover duplicate codes, deletion of items
 * still in use, disabled templates and lookups of ids that do not exist.
 */
package org.solvera.components.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * notify models, notify senders, notify templates (workbench administration).
 */
public class NotifyConfigTest extends MessageTestSupport {

	/**
	 * Base paths of the three groups of handlers.
	 */
	private static final String MODEL = "/workbench/notifymodel";
	private static final String SENDER = "/workbench/notifysender";
	private static final String TEMPLATE = "/workbench/notifytemplate";

	@After
	public void removeRows() {
		// Templates go first and are matched two ways: by a tagged model or by a tagged sender
		// code. A template that uses an untagged sender code such as "notify" is still removed
		// through its model.
		jdbc.update("delete from GT_NOTIFY_TEMPLATE where NOTIFY_MODEL_ID in (select NOTIFY_MODEL_ID from GT_NOTIFY_MODEL where UNIQUE_CODE like ?)"
				+ " or NOTIFY_SENDER_CODE like ?", tag + "%", tag + "%");
		jdbc.update("delete from GT_NOTIFY_MODEL where UNIQUE_CODE like ?", tag + "%");
		jdbc.update("delete from GT_NOTIFY_SENDER where UNIQUE_CODE like ?", tag + "%");
	}

	private String addModel(String code, String description) throws Exception {
		// A model is saved with type 1; the new id is taken from the response, not the table.
		JsonNode saved = call(post(MODEL + "/saveOrUpdateNotifyModel").session(admin).param("webToken", token(MODEL + "/preAdd", admin))
				.param("uniqueCode", code).param("description", description).param("type", "1"));
		String id = saved.path("notifyModelResult").path("notifyModelId").asText();
		// The id in the response must equal the id stored for the unique code, so the response
		// matches the row that was written.
		assertEquals(id, jdbc.queryForObject("select NOTIFY_MODEL_ID from GT_NOTIFY_MODEL where UNIQUE_CODE = ?", String.class, code));
		return id;
	}

	private String addSender(String code) throws Exception {
		call(post(SENDER + "/saveOrUpdateNotifySender").session(admin).param("webToken", token(SENDER + "/preAdd", admin))
				.param("uniqueCode", code).param("senderName", "sender " + code).param("config", "{\"a\":1}"));
		// The sender id is read from the table because the response is not used here.
		return jdbc.queryForObject("select SENDER_ID from GT_NOTIFY_SENDER where UNIQUE_CODE = ?", String.class, code);
	}

	private String addTemplate(String modelId, String senderCode, String content) throws Exception {
		call(post(TEMPLATE + "/saveOrUpdateNotifyTemplate").session(admin).param("webToken", token(TEMPLATE + "/preAdd", admin))
				.param("notifyModelId", modelId).param("notifySenderCode", senderCode).param("content", content));
		// A template is looked up by model id and sender code, which checkUrlRefusesSecondTemplate
		// treats as a pair that may appear only once.
		return jdbc.queryForObject("select TEMPLATE_ID from GT_NOTIFY_TEMPLATE where NOTIFY_MODEL_ID = ? and NOTIFY_SENDER_CODE = ?", String.class,
				modelId, senderCode);
	}

	// model added, listed by code, found and edited, code uniqueness checked, deleted
	@Test
	public void manageModels() throws Exception {
		String id = addModel(tag, "model " + tag);
		// Listing by unique code must find exactly this one model because the code is unique for
		// the test.
		JsonNode query = call(get(MODEL + "/findNotifyModelList").session(admin).param("queryUniqueCode", tag)).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals("model " + tag, query.path("resultList").get(0).path("description").asText());

		JsonNode found = call(get(MODEL + "/findNotifyModel").session(admin).param("id", id));
		assertEquals(tag, found.path("notifyModelResult").path("uniqueCode").asText());
		// The edit reuses the webToken that the find handler returned and sends only the id and
		// description.
		call(post(MODEL + "/saveOrUpdateNotifyModel").session(admin).param("webToken", found.path("webToken").asText())
				.param("notifyModelId", id).param("description", "edited"));
		Map<String, Object> row = jdbc.queryForMap("select * from GT_NOTIFY_MODEL where NOTIFY_MODEL_ID = ?", id);
		assertEquals("edited", row.get("DESCRIPTION"));
		// The unique code is not sent in the edit, yet the row keeps it.
		assertEquals(tag, row.get("UNIQUE_CODE"));

		JsonNode taken = call(get(MODEL + "/checkModelCode").session(admin).param("modelCode", tag));
		// A code already taken reports isExist true together with a warning message for the
		// client.
		assertTrue(taken.path("isExist").asBoolean());
		assertEquals("warning", taken.path("clientMessage").path("severity").asText());
		// A code with no row, the tag plus "-free", reports isExist false.
		assertFalse(call(get(MODEL + "/checkModelCode").session(admin).param("modelCode", tag + "-free")).path("isExist").asBoolean());

		call(get(MODEL + "/deleteNotifyModelByIds").session(admin).param("ids", id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTIFY_MODEL where NOTIFY_MODEL_ID = ?", Integer.class, id));
	}

	// a model or sender that templates still use is reported by checkDelete; unused ones are not
	@Test
	public void checkDeleteFindsTemplates() throws Exception {
		String used = addModel(tag + "-used", "used");
		String unused = addModel(tag + "-unused", "unused");
		String usedSender = addSender(tag + "-s1");
		String unusedSender = addSender(tag + "-s2");
		addTemplate(used, tag + "-s1", "content");

		// Both ids are sent as two values of ids; one model still in use by a template is enough
		// for isExist true.
		JsonNode model = call(get(MODEL + "/checkDelete").session(admin).param("ids", used, unused));
		assertTrue(model.path("isExist").asBoolean());
		assertEquals("warning", model.path("clientMessage").path("severity").asText());
		// The model without templates alone reports isExist false.
		assertFalse(call(get(MODEL + "/checkDelete").session(admin).param("ids", unused)).path("isExist").asBoolean());

		// The template refers to the sender by code, but checkDelete receives the sender id and
		// still finds the link.
		assertTrue(call(get(SENDER + "/checkDelete").session(admin).param("ids", usedSender)).path("isExist").asBoolean());
		assertFalse(call(get(SENDER + "/checkDelete").session(admin).param("ids", unusedSender)).path("isExist").asBoolean());
	}

	// sender added, listed, found and edited, deleted
	@Test
	public void manageSenders() throws Exception {
		String id = addSender(tag);
		JsonNode query = call(get(SENDER + "/findNotifySenderList").session(admin).param("queryUniqueCode", tag)).path("query");
		assertEquals(1, query.path("count").asInt());
		// The config comes back as the same JSON text it was saved with, not as a parsed object.
		assertEquals("{\"a\":1}", query.path("resultList").get(0).path("config").asText());

		JsonNode found = call(get(SENDER + "/findNotifySender").session(admin).param("id", id));
		assertEquals("sender " + tag, found.path("notifySenderResult").path("senderName").asText());
		// As with models, the find's webToken is reused to save, and only the name is changed.
		call(post(SENDER + "/saveOrUpdateNotifySender").session(admin).param("webToken", found.path("webToken").asText())
				.param("senderId", id).param("senderName", "renamed"));
		assertEquals("renamed", jdbc.queryForObject("select SENDER_NAME from GT_NOTIFY_SENDER where SENDER_ID = ?", String.class, id));

		call(get(SENDER + "/deleteNotifySenderByIds").session(admin).param("ids", id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTIFY_SENDER where SENDER_ID = ?", Integer.class, id));
	}

	// a model, sender or template that no longer exists is found as nothing, not as a server error
	@Test
	public void findDeletedModelSenderTemplate() throws Exception {
		// An unknown id gives a 200 response with no result key at all, so path() returns a
		// missing node.
		assertTrue(call(get(MODEL + "/findNotifyModel").session(admin).param("id", tag + "-gone")).path("notifyModelResult").isMissingNode());
		assertTrue(call(get(SENDER + "/findNotifySender").session(admin).param("id", tag + "-gone")).path("notifySenderResult").isMissingNode());
		JsonNode template = call(get(TEMPLATE + "/findNotifyTemplate").session(admin).param("id", tag + "-gone"));
		assertTrue(template.path("notifyTemplateResult").isMissingNode());
		// Unlike the model and sender finds, the template find also adds a warning message.
		assertEquals("warning", template.path("clientMessage").path("severity").asText());
	}

	// template added active, listed by model, found and edited, disabled, deleted
	@Test
	public void manageTemplates() throws Exception {
		String modelId = addModel(tag, "model");
		String id = addTemplate(modelId, "notify", "Hello ${name}");
		// A new template starts in state 1, active.
		assertEquals(1, jdbc.queryForObject("select STATE from GT_NOTIFY_TEMPLATE where TEMPLATE_ID = ?", Integer.class, id).intValue());

		// Templates are listed by model id; the placeholder text in the content is stored and
		// returned as it was saved.
		JsonNode query = call(get(TEMPLATE + "/findNotifyTemplateList").session(admin).param("queryNotifyModelId", modelId)).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals("Hello ${name}", query.path("resultList").get(0).path("content").asText());

		JsonNode found = call(get(TEMPLATE + "/findNotifyTemplate").session(admin).param("id", id));
		assertEquals("notify", found.path("notifyTemplateResult").path("notifySenderCode").asText());
		call(post(TEMPLATE + "/saveOrUpdateNotifyTemplate").session(admin).param("webToken", found.path("webToken").asText())
				.param("templateId", id).param("content", "Hi ${name}"));
		assertEquals("Hi ${name}", jdbc.queryForObject("select CONTENT from GT_NOTIFY_TEMPLATE where TEMPLATE_ID = ?", String.class, id));

		// Setting activeState 2 disables the template.
		call(get(TEMPLATE + "/enableOrDisable").session(admin).param("ids", id).param("activeState", "2"));
		assertEquals(2, jdbc.queryForObject("select STATE from GT_NOTIFY_TEMPLATE where TEMPLATE_ID = ?", Integer.class, id).intValue());
		// A listing filtered to state 1 no longer counts the disabled template.
		assertEquals(0, call(get(TEMPLATE + "/findNotifyTemplateList").session(admin).param("queryNotifyModelId", modelId).param("queryState", "1"))
				.path("query").path("count").asInt());

		call(get(TEMPLATE + "/deleteNotifyTemplateByIds").session(admin).param("ids", id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTIFY_TEMPLATE where TEMPLATE_ID = ?", Integer.class, id));
	}

	// one template per model and sender code; the template itself is no duplicate when edited
	@Test
	public void checkUrlRefusesSecondTemplate() throws Exception {
		String modelId = addModel(tag, "model");
		String id = addTemplate(modelId, "sms", "SMS_1");
		// A second template for the same model and sender code is reported as existing, with a
		// warning.
		JsonNode dup = call(get(TEMPLATE + "/checkUrl").session(admin).param("notifySenderCode", "sms").param("notifyModelId", modelId));
		assertTrue(dup.path("isExist").asBoolean());
		assertEquals("warning", dup.path("clientMessage").path("severity").asText());
		// Passing the template's own id excludes it, so editing that template is not a duplicate.
		assertFalse(call(get(TEMPLATE + "/checkUrl").session(admin).param("notifySenderCode", "sms").param("notifyModelId", modelId)
				.param("templateId", id)).path("isExist").asBoolean());
		// Another sender code under the same model is free.
		assertFalse(call(get(TEMPLATE + "/checkUrl").session(admin).param("notifySenderCode", "notify").param("notifyModelId", modelId))
				.path("isExist").asBoolean());
	}
}
