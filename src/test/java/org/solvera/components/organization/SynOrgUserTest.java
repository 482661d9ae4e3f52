/*
 * Calls the organization and user synchronisation service directly, not over HTTP: organizations
 * are keyed by orgNumber and users by userIdCode, and each step is checked against the rows
 * through jdbc. Refusals arrive as OrganizationException, which is checked; wrap turns each call
 * into a Runnable that rethrows it inside a RuntimeException, and refused asserts the cause type
 * and the message prefix. A random tag prefixes orgNumbers, organization codes and userIdCodes, so
 * removeRows finds exactly what a test created.
 */
package org.solvera.components.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.synorguser.bean.SyncOrganization;
import org.solvera.components.organization.synorguser.service.ISynOrgUserService;
import org.solvera.test.AbstractWebTest;

/**
 * organizations and users synchronised from an outside system (by orgNumber / userIdCode).
 */
public class SynOrgUserTest extends AbstractWebTest {

	private final String tag = "syntest-" + UUID.randomUUID().toString().substring(0, 8);

	private ISynOrgUserService syn;

	/**
	 * The service is looked up by its implementation's full class name used as the bean name.
	 */
	@Before
	public void service() {
		syn = (ISynOrgUserService) wac.getBean("org.solvera.components.organization.synorguser.service.impl.SynOrgUserServiceImpl");
	}

	/**
	 * Each tagged user's account id is read before the user row goes, then links, logs, login,
	 * account and user are deleted in turn; organizations go last, matched by ORG_NUMBER.
	 */
	@After
	public void removeRows() {
		List<String> users = jdbc.queryForList("select USER_ID from GT_USER where USER_ID_CODE like ?", String.class, tag + "%");
		for (String userId : users) {
			String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_USER where USER_ID = ?", String.class, userId);
			jdbc.update("delete from GT_ORG_USER where USER_ID = ?", userId);
			jdbc.update("delete from GT_ORG_USER_LOG where USER_ID = ?", userId);
			jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_ACCOUNT where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_USER where USER_ID = ?", userId);
		}
		jdbc.update("delete from GT_ORGANIZATION where ORG_NUMBER like ?", tag + "%");
	}

	/**
	 * parentOrgCode refers to the parent's organization code (tag + "code" + number), not its
	 * orgNumber; null means top level.
	 */
	private SyncOrganization organization(String number, String parentCode) {
		SyncOrganization org = new SyncOrganization();
		org.setOrgNumber(tag + number);
		org.setOrganizationCode(tag + "code" + number);
		org.setOrganizationName(tag + "-" + number);
		org.setParentOrgCode(parentCode);
		return org;
	}

	private Map<String, Object> org(String number) {
		return jdbc.queryForMap("select * from GT_ORGANIZATION where ORG_NUMBER = ?", tag + number);
	}

	/**
	 * fail throws an AssertionError, which is not a RuntimeException, so a call that is not
	 * refused escapes the catch and fails the test. Messages are compared with startsWith, so text
	 * after the prefix is allowed.
	 */
	private void refused(String message, Runnable call) {
		try {
			call.run();
			fail("refused: " + message);
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof OrganizationException);
			assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith(message));
		}
	}

	/** OrganizationException is checked: wrap calls for refused() */
	private interface SynCall {
		void run() throws OrganizationException;
	}

	/**
	 * Adapts a SynCall to Runnable by wrapping OrganizationException, which lets refused read it
	 * back through getCause.
	 */
	private Runnable wrap(final SynCall call) {
		return new Runnable() {
			@Override
			public void run() {
				try {
					call.run();
				} catch (OrganizationException e) {
					throw new RuntimeException(e);
				}
			}
		};
	}

	// organizations added (top level or below a parent code, type company), updated, deleted by orgNumber
	@Test
	public void synchroniseOrganizations() throws Exception {
		// Synchronised organizations follow the same scope-code rule as ones added on the page:
		// root plus three digits at the top, and the parent's code plus three below it.
		syn.addSynOrganization(organization("1", null));
		syn.addSynOrganization(organization("2", tag + "code1"));
		Map<String, Object> one = org("1"), two = org("2");
		assertEquals("-1", one.get("PARENT_ID"));
		assertEquals("company", one.get("ORGANIZATION_TYPE"));
		assertEquals(1, one.get("ORGANIZATION_STATE"));
		assertTrue(((String) one.get("SCOPE_CODE")).matches("root\\d{3}"));
		assertEquals(one.get("ORGANIZATION_ID"), two.get("PARENT_ID"));
		assertTrue(((String) two.get("SCOPE_CODE")).matches(one.get("SCOPE_CODE") + "\\d{3}"));

		// Adding orgNumber 1 a second time is refused.
		refused("同步数据唯一标识已存在", wrap(() -> syn.addSynOrganization(organization("1", null))));

		// Only orgNumber, name and state are set, so the code keeps its value while name and state
		// 2 are applied.
		SyncOrganization rename = new SyncOrganization();
		rename.setOrgNumber(tag + "2");
		rename.setOrganizationName(tag + "-renamed");
		rename.setOrganizationState(2);
		syn.updateSynOrganization(rename);
		assertEquals(tag + "-renamed", org("2").get("ORGANIZATION_NAME"));
		assertEquals(tag + "code2", org("2").get("ORGANIZATION_CODE"));
		assertEquals(2, org("2").get("ORGANIZATION_STATE"));
		// Changing 2's code to the one held by organization 1 is refused.
		SyncOrganization clash = new SyncOrganization();
		clash.setOrgNumber(tag + "2");
		clash.setOrganizationCode(tag + "code1");
		refused("更新机构用户编码变更，编码重复", wrap(() -> syn.updateSynOrganization(clash)));
		SyncOrganization unknown = new SyncOrganization();
		unknown.setOrgNumber(tag + "none");
		refused("更新机构唯一标识不存在", wrap(() -> syn.updateSynOrganization(unknown)));

		// 1 cannot be deleted while 2 sits below it; deleting 2 first lets 1 go, and a third
		// delete of 1 is refused because the orgNumber is gone.
		refused("组织机构不存在", wrap(() -> syn.deleteSynOrganization(tag + "1")));
		syn.deleteSynOrganization(tag + "2");
		syn.deleteSynOrganization(tag + "1");
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORG_NUMBER like ?", Integer.class, tag + "%"));
		refused("删除机构唯一标识不存在", wrap(() -> syn.deleteSynOrganization(tag + "1")));
	}

	// a new orgNumber with a stored organization code, or an unknown parent code, is refused and stores nothing
	@Test
	public void addOrganizationWithTakenCodeOrUnknownParentRefused() throws Exception {
		// Both refusals store nothing, so only organization 1 remains.
		syn.addSynOrganization(organization("1", null));
		SyncOrganization sameCode = organization("2", null);
		sameCode.setOrganizationCode(tag + "code1");
		refused("同步数据机构编码已存在", wrap(() -> syn.addSynOrganization(sameCode)));
		refused("同步数据上级机构不存在", wrap(() -> syn.addSynOrganization(organization("3", tag + "nosuch"))));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORG_NUMBER like ?", Integer.class, tag + "%"));
	}

	/**
	 * A null orgNumber stays null instead of being tagged, so the empty-orgNumber refusal can be
	 * reached.
	 */
	private OrgUserBean user(String code, String orgNumber) {
		OrgUserBean user = new OrgUserBean();
		user.setUserIdCode(tag + code);
		user.setOrgNumber(orgNumber == null ? null : tag + orgNumber);
		user.setUserName(tag + code);
		user.setName(tag + "-" + code);
		return user;
	}

	/**
	 * The left join keeps a user without a link, and queryForMap demands exactly one row, so a
	 * user linked to two organizations would fail here.
	 */
	private Map<String, Object> stored(String code) {
		return jdbc.queryForMap("select u.*, ou.ORGANIZATION_ID from GT_USER u left join GT_ORG_USER ou on ou.USER_ID = u.USER_ID where u.USER_ID_CODE = ?", tag + code);
	}

	// users added to an organization by orgNumber, updated and moved by userIdCode, state changed, deleted
	@Test
	public void synchroniseUsers() throws Exception {
		syn.addSynOrganization(organization("1", null));
		syn.addSynOrganization(organization("2", null));
		// addSynUser keeps the state it is given (2) and links the user to the organization found
		// by orgNumber.
		OrgUserBean u = user("u1", "1");
		u.setUserState(2);
		syn.addSynUser(u);
		Map<String, Object> row = stored("u1");
		assertEquals(org("1").get("ORGANIZATION_ID"), row.get("ORGANIZATION_ID"));
		assertEquals(2, row.get("USER_STATE"));

		// Refused in turn: missing orgNumber, unknown orgNumber, and a userIdCode that is already
		// stored.
		refused("新增用户组织机构标识(orgNumber)不能为空", wrap(() -> syn.addSynUser(user("u2", null))));
		refused("新增用户组织机构标识(orgNumber)不存在", wrap(() -> syn.addSynUser(user("u2", "none"))));
		refused("新增用户唯一标识(userIdCode)已存在", wrap(() -> syn.addSynUser(user("u1", "1"))));

		// The update, found by userIdCode, changes name and state and moves the link to
		// organization 2; stored still finds a single row, so the old link is not kept.
		OrgUserBean change = user("u1", "2");
		change.setName(tag + "-changed");
		change.setUserState(1);
		syn.updateSynUser(change);
		row = stored("u1");
		assertEquals(tag + "-changed", row.get("NAME"));
		assertEquals(1, row.get("USER_STATE"));
		assertEquals(org("2").get("ORGANIZATION_ID"), row.get("ORGANIZATION_ID"));
		refused("更新用户不存在", wrap(() -> syn.updateSynUser(user("none", null))));

		// updatSynUserState takes USER_ID values, not userIdCodes; an empty array is refused.
		syn.updatSynUserState(new String[] { (String) row.get("USER_ID") }, 2);
		assertEquals(2, stored("u1").get("USER_STATE"));
		refused("更新Id不能为空", wrap(() -> syn.updatSynUserState(new String[0], 2)));

		// Deletes by userIdCode; repeating the delete is refused because no user is found.
		syn.deleteSynUser(tag + "u1");
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_USER where USER_ID_CODE = ?", Integer.class, tag + "u1"));
		refused("删除用户唯一编码查询用户不存在", wrap(() -> syn.deleteSynUser(tag + "u1")));
	}
}
