/*
 * Integration tests that drive the enterprise and enterprise-member web endpoints through MockMvc,
 * as the admin or as an enterprise session, and check each outcome both in the JSON reply and
 * directly in the tables through jdbc. Each test creates its own enterprises and users with
 * helpers from AbstractEnterpriseTest and prefixes their usernames with tag, so list queries can
 * be filtered down to them. Generated ids are read back from the tables and passed to later
 * requests in the same test. Notifications sent during bulk add and import accumulate in NOTIFIED
 * and are inspected by position.
 */
package org.solvera.components.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 015 enterprise, one test a job: enterprises managed with their workbench user and role, enabled/disabled,
 * passwords reset, certificates, members, current user's enterprise, bulk add with notification,
 * Excel import, module/menu/dictionary registration.
 */
public class EnterpriseTest extends AbstractEnterpriseTest {

	// add (md5 default password, state 1, workbench user with the enterprise id, role enterprise_user), list, find, update, delete
	@Test
	public void manageEnterprises() throws Exception {
		// The preAdd page must hand out a non-empty webToken.
		assertFalse(call(get(ENTERPRISE + "/preAdd").session(admin), 200).path("webToken").asText().isEmpty());
		String id = addEnterprise("a");
		// The enterprise row is read straight from the table to check the values the add endpoint
		// fills in: the md5 hex of the default password 888888, ACTIVE_STATE 1, and admin as the
		// last updater.
		Map<String, Object> row = jdbc.queryForMap("select * from GT_ENTERPRISE where ENTERPRISE_ID = ?", id);
		assertEquals(DigestUtils.md5Hex("888888"), row.get("PASSWORD"));
		assertEquals(1, ((Number) row.get("ACTIVE_STATE")).intValue());
		assertEquals("admin", row.get("LAST_UPDATE_USER"));
		// The workbench user is stored under the same id as the enterprise, so that id also finds
		// it in gt_swb_user. Its name is the tag-prefixed username, and it gets the same default
		// password hash.
		Map<String, Object> swbUser = jdbc.queryForMap("select * from gt_swb_user where SWB_USER_ID = ?", id);
		assertEquals(tag + "a", swbUser.get("USER_NAME"));
		assertEquals(DigestUtils.md5Hex("888888"), swbUser.get("PASSWORD"));
		// Exactly one link from that id to the enterprise-user role must exist.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_auth_role_user where USER_ID = ? and ROLE_ID = 'uuid-role-enterprise_user'", Integer.class, id));

		addEnterprise("b");
		// Filtering by the second enterprise's unique username must give a count of one. Its title
		// is that username followed by 公司, as created by addEnterprise.
		JsonNode list = call(get(ENTERPRISE + "/findEnterpriseList").session(admin).param("queryUsername", tag + "b"), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		assertEquals(tag + "b公司", list.path("query").path("resultList").get(0).path("title").asText());

		JsonNode found = call(get(ENTERPRISE + "/findEnterprise").session(admin).param("id", id), 200);
		assertEquals(tag + "a公司", found.path("enterpriseResult").path("title").asText());
		// The find reply carries the state under the field name ativeState.
		assertEquals(1, found.path("enterpriseResult").path("ativeState").asInt());

		// Updating by enterpriseId renames both the enterprise title and the USER_NAME of its
		// workbench user, as the two table reads below check.
		JsonNode updated = call(post(ENTERPRISE + "/saveOrUpdateEnterprise").session(admin).param("enterpriseId", id)
				.param("username", tag + "a2").param("title", tag + "a2公司"), 200);
		assertEquals("success", updated.path("clientMessage").path("severity").asText());
		assertEquals(tag + "a2公司", jdbc.queryForObject("select TITLE from GT_ENTERPRISE where ENTERPRISE_ID = ?", String.class, id));
		assertEquals(tag + "a2", jdbc.queryForObject("select USER_NAME from gt_swb_user where SWB_USER_ID = ?", String.class, id));

		// The delete takes its ids in the ids parameter and removes the GT_ENTERPRISE row.
		call(post(ENTERPRISE + "/deleteEnterpriseByIds").session(admin).param("ids", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ENTERPRISE where ENTERPRISE_ID = ?", Integer.class, id));
	}

	// disabling removes the members' links and disables the workbench user; enabling turns it on again
	@Test
	public void enableAndDisable() throws Exception {
		String id = addEnterprise("s");
		addMember(id, "s1");
		// State 2 disables the enterprise. It sets ACTIVE_STATE 2 on both the enterprise and its
		// workbench user, and removes every GT_ENTERPRISE_USER link, including the member added
		// above.
		call(post(ENTERPRISE + "/updateEnterpriseStateByIds").session(admin).param("activeState", "2").param("updateEnterpriseIds", id), 200);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from GT_ENTERPRISE where ENTERPRISE_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where ENTERPRISE_ID = ?", Integer.class, id));

		// State 1 re-enables, restoring ACTIVE_STATE 1 on both the enterprise and its workbench
		// user.
		JsonNode enabled = call(post(ENTERPRISE + "/updateEnterpriseStateByIds").session(admin).param("activeState", "1").param("updateEnterpriseIds", id), 200);
		assertEquals("success", enabled.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from GT_ENTERPRISE where ENTERPRISE_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, id));
	}

	// password reset to the md5 of the configured default password
	@Test
	public void resetPassword() throws Exception {
		String id = addEnterprise("p");
		// Overwrites the stored hash with a different value so that the reset can be observed.
		jdbc.update("update GT_ENTERPRISE set PASSWORD = 'changed' where ENTERPRISE_ID = ?", id);
		call(post(ENTERPRISE + "/resetEnterprisePassword").session(admin).param("ids", id), 200);
		assertEquals(DigestUtils.md5Hex("888888"), jdbc.queryForObject("select PASSWORD from GT_ENTERPRISE where ENTERPRISE_ID = ?", String.class, id));
	}

	// certificates: type name from the dictionary, list shows the type text, find, update, delete
	@Test
	public void certificates() throws Exception {
		String id = addEnterprise("c");
		// paperType is a dictionary code. The saved row stores that code's dictionary name in
		// PAPER_TYPE_NAME.
		JsonNode added = call(post(ENTERPRISE + "/saveOrUpdateCertificate").session(admin).param("enterpriseId", id)
				.param("paperType", "certificate_Y").param("paperCode", "Q-001"), 200);
		assertEquals("success", added.path("clientMessage").path("severity").asText());
		Map<String, Object> paper = jdbc.queryForMap("select * from GT_ENTERPRISE_PAPER where ENTERPRISE_ID = ?", id);
		assertEquals("质量认证", paper.get("PAPER_TYPE_NAME"));
		String paperId = (String) paper.get("ENTERPRISE_PAPER_ID");

		JsonNode list = call(get(ENTERPRISE + "/findCertificateList").session(admin).param("queryEnterpriseId", id), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		// The list reports the type name, not the code, in its paperType field.
		assertEquals("质量认证", list.path("query").path("resultList").get(0).path("paperType").asText());

		assertEquals("Q-001", call(get(ENTERPRISE + "/findEnterprisePaper").session(admin).param("id", paperId), 200)
				.path("enterprisePaperResult").path("paperCode").asText());
		// An update addressed by enterprisePaperId that sends only paperCode changes that column.
		call(post(ENTERPRISE + "/saveOrUpdateCertificate").session(admin).param("enterprisePaperId", paperId).param("paperCode", "Q-002"), 200);
		assertEquals("Q-002", jdbc.queryForObject("select PAPER_CODE from GT_ENTERPRISE_PAPER where ENTERPRISE_PAPER_ID = ?", String.class, paperId));

		// This delete takes its id under the parameter name id, while the enterprise delete uses
		// ids.
		call(post(ENTERPRISE + "/deleteEnterprisePaperByIds").session(admin).param("id", paperId), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_PAPER where ENTERPRISE_ID = ?", Integer.class, id));
	}

	// a certificate changed to another type stores that type's name
	@Test
	public void certificateTypeChangeStoresItsName() throws Exception {
		String id = addEnterprise("t");
		call(post(ENTERPRISE + "/saveOrUpdateCertificate").session(admin).param("enterpriseId", id)
				.param("paperType", "certificate_Y").param("paperCode", "T-001"), 200);
		String paperId = jdbc.queryForObject("select ENTERPRISE_PAPER_ID from GT_ENTERPRISE_PAPER where ENTERPRISE_ID = ?", String.class, id);
		// Changing only paperType on an existing certificate must refresh PAPER_TYPE_NAME to the
		// new type's dictionary name, not keep the name stored for certificate_Y.
		call(post(ENTERPRISE + "/saveOrUpdateCertificate").session(admin).param("enterprisePaperId", paperId).param("paperType", "certificate_Z"), 200);
		assertEquals("环境认证", jdbc.queryForObject("select PAPER_TYPE_NAME from GT_ENTERPRISE_PAPER where ENTERPRISE_PAPER_ID = ?", String.class, paperId));
	}

	// members: created (approved), existing user bound (pending), listed, picked, found, edited, removed
	@Test
	public void manageMembers() throws Exception {
		String id = addEnterprise("m");
		// A member created through addMember is linked with AUDIT_STATE 1 (approved).
		String created = addMember(id, "m1");
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select AUDIT_STATE from GT_ENTERPRISE_USER where USER_ID = ?", Integer.class, created));
		String plain = plainUser("m2", tag + "m2id");
		// Binding a user who already exists links it with AUDIT_STATE 3 (pending).
		call(post(EPUSER + "/bindEnterpriseUser").session(admin).param("userId", plain).param("enterpriseId", id), 200);
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select AUDIT_STATE from GT_ENTERPRISE_USER where USER_ID = ?", Integer.class, plain));

		JsonNode list = call(get(EPUSER + "/findEnterpriseUserList").session(admin).param("queryEnterpriseId", id), 200);
		assertEquals(2, list.path("query").path("count").asInt());
		assertTrue(list.path("query").path("resultList").toString().contains("\"userName\":\"" + tag + "m1\""));
		// Without queryEnterpriseId the member list comes back empty rather than listing every
		// enterprise's members.
		assertEquals(0, call(get(EPUSER + "/findEnterpriseUserList").session(admin), 200).path("query").path("resultList").size());
		// In find mode the modal lists exactly the users named in querySelUserIds.
		JsonNode picked = call(get(EPUSER + "/findModalEnterpriseUserList").session(admin).param("operateType", "find").param("querySelUserIds", plain), 200);
		assertEquals(1, picked.path("query").path("resultList").size());
		// In choose mode the modal lists the enterprise's members minus those in
		// queryNoSelUserIds. Excluding the bound user leaves the created member first.
		JsonNode choose = call(get(EPUSER + "/findModalEnterpriseUserList").session(admin).param("operateType", "choose")
				.param("queryEnterpriseId", id).param("queryNoSelUserIds", plain), 200);
		assertEquals(created, choose.path("query").path("resultList").get(0).path("userId").asText());

		// findEnterpriseUser is addressed by the link id, not the user id. Its name field holds
		// the tag-dashed name given by addMember.
		String linkId = jdbc.queryForObject("select ENTERPRISE_USER_ID from GT_ENTERPRISE_USER where USER_ID = ?", String.class, created);
		assertEquals(tag + "-m1", call(get(EPUSER + "/findEnterpriseUser").session(admin).param("id", linkId), 200)
				.path("enterpriseUserResult").path("name").asText());
		// findUserByIdCard takes the id card number in its id parameter and returns the matching
		// user.
		assertEquals(plain, call(get(EPUSER + "/findUserByIdCard").session(admin).param("id", tag + "m2id"), 200)
				.path("baseUserBean").path("userId").asText());
		// findBaseUser issues the webToken that the updateUser call below must send back.
		JsonNode user = call(get(EPUSER + "/findBaseUser").session(admin).param("id", created), 200);
		assertFalse(user.path("webToken").asText().isEmpty());
		JsonNode edited = call(post(EPUSER + "/updateUser").session(admin).param("webToken", user.path("webToken").asText()).param("userId", created).param("userName", tag + "m1")
				.param("name", tag + "-m1x").param("company", "某公司"), 200);
		assertEquals("success", edited.path("clientMessage").path("severity").asText());
		assertEquals("某公司", jdbc.queryForObject("select COMPANY from GT_USER where USER_ID = ?", String.class, created));

		String plainLink = jdbc.queryForObject("select ENTERPRISE_USER_ID from GT_ENTERPRISE_USER where USER_ID = ?", String.class, plain);
		// Both link ids are deleted in one call, passed as a single comma-separated ids value.
		call(post(EPUSER + "/deleteEnterpriseUserByIds").session(admin).param("ids", linkId + "," + plainLink), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where ENTERPRISE_ID = ?", Integer.class, id));
	}

	// the enterprise of the session's workbench user, and its member ids
	@Test
	public void currentUsersEnterprise() throws Exception {
		String id = addEnterprise("cu");
		String member = addMember(id, "cu1");
		// The session's workbench user id is the enterprise id, matching how an enterprise's
		// workbench user is stored, so the endpoint resolves that enterprise from the session.
		MockHttpSession enterpriseUser = WorkbenchSession.user(id, tag + "cu", "epuserlist", "epuser.find");
		assertEquals(id, call(get(EPUSER + "/findCurrentUserEnterpriseId").session(enterpriseUser), 200).path("string").asText());
		// The admin has no enterprise, so the reply carries no string field at all.
		assertFalse(call(get(EPUSER + "/findCurrentUserEnterpriseId").session(admin), 200).has("string"));
		JsonNode ids = call(get(EPUSER + "/findEnterpriseUserIdList").session(enterpriseUser).param("enterpriseId", id), 200);
		assertEquals(1, ids.path("epUserIdList").size());
		assertEquals(member, ids.path("epUserIdList").get(0).asText());
	}

	// users added in bulk (pending links), each notified with the enterprise and {dstType: dstId}
	@Test
	@SuppressWarnings("unchecked")
	public void bulkAddAndNotify() throws Exception {
		String id = addEnterprise("bk");
		String u1 = plainUser("bk1", null);
		String u2 = plainUser("bk2", null);
		// userIds is repeated, once for each user. dstType and dstId become a one-entry map,
		// dstType value to dstId value, in every notification.
		call(post(EPUSER + "/batchAddEnterpriseUser").session(admin).param("userIds", u1, u2).param("enterpriseId", id)
				.param("dstType", "classId").param("dstId", "class-1"), 200);
		// Bulk-added users are linked as pending (AUDIT_STATE 3).
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where ENTERPRISE_ID = ? and AUDIT_STATE = 3", Integer.class, id));
		// One notification is sent per user, in userIds order, so the first belongs to u1.
		assertEquals(2, NOTIFIED.size());
		Map<String, Object> first = (Map<String, Object>) NOTIFIED.get(0);
		assertEquals(u1, first.get("userId"));
		assertEquals(id, first.get("enterpriseId"));
		assertEquals(Collections.singletonMap("classId", "class-1"), first.get("otherParMap"));
	}

	// Excel import: new users created and linked (approved), a known id card linked (pending), each notified; template present
	@Test
	public void importMembers() throws Exception {
		String id = addEnterprise("im");
		String known = plainUser("im3", tag + "im3id");
		String m1 = mobile();
		// The columns are username, name, gender, mobile and id card. Row one is a new user with
		// every field, row two a new user with blanks, and row three only an id card that matches
		// the existing user.
		FileImportDataBean data = runImport(id, new String[][] {
				{ tag + "im1", tag + "-im1", "男", m1, tag + "im1id" },
				{ tag + "im2", tag + "-im2", "女", "", "" },
				{ tag + "im3", "", "", "", tag + "im3id" } });
		// The import result row is deleted in finally, so it is removed even when an assertion
		// fails.
		try {
			// The execution message collects row errors. It doubles as the failure text, so any
			// error it holds is shown.
			assertTrue(data.getExcuteMsg().toString(), data.getExcuteMsg().toString().isEmpty());
			Map<String, Object> u1 = jdbc.queryForMap("select * from GT_USER where NAME = ?", tag + "-im1");
			// Gender text 男 is stored as 1 and 女 as 2, as the next check shows.
			assertEquals(1, ((Number) u1.get("GENDER")).intValue());
			assertEquals(m1, u1.get("MOBILE_PHONE"));
			assertEquals(Integer.valueOf(2), jdbc.queryForObject("select GENDER from GT_USER where NAME = ?", Integer.class, tag + "-im2"));
			// New users are linked approved (1) and the user matched by id card pending (3),
			// giving three links in all.
			assertEquals(Integer.valueOf(1), jdbc.queryForObject("select AUDIT_STATE from GT_ENTERPRISE_USER where USER_ID = ?", Integer.class, u1.get("USER_ID")));
			assertEquals(Integer.valueOf(3), jdbc.queryForObject("select AUDIT_STATE from GT_ENTERPRISE_USER where USER_ID = ?", Integer.class, known));
			assertEquals(Integer.valueOf(3), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where ENTERPRISE_ID = ?", Integer.class, id));
			// Each of the three rows produces a notification carrying the import's destination
			// map, here classId to class-im.
			assertEquals(3, NOTIFIED.size());
			assertEquals(Collections.singletonMap("classId", "class-im"), ((Map<?, ?>) NOTIFIED.get(0)).get("otherParMap"));
		} finally {
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", data.getImportResultId());
		}
		// The epUserModelDownload bean serves the import template. The stream is closed after the
		// null check.
		InputStream template = ((IDownloadFileModelService) wac.getBean("epUserModelDownload")).getFileInputStream();
		assertNotNull(template);
		template.close();
	}

	// module installed, its screens routed (edit page hidden), role resources seeded, dictionaries registered
	@Test
	public void moduleMenuAndDictionaryRegistered() throws Exception {
		// The module is registered under its package name with version 1.0.0.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.enterprise").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		// Each screen appears in the generated menu config as its state name, after usercode. and
		// followed by a quote.
		for (String state : new String[] { "enterpriselist", "epuserlist", "enterpriseinfo", "addenterprise" }) {
			assertTrue(state, config.contains("usercode." + state + "'"));
		}
		// The add screen's route takes a data parameter, and its menu row has IS_SHOW 0, so it is
		// routed but not shown in the menu.
		assertTrue(config.contains("addenterprise/:data"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select IS_SHOW from gt_swb_menu where MENU_CODE = 'addenterprise'", Integer.class));

		// An enterprise session holding only the epuserlist and epuser.find permissions sees the
		// member screen in its navigation. The same session gets status 405 for the enterprise
		// delete.
		MockHttpSession enterpriseUser = WorkbenchSession.user(tag + "-x", tag, "epuserlist", "epuser.find");
		String navigation = mvc.perform(get("/workbench/menu/navigation.html").session(enterpriseUser)).andReturn().getResponse().getContentAsString();
		assertTrue(navigation, navigation.contains("usercode.epuserlist"));
		assertEquals(405, mvc.perform(post(ENTERPRISE + "/deleteEnterpriseByIds").session(enterpriseUser)).andReturn().getResponse().getStatus());
		// The enterprise-user role must be granted the epuserlist:epuser.manage resource.
		List<String> granted = jdbc.queryForList("select RESOURCE_ID from gt_auth_role_resource where ROLE_ID = 'uuid-role-enterprise_user'", String.class);
		assertTrue(granted.toString(), granted.contains("epuserlist:epuser.manage"));

		// buildDictCache rebuilds the dictionary map, which must contain the module's three
		// dictionary codes.
		Map<String, ?> dicts = wac.getBean(DictCacheServiceImpl.class).buildDictCache();
		assertTrue(dicts.containsKey("enterprise_user_type"));
		assertTrue(dicts.containsKey("enterprise_size"));
		assertTrue(dicts.containsKey("certificate_type"));
	}
}
