/*
 * Drives the organization file import by calling the import service directly. importRows writes a
 * temporary .xlsx file with a title row followed by data rows, names the import bean in a
 * FileImportDataBean, and runs the import synchronously. The tests then read the success flag, the
 * collected messages and the stored rows. A per-instance tag prefixes organization codes and user
 * names so that removeRows can delete users together with their linked rows, and then the
 * organizations.
 */
package org.solvera.components.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.test.AbstractWebTest;

/**
 * organizations and organization users imported through 037's file-import pipeline (beans organizationInfo,
 * organizationUserInfo).
 */
public class OrgImportTest extends AbstractWebTest {

	/**
	 * Each test instance gets its own tag, so tests never see each other's codes or names.
	 */
	private final String tag = "imptest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		// Users are found by NAME, which every sheet and helper here sets to tag followed by "-…".
		List<String> users = jdbc.queryForList("select USER_ID from GT_USER where NAME like ?", String.class, tag + "%");
		for (String userId : users) {
			// The account id must be read before the GT_USER row is deleted, because that row is
			// the only link to the account.
			String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_USER where USER_ID = ?", String.class, userId);
			jdbc.update("delete from GT_ORG_USER where USER_ID = ?", userId);
			jdbc.update("delete from GT_USER_EXT where USER_ID = ?", userId);
			jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_ACCOUNT where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_USER where USER_ID = ?", userId);
		}
		// Organizations are removed last, after their user links are gone.
		jdbc.update("delete from GT_ORGANIZATION where ORGANIZATION_CODE like ?", tag + "%");
	}

	/** runs the import synchronously for an .xlsx with a header row and the given rows */
	private FileImportDataBean importRows(String bean, String[]... rows) throws Exception {
		// Each call gets a new directory named with nanoTime, so two imports in one test never
		// share a file.
		File dir = new File(System.getProperty("java.io.tmpdir"), tag + "-" + System.nanoTime());
		dir.mkdirs();
		File excel = new File(dir, "rows.xlsx");
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		// Row index 0 holds the title; data starts at index 1, which is sheet row 2 and matches
		// beginRow 2.
		sheet.createRow(0).createCell(0).setCellValue("标题");
		for (int i = 0; i < rows.length; i++) {
			Row row = sheet.createRow(i + 1);
			for (int j = 0; j < rows[i].length; j++) {
				row.createCell(j).setCellValue(rows[i][j]);
			}
		}
		FileOutputStream out = new FileOutputStream(excel);
		workbook.write(out);
		out.close();
		workbook.close();
		FileImportDataBean data = new FileImportDataBean();
		// The org code field carries the name of the import bean, such as organizationInfo or
		// organizationUserInfo.
		data.setOrgCode(bean);
		// The file is already on local disk, so there is nothing to upload.
		data.setNeedUploadToServer(false);
		data.setTempUploadFilePath(excel.getAbsolutePath());
		data.setBeginRow(2);
		// Synchronous mode makes the result flag and messages ready once addDataByBatch returns.
		data.setSyn(true);
		data.setSwbUser(new SwbAuthUser("admin", "admin", "超级管理员"));
		((IFileImportService) wac.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService"))
				.addDataByBatch(null, data);
		// The stored import result record is removed only when the service reports an id.
		if (data.getImportResultId() != null) {
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", data.getImportResultId());
		}
		return data;
	}

	/**
	 * Looks up by the tagged code; for example, "A" finds the organization with code tag + "A".
	 */
	private Map<String, Object> org(String code) {
		return jdbc.queryForMap("select * from GT_ORGANIZATION where ORGANIZATION_CODE = ?", tag + code);
	}

	// organizations: below the root ('root') and below a parent of an earlier row; scope code, level, tree path, cache
	@Test
	public void importOrganizations() throws Exception {
		// The second column is the organization code and the fourth is the parent code, where
		// "root" means top level. Row B names A as its parent, and A comes from the earlier row of
		// the same sheet.
		FileImportDataBean data = importRows("organizationInfo",
				new String[] { tag + "-A", tag + "A", "", "root", "company", "1" },
				new String[] { tag + "-B", tag + "B", tag + "-A", tag + "A", "department", "2" });
		assertTrue(data.getExcuteMsg().toString(), data.isExcuteFlag());
		Map<String, Object> a = org("A"), b = org("B");
		// A top-level organization gets parent -1, level 2, a scope code of "root" plus three
		// digits, and the tree path -1/id/.
		assertEquals("-1", a.get("PARENT_ID"));
		assertEquals(2, a.get("ORGANIZATION_LEVEL"));
		assertTrue(((String) a.get("SCOPE_CODE")).matches("root\\d{3}"));
		assertEquals("-1/" + a.get("ORGANIZATION_ID") + "/", a.get("TREE_PATH"));
		assertEquals(a.get("ORGANIZATION_ID"), b.get("PARENT_ID"));
		// The child is one level deeper, its scope code is the parent's scope plus three digits,
		// and its path extends the parent's path by its own id.
		assertEquals(3, b.get("ORGANIZATION_LEVEL"));
		assertEquals("department", b.get("ORGANIZATION_TYPE"));
		assertEquals(1, b.get("ORGANIZATION_STATE"));
		assertTrue(((String) b.get("SCOPE_CODE")).matches(a.get("SCOPE_CODE") + "\\d{3}"));
		assertEquals(a.get("TREE_PATH") + (String) b.get("ORGANIZATION_ID") + "/", b.get("TREE_PATH"));
		@SuppressWarnings("unchecked")
		Map<String, OrganizationBean> cache = (Map<String, OrganizationBean>) wac.getBean("solveraCache", SolveRaCache.class)
				.get("ORGANIZATION_LIST_CACHE_CODE");
		assertEquals(tag + "B", cache.get(b.get("SCOPE_CODE")).getOrganizationCode());
	}

	// the template beans give the sheet templates
	@Test
	public void templates() throws Exception {
		// Each template bean must supply a workbook whose first cell is not empty.
		for (String bean : new String[] { "organizationdownload", "orgUserModelDownload" }) {
			org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService download =
					(org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService) wac.getBean(bean);
			java.io.InputStream in = download.getFileInputStream();
			XSSFWorkbook workbook = new XSSFWorkbook(in);
			assertTrue(download.getFileName(), workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue().length() > 0);
			workbook.close();
		}
	}

	// organizations: codes repeated in the sheet or already stored, unknown parents → nothing saved
	@Test
	public void organizationSheetErrors() throws Exception {
		// The first import stores tag A, so it already exists for the second sheet.
		importRows("organizationInfo", new String[] { tag + "-A", tag + "A", "", "root", "company", "1" });
		// The second sheet holds one of each error: A repeats a stored code, C names an unknown
		// parent, and D and D2 share code tag D. Every error is reported.
		FileImportDataBean data = importRows("organizationInfo",
				new String[] { tag + "-A", tag + "A", "", "root", "company", "1" },
				new String[] { tag + "-C", tag + "C", "", tag + "none", "company", "1" },
				new String[] { tag + "-D", tag + "D", "", "root", "company", "1" },
				new String[] { tag + "-D2", tag + "D", "", "root", "company", "1" });
		assertFalse(data.isExcuteFlag());
		String msg = data.getExcuteMsg().toString();
		assertTrue(msg, msg.contains("编码为[" + tag + "A]的组织机构数据库有重复"));
		assertTrue(msg, msg.contains("对应的父编码[" + tag + "none]不存在"));
		assertTrue(msg, msg.contains("对应的编码[" + tag + "D]重复"));
		// Only A from the first import exists, so the valid row D was not saved either.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORGANIZATION_CODE like ?", Integer.class, tag + "%"));
	}

	// organization users: new users added with rank key and organization; an existing login name updates the user's row
	@Test
	public void importOrganizationUsers() throws Exception {
		// Two top-level organizations, A and B, to move a user between.
		importRows("organizationInfo", new String[] { tag + "-A", tag + "A", "", "root", "company", "1" },
				new String[] { tag + "-B", tag + "B", "", "root", "company", "2" });
		String a = (String) org("A").get("ORGANIZATION_ID"), b = (String) org("B").get("ORGANIZATION_ID");
		// A user who exists before the import, in organization A, with login name tag + "old".
		OrgUserBean existing = new OrgUserBean();
		existing.setUserName(tag + "old");
		existing.setName(tag + "-old");
		existing.setOrganizationId(a);
		((IOrgUserService) wac.getBean("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")).addOrgUser(existing);

		// Row one is a new user with login tag n1, gender 女, an 11-digit mobile number starting
		// with 13, rank 高级 and organization A. Row two reuses the existing login tag old, gives a
		// new name and names organization B.
		FileImportDataBean data = importRows("organizationUserInfo",
				new String[] { tag + "n1", tag + "-n1", "女", "13" + String.valueOf(System.nanoTime()).substring(0, 9), "", "高级", tag + "-A", tag + "A" },
				new String[] { tag + "old", tag + "-old2", "男", "", "", "", tag + "-B", tag + "B" });
		assertTrue(data.getExcuteMsg().toString(), data.isExcuteFlag());
		Map<String, Object> n1 = jdbc.queryForMap("select u.*, ou.ORGANIZATION_ID from GT_USER u join GT_ORG_USER ou on ou.USER_ID = u.USER_ID where u.NAME = ?", tag + "-n1");
		// 女 is stored as 2, and rank 高级 is stored as "3".
		assertEquals(2, n1.get("GENDER"));
		assertEquals("3", n1.get("PROFESSIONAL_LEVEL"));
		assertEquals(a, n1.get("ORGANIZATION_ID"));
		// The existing user keeps the same USER_ID, but the name and organization now come from
		// the sheet.
		Map<String, Object> old = jdbc.queryForMap("select u.*, ou.ORGANIZATION_ID from GT_USER u join GT_ORG_USER ou on ou.USER_ID = u.USER_ID where u.USER_ID = ?", existing.getUserId());
		assertEquals(tag + "-old2", old.get("NAME"));
		assertEquals(b, old.get("ORGANIZATION_ID"));
	}

	// organization users: repeated login names, unknown ranks and organizations, bad mobile numbers → nothing saved
	@Test
	public void organizationUserSheetErrors() throws Exception {
		// Only organization A exists, so tag X is unknown.
		importRows("organizationInfo", new String[] { tag + "-A", tag + "A", "", "root", "company", "1" });
		// Both rows use the login name tag n1. One row carries the unknown rank 特级 and the other
		// the unknown organization tag X and the malformed mobile number 12345.
		FileImportDataBean data = importRows("organizationUserInfo",
				new String[] { tag + "n1", tag + "-n1", "男", "", "", "特级", tag + "-A", tag + "A" },
				new String[] { tag + "n1", tag + "-n2", "男", "12345", "", "", tag + "-X", tag + "X" });
		assertFalse(data.isExcuteFlag());
		String msg = data.getExcuteMsg().toString();
		assertTrue(msg, msg.contains("登录名为[" + tag + "n1]的用户重复"));
		assertTrue(msg, msg.contains("[特级]"));
		assertTrue(msg, msg.contains("编码为[" + tag + "X]的组织机构不存在"));
		assertTrue(msg, msg.contains("手机号码[12345]格式有误"));
		// No user with the tag was stored, so one bad row blocks the whole sheet.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_USER where NAME like ?", Integer.class, tag + "%"));
	}
}
