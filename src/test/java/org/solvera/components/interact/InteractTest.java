/*
 * Drives the interact controllers and services end to end against a real database, through MockMvc
 * requests made with one admin session and through service and observer beans taken from the web
 * application context. Each test builds its own instances, questionnaires, persons, questions,
 * options and templates through the helpers below. Those helpers post to the controllers, first
 * fetching a web token from the matching preAdd endpoint, and then read generated ids back with
 * JDBC. Assertions check both JSON response fields and direct table counts, so the HTTP contract
 * and the stored rows are tested together. Every row is marked with a per-test tag, and the @After
 * method removes child tables before their parents.
 */
package org.solvera.components.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 028 interact: instances (questionnaire groups), questionnaires and their state changes, participants,
 * questions and options, templates with review, template → questionnaire, copy, results.
 * Every row carries a per-test tag (instance code / name / template name) and is removed afterwards.
 */
public class InteractTest extends AbstractWebTest {

	/**
	 * Controller base paths; each request appends an operation name such as /preAdd or
	 * /saveOrUpdateInstance to one of these.
	 */
	private static final String INSTANCE = "/workbench/instance";
	private static final String ITEM = "/workbench/instanceitem";
	private static final String PERSON = "/workbench/instanceperson";
	private static final String QUESTION = "/workbench/instancequestion";
	private static final String OPTION = "/workbench/instanceoption";
	private static final String TEMPLATE = "/workbench/gtinteractrepotemplate";

	/**
	 * Parses every response body into a tree. Jackson's path() never returns null, so an absent
	 * field reads as empty text or 0 and the assertion fails on the value instead of throwing.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * One session object is shared by every request in a test, so all saves run as the same user;
	 * the creator check expects the name admin.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * JUnit builds a new test-class instance per test method, so each test gets its own tag: the
	 * prefix plus the first eight hex characters of a random UUID. The same tag is reused as
	 * instance code, name prefix, template name prefix and user id prefix (tag + "-u1").
	 */
	private final String tag = "itrtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after each test, pass or fail, and deletes strictly from the leaves upward.
	 */
	@After
	public void removeRows() {
		// Matches the tagged instance by code, plus any instance whose name starts with the tag.
		// That also catches a second instance named tag-2, a copy named tag plus a suffix, and
		// instances created by the class observers with the tag as their code.
		String inst = "select INSTANCE_ID from GT_INTERACT_INSTANCE where INSTANCE_CODE = '" + tag + "' or INSTANCE_NAME like '" + tag + "%'";
		String item = "select INSTANCE_ITEM_ID from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ID in (" + inst + ")";
		String question = "select INSTANCE_QUESTION_ID from GT_INTERACT_INSTANCE_QUESTION where INSTANCE_ITEM_ID in (" + item + ")";
		// Options and result details hang off questions, so they go first; the nested selects are
		// re-run per statement and would find nothing once the question, item or instance rows
		// above them were gone.
		jdbc.update("delete from GT_INTERACT_INSTANCE_OPTION where INSTANCE_QUESTION_ID in (" + question + ")");
		jdbc.update("delete from GT_INTERACT_RESULT_DETAIL where INSTANCE_QUESTION_ID in (" + question + ")");
		jdbc.update("delete from GT_INTERACT_INSTANCE_QUESTION where INSTANCE_ITEM_ID in (" + item + ")");
		jdbc.update("delete from GT_INTERACT_INSTANCE_RESULT where INSTANCE_ITEM_ID in (" + item + ")");
		// Items are deleted only after their questions and results, because every subquery above
		// resolves questions through items.
		jdbc.update("delete from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ID in (" + inst + ")");
		jdbc.update("delete from GT_INTERACT_INSTANCE_PERSON where INSTANCE_ID in (" + inst + ")");
		// The instance row goes last of the instance tables, since all the subqueries start from
		// it. Here the tag is bound as parameters rather than concatenated.
		jdbc.update("delete from GT_INTERACT_INSTANCE where INSTANCE_CODE = ? or INSTANCE_NAME like ?", tag, tag + "%");
		// Covers every template name starting with the tag, such as tag-tpl and tag-saved, and is
		// then used for options, questions and check-stream rows before the template itself.
		String tpl = "select REPO_TEMPLATE_ID from GT_INTERACT_REPO_TEMPLATE where TEMPLATE_NAME like '" + tag + "%'";
		jdbc.update("delete from GT_INTERACT_REPO_OPTION where REPO_QUESTION_ID in (select REPO_QUESTION_ID from GT_INTERACT_REPO_QUESTION where REPO_TEMPLATE_ID in (" + tpl + "))");
		jdbc.update("delete from GT_INTERACT_REPO_QUESTION where REPO_TEMPLATE_ID in (" + tpl + ")");
		jdbc.update("delete from GT_INTERACT_REPO_CHECKSTREAM where REPO_TEMPLATE_ID in (" + tpl + ")");
		jdbc.update("delete from GT_INTERACT_REPO_TEMPLATE where TEMPLATE_NAME like ?", tag + "%");
		// Removes the users that personsBatchAddedFromRange inserts with ids tag-u1 to tag-u3.
		// Other tests only use such ids as person ids and never insert them.
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "-u%");
	}

	/**
	 * Performs the request, asserts the HTTP status with the response body as the failure message,
	 * and returns the body parsed as JSON. Callers that need binary output, such as the Excel
	 * downloads, use mvc directly instead.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Fetches a web token from a preAdd endpoint and returns its webToken field. Each save helper
	 * fetches its own token just before posting, and saveWithoutTokenRefused shows that a save
	 * without one gets 403.
	 */
	private String token(String path) throws Exception {
		return call(get(path).session(admin), 200).path("webToken").asText();
	}

	/**
	 * Creates an instance whose code and name are both the tag. It sends planPerson 7, yet
	 * instanceAddedListedAndDeleted expects 0 to be stored. The id is read back by code, so
	 * queryForObject throws if no row or more than one row carries this code.
	 */
	private String addInstance() throws Exception {
		call(post(INSTANCE + "/saveOrUpdateInstance").session(admin).param("webToken", token(INSTANCE + "/preAdd"))
				.param("instanceName", tag).param("instanceCode", tag).param("planPerson", "7"), 200);
		return jdbc.queryForObject("select INSTANCE_ID from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?", String.class, tag);
	}

	/**
	 * Saves a questionnaire of type 1 under the instance. The new id is taken from
	 * instanceItemBean in the response, not from the database.
	 */
	private String addItem(String instanceId, String name) throws Exception {
		JsonNode json = call(post(ITEM + "/saveOrUpdateInstanceItem").session(admin).param("webToken", token(ITEM + "/preAdd"))
				.param("instanceId", instanceId).param("itemName", name).param("itemType", "1"), 200);
		return json.path("instanceItemBean").path("instanceItemId").asText();
	}

	/**
	 * Adds one person through a one-element JSON array. This endpoint takes no web token, and a
	 * repeated person/instance pair is not stored twice, as personsAddedOnceAndRemoved checks.
	 */
	private void addPerson(String instanceId, String personId) throws Exception {
		call(post(PERSON + "/saveOrUpdateInstancePerson").session(admin)
				.param("personStr", "[{\"personId\":\"" + personId + "\",\"instanceId\":\"" + instanceId + "\"}]"), 200);
	}

	/**
	 * Saves a question with order 1 and group g1, then finds its id by item and question name.
	 * That lookup needs question names to be unique within an item.
	 */
	private String addQuestion(String itemId, String name, int type) throws Exception {
		call(post(QUESTION + "/saveOrUpdateInstanceQuestion").session(admin).param("webToken", token(QUESTION + "/preAdd"))
				.param("instanceItemId", itemId).param("questionName", name).param("questionType", String.valueOf(type))
				.param("questionOrder", "1").param("questionGroup", "g1"), 200);
		return jdbc.queryForObject("select INSTANCE_QUESTION_ID from GT_INTERACT_INSTANCE_QUESTION where INSTANCE_ITEM_ID = ? and QUESTION_NAME = ?",
				String.class, itemId, name);
	}

	/**
	 * Reads PLAN_PERSON straight from the table. The server keeps this count in step with the
	 * person rows as they are added and removed.
	 */
	private int planPerson(String instanceId) {
		return jdbc.queryForObject("select PLAN_PERSON from GT_INTERACT_INSTANCE where INSTANCE_ID = ?", Integer.class, instanceId);
	}

	/**
	 * Refused operations still answer 200 and report clientMessage.severity "warning", so the
	 * tests check this field instead of the status.
	 */
	private String severity(JsonNode json) {
		return json.path("clientMessage").path("severity").asText();
	}

	// add (planPerson forced to 0), find, list by code, delete
	@Test
	public void instanceAddedListedAndDeleted() throws Exception {
		// planPerson was sent as 7 but reads back 0 on add.
		String id = addInstance();
		assertEquals(0, planPerson(id));
		assertEquals(tag, call(get(INSTANCE + "/findInstance").session(admin).param("id", id), 200).path("instance").path("instanceName").asText());
		JsonNode list = call(get(INSTANCE + "/findInstanceList").session(admin).param("queryInstanceCode", tag), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		assertEquals(id, list.path("resultList").get(0).path("instanceId").asText());
		// Delete is a GET carrying a list of ids. With no questionnaires under the instance, the
		// row is really removed.
		call(get(INSTANCE + "/deleteInstanceByIds").session(admin).param("ids", id), 200);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_ID = ?", Integer.class, id));
	}

	// rule: an instance with questionnaires is not deleted
	@Test
	public void instanceWithItemsNotDeleted() throws Exception {
		String id = addInstance();
		addItem(id, tag + "-item");
		// The instance has a questionnaire, so deletion is refused with a warning and the row
		// count stays 1.
		JsonNode json = call(get(INSTANCE + "/deleteInstanceByIds").session(admin).param("ids", id), 200);
		assertEquals("warning", severity(json));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_ID = ?", Integer.class, id));
	}

	// rule: the check covers every id, not only the first
	@Test
	public void laterInstanceWithItemsNotDeleted() throws Exception {
		String empty = addInstance();
		// A second instance coded tag-2 is created without planPerson. Its name still starts with
		// the tag, so cleanup finds it.
		call(post(INSTANCE + "/saveOrUpdateInstance").session(admin).param("webToken", token(INSTANCE + "/preAdd"))
				.param("instanceName", tag + "-2").param("instanceCode", tag + "-2"), 200);
		String withItem = jdbc.queryForObject("select INSTANCE_ID from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?", String.class, tag + "-2");
		addItem(withItem, tag + "-item");
		// param with two values sends ids twice: the empty instance first, then the one with a
		// questionnaire. The warning proves the check looks past the first id.
		JsonNode json = call(get(INSTANCE + "/deleteInstanceByIds").session(admin).param("ids", empty, withItem), 200);
		assertEquals("warning", severity(json));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_ID = ?", Integer.class, withItem));
	}

	// persons added once each (planPerson follows), listed, removed
	@Test
	public void personsAddedOnceAndRemoved() throws Exception {
		String id = addInstance();
		addPerson(id, tag + "-u1");
		// Adding tag-u1 again leaves one row, so after u1, u1, u2 the count is 2, not 3.
		addPerson(id, tag + "-u1");
		addPerson(id, tag + "-u2");
		assertEquals(2, planPerson(id));
		JsonNode persons = call(get(PERSON + "/findInstancePersonListByInstanceId").session(admin).param("instanceId", id), 200).path("personList");
		assertEquals(2, persons.size());
		// The tagged person id is unique in the table, so this returns exactly one instance-person
		// row id. That row id, not the person id, is what the delete endpoint takes.
		String personRowId = jdbc.queryForObject("select INSTANCE_PERSON_ID from GT_INTERACT_INSTANCE_PERSON where PERSON_ID = ?", String.class, tag + "-u1");
		call(get(PERSON + "/deleteInstancePersonByIds").session(admin).param("ids", personRowId), 200);
		assertEquals(1, planPerson(id));
		assertEquals(1, call(get(PERSON + "/findInstancePersonList").session(admin).param("queryInstanceId", id), 200).path("query").path("count").asInt());
	}

	// questionnaire added (state 1, creator), started (one result per person), ended (rates), restarted
	@Test
	public void itemStartedEndedAndRestarted() throws Exception {
		String id = addInstance();
		String itemId = addItem(id, tag + "-item");
		// A new questionnaire starts in state 1 and records the session user as its creator.
		Map<String, Object> row = jdbc.queryForMap("select ITEM_STATE, REPLY_PERSON, CREATE_USER_NAME from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", itemId);
		assertEquals(1, ((Number) row.get("ITEM_STATE")).intValue());
		assertEquals("admin", row.get("CREATE_USER_NAME"));
		String questionId = addQuestion(itemId, "q1", 1);
		// instanceOptionId carries the question id here. Option A has score 5, and option B is
		// sent without answerScore.
		call(post(OPTION + "/saveInstanceOption").session(admin).param("instanceOptionId", questionId)
				.param("instanceOptionStr", "[{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"A\",\"answer\":\"yes\",\"answerOrder\":1,\"answerScore\":5},{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"B\",\"answer\":\"no\",\"answerOrder\":2}]"), 200);
		// no persons yet: refused
		assertEquals("warning", severity(call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "2"), 200)));
		addPerson(id, tag + "-u1");
		addPerson(id, tag + "-u2");
		// With two persons present, the 1 -> 2 start creates one result row per person, each with
		// SUBMIT_STATE 1.
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "2"), 200);
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_RESULT where INSTANCE_ITEM_ID = ? and SUBMIT_STATE = 1", Integer.class, itemId));
		assertEquals(2, (int) jdbc.queryForObject("select ITEM_STATE from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		// wrong transition 2 -> 1
		assertEquals("warning", severity(call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "1"), 200)));
		// The 2 -> 3 end is allowed, whereas 2 -> 1 just before it was refused.
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "3"), 200);
		assertEquals(3, (int) jdbc.queryForObject("select ITEM_STATE from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		JsonNode items = call(get(ITEM + "/findInstanceItemList").session(admin).param("queryInstanceId", id), 200).path("query").path("resultList");
		// Questionnaire list rows carry the parent instance code, which here is the tag.
		assertEquals(tag, items.get(0).path("instanceCode").asText());
		// From state 3, going back to 1 deletes all result rows of the questionnaire and resets
		// its state to 1.
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "1"), 200);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_RESULT where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		assertEquals(1, (int) jdbc.queryForObject("select ITEM_STATE from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
	}

	// questions with options, result list carries options and scores
	@Test
	public void questionsWithOptionsListed() throws Exception {
		String id = addInstance();
		String itemId = addItem(id, tag + "-item");
		String questionId = addQuestion(itemId, "q1", 1);
		call(post(OPTION + "/saveInstanceOption").session(admin).param("instanceOptionId", questionId)
				.param("instanceOptionStr", "[{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"A\",\"answer\":\"yes\",\"answerOrder\":1,\"answerScore\":5},{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"B\",\"answer\":\"no\",\"answerOrder\":2}]"), 200);
		JsonNode options = call(get(OPTION + "/findOptionListByQuestionId").session(admin).param("questionId", questionId), 200).path("optionList");
		assertEquals(2, options.size());
		// Option B was saved without a score and reads back as 0.0.
		assertEquals(0.0, options.get(1).path("answerScore").asDouble(), 0.001);
		JsonNode list = call(get(QUESTION + "/findInstanceQuestionList").session(admin).param("queryInstanceItemId", itemId), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		JsonNode result = call(get(ITEM + "/findInstanceResult").session(admin).param("instanceItemId", itemId), 200);
		String text = result.toString();
		// maxScore 5.0 equals the score of option A. B scores 0, and this is the questionnaire's
		// only question.
		assertTrue(text, text.contains("\"maxScore\":5.0"));
		assertTrue(text, text.contains("\"optionList\""));
		JsonNode withGroups = call(get(ITEM + "/findInstanceItemAndGroupList").session(admin).param("queryInstanceId", id), 200).path("query").path("resultList");
		// The group g1 comes from addQuestion. Each question in this list has its options nested,
		// two here.
		assertEquals("g1", withGroups.get(0).path("questionList").get(0).path("questionGroup").asText());
		assertEquals(2, withGroups.get(0).path("questionList").get(0).path("optionList").size());
		// Deleting the only question leaves the item with no question rows.
		call(get(QUESTION + "/deleteInstanceQuestionByIds").session(admin).param("ids", questionId), 200);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_QUESTION where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
	}

	/**
	 * Creates a template named tag-tpl of type 1. The isadmin flag sets the starting check state:
	 * false gives 2 and true gives 1, as the two callers assert.
	 */
	private String addTemplate(boolean isadmin) throws Exception {
		JsonNode json = call(post(TEMPLATE + "/saveOrUpdateGtInteractRepoTemplate").session(admin).param("webToken", token(TEMPLATE + "/preAdd"))
				.param("templateName", tag + "-tpl").param("templateType", "1").param("isadmin", String.valueOf(isadmin)), 200);
		return json.path("gtInteractRepoTemplateBean").path("repoTemplateId").asText();
	}

	// template with a question and options, submitted and reviewed, deleted with its review rows
	@Test
	public void templateBuiltReviewedAndDeleted() throws Exception {
		String tplId = addTemplate(false);
		assertEquals(2, (int) jdbc.queryForObject("select CHECK_STATE from GT_INTERACT_REPO_TEMPLATE where REPO_TEMPLATE_ID = ?", Integer.class, tplId));
		// Questions under a template need a token from preAddQuestion, not from preAdd.
		call(post(TEMPLATE + "/saveOrUpdateQuestion").session(admin).param("webToken", token(TEMPLATE + "/preAddQuestion"))
				.param("repoTemplateId", tplId).param("questionName", "tq1").param("questionType", "1").param("questionOrder", "1"), 200);
		String qId = jdbc.queryForObject("select REPO_QUESTION_ID from GT_INTERACT_REPO_QUESTION where REPO_TEMPLATE_ID = ?", String.class, tplId);
		// Template options are posted as a JSON array without question ids, unlike instance
		// options; the question is named by the questionId parameter.
		call(post(TEMPLATE + "/addRepoOption").session(admin).param("questionId", qId)
				.param("optionStr", "[{\"answerCode\":\"A\",\"answer\":\"a\",\"answerOrder\":1,\"answerScore\":3}]"), 200);
		assertEquals(1, call(get(TEMPLATE + "/findOptionListByQuestionId").session(admin).param("id", qId), 200).path("optionList").size());
		assertEquals(1, call(get(TEMPLATE + "/findQuestionList").session(admin).param("queryTemplateId", tplId), 200).path("query").path("count").asInt());
		// Submitting the template for checking moves it from state 2 to 4. checkTemplate with
		// state 1 and content "ok" then moves it to 1 and writes one check-stream row.
		call(get(TEMPLATE + "/submitCheck").session(admin).param("ids", tplId), 200);
		assertEquals(4, (int) jdbc.queryForObject("select CHECK_STATE from GT_INTERACT_REPO_TEMPLATE where REPO_TEMPLATE_ID = ?", Integer.class, tplId));
		call(get(TEMPLATE + "/checkTemplate").session(admin).param("ids", tplId).param("state", "1").param("content", "ok"), 200);
		assertEquals(1, (int) jdbc.queryForObject("select CHECK_STATE from GT_INTERACT_REPO_TEMPLATE where REPO_TEMPLATE_ID = ?", Integer.class, tplId));
		JsonNode stream = call(get(TEMPLATE + "/findInteractRepoCheckstreamList").session(admin).param("queryRepoTemplateId", tplId), 200).path("query");
		assertEquals(1, stream.path("count").asInt());
		JsonNode list = call(get(TEMPLATE + "/findGtInteractRepoTemplateList").session(admin).param("queryTemplateName", tag), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		// Deleting the template also removes its check-stream rows, and both counts drop to 0.
		call(get(TEMPLATE + "/deleteGtInteractRepoTemplateByIds").session(admin).param("ids", tplId), 200);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_REPO_CHECKSTREAM where REPO_TEMPLATE_ID = ?", Integer.class, tplId));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_REPO_TEMPLATE where REPO_TEMPLATE_ID = ?", Integer.class, tplId));
	}

	// a questionnaire made from a template copies its questions and options
	@Test
	public void templateTurnedIntoItem() throws Exception {
		// A template created with isadmin true is already in state 1 without the check steps.
		String tplId = addTemplate(true);
		assertEquals(1, (int) jdbc.queryForObject("select CHECK_STATE from GT_INTERACT_REPO_TEMPLATE where REPO_TEMPLATE_ID = ?", Integer.class, tplId));
		call(post(TEMPLATE + "/saveOrUpdateQuestion").session(admin).param("webToken", token(TEMPLATE + "/preAddQuestion"))
				.param("repoTemplateId", tplId).param("questionName", "tq1").param("questionType", "1").param("questionOrder", "1"), 200);
		String qId = jdbc.queryForObject("select REPO_QUESTION_ID from GT_INTERACT_REPO_QUESTION where REPO_TEMPLATE_ID = ?", String.class, tplId);
		call(post(TEMPLATE + "/addRepoOption").session(admin).param("questionId", qId)
				.param("optionStr", "[{\"answerCode\":\"A\",\"answer\":\"a\",\"answerOrder\":1,\"answerScore\":3},{\"answerCode\":\"B\",\"answer\":\"b\",\"answerOrder\":2,\"answerScore\":1}]"), 200);
		String id = addInstance();
		// Converting the template creates one questionnaire under the instance, named after the
		// template (tag-tpl). Its question and both options are copied as instance rows.
		call(get(ITEM + "/saveTemplateToItem").session(admin).param("itemTemplateId", tplId).param("instanceId", id), 200);
		List<Map<String, Object>> items = jdbc.queryForList("select INSTANCE_ITEM_ID, ITEM_NAME from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ID = ?", id);
		assertEquals(1, items.size());
		assertEquals(tag + "-tpl", items.get(0).get("ITEM_NAME"));
		String itemId = (String) items.get(0).get("INSTANCE_ITEM_ID");
		// Counts options through their questions for this one item: A and B give 2.
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_OPTION o join GT_INTERACT_INSTANCE_QUESTION q on q.INSTANCE_QUESTION_ID = o.INSTANCE_QUESTION_ID where q.INSTANCE_ITEM_ID = ?", Integer.class, itemId));
	}

	// copy gets a new name, its questionnaires (not started), questions, options and persons
	@Test
	public void instanceCopied() throws Exception {
		String id = addInstance();
		String itemId = addItem(id, tag + "-item");
		String questionId = addQuestion(itemId, "q1", 1);
		call(post(OPTION + "/saveInstanceOption").session(admin).param("instanceOptionId", questionId)
				.param("instanceOptionStr", "[{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"A\",\"answer\":\"yes\",\"answerOrder\":1,\"answerScore\":5}]"), 200);
		addPerson(id, tag + "-u1");
		// The copy's name is the original name plus a fixed suffix with counter 1. The lookup
		// excludes the original id, so exactly one other tagged instance must exist.
		call(get(INSTANCE + "/copyInstance").session(admin).param("instanceId", id), 200);
		List<Map<String, Object>> copies = jdbc.queryForList("select INSTANCE_ID, INSTANCE_NAME from GT_INTERACT_INSTANCE where INSTANCE_NAME like ? and INSTANCE_ID <> ?", tag + "%", id);
		assertEquals(1, copies.size());
		assertEquals(tag + "_复制(1)", copies.get(0).get("INSTANCE_NAME"));
		String copyId = (String) copies.get(0).get("INSTANCE_ID");
		// Copied questionnaires come back in state 1, and the copy also carries the option and the
		// one person.
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ID = ? and ITEM_STATE = 1", Integer.class, copyId));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_OPTION o join GT_INTERACT_INSTANCE_QUESTION q on q.INSTANCE_QUESTION_ID = o.INSTANCE_QUESTION_ID join GT_INTERACT_INSTANCE_ITEM i on i.INSTANCE_ITEM_ID = q.INSTANCE_ITEM_ID where i.INSTANCE_ID = ?", Integer.class, copyId));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_PERSON where INSTANCE_ID = ?", Integer.class, copyId));
	}

	// Excel exports answer with a workbook
	@Test
	public void excelExportsDownload() throws Exception {
		String id = addInstance();
		String itemId = addItem(id, tag + "-item");
		addQuestion(itemId, "q1", 1);
		// The download bodies are binary, so mvc is used directly. Only status 200 and a non-empty
		// body are checked.
		MvcResult links = mvc.perform(get(INSTANCE + "/download").session(admin).param("instanceId", id)).andReturn();
		assertEquals(links.getResponse().getContentAsString(), 200, links.getResponse().getStatus());
		assertTrue(links.getResponse().getContentAsByteArray().length > 0);
		MvcResult results = mvc.perform(get(ITEM + "/downloadExcel").session(admin).param("instanceItemId", itemId)).andReturn();
		assertEquals(results.getResponse().getContentAsString(), 200, results.getResponse().getStatus());
		assertTrue(results.getResponse().getContentAsByteArray().length > 0);
	}

	/**
	 * Builds an .xls workbook in memory. Row 0 holds one header cell, and each array becomes a
	 * data row starting at row 1, with every cell written as a string, so scores like "5" are text
	 * cells.
	 */
	private byte[] questionSheet(String[]... rows) throws Exception {
		org.apache.poi.hssf.usermodel.HSSFWorkbook wb = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
		org.apache.poi.ss.usermodel.Sheet sheet = wb.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("题型");
		for (int r = 0; r < rows.length; r++) {
			org.apache.poi.ss.usermodel.Row row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}

	// questions imported in row order with group and scored options; per-type counts
	@Test
	public void questionsImportedFromExcel() throws Exception {
		String itemId = addItem(addInstance(), tag + "-item");
		// Column layout per row: question type, question text, answer letters, group, then
		// alternating option text and score. In the second row, x=2, y=3 and z=0 take codes A, B
		// and C, so option B must score 3.0.
		byte[] xls = questionSheet(new String[] { "1", "single?", "a", "g1", "yes", "5", "no", "1" },
				new String[] { "2", "multi?", "ab", "g2", "x", "2", "y", "3", "z", "0" },
				new String[] { "4", "why?", "", "g2" });
		JsonNode json = call(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload(QUESTION + "/importExcelQuestion")
				.file(new org.springframework.mock.web.MockMultipartFile("file", "q.xls", "application/vnd.ms-excel", xls))
				.session(admin).param("instanceItemId", itemId), 200);
		assertTrue(json.toString(), json.path("flag").asBoolean());
		// Ordering by QUESTION_ORDER gives sheet row order, so index 1 is the multi? row with
		// group g2.
		List<Map<String, Object>> questions = jdbc.queryForList("select INSTANCE_QUESTION_ID, QUESTION_NAME, QUESTION_GROUP from GT_INTERACT_INSTANCE_QUESTION where INSTANCE_ITEM_ID = ? order by QUESTION_ORDER", itemId);
		assertEquals(3, questions.size());
		assertEquals("multi?", questions.get(1).get("QUESTION_NAME"));
		assertEquals("g2", questions.get(1).get("QUESTION_GROUP"));
		assertEquals(3.0, jdbc.queryForObject("select ANSWER_SCORE from GT_INTERACT_INSTANCE_OPTION where INSTANCE_QUESTION_ID = ? and ANSWER_CODE = 'B'", Double.class, questions.get(1).get("INSTANCE_QUESTION_ID")), 0.001);
	}

	// rule: a non-letter answer fails the whole sheet, nothing is saved
	@Test
	public void badExcelRowRejectsSheet() throws Exception {
		String itemId = addItem(addInstance(), tag + "-item");
		// The first row is valid. The second has answer "1", which is not a letter, so the whole
		// import fails and not even the first question is stored.
		byte[] xls = questionSheet(new String[] { "1", "ok?", "a", "g1", "yes", "5" }, new String[] { "1", "bad?", "1", "g1", "yes", "5" });
		JsonNode json = call(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload(QUESTION + "/importExcelQuestion")
				.file(new org.springframework.mock.web.MockMultipartFile("file", "q.xls", "application/vnd.ms-excel", xls))
				.session(admin).param("instanceItemId", itemId), 200);
		assertEquals(false, json.path("flag").asBoolean());
		// The message must contain the row marker for the second data row, and the question count
		// for the item stays 0.
		assertTrue(json.path("message").asText(), json.path("message").asText().contains("第2行"));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_QUESTION where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
	}

	// a submitted sheet is judged (single option score + counter), stored and counted
	@Test
	public void answersSubmittedAndJudged() throws Exception {
		String id = addInstance();
		String itemId = addItem(id, tag + "-item");
		String questionId = addQuestion(itemId, "q1", 1);
		call(post(OPTION + "/saveInstanceOption").session(admin).param("instanceOptionId", questionId)
				.param("instanceOptionStr", "[{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"A\",\"answer\":\"yes\",\"answerOrder\":1,\"answerScore\":5},{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"B\",\"answer\":\"no\",\"answerOrder\":2,\"answerScore\":1}]"), 200);
		addPerson(id, tag + "-u1");
		addPerson(id, tag + "-u2");
		// Starting the questionnaire creates a result row per person, which the submit below
		// updates.
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "2"), 200);
		String personRowId = jdbc.queryForObject("select INSTANCE_PERSON_ID from GT_INTERACT_INSTANCE_PERSON where PERSON_ID = ?", String.class, tag + "-u1");
		// Fetched by bean name, which is the implementation's full class name; the save is called
		// on the service instead of over HTTP.
		org.solvera.components.interact.instanceperson.service.IInstanceResultService results = (org.solvera.components.interact.instanceperson.service.IInstanceResultService) wac
				.getBean("org.solvera.components.interact.instanceperson.service.impl.InstanceResultServiceImpl");
		org.solvera.components.interact.instanceperson.bean.ResultDetailBean answer = new org.solvera.components.interact.instanceperson.bean.ResultDetailBean();
		answer.setInstanceQuestionId(questionId);
		answer.setPersonAnswer("A");
		org.solvera.components.interact.instanceperson.bean.InstanceResultBean sheet = new org.solvera.components.interact.instanceperson.bean.InstanceResultBean();
		sheet.setInstanceItemId(itemId);
		sheet.setInstancePersonId(personRowId);
		// Submitting answer A for u1: the sheet gets SUBMIT_STATE 2 and score 5, option A's
		// counter becomes 1 and the item's reply count becomes 1.
		results.updateInstanceResult(java.util.Collections.singletonList(answer), sheet);
		Map<String, Object> row = jdbc.queryForMap("select SUBMIT_STATE, GET_SCORE from GT_INTERACT_INSTANCE_RESULT where INSTANCE_ITEM_ID = ? and PERSON_ID = ?", itemId, tag + "-u1");
		assertEquals(2, ((Number) row.get("SUBMIT_STATE")).intValue());
		assertEquals(5.0, ((Number) row.get("GET_SCORE")).doubleValue(), 0.001);
		assertEquals(1, (int) jdbc.queryForObject("select ANSWER_PERSON from GT_INTERACT_INSTANCE_OPTION where INSTANCE_QUESTION_ID = ? and ANSWER_CODE = 'A'", Integer.class, questionId));
		assertEquals(1, (int) jdbc.queryForObject("select REPLY_PERSON from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		// Filtering on submit state 2 returns only u1. u2's sheet is still in state 1.
		JsonNode detail = call(get(PERSON + "/findAnswerDetailList").session(admin).param("queryInstanceItemId", itemId).param("querySubmitState", "2"), 200).path("query");
		assertEquals(1, detail.path("count").asInt());
		assertEquals(tag + "-u1", detail.path("resultList").get(0).path("userId").asText());
		// end: answer rates from the counters
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "3"), 200);
		// After ending, with one submitted sheet that chose A, option A's rate reads 1.0.
		assertEquals(1.0, jdbc.queryForObject("select ANSWER_RATE from GT_INTERACT_INSTANCE_OPTION where INSTANCE_QUESTION_ID = ? and ANSWER_CODE = 'A'", Double.class, questionId), 0.001);
	}

	// class created -> two instances coded by class id; class deleted -> both removed
	@Test
	public void classLifecycleFollowed() throws Exception {
		// called on 028's observer directly: other parts' observers of ClassSubject need more class fields
		org.solvera.core.service.observer.Observer classSubject = (org.solvera.core.service.observer.Observer) wac
				.getBean("org.solvera.components.interact.observer.ClassObserver");
		// Event map for the class observer: the class id becomes the instance code and the class
		// name is also passed along.
		java.util.HashMap<String, String> create = new java.util.HashMap<String, String>();
		create.put("action", "create");
		create.put("classId", tag);
		create.put("className", tag + "-class");
		create.put("userName", "admin");
		create.put("userId", "admin");
		classSubject.update(create);
		// One create event yields two instances coded by the class id. Exactly one of them has
		// source code instance_class_course; the other is found as instance_class in
		// classStudentsAndStateFollowed.
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?", Integer.class, tag));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_CODE = ? and INSTANCE_SRC_CODE = 'instance_class_course'", Integer.class, tag));
		java.util.HashMap<String, String> delete = new java.util.HashMap<String, String>();
		delete.put("action", "delete");
		// The delete event names classes through classIdArr, not classId, and removes every
		// instance with that code.
		delete.put("classIdArr", tag);
		classSubject.update(delete);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?", Integer.class, tag));
	}

	// evaluation questionnaires from a named template; unknown template refused
	@Test
	public void itemsFromNamedTemplate() throws Exception {
		String tplId = addTemplate(true);
		call(post(TEMPLATE + "/saveOrUpdateQuestion").session(admin).param("webToken", token(TEMPLATE + "/preAddQuestion"))
				.param("repoTemplateId", tplId).param("questionName", "tq1").param("questionType", "1").param("questionOrder", "1"), 200);
		String id = addInstance();
		// The instance's source code is set to instance_class so that the call below, given that
		// source code and the tag, finds this instance.
		jdbc.update("update GT_INTERACT_INSTANCE set INSTANCE_SRC_CODE = 'instance_class' where INSTANCE_ID = ?", id);
		org.solvera.components.interact.instanceitem.service.IInstanceItemService items = (org.solvera.components.interact.instanceitem.service.IInstanceItemService) wac
				.getBean("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl");
		// Arguments: template name, type 1, source code, class code and count 2. Two
		// questionnaires are made, each with the template's one question, so the question count is
		// 2.
		items.saveInstanceItemsByTplAndInstance(tag + "-tpl", 1, "instance_class", tag, 2);
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ID = ?", Integer.class, id));
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_QUESTION q join GT_INTERACT_INSTANCE_ITEM i on i.INSTANCE_ITEM_ID = q.INSTANCE_ITEM_ID where i.INSTANCE_ID = ?", Integer.class, id));
		try {
			// A template name that matches nothing must throw a RuntimeException; reaching fail()
			// means it was accepted.
			items.saveInstanceItemsByTplAndInstance(tag + "-none", 1, "instance_class", tag, 1);
			org.junit.Assert.fail("unknown template accepted");
		} catch (RuntimeException expected) {
		}
	}

	// for a class code that has no instance yet: one instance with the codes holds all the items
	@Test
	public void itemsFromNamedTemplateShareANewInstance() throws Exception {
		String tplId = addTemplate(true);
		call(post(TEMPLATE + "/saveOrUpdateQuestion").session(admin).param("webToken", token(TEMPLATE + "/preAddQuestion"))
				.param("repoTemplateId", tplId).param("questionName", "tq1").param("questionType", "1").param("questionOrder", "1"), 200);
		org.solvera.components.interact.instanceitem.service.IInstanceItemService items = (org.solvera.components.interact.instanceitem.service.IInstanceItemService) wac
				.getBean("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl");
		// No instance yet has this code and source code, so one is created and both questionnaires
		// go into it instead of two instances.
		items.saveInstanceItemsByTplAndInstance(tag + "-tpl", 1, "instance_class_course", tag, 2);
		String id = jdbc.queryForObject("select INSTANCE_ID from GT_INTERACT_INSTANCE where INSTANCE_CODE = ? and INSTANCE_SRC_CODE = 'instance_class_course'", String.class, tag);
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ID = ?", Integer.class, id));
	}

	/**
	 * Looks up an observer bean by simple class name under the interact observer package.
	 */
	private org.solvera.core.service.observer.Observer observer(String name) {
		return (org.solvera.core.service.observer.Observer) wac.getBean("org.solvera.components.interact.observer." + name);
	}

	// students join every instance of the class; class start/end moves its questionnaires
	@Test
	public void classStudentsAndStateFollowed() throws Exception {
		java.util.HashMap<String, String> create = new java.util.HashMap<String, String>();
		create.put("action", "create");
		create.put("classId", tag);
		create.put("className", tag + "-class");
		// This create event has no userName or userId entries, unlike the one in
		// classLifecycleFollowed.
		observer("ClassObserver").update(create);
		String instanceId = jdbc.queryForObject("select INSTANCE_ID from GT_INTERACT_INSTANCE where INSTANCE_CODE = ? and INSTANCE_SRC_CODE = 'instance_class'", String.class, tag);
		String itemId = addItem(instanceId, tag + "-item");
		java.util.HashMap<String, String> students = new java.util.HashMap<String, String>();
		students.put("action", "create");
		students.put("classId", tag);
		students.put("userIdArr", tag + "-u1," + tag + "-u2");
		// userIdArr is comma-separated. Two students joined to both class instances give 4 person
		// rows, while the class instance alone counts 2.
		observer("ClassStuObserver").update(students);
		assertEquals(4, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_PERSON p join GT_INTERACT_INSTANCE i on i.INSTANCE_ID = p.INSTANCE_ID where i.INSTANCE_CODE = ?", Integer.class, tag));
		assertEquals(2, planPerson(instanceId));
		java.util.HashMap<String, String> begin = new java.util.HashMap<String, String>();
		begin.put("classId", tag);
		// class_state 3 with a start time starts the class questionnaire: state 2 and one result
		// row per student, 2 here.
		begin.put("class_state", "3");
		begin.put("class_start_date", String.valueOf(System.currentTimeMillis()));
		observer("ClassStateChangeObserver").update(begin);
		assertEquals(2, (int) jdbc.queryForObject("select ITEM_STATE from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_RESULT where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		java.util.HashMap<String, String> finish = new java.util.HashMap<String, String>();
		finish.put("classId", tag);
		finish.put("class_state", "4");
		// class_state 4 ends the questionnaire, moving it to state 3.
		observer("ClassStateChangeObserver").update(finish);
		assertEquals(3, (int) jdbc.queryForObject("select ITEM_STATE from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		// The same map is reused with action delete and only u1. Removing u1 from both instances
		// leaves u2's 2 rows.
		students.put("action", "delete");
		students.put("userIdArr", tag + "-u1");
		observer("ClassStuObserver").update(students);
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_PERSON p join GT_INTERACT_INSTANCE i on i.INSTANCE_ID = p.INSTANCE_ID where i.INSTANCE_CODE = ?", Integer.class, tag));
	}

	// reminder recipients are the persons who have not submitted; parameters name the questionnaire and class
	@Test
	public void remindersGoToNonSubmitters() throws Exception {
		String id = addInstance();
		String itemId = addItem(id, tag + "-item");
		// Type 4 matches the no-options question of the Excel import, so the item starts without
		// options.
		addQuestion(itemId, "q1", 4);
		addPerson(id, tag + "-u1");
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "2"), 200);
		org.solvera.components.message.sender.service.INotifyBizService notify = (org.solvera.components.message.sender.service.INotifyBizService) wac
				.getBean("org.solvera.components.interact.interactmessage.service.impl.QuestionMessageServiceImpl");
		assertTrue(notify.support("questionMessage"));
		// Before anyone submits, the recipients are exactly the one person added.
		assertEquals(java.util.Arrays.asList(tag + "-u1"), java.util.Arrays.asList(notify.getNotifyUsers(itemId)));
		// Marking every result row as submitted directly in the table leaves no recipients.
		jdbc.update("update GT_INTERACT_INSTANCE_RESULT set SUBMIT_STATE = 2 where INSTANCE_ITEM_ID = ?", itemId);
		assertEquals(0, notify.getNotifyUsers(itemId).length);
		// The parameters name the questionnaire, and the class name equals the instance name,
		// which is the tag.
		org.solvera.components.interact.interactmessage.bean.InteractParam param = (org.solvera.components.interact.interactmessage.bean.InteractParam) notify.getNofifyParam(itemId);
		assertEquals(tag + "-item", param.getInstanceItemName());
		assertEquals(tag, param.getClassName());
	}

	// every enabled user is added through 043's range bean, only while the instance has no persons
	@Test
	public void personsBatchAddedFromRange() throws Exception {
		String id = addInstance();
		// Inserts two enabled users (state 1) and one in state 2. Only the first two should become
		// persons.
		jdbc.update("insert into GT_USER (USER_ID, NAME, USER_STATE) values (?, 'u', 1), (?, 'u', 1), (?, 'u', 2)", tag + "-u1", tag + "-u2", tag + "-u3");
		String beanName = "org.solvera.components.userinfo.baseuser.service.impl.QueryAllUserOutExpandServiceImpl";
		// allUserInfoImpl names the bean that supplies the user range.
		call(get(PERSON + "/batchAddInstancePerson").session(admin).param("instanceId", id).param("allUserInfoImpl", beanName), 200);
		String persons = "select PERSON_ID from GT_INTERACT_INSTANCE_PERSON where INSTANCE_ID = ? and PERSON_ID like ? order by PERSON_ID";
		// Only tagged persons are compared, because the range can include other enabled users in
		// the database. planPerson must still equal the total person row count.
		assertEquals(java.util.Arrays.asList(tag + "-u1", tag + "-u2"), jdbc.queryForList(persons, String.class, id, tag + "-u%"));
		int planned = planPerson(id);
		assertEquals(planned, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE_PERSON where INSTANCE_ID = ?", Integer.class, id));
		// A second batch add on an instance that already has persons adds nothing and leaves
		// planPerson unchanged.
		call(get(PERSON + "/batchAddInstancePerson").session(admin).param("instanceId", id).param("allUserInfoImpl", beanName), 200);
		assertEquals(java.util.Arrays.asList(tag + "-u1", tag + "-u2"), jdbc.queryForList(persons, String.class, id, tag + "-u%"));
		assertEquals(planned, planPerson(id));
	}

	// template stored with its questions and their options
	@Test
	public void questionnaireSavedAsTemplate() throws Exception {
		// The question list is bound from indexed request parameters. Question 0 gets options 0
		// and 1, so the saved template should hold 2 option rows.
		call(post(TEMPLATE + "/saveAsTemplate").session(admin).param("templateName", tag + "-saved").param("templateType", "1")
				.param("questionList[0].questionName", "sq1").param("questionList[0].questionType", "1")
				.param("questionList[0].optionList[0].answerCode", "A").param("questionList[0].optionList[0].answer", "a")
				.param("questionList[0].optionList[1].answerCode", "B").param("questionList[0].optionList[1].answer", "b"), 200);
		String tplId = jdbc.queryForObject("select REPO_TEMPLATE_ID from GT_INTERACT_REPO_TEMPLATE where TEMPLATE_NAME = ?", String.class, tag + "-saved");
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_REPO_OPTION o join GT_INTERACT_REPO_QUESTION q on q.REPO_QUESTION_ID = o.REPO_QUESTION_ID where q.REPO_TEMPLATE_ID = ?", Integer.class, tplId));
	}

	// per-group scores per person and group averages feed the type-5 Excel
	@Test
	public void evaluationReportByGroup() throws Exception {
		String id = addInstance();
		// Type 5 is the evaluation questionnaire whose report is grouped by question group.
		String itemId = call(post(ITEM + "/saveOrUpdateInstanceItem").session(admin).param("webToken", token(ITEM + "/preAdd"))
				.param("instanceId", id).param("itemName", tag + "-eval").param("itemType", "5"), 200).path("instanceItemBean").path("instanceItemId").asText();
		String questionId = addQuestion(itemId, "q1", 1);
		call(post(OPTION + "/saveInstanceOption").session(admin).param("instanceOptionId", questionId)
				.param("instanceOptionStr", "[{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"A\",\"answer\":\"good\",\"answerOrder\":1,\"answerScore\":4},{\"instanceQuestionId\":\"" + questionId + "\",\"answerCode\":\"B\",\"answer\":\"bad\",\"answerOrder\":2,\"answerScore\":2}]"), 200);
		addPerson(id, tag + "-u1");
		addPerson(id, tag + "-u2");
		call(get(ITEM + "/updateInstanceItemState").session(admin).param("instanceItemId", itemId).param("itemState", "2"), 200);
		org.solvera.components.interact.instanceperson.service.IInstanceResultService results = (org.solvera.components.interact.instanceperson.service.IInstanceResultService) wac
				.getBean("org.solvera.components.interact.instanceperson.service.impl.InstanceResultServiceImpl");
		// u1 answers A (score 4) and u2 answers B (score 2). Group g1's average is then (4 + 2) /
		// 2 = 3.0.
		String[][] answers = { { "-u1", "A" }, { "-u2", "B" } };
		for (String[] a : answers) {
			org.solvera.components.interact.instanceperson.bean.ResultDetailBean answer = new org.solvera.components.interact.instanceperson.bean.ResultDetailBean();
			answer.setInstanceQuestionId(questionId);
			answer.setPersonAnswer(a[1]);
			org.solvera.components.interact.instanceperson.bean.InstanceResultBean sheet = new org.solvera.components.interact.instanceperson.bean.InstanceResultBean();
			sheet.setInstanceItemId(itemId);
			// Each answer sheet is keyed by the instance-person row id, looked up from the tagged
			// person id.
			sheet.setInstancePersonId(jdbc.queryForObject("select INSTANCE_PERSON_ID from GT_INTERACT_INSTANCE_PERSON where PERSON_ID = ?", String.class, tag + a[0]));
			results.updateInstanceResult(java.util.Collections.singletonList(answer), sheet);
		}
		// The per-person report has one entry per submitter, 2 here, and the average report has
		// one entry per question group.
		List<org.solvera.components.interact.instanceperson.bean.ReportBean> perPerson = results.findReportExcel(itemId);
		assertEquals(2, perPerson.size());
		List<org.solvera.components.interact.instanceperson.bean.ReportBean> avg = results.findReportAvgExcel(itemId);
		assertEquals(1, avg.size());
		assertEquals("g1", avg.get(0).getQuestionGroup());
		assertEquals(3.0, avg.get(0).getAvgScore(), 0.001);
		assertEquals(2, (int) jdbc.queryForObject("select REPLY_PERSON from GT_INTERACT_INSTANCE_ITEM where INSTANCE_ITEM_ID = ?", Integer.class, itemId));
		MvcResult excel = mvc.perform(get(ITEM + "/downloadExcel").session(admin).param("instanceItemId", itemId)).andReturn();
		assertEquals(excel.getResponse().getContentAsString(), 200, excel.getResponse().getStatus());
	}

	// web token: a save without the token from preAdd is refused and stores nothing
	@Test
	public void saveWithoutTokenRefused() throws Exception {
		// Without a webToken the save returns 403, and no instance with the tag code is stored.
		call(post(INSTANCE + "/saveOrUpdateInstance").session(admin).param("instanceName", tag).param("instanceCode", tag), 403);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?", Integer.class, tag));
	}
}
