/*
 * Runs each resource job end to end through MockMvc on the admin and basic controllers, then
 * checks the answer JSON and the GT_RESOURCE_BASIC row. Resources are created with add or save
 * from the base class, so their titles start with the test's tag and removeRows can clean them up.
 * Some tests call beans from the web application context directly: the media result observable,
 * the resource state transfer and the two ResourceBasicService implementations, which read the
 * same table into different bean classes. Upload tests pass the para from uploadResourceFile back
 * to uploadFileStep, and play tests read mediaPlayPath from palyresource.
 */
package org.solvera.components.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.solvera.components.mediaservices.observable.MediaServicesObservable;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.IResourceBasicService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.core.state.IState;
import org.solvera.components.securityworkbench.core.state.service.IStateTransfer;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 036 resource: one test a job, through /workbench/resource (resourceadmin) and
 * /workbench/resourcebasic (basic). Rows are tagged by a per-test title prefix and removed afterwards.
 */
public class ResourceTest extends AbstractResourceTest {

	// add (defaults, scope code, classify link), list, find, edit, delete on /workbench/resource
	@Test
	public void manageResourceRecords() throws Exception {
		// A separate admin session whose user carries orgCode A01 and parOrgCode A, so the
		// view-range code can be traced: the default range 3 stores A01, and range 2 on edit
		// stores A.
		MockHttpSession orgUser = WorkbenchSession.admin();
		((SwbAuthUser) orgUser.getAttribute(WorkbenchSession.USER_KEY)).getExpandMap().put("orgCode", "A01");
		((SwbAuthUser) orgUser.getAttribute(WorkbenchSession.USER_KEY)).getExpandMap().put("parOrgCode", "A");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("resourceTitle", tag + "-a");
		bean.put("resourceType", 3);
		// classification is sent as a nested object holding only classifyId; saving it creates a
		// GT_RESOURCE_CLASSIFICATION link to the new id.
		bean.put("classification", java.util.Collections.singletonMap("classifyId", tag + "-cla"));
		JsonNode added = save(ADMIN, orgUser, bean);
		assertEquals("success", added.path("clientMessage").path("severity").asText());
		String id = added.path("resourceBasicBean").path("resourceId").asText();
		Map<String, Object> row = row(id);
		// Creator fields come from the session user; the bean carries none.
		assertEquals("admin", row.get("CREATE_USER"));
		assertEquals("admin", row.get("CREATE_USER_ID"));
		// The bean sets none of these columns, so these are the values the save fills in by
		// default.
		assertEquals(1, row.get("PUBLISH_TO_PROTAL"));
		assertEquals(1, row.get("ACTIVE_STATE"));
		assertEquals(1, row.get("CAN_DOWN_LOAD"));
		assertEquals(3, row.get("RANGE_OF_VIEW"));
		assertEquals(0, row.get("DOWNLOAD_COUNT"));
		assertEquals("A01", row.get("RANGE_OF_VIEW_CODE"));
		assertEquals(tag + "-cla", jdbc.queryForObject("select CLASSIFY_ID from GT_RESOURCE_CLASSIFICATION where RESOURCE_ID = ?", String.class, id));
		// A second tagged resource of type 1, so the list can be paged and filtered by type.
		add(ADMIN, "-b", 1);

		// pageSize 1 limits resultList to one row while count still reports both tagged rows.
		JsonNode query = call(get(ADMIN + "/findResourceBasicList").session(admin).param("resourceTitle", tag).param("pageSize", "1"), 200)
				.path("resourceBasicQuery");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		JsonNode docs = call(get(ADMIN + "/findResourceBasicList").session(admin).param("resourceTitle", tag).param("resourceType", "3"), 200)
				.path("resourceBasicQuery");
		assertEquals(1, docs.path("count").asInt());
		assertEquals(tag + "-a", docs.path("resultList").get(0).path("resourceTitle").asText());

		// The find answer carries the bean with its classification, plus a non-empty webToken.
		JsonNode found = call(get(ADMIN + "/findResourceBasic").session(admin).param("id", id), 200);
		assertEquals(tag + "-cla", found.path("resourceBasicBean").path("classification").path("classifyId").asText());
		assertFalse(found.path("webToken").asText().isEmpty());

		// edit: range 2 takes the parent org code, the classify link is replaced, creator kept
		Map<String, Object> edit = new HashMap<String, Object>();
		// Only id, title, range and classification are sent; RESOURCE_TYPE and CREATE_USER keep
		// their stored values, as checked below.
		edit.put("resourceId", id);
		edit.put("resourceTitle", tag + "-edited");
		edit.put("rangeOfView", 2);
		edit.put("classification", java.util.Collections.singletonMap("classifyId", tag + "-cla2"));
		assertEquals("编辑资源基本信息成功", save(ADMIN, orgUser, edit).path("clientMessage").path("message_text").asText());
		row = row(id);
		assertEquals(tag + "-edited", row.get("RESOURCE_TITLE"));
		assertEquals("A", row.get("RANGE_OF_VIEW_CODE"));
		assertEquals("admin", row.get("CREATE_USER"));
		assertEquals(3, row.get("RESOURCE_TYPE"));
		assertEquals(tag + "-cla2", jdbc.queryForObject("select CLASSIFY_ID from GT_RESOURCE_CLASSIFICATION where RESOURCE_ID = ?", String.class, id));

		// A resource of another type is added so one delete call removes two ids.
		String other = add(ADMIN, "-c", 7);
		// ids is repeated once per value; the answer's integer field is the number of rows
		// deleted.
		JsonNode deleted = call(get(ADMIN + "/deleteResourceBasicByIds").session(admin).param("ids", id, other), 200);
		assertEquals(2, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_RESOURCE_BASIC where RESOURCE_ID in (?, ?)", Integer.class, id, other));
	}

	// the same on /workbench/resourcebasic (basic bean and mapper)
	@Test
	public void manageResourceRecordsBasic() throws Exception {
		// Saved through the basic controller with the plain admin session, so RANGE_OF_VIEW_CODE
		// comes out as root.
		String id = add(BASIC, "-basic", 6);
		Map<String, Object> row = row(id);
		assertEquals("root", row.get("RANGE_OF_VIEW_CODE"));
		assertEquals(6, row.get("RESOURCE_TYPE"));
		JsonNode query = call(get(BASIC + "/findResourceBasicList").session(admin).param("resourceTitle", tag), 200).path("resourceBasicQuery");
		assertEquals(1, query.path("count").asInt());
		assertEquals(id, query.path("resultList").get(0).path("resourceId").asText());
		assertEquals(tag + "-basic", call(get(BASIC + "/findResourceBasic").session(admin).param("id", id), 200)
				.path("resourceBasicBean").path("resourceTitle").asText());
		// The delete here leaves nothing for removeRows to find.
		assertEquals(1, call(get(BASIC + "/deleteResourceBasicByIds").session(admin).param("ids", id), 200).path("integer").asInt());
	}

	// enable/disable and publish/withdraw, editor from the session
	@Test
	public void changeActiveAndPublishState() throws Exception {
		String a = add(ADMIN, "-s1", 7);
		String b = add(ADMIN, "-s2", 7);
		// Both ids go in one updateIds list; optState 2 is written to ACTIVE_STATE and the session
		// user to EDIT_USER.
		JsonNode changed = call(get(ADMIN + "/modifyResourceInfoState").session(admin).param("updateIds", a, b).param("optState", "2"), 200);
		assertEquals("资源状态修改成功", changed.path("clientMessage").path("message_text").asText());
		assertEquals(2, row(a).get("ACTIVE_STATE"));
		assertEquals(2, row(b).get("ACTIVE_STATE"));
		assertEquals("admin", row(b).get("EDIT_USER"));

		// Only a is published; b keeps a null PUBLISH_STATE, which shows that only the listed ids
		// change.
		call(get(BASIC + "/modifyPublishResourceState").session(admin).param("updateIds", a).param("optState", "1"), 200);
		assertEquals(1, row(a).get("PUBLISH_STATE"));
		assertNull(row(b).get("PUBLISH_STATE"));
	}

	// upload in steps: type 7 goes to the attachment store, the last step writes the file fields
	@Test
	public void uploadOtherFileInSteps() throws Exception {
		String id = add(ADMIN, "-up", 7);
		// mediaCode names no service row here, yet the final step still stores it in
		// MEDIA_CONFIG_ID.
		JsonNode first = call(fileUpload(ADMIN + "/uploadResourceFile").file(new MockMultipartFile("file", "notes.txt", "text/plain", "hello".getBytes()))
				.param("resourceId", id).param("mediaCode", tag + "-media").session(admin), 200).path("resourceHandlerMsg");
		assertTrue(first.path("success").asBoolean());
		JsonNode para = first.path("para");
		// Right after the upload, para holds command 1 and type 7, and the attachment row already
		// exists before any step runs.
		assertEquals("1", para.path("currentCommand").asText());
		assertEquals("7", para.path("resource_type").asText());
		String attachId = para.path("orgFileId").asText();
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachId));

		// For type 7, one step finishes the job: hasNext is false and the row gets the file
		// fields.
		JsonNode last = call(post(ADMIN + "/uploadFileStep").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(para)), 200).path("resourceHandlerMsg");
		assertTrue(last.path("success").asBoolean());
		assertFalse(last.path("hasNext").asBoolean());
		Map<String, Object> row = row(id);
		assertEquals(attachId, row.get("ORG_FILE_ID"));
		assertEquals("txt", row.get("RESOURCE_FORMAT"));
		assertEquals("notes.txt", row.get("RESOURCE_SRC_NAME"));
		// FILE_SIZE is the byte count of hello, which is 5; status 2 is set without waiting for a
		// media result.
		assertEquals(5, row.get("FILE_SIZE"));
		assertEquals(2, row.get("MEDIA_DEAL_STATUS"));
		assertEquals(tag + "-media", row.get("MEDIA_CONFIG_ID"));
	}

	// play path: stored file through the media service's protocol; unknown resource gives ""
	@Test
	public void playResource() throws Exception {
		jdbc.update("insert into GT_MEDIA_SERVICE (SERVICE_ID, SERVICE_NAME, SERVICE_CODE, SERVICE_TYPE, SUPPORT_FORMAT, SAVE_LOCATION, SERVICE_PROTOCOL, IS_CONVERT)"
				+ " values (?, 'test', ?, 2, 'txt', 'local', 'http://media.test', 2)", tag + "-media", tag + "-media");
		String id = add(ADMIN, "-play", 7);
		JsonNode para = call(fileUpload(ADMIN + "/uploadResourceFile").file(new MockMultipartFile("file", "clip.txt", "text/plain", "x".getBytes()))
				.param("resourceId", id).param("mediaCode", tag + "-media").session(admin), 200).path("resourceHandlerMsg").path("para");
		call(post(ADMIN + "/uploadFileStep").session(admin).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(para)), 200);

		// Only the protocol prefix and a non-empty remainder are checked, since the rest depends
		// on the stored file.
		String path = call(get(ADMIN + "/palyresource").session(admin).param("resourceId", id), 200).path("mediaPlayPath").asText();
		assertTrue(path, path.startsWith("http://media.test"));
		assertTrue(path, path.length() > "http://media.test".length());
		// An id with no row gives an empty play path, not an error status.
		assertEquals("", call(get(BASIC + "/palyresource").session(admin).param("resourceId", tag + "-none"), 200).path("mediaPlayPath").asText());
	}

	// a resource without a file plays as ""
	@Test
	public void playResourceWithoutFile() throws Exception {
		// A row with no ORG_FILE_ID plays as an empty string on both controllers.
		String id = add(ADMIN, "-nofile", 1);
		assertEquals("", call(get(ADMIN + "/palyresource").session(admin).param("resourceId", id), 200).path("mediaPlayPath").asText());
		assertEquals("", call(get(BASIC + "/palyresource").session(admin).param("resourceId", id), 200).path("mediaPlayPath").asText());
	}

	// a classify is in use while a resource links to it
	@Test
	public void classifyInUse() throws Exception {
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("resourceTitle", tag + "-cl");
		bean.put("resourceType", 3);
		bean.put("classification", java.util.Collections.singletonMap("classifyId", tag + "-used"));
		String id = save(ADMIN, admin, bean).path("resourceBasicBean").path("resourceId").asText();

		// checkResourceUrl reports isExist true with a warning while a resource links to the
		// classify.
		JsonNode used = call(get(ADMIN + "/checkResourceUrl").session(admin).param("classifyId", tag + "-used"), 200);
		assertTrue(used.path("isExist").asBoolean());
		assertEquals("warning", used.path("clientMessage").path("severity").asText());
		assertFalse(call(get(BASIC + "/checkResourceUrl").session(admin).param("classifyId", tag + "-free"), 200).path("isExist").asBoolean());

		// Deleting the resource also removes its classification link, so the same classify then
		// reads as free.
		call(get(ADMIN + "/deleteResourceBasicByIds").session(admin).param("ids", id), 200);
		assertFalse(call(get(ADMIN + "/checkResourceUrl").session(admin).param("classifyId", tag + "-used"), 200).path("isExist").asBoolean());
	}

	// media results taken over from unUsedMediaMap when the media service notifies
	@Test
	public void mediaResultTakenOver() throws Exception {
		String waiting = add(ADMIN, "-m1", 1);
		String failed = add(ADMIN, "-m2", 1);
		// waiting has status 1 and a success entry; failed has no status and a fail entry. One
		// notification turns them into 2 and 3, and both keys leave the map.
		jdbc.update("update GT_RESOURCE_BASIC set ORG_FILE_ID = ?, MEDIA_DEAL_STATUS = 1 where RESOURCE_ID = ?", tag + "-att1", waiting);
		jdbc.update("update GT_RESOURCE_BASIC set ORG_FILE_ID = ? where RESOURCE_ID = ?", tag + "-att2", failed);
		SwbUtils.unUsedMediaMap.put(tag + "-att1", mediaResult("success"));
		SwbUtils.unUsedMediaMap.put(tag + "-att2", mediaResult("fail"));

		// A single notification settles every tagged entry; each row's outcome follows its own map
		// entry, not this argument.
		wac.getBean(MediaServicesObservable.class).notifyListeners(mediaResult("success"));

		assertEquals(2, row(waiting).get("MEDIA_DEAL_STATUS"));
		assertEquals(3, row(failed).get("MEDIA_DEAL_STATUS"));
		assertFalse(SwbUtils.unUsedMediaMap.containsKey(tag + "-att1"));
		assertFalse(SwbUtils.unUsedMediaMap.containsKey(tag + "-att2"));
	}

	// the state machine's transfer for entity type "resource" writes the target state
	@Test
	public void stateTransferWritesResourceState() throws Exception {
		String id = add(ADMIN, "-st", 7);
		// The transfer bean is fetched by its full bean name and must accept the entity type
		// resource.
		IStateTransfer transfer = (IStateTransfer) wac.getBean("org.solvera.components.resource.resourceadmin.service.impl.ResourceStateTransferImpl");
		assertTrue(transfer.support("resource"));
		// doAfter gets the id, from-state 1, to-state 4 and null; it writes 4 to RESOURCE_STATE
		// and leaves title and type unchanged.
		transfer.doAfter(id, state(1), state(4), null);
		Map<String, Object> row = row(id);
		assertEquals(4, row.get("RESOURCE_STATE"));
		assertEquals(tag + "-st", row.get("RESOURCE_TITLE"));
		assertEquals(7, row.get("RESOURCE_TYPE"));
	}

	/**
	 * The smallest IState, exposing only the code, which is the part of a state the transfer
	 * checked here writes.
	 */
	static IState state(final int code) {
		return new IState() {
			@Override
			public int stateCode() {
				return code;
			}
		};
	}

	// lookups for other parts: by id with its first classification, partial update
	@Test
	public void lookupsForOtherParts() throws Exception {
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("resourceTitle", tag + "-lk");
		bean.put("resourceType", 1);
		bean.put("classification", java.util.Collections.singletonMap("classifyId", tag + "-lkc"));
		// Saved through the basic controller, then read back through the service beans of both
		// controllers.
		String id = save(BASIC, admin, bean).path("resourceBasicBean").path("resourceId").asText();

		IResourceBasicService service = (IResourceBasicService) wac.getBean("org.solvera.components.resource.basic.service.impl.ResourceBasicServiceImpl");
		ResourceBasicBean found = service.findResourceBasicById(id);
		assertEquals(tag + "-lk", found.getResourceTitle());
		assertEquals(tag + "-lkc", found.getClassification().getClassifyId());
		// An unknown id gives null, not an exception.
		assertNull(service.findResourceBasicById(tag + "-none"));

		// The update writes the raised download count and returns 1 for one row; the admin service
		// then reads the same count from the shared table.
		found.setDownloadCount(found.getDownloadCount() + 1);
		assertEquals(1, service.updateResourceBasic(found));
		assertEquals(1, row(id).get("DOWNLOAD_COUNT"));
		org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean adminBean = ((org.solvera.components.resource.resourceadmin.service.IResourceBasicService) wac
				.getBean("org.solvera.components.resource.resourceadmin.service.impl.ResourceBasicServiceImpl")).findResourceBasicById(id);
		assertEquals(Integer.valueOf(1), adminBean.getDownloadCount());
	}

	// module installed, menus routed, role resources of resourcebasic applied
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// The module's registered version is read from the running context, and the menu routes
		// from the generated config.js.
		assertEquals("1.7.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.resource").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('repository.resource'"));
		assertTrue(config.contains(".state('repository.resourcebasic'"));
		assertTrue(config.contains(".state('repository.editresource'"));
		assertTrue(config.contains("resourceinfo/list.html"));
		assertNotNull(wac.getBean("org.solvera.components.resource.basic.workbench.resourceBasicUIState"));

		// A user session built with the resourcebasic and resourcebasic.find entries sees the menu
		// and may list resources, but modifyResourceInfoState answers 405.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", "finder", "resourcebasic", "resourcebasic.find");
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(finder)).andReturn().getResponse()
				.getContentAsString().contains("repository.resourcebasic"));
		call(get(BASIC + "/findResourceBasicList").session(finder), 200);
		assertEquals(405, mvc.perform(get(BASIC + "/modifyResourceInfoState").session(finder).param("updateIds", "x").param("optState", "1"))
				.andReturn().getResponse().getStatus());
	}
}
