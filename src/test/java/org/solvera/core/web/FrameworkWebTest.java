/*
 * Exercises the framework's web handling through MockMvc requests to the nested TestController,
 * whose handlers return an empty view name. The responses show the model written as JSON and query
 * objects bound from parameters. They also show tokens generated and checked within one session,
 * and validation refusing a request before the handler body runs. The helper call asserts the
 * status and parses every body, error responses included, as JSON.
 */
package org.solvera.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.solvera.core.service.Query;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.solvera.core.web.validator.annotation.NotNull;
import org.solvera.test.AbstractWebTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 框架的 Web 规则：Model 输出 JSON、@ModelQuery 绑定、@WebToken 校验、@Valid 拒绝空的 @NotNull 字段。
 * 通过本测试内的小控制器（/test/framework）检查，程序的控制器都依赖各自部件的数据库表。
 */
public class FrameworkWebTest extends AbstractWebTest {

	@Test
	public void modelRendersAsJson() throws Exception {
		JsonNode json = call(get("/test/framework/model.json").param("name", "张三"), 200);
		assertEquals("张三", json.path("sampleBean").path("name").asText());
		// GregorianCalendar numbers months from 0, so the controller's month 0 is the first month.
		// The framework writes the date with the year-month-day hours:minutes:seconds pattern
		// asserted here.
		assertEquals("2020-01-02 03:04:05", json.path("day").asText());
		// Exactly two keys, so only the bound SampleBean, named after its class, and day appear in
		// the output.
		assertEquals(2, json.size());
	}

	@Test
	public void modelQueryBindsRequestParameters() throws Exception {
		JsonNode query = call(get("/test/framework/query.json").param("name", "abc").param("currentPage", "2")
				.param("pageSize", "5"), 200).path("query");
		assertEquals("abc", query.path("name").asText());
		assertEquals(2, query.path("currentPage").asInt());
		assertEquals(5, query.path("pageSize").asInt());
		// resultList holds the bound name because the handler copies it there. That shows the
		// bound SampleQuery is the same object written out under "query".
		assertEquals("abc", query.path("resultList").get(0).asText());
	}

	@Test
	public void webTokenRefusesMissingAndReusedToken() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// A fresh session with no token gets 403 and an error message. The absent "saved" key
		// shows the handler body never ran.
		JsonNode refused = call(post("/test/framework/save.json").session(session).param("name", "x"), 403);
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertFalse(refused.has("saved"));

		// The same session goes with every request, so the token generated here is the one the
		// later save calls are checked against.
		String token = call(get("/test/framework/preAdd.json").session(session), 200).path("webToken").asText();
		JsonNode saved = call(post("/test/framework/save.json").session(session).param("name", "x")
				.param("webToken", token), 200);
		assertTrue(saved.path("saved").asBoolean());
		assertEquals("success", saved.path("clientMessage").path("severity").asText());

		// Sending the already accepted token again is refused, so a token serves one save only.
		call(post("/test/framework/save.json").session(session).param("name", "x").param("webToken", token), 403);
	}

	@Test
	public void validRefusesEmptyNotNullField() throws Exception {
		// An empty string counts as missing for @NotNull: the response is 400 with the
		// annotation's message, and the handler does not run.
		JsonNode refused = call(post("/test/framework/validSave.json").param("name", ""), 400);
		assertEquals("名称不能为空", refused.path("clientMessage").path("message_text").asText());
		assertFalse(refused.has("saved"));
		assertTrue(call(post("/test/framework/validSave.json").param("name", "x"), 200).path("saved").asBoolean());
	}

	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// The status is asserted before parsing, so a failure reports the wrong status rather than
		// a JSON parse error.
		assertEquals(status, result.getResponse().getStatus());
		return new ObjectMapper().readTree(result.getResponse().getContentAsByteArray());
	}

	public static class SampleBean {

		private String name;

		@NotNull(fieldDesc = "名称", message = "名称不能为空")
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class SampleQuery extends Query<String> {

		private static final long serialVersionUID = 1L;

		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	@Controller
	@RequestMapping("/test/framework")
	public static class TestController {

		@RequestMapping("/model")
		public String model(SampleBean sampleBean, Model model) {
			model.addAttribute("day", new GregorianCalendar(2020, 0, 2, 3, 4, 5).getTime());
			return "";
		}

		@RequestMapping("/query")
		public String query(@ModelQuery("query") SampleQuery query) {
			query.setResultList(Arrays.asList(query.getName()));
			return "";
		}

		@RequestMapping("/preAdd")
		@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/save")
		public String preAdd() {
			return "";
		}

		@RequestMapping("/save")
		@WebToken(handle = WebToken.TokenHandleType.VERIFY)
		@ClientSuccessMessage
		public String save(Model model) {
			model.addAttribute("saved", true);
			return "";
		}

		@RequestMapping("/validSave")
		public String validSave(@Valid SampleBean bean, Model model) {
			model.addAttribute("saved", true);
			return "";
		}
	}
}
