/*
 * Drives the certificate module through MockMvc and checks the stored rows with jdbc: templates
 * with a background attachment and variables, template state changes, definitions bound to a
 * source id, issued certificates, bulk issue, preview, and issuing triggered by a passed-check
 * notification. The helpers build the chain later tests need, in order: addTemplate gets a
 * webToken from preAdd and saves a template, published then sets its publish state to 1,
 * addDefinition ties a source id to a template, and addUser seeds users for the name placeholder.
 * Every created name and id starts with a random per-test tag, and removeRows deletes by that
 * prefix after each test.
 */
package org.solvera.components.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtchecks.subject.UserPassCheckSubject;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 010 certificate: templates and their variables, template states, definitions, issued certificates, bulk issue,
 * preview, automatic issue on a passed check, module/menus/dictionary.
 */
public class CertificateTest extends AbstractWebTest {

	/**
	 * Handlers for templates and their variables; INFO serves definitions and STU serves issued
	 * certificates.
	 */
	private static final String TEMP = "/workbench/certificatetemp";
	private static final String INFO = "/workbench/certificateinfo";
	private static final String STU = "/workbench/certificatestu";
	/**
	 * Bean name sent as the default value of a type-3 variable; the tests expect the module to
	 * resolve it, showing demo3 when listed and realDemo once filled.
	 */
	private static final String MANU_BEAN = "org.solvera.components.certificate.temp.service.impl.DefaultManuVarServiceImpl";

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Admin session used for every request; the stored modifier and uploader are checked against
	 * its user id, admin.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: template names, variable names, source ids and user ids carry it */
	private final String tag = "certtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after each test. Attachments are deleted before the templates because they are found
	 * through the templates' BG_ATTR_ID.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from gt_attach_info where attachid in (select BG_ATTR_ID from GT_CERTIFICATE_TEMP where TEMP_NAME like ?)", tag + "%");
		// Variables are matched either by their own tagged name or by belonging to a tagged
		// template, and they go before the templates so that the subquery still finds them.
		jdbc.update("delete from GT_CERTIFICATE_TEMP_VAR where TEMP_VARIABLE_NAME like ? or TEMP_ID in (select TEMP_ID from GT_CERTIFICATE_TEMP where TEMP_NAME like ?)",
				tag + "%", tag + "%");
		jdbc.update("delete from GT_CERTIFICATE_TEMP where TEMP_NAME like ?", tag + "%");
		// Issued certificates, definitions, seeded users and serial counters are removed by the
		// tag prefix on their ids or on the serial type.
		jdbc.update("delete from GT_CERTIFICATE_STU where STU_ID like ?", tag + "%");
		jdbc.update("delete from GT_CERTIFICATE_BASIC where CERTIFICATE_SRC_ID like ?", tag + "%");
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_SN_SEQ where SN_TYPE like ?", tag + "%");
	}

	/**
	 * Takes the expected status instead of assuming 200, so refusals such as 400 and 403 can be
	 * asserted; the body is parsed as JSON in every case.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a template with a background image, added through preAdd + saveOrUpdateCertificateTemp; returns its id */
	private String addTemplate(String name) throws Exception {
		// preAdd supplies the one-use webToken and the default publish and active states, which
		// are sent back unchanged, so a new template starts in draft publish state 3.
		JsonNode pre = call(get(TEMP + "/preAdd").session(admin), 200);
		JsonNode saved = call(fileUpload(TEMP + "/saveOrUpdateCertificateTemp")
				.file(new MockMultipartFile("file", "bg.png", "image/png", new byte[] { 1, 2, 3 })).session(admin)
				.param("webToken", pre.path("webToken").asText()).param("tempName", name).param("tempFileName", "bg.png")
				.param("publishState", pre.path("certificateTempBean").path("publishState").asText())
				.param("activeState", pre.path("certificateTempBean").path("activeState").asText()), 200);
		// The new id is read from certificateTempBean.tempId in the save reply.
		return saved.path("certificateTempBean").path("tempId").asText();
	}

	private String addVariable(String tempId, String name, int type, String defaultValue) throws Exception {
		// variablePropValue is always an empty JSON object; the tests use type 3 with a bean name
		// as default and type 2 with plain text.
		return call(post(TEMP + "/saveOrUpdateCertificateTempVariables").session(admin).param("tempId", tempId)
				.param("tempVariableName", name).param("variableType", String.valueOf(type)).param("variablePropValue", "{}")
				.param("variableDefaultValue", defaultValue), 200).path("certificateTempVariableBean").path("tempVariableId").asText();
	}

	private JsonNode changeState(Map<String, Object> body) throws Exception {
		// The body goes as JSON, so tempIds travels as an array, and the state field present in
		// the map decides which column changes.
		return call(post(TEMP + "/updateTemplateState").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
	}

	private String published(String name) throws Exception {
		// Moved to publish state 1; findCertificateInfoBySrcId offers published templates but not
		// drafts, and the issue tests rely on that.
		String id = addTemplate(name);
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("tempIds", new String[] { id });
		body.put("publishState", 1);
		changeState(body);
		return id;
	}

	/** a definition for source srcId, saved through saveOrUpdateCertificateInfo; returns its id */
	private String addDefinition(String srcId, int rule, String tempId, String othersParams) throws Exception {
		// Each save needs a fresh token from preAdd. Prefix CERT- with suffix length 3 makes the
		// first issued number CERT-001.
		String token = call(get(INFO + "/preAdd").session(admin), 200).path("webToken").asText();
		MockHttpServletRequestBuilder request = post(INFO + "/saveOrUpdateCertificateInfo").session(admin).param("webToken", token)
				.param("certificateName", tag + "-cert").param("certificateRule", String.valueOf(rule))
				.param("certificateSrcCode", "certificate_check").param("certificateSrcId", srcId)
				.param("certificateCodePrefix", "CERT-").param("certificateCodeSuffixNum", "3").param("othersParams", othersParams);
		// A definition without a template is accepted; manageIssuedCertificates passes null here.
		if (tempId != null) {
			request.param("tempId", tempId);
		}
		return call(request, 200).path("certificateInfoBean").path("certificateId").asText();
	}

	private static String placeholders() {
		// Placeholder JSON kept with a definition: Name, Year and CertificateNumber start empty
		// and are filled at issue, Date carries a default value, and Manual is type 3 naming the
		// bean whose value gets filled in.
		return "[{\"Name\":\"Name\",\"Value\":\"\"},{\"Name\":\"Year\",\"Value\":\"\"},{\"Name\":\"CertificateNumber\",\"Value\":\"\"},"
				+ "{\"Name\":\"Date\",\"Value\":\"template-date\"},{\"Name\":\"Manual\",\"Value\":\"\",\"Type\":3,\"defaultTempVarImp\":\"" + MANU_BEAN + "\"}]";
	}

	private void addUser(String userId, String name) {
		// Only USER_ID and NAME are written; the name is what the Name placeholder receives.
		jdbc.update("insert into GT_USER (USER_ID, NAME) values (?, ?)", userId, name);
	}

	/** placeholder name -> filled value of an issued certificate's JSON */
	private Map<String, String> values(String json) throws Exception {
		// Turns an array of {Name, Value} items into a map; if a Name repeats, the last value
		// wins.
		Map<String, String> values = new HashMap<String, String>();
		for (JsonNode item : mapper.readTree(json)) {
			values.put(item.path("Name").asText(), item.path("Value").asText());
		}
		return values;
	}

	// template added with a background attachment, listed, found with file name and resolved variables, deleted
	@Test
	public void manageTemplates() throws Exception {
		JsonNode pre = call(get(TEMP + "/preAdd").session(admin), 200);
		// preAdd defaults: publish state 3 (draft) and active state 1.
		assertEquals(3, pre.path("certificateTempBean").path("publishState").asInt());
		assertEquals(1, pre.path("certificateTempBean").path("activeState").asInt());

		String id = addTemplate(tag + "-t1");
		String other = addTemplate(tag + "-t2");
		// The stored row records the session user as modifier and keeps the draft state, and its
		// BG_ATTR_ID must point at an attachment row created from the uploaded file.
		Map<String, Object> row = jdbc.queryForMap("select * from GT_CERTIFICATE_TEMP where TEMP_ID = ?", id);
		assertEquals("admin", row.get("MODIFY_USER_ID"));
		assertEquals(3, ((Number) row.get("PUBLISH_STATE")).intValue());
		String attachId = (String) row.get("BG_ATTR_ID");
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachId));

		addVariable(id, tag + "-manual", 3, MANU_BEAN);
		addVariable(id, tag + "-const", 2, "constant text");

		// queryTempName filters by the tag, so only this test's two templates count; pageSize 1
		// cuts resultList to one row while count stays 2.
		JsonNode query = call(get(TEMP + "/findCertificateTempList").session(admin).param("queryTempName", tag).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());

		JsonNode found = call(get(TEMP + "/findCertificateTemp").session(admin).param("id", id), 200);
		JsonNode temp = found.path("certificateTempBean");
		assertEquals(tag + "-t1", temp.path("tempName").asText());
		// The stored file name is replaced by one starting with certificate_, not kept as sent
		// (bg.png).
		assertTrue(temp.path("tempFileName").asText().startsWith("certificate_"));
		assertFalse(found.path("webToken").asText().isEmpty());
		// Variables are keyed by name because their order in tempVarList is not fixed by the test.
		Map<String, JsonNode> vars = new HashMap<String, JsonNode>();
		for (JsonNode var : temp.path("tempVarList")) {
			vars.put(var.path("tempVariableName").asText(), var);
		}
		assertEquals(2, vars.size());
		// For the type-3 variable, defaultTempVarImp keeps the bean name while
		// variableDefaultValue shows the value resolved from that bean.
		assertEquals(MANU_BEAN, vars.get(tag + "-manual").path("defaultTempVarImp").asText());
		assertEquals("demo3", vars.get(tag + "-manual").path("variableDefaultValue").asText());
		assertEquals("constant text", vars.get(tag + "-const").path("variableDefaultValue").asText());

		// one comma-joined ids value deletes both
		JsonNode deleted = call(post(TEMP + "/deleteCertificateTempByIds").session(admin).param("ids", id + "," + other), 200);
		// integer holds how many templates were deleted.
		assertEquals(2, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_TEMP where TEMP_NAME like ?", Integer.class, tag + "%"));
	}

	// update keeps the background when no file comes; a template without a name is refused (400)
	@Test
	public void updateTemplateAndRefuseEmptyName() throws Exception {
		// Saved before the update so the test can check that the background attachment stays the
		// same.
		String id = addTemplate(tag + "-upd");
		String attachId = jdbc.queryForObject("select BG_ATTR_ID from GT_CERTIFICATE_TEMP where TEMP_ID = ?", String.class, id);
		// find hands out a new webToken, which the update needs.
		String token = call(get(TEMP + "/findCertificateTemp").session(admin).param("id", id), 200).path("webToken").asText();
		// A file upload with no file part: the name changes while BG_ATTR_ID keeps its attachment.
		call(fileUpload(TEMP + "/saveOrUpdateCertificateTemp").session(admin).param("webToken", token).param("tempId", id)
				.param("tempName", tag + "-renamed").param("tempFileName", "bg.png"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_CERTIFICATE_TEMP where TEMP_ID = ?", id);
		assertEquals(tag + "-renamed", row.get("TEMP_NAME"));
		assertEquals(attachId, row.get("BG_ATTR_ID"));

		token = call(get(TEMP + "/preAdd").session(admin), 200).path("webToken").asText();
		// A new template sent without tempName is refused with 400.
		call(fileUpload(TEMP + "/saveOrUpdateCertificateTemp").session(admin).param("webToken", token).param("tempFileName", "bg.png"), 400);
	}

	// publish and disable templates: changed count and message, partial success counted
	@Test
	public void changeTemplateStates() throws Exception {
		String a = addTemplate(tag + "-sa");
		String b = addTemplate(tag + "-sb");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("tempIds", new String[] { a, b });
		body.put("publishState", 1);
		// Both ids exist, so integer is 2 and the message reports two published.
		JsonNode result = changeState(body);
		assertEquals(2, result.path("integer").asInt());
		assertEquals("考核:本次成功发布2条", result.path("clientMessage").path("message_text").asText());
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_TEMP where TEMP_NAME like ? and PUBLISH_STATE = 1",
				Integer.class, tag + "%"));

		// A fresh body carrying only activeState: one of the two ids exists, so the count is 1 and
		// the message gives 2 in total and 1 changed.
		body = new HashMap<String, Object>();
		body.put("tempIds", new String[] { a, tag + "-missing" });
		body.put("activeState", 2);
		result = changeState(body);
		assertEquals(1, result.path("integer").asInt());
		assertEquals("考核:共2条,本次成功停用1条", result.path("clientMessage").path("message_text").asText());
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from GT_CERTIFICATE_TEMP where TEMP_ID = ?", Integer.class, a));
		// a keeps publish state 1 from the first call, so only the column sent in the body
		// changes.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select PUBLISH_STATE from GT_CERTIFICATE_TEMP where TEMP_ID = ?", Integer.class, a));

		// The same map is reused with only an unknown id; zero changes give severity warning.
		body.put("tempIds", new String[] { tag + "-missing" });
		result = changeState(body);
		assertEquals(0, result.path("integer").asInt());
		assertEquals("warning", result.path("clientMessage").path("severity").asText());
	}

	// variables: listed by template, found, updated, name uniqueness checked, deleted
	@Test
	public void manageVariables() throws Exception {
		String tempId = addTemplate(tag + "-vars");
		String id = addVariable(tempId, tag + "-v1", 2, "one");
		addVariable(tempId, tag + "-v2", 2, "two");

		JsonNode query = call(get(TEMP + "/findCertificateTempVariablesList").session(admin).param("queryTempId", tempId), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		JsonNode found = call(get(TEMP + "/findCertificateTempVariable").session(admin).param("id", id), 200);
		assertEquals("one", found.path("certificateTempVariableBean").path("variableDefaultValue").asText());

		// Sending tempVariableId updates that row instead of adding one.
		call(post(TEMP + "/saveOrUpdateCertificateTempVariables").session(admin).param("tempVariableId", id).param("tempVariableName", tag + "-v1")
				.param("variableType", "2").param("variablePropValue", "{}").param("variableDefaultValue", "uno"), 200);
		assertEquals("uno", jdbc.queryForObject("select VARIABLE_DEFAULT_VALUE from GT_CERTIFICATE_TEMP_VAR where TEMP_VARIABLE_ID = ?", String.class, id));

		// A name already used in the template yields an error message. A free name, or the
		// variable's own name when its tempVariableId is sent, yields no clientMessage at all.
		JsonNode taken = call(get(TEMP + "/verifyTmpVarName").session(admin).param("tempId", tempId).param("tempVariableName", tag + "-v2"), 200);
		assertEquals("变量名称不唯一", taken.path("clientMessage").path("message_text").asText());
		assertEquals("error", taken.path("clientMessage").path("severity").asText());
		JsonNode free = call(get(TEMP + "/verifyTmpVarName").session(admin).param("tempId", tempId).param("tempVariableName", tag + "-v3"), 200);
		assertTrue(free.path("clientMessage").isMissingNode());
		JsonNode itself = call(get(TEMP + "/verifyTmpVarName").session(admin).param("tempId", tempId).param("tempVariableId", id)
				.param("tempVariableName", tag + "-v1"), 200);
		assertTrue(itself.path("clientMessage").isMissingNode());

		// a variable without a name is refused
		call(post(TEMP + "/saveOrUpdateCertificateTempVariables").session(admin).param("tempId", tempId).param("variableType", "2")
				.param("variablePropValue", "{}"), 400);

		// One of the two variables is deleted, so one remains for the template.
		JsonNode deleted = call(post(TEMP + "/deleteCertificateTempVariablesByIds").session(admin).param("ids", id), 200);
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_TEMP_VAR where TEMP_ID = ?", Integer.class, tempId));
	}

	// definitions: saved, listed by source, found, updated, by source with its template and the offered templates, deleted
	@Test
	public void manageDefinitions() throws Exception {
		// One published template holding a type-3 variable and one draft template, so the offered
		// list can be checked for both.
		String tempId = published(tag + "-pub");
		addVariable(tempId, tag + "-manual", 3, MANU_BEAN);
		String draft = addTemplate(tag + "-draft");
		String srcId = tag + "-src";
		// Rule 2 is the definition that a passed check does not issue automatically (see
		// passedCheckIssuesAutomatically).
		String id = addDefinition(srcId, 2, tempId, placeholders());

		JsonNode query = call(get(INFO + "/findCertificateInfoList").session(admin).param("querySrcId", srcId), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals(tag + "-cert", query.path("resultList").get(0).path("certificateName").asText());

		JsonNode found = call(get(INFO + "/findCertificateInfo").session(admin).param("id", id), 200);
		assertEquals(3, found.path("certificateInfoBean").path("certificateCodeSuffixNum").asInt());
		// Only name and rule are sent; the prefix is still CERT- afterwards, so fields left out
		// keep their stored values.
		call(post(INFO + "/saveOrUpdateCertificateInfo").session(admin).param("webToken", found.path("webToken").asText())
				.param("certificateId", id).param("certificateName", tag + "-renamed")
				.param("certificateRule", "1"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_CERTIFICATE_BASIC where CERTIFICATE_ID = ?", id);
		assertEquals(tag + "-renamed", row.get("CERTIFICATE_NAME"));
		assertEquals(1, ((Number) row.get("CERTIFICATE_RULE")).intValue());
		assertEquals("CERT-", row.get("CERTIFICATE_CODE_PREFIX"));

		// A lookup by source returns the definition with its template's background attachment id,
		// plus tempList, the templates offered for choice.
		JsonNode bySrc = call(get(INFO + "/findCertificateInfoBySrcId").session(admin).param("srcId", srcId), 200);
		assertEquals(id, bySrc.path("certificateInfo").path("certificateId").asText());
		String bgAttrId = jdbc.queryForObject("select BG_ATTR_ID from GT_CERTIFICATE_TEMP where TEMP_ID = ?", String.class, tempId);
		assertEquals(bgAttrId, bySrc.path("certificateInfo").path("certificateTempBean").path("bgAttrId").asText());
		List<String> offered = new ArrayList<String>();
		// Only the published template's first variable is checked, the type-3 one added above.
		for (JsonNode temp : bySrc.path("tempList")) {
			offered.add(temp.path("tempId").asText());
			if (temp.path("tempId").asText().equals(tempId)) {
				assertEquals(MANU_BEAN, temp.path("tempVarList").get(0).path("defaultTempVarImp").asText());
				assertEquals("demo3", temp.path("tempVarList").get(0).path("variableDefaultValue").asText());
			}
		}
		assertTrue(offered.contains(tempId));
		assertFalse(offered.contains(draft));
		JsonNode none = call(get(INFO + "/findCertificateInfoBySrcId").session(admin).param("srcId", tag + "-nothing"), 200);
		// An unknown source yields no certificateId; asText with an empty default covers a missing
		// node as well as an empty value.
		assertEquals("", none.path("certificateInfo").path("certificateId").asText(""));

		call(post(INFO + "/deleteCertificateInfoByIds").session(admin).param("ids", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_BASIC where CERTIFICATE_ID = ?", Integer.class, id));
	}

	// issued certificates: saved with the token, listed by user and by source, found, deleted
	@Test
	public void manageIssuedCertificates() throws Exception {
		// A definition with no template and empty placeholders is enough to record an issued
		// certificate.
		String definition = addDefinition(tag + "-src", 2, null, "[]");
		String token = call(get(STU + "/preAdd").session(admin), 200).path("webToken").asText();
		String id = call(post(STU + "/saveOrUpdateCertificateStu").session(admin).param("webToken", token).param("stuId", tag + "-u1")
				.param("certificateId", definition).param("issueDate", "2024-05-06").param("othersParams", "[]"), 200)
				.path("certificateStuBean").path("certificateStuId").asText();
		// An issueDate given as a day is stored at midnight; DATE_FORMAT is MySQL syntax.
		assertEquals("2024-05-06 00:00:00", jdbc.queryForObject("select DATE_FORMAT(ISSUE_DATE, '%Y-%m-%d %H:%i:%s') from GT_CERTIFICATE_STU where CERTIFICATE_STU_ID = ?",
				String.class, id));

		// The list filters by user id and by the definition's source id; an unknown source counts
		// 0.
		assertEquals(1, call(get(STU + "/findCertificateStuList").session(admin).param("queryUserId", tag + "-u1"), 200).path("query").path("count").asInt());
		assertEquals(1, call(get(STU + "/findCertificateStuList").session(admin).param("querySrcId", tag + "-src"), 200).path("query").path("count").asInt());
		assertEquals(0, call(get(STU + "/findCertificateStuList").session(admin).param("querySrcId", tag + "-other"), 200).path("query").path("count").asInt());

		JsonNode found = call(get(STU + "/findCertificateStu").session(admin).param("id", id), 200);
		assertEquals(definition, found.path("certificateStuBean").path("certificateId").asText());
		// The update uses find's new token and sends only certificateStuId and bgAttrId.
		call(post(STU + "/saveOrUpdateCertificateStu").session(admin).param("webToken", found.path("webToken").asText())
				.param("certificateStuId", id).param("bgAttrId", "bg-x"), 200);
		assertEquals("bg-x", jdbc.queryForObject("select BG_ATTR_ID from GT_CERTIFICATE_STU where CERTIFICATE_STU_ID = ?", String.class, id));

		// the token is used up
		call(post(STU + "/saveOrUpdateCertificateStu").session(admin).param("webToken", token).param("stuId", tag + "-u2"), 403);

		// integer gives the number of issued certificates deleted.
		assertEquals(1, call(post(STU + "/deleteCertificateStuByIds").session(admin).param("ids", id), 200).path("integer").asInt());
	}

	// bulk issue: numbers from the serial, placeholders filled, manual date, users already holding one skipped
	@Test
	public void issueInBulk() throws Exception {
		String tempId = published(tag + "-issue");
		String bgAttrId = jdbc.queryForObject("select BG_ATTR_ID from GT_CERTIFICATE_TEMP where TEMP_ID = ?", String.class, tempId);
		String srcId = tag + "-src";
		String definition = addDefinition(srcId, 2, tempId, placeholders());
		addUser(tag + "-u1", "张三");
		addUser(tag + "-u2", "李四");

		Map<String, Object> body = new HashMap<String, Object>();
		// orgSrcId picks the definition; otherParams overrides the Date placeholder for every user
		// in the batch.
		body.put("orgSrcId", srcId);
		body.put("userIds", new String[] { tag + "-u1", tag + "-u2" });
		body.put("otherParams", "[{\"Name\":\"Date\",\"Value\":\"2020年1月2日\"}]");
		JsonNode result = call(post(STU + "/batchIssueStuCertificate").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
		assertEquals("本次成功给2名学员颁发了证书", result.path("clientMessage").path("message_text").asText());

		Map<String, Object> row = jdbc.queryForMap("select * from GT_CERTIFICATE_STU where STU_ID = ?", tag + "-u1");
		// Each issued row copies the definition id and the template's background id; OTHERS_PARAMS
		// holds the filled placeholder JSON.
		assertEquals(definition, row.get("CERTIFICATE_ID"));
		assertEquals(bgAttrId, row.get("BG_ATTR_ID"));
		Map<String, String> first = values((String) row.get("OTHERS_PARAMS"));
		assertEquals("张三", first.get("Name"));
		// Numbers are prefix CERT- plus a serial padded to 3 digits: u1 gets CERT-001 and u2 gets
		// CERT-002.
		assertEquals("CERT-001", first.get("CertificateNumber"));
		assertEquals("2020年1月2日", first.get("Date"));
		// Manual is filled by the named bean (realDemo), and Year by the current calendar year.
		assertEquals("realDemo", first.get("Manual"));
		assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), first.get("Year"));
		Map<String, String> second = values(jdbc.queryForObject("select OTHERS_PARAMS from GT_CERTIFICATE_STU where STU_ID = ?", String.class, tag + "-u2"));
		assertEquals("李四", second.get("Name"));
		assertEquals("CERT-002", second.get("CertificateNumber"));
		assertEquals("2020年1月2日", second.get("Date"));

		// again: both already hold one
		result = call(post(STU + "/batchIssueStuCertificate").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
		// A second identical batch issues nothing: severity warning, and still only two rows for
		// the tag.
		assertEquals("warning", result.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_STU where STU_ID like ?", Integer.class, tag + "%"));
	}

	// preview for the first user: background, filled placeholders, flag
	@Test
	public void previewCertificate() throws Exception {
		String tempId = published(tag + "-preview");
		String bgAttrId = jdbc.queryForObject("select BG_ATTR_ID from GT_CERTIFICATE_TEMP where TEMP_ID = ?", String.class, tempId);
		addDefinition(tag + "-src", 2, tempId, placeholders());
		addUser(tag + "-u1", "王五");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("orgSrcId", tag + "-src");
		body.put("userIds", new String[] { tag + "-u1" });
		JsonNode result = call(post(STU + "/previewCertificateInfoBySrcId").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
		// Preview returns the template background as picId, flag true, and the filled placeholders
		// for the first user as a JSON string.
		assertEquals(bgAttrId, result.path("picId").asText());
		assertTrue(result.path("flag").asBoolean());
		Map<String, String> filled = values(result.path("userCertificateParas").asText());
		assertEquals("王五", filled.get("Name"));
		// No otherParams were sent, so Date keeps the default stored with the definition.
		assertEquals("template-date", filled.get("Date"));
		assertEquals("realDemo", filled.get("Manual"));
		// Preview writes no issued-certificate row.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_STU where STU_ID like ?", Integer.class, tag + "%"));
	}

	// a passed check issues the certificate of an automatic (rule 1) definition only
	@Test
	public void passedCheckIssuesAutomatically() throws Exception {
		String tempId = published(tag + "-auto");
		// Both definitions use the same template and differ only by rule: 1 issues automatically,
		// 2 doesn't.
		addDefinition(tag + "-check-auto", 1, tempId, placeholders());
		addDefinition(tag + "-check-manual", 2, tempId, placeholders());
		addUser(tag + "-u1", "赵六");
		// The check subject bean is fetched by name and notified directly, with user_id and
		// check_id; check_id is matched against the definitions' source id.
		UserPassCheckSubject subject = wac.getBean("org.solvera.components.gtchecks.subject.UserPassCheckSubject", UserPassCheckSubject.class);

		HashMap<String, String> pass = new HashMap<String, String>();
		pass.put("user_id", tag + "-u1");
		pass.put("check_id", tag + "-check-manual");
		subject.notifyListeners(pass);
		// The rule-2 definition issues nothing.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CERTIFICATE_STU where STU_ID = ?", Integer.class, tag + "-u1"));

		pass.put("check_id", tag + "-check-auto");
		// The rule-1 definition issues one certificate with the name filled and the first serial
		// number.
		subject.notifyListeners(pass);
		String json = jdbc.queryForObject("select OTHERS_PARAMS from GT_CERTIFICATE_STU where STU_ID = ?", String.class, tag + "-u1");
		assertEquals("赵六", values(json).get("Name"));
		assertEquals("CERT-001", values(json).get("CertificateNumber"));
	}

	// module installed, menus routed, dictionary type registered with the system variables
	@Test
	public void moduleMenusAndDictionary() throws Exception {
		// The module version is read from the running context's registry.
		assertEquals("2.3.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.certificate").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('learnmngcode.certificatetemplist'"));
		assertTrue(config.contains("temp/list.html"));
		assertTrue(config.contains(".state('learnmngcode.certificatetempvariables'"));
		assertTrue(config.contains("temp/varlist.html"));
		List<String> keys = new ArrayList<String>();
		// buildDictCache builds the dictionary map; the caritificate_sys_var type must list
		// exactly these four keys, in this order, the same names the placeholders use.
		for (Object dict : wac.getBean(DictCacheServiceImpl.class).buildDictCache().get("caritificate_sys_var")) {
			keys.add(mapper.valueToTree(dict).path("dictKey").asText());
		}
		assertEquals(Arrays.asList("Name", "Year", "CertificateNumber", "Date"), keys);
	}
}
