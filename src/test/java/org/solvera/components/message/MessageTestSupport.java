package org.solvera.components.message;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.UUID;

import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 030 tests: JSON calls as the workbench admin; {@link #tag} is unique per test so rows of earlier runs don't count.
 */
public abstract class MessageTestSupport extends AbstractWebTest {

	protected final ObjectMapper mapper = new ObjectMapper();

	protected final MockHttpSession admin = WorkbenchSession.admin();

	protected final String tag = "msgtest-" + UUID.randomUUID().toString().substring(0, 8);

	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	protected JsonNode call(RequestBuilder request) throws Exception {
		return call(request, 200);
	}

	/** the web token a GENERATE handler put into the model */
	protected String token(String path, MockHttpSession session) throws Exception {
		return call(get(path).session(session)).path("webToken").asText();
	}
}
