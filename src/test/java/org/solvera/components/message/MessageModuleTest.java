/*
 * Checks that the message module is installed and that its workbench pages and role guards work,
 * all through MockMvc. The menu test reads the generated menu script and navigation page as the
 * admin and looks for each expected state. The guard test builds a user session with a single
 * resource and compares what that user may and may not call. Shared helpers and per-test data come
 * from MessageTestSupport.
 */
package org.solvera.components.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;

/**
 * module installed, its six workbench states routed and shown; role resources guard the handlers.
 */
public class MessageModuleTest extends MessageTestSupport {

	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// The module must be registered under its package name with version 1.0.0.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.message").version().toString());
		// The menu script is read as raw text, not JSON, so states are found by substring search.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		for (String state : new String[] { "messagedialoguelist", "notifysenderlist", "notifymodellist", "notifytemplatelist", "notifyrecordlist",
				"notifyrecordadd" }) {
			// The state name is the assertion message, so a failure names the missing state.
			assertTrue(state, config.contains(".state('swb." + state + "'"));
		}
		assertTrue(config.contains("notifyrecordadd/add.html"));
		assertTrue(config.contains("swbmodelctrl.js"));
		String navigation = mvc.perform(get("/workbench/menu/navigation.html").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(navigation.contains("swb.notifytemplatelist"));
	}

	// role resources of 047: a user holding only notifyrecord-find sees the record menu and may list, not delete
	@Test
	public void roleResourcesGuardHandlers() throws Exception {
		// This user holds only the record list group and the find resource, not the manage
		// resource.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", "finder", "notifyrecordlist", "notifyrecord-find");
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(finder)).andReturn().getResponse().getContentAsString()
				.contains("swb.notifyrecordlist"));
		// Listing needs only the find resource; call() fails unless the status is 200.
		call(get("/workbench/notifyrecord/findNotifyRecordList").session(finder));
		// The status is read directly rather than through call(), because a refused request need
		// not return a JSON body.
		assertEquals(405, mvc.perform(get("/workbench/notifyrecord/deleteUnReadeRecorde").session(finder).param("ids", tag))
				.andReturn().getResponse().getStatus());
		// Exactly two resources must be registered under the record list group, find and manage.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from gt_auth_resource where RES_GROUP_CODE = 'notifyrecordlist'"
				+ " and RESOURCE_CODE in ('notifyrecord-find', 'notifyrecord-manage')", Integer.class));
	}
}
