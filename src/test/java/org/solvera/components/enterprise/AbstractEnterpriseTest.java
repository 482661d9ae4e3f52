/*
 * Base for the enterprise web tests, built on AbstractWebTest's MockMvc and jdbc. Each test
 * instance has a tag of 8 hex characters. Enterprise usernames, login names and user names made
 * through the helpers start with it, so the @After step can delete every row those tests wrote.
 * Before each test a static observer is added to the UserAddSubject bean and its shared list is
 * cleared, so a test sees only the notifications it caused. The helpers add enterprises, members
 * and plain users, and runImport writes a one-sheet workbook and runs the file import
 * synchronously for one enterprise.
 */
package org.solvera.components.enterprise;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.solvera.components.enterprise.subject.UserAddSubject;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.core.service.observer.Observer;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Shared helpers of the 015 enterprise tests: enterprise names, login names and user names carry a per-test tag;
 * every row made under that tag is removed. Notifications of the enterprise UserAddSubject are recorded.
 */
public abstract class AbstractEnterpriseTest extends AbstractWebTest {

	/**
	 * Base path of the enterprise controller; EPUSER is the base path of the enterprise-user
	 * controller.
	 */
	protected static final String ENTERPRISE = "/workbench/enterprise";
	protected static final String EPUSER = "/workbench/enterpriseuser";

	/** what the enterprise UserAddSubject sent (one recorder for the shared context) */
	protected static final List<Object> NOTIFIED = Collections.synchronizedList(new ArrayList<Object>());

	/**
	 * Adds each notification argument to NOTIFIED. It is static, so every test registers the same
	 * instance with the shared context.
	 */
	private static final Observer RECORDER = new Observer() {
		@Override
		public boolean update(Object arg) {
			NOTIFIED.add(arg);
			return true;
		}
	};

	protected final ObjectMapper mapper = new ObjectMapper();

	protected final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Hyphens are removed, so the tag is 8 hex characters and can be put straight into the SQL
	 * text below.
	 */
	protected final String tag = "ep" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);

	private final Random random = new Random();

	@Before
	public void recordNotifications() {
		wac.getBean("org.solvera.components.enterprise.subject.UserAddSubject", UserAddSubject.class).addObserver(RECORDER);
		// Cleared after registration, so rows left by an earlier test don't count.
		NOTIFIED.clear();
	}

	/**
	 * Order matters. The rows keyed through the enterprise and user subqueries go first, because
	 * those subqueries read GT_ENTERPRISE and GT_USER, and those tables are deleted last. Logins
	 * go before accounts because their delete finds accounts by USER_NAME. The swb and role rows
	 * are matched on enterprise ids, and swb rows also by login name for members.
	 */
	@After
	public void removeRows() {
		String enterprises = "(select ENTERPRISE_ID from GT_ENTERPRISE where USERNAME like '" + tag + "%')";
		String users = "(select USER_ID from GT_USER where NAME like '" + tag + "%')";
		jdbc.update("delete from gt_auth_role_user where USER_ID in " + enterprises);
		jdbc.update("delete from gt_swb_user where SWB_USER_ID in " + enterprises + " or USER_NAME like ?", tag + "%");
		jdbc.update("delete from GT_ENTERPRISE_PAPER where ENTERPRISE_ID in " + enterprises);
		jdbc.update("delete from GT_ENTERPRISE_USER where ENTERPRISE_ID in " + enterprises + " or USER_ID in " + users);
		jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID in (select ACCOUNT_ID from GT_ACCOUNT where USER_NAME like ?)", tag + "%");
		jdbc.update("delete from GT_USER where NAME like ?", tag + "%");
		jdbc.update("delete from GT_ACCOUNT where USER_NAME like ?", tag + "%");
		jdbc.update("delete from GT_ENTERPRISE where USERNAME like ?", tag + "%");
	}

	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a mobile number of the accepted form that no user has */
	protected String mobile() {
		// "139" plus a random number padded to 8 digits, 11 digits in all. For example, 42 gives
		// "13900000042".
		return "139" + String.format("%08d", random.nextInt(100000000));
	}

	/** an enterprise added through saveOrUpdateEnterprise; returns its id */
	protected String addEnterprise(String suffix) throws Exception {
		// An empty enterpriseId means a new enterprise. The username starts with the tag, so
		// removeRows finds it. The whole reply is the failure message if severity isn't "success".
		JsonNode saved = call(post(ENTERPRISE + "/saveOrUpdateEnterprise").session(admin).param("enterpriseId", "")
				.param("username", tag + suffix).param("mobilePhone", mobile()).param("title", tag + suffix + "公司"), 200);
		assertEquals(saved.toString(), "success", saved.path("clientMessage").path("severity").asText());
		return saved.path("enterpriseResult").path("enterpriseId").asText();
	}

	/** a member created with its base user through addEnterpriseUser; returns the user id */
	protected String addMember(String enterpriseId, String suffix) throws Exception {
		// Login name is tag+suffix, display name tag-suffix and id card tag+suffix+"id". The user
		// id is read back by that display name.
		JsonNode saved = call(post(EPUSER + "/addEnterpriseUser").session(admin).param("enterpriseId", enterpriseId)
				.param("userName", tag + suffix).param("name", tag + "-" + suffix).param("mobilePhone", mobile())
				.param("idCardNum", tag + suffix + "id"), 200);
		assertEquals(saved.toString(), "success", saved.path("clientMessage").path("severity").asText());
		return jdbc.queryForObject("select USER_ID from GT_USER where NAME = ?", String.class, tag + "-" + suffix);
	}

	/** a plain user (no enterprise) */
	protected String plainUser(String suffix, String idCardNum) {
		// USER_ID and NAME are both tag-suffix, so the NAME cleanup in removeRows covers this row.
		String id = tag + "-" + suffix;
		jdbc.update("insert into GT_USER (USER_ID, NAME, ID_CARD_NUM, USER_STATE) values (?, ?, ?, 1)", id, id, idCardNum);
		return id;
	}

	/** runs the import pipeline synchronously for enterprise srcOrgId over the given rows (after a header row) */
	protected FileImportDataBean runImport(String enterpriseId, String[][] rows) throws Exception {
		// A fresh temp directory per call, named from System.nanoTime, so runs don't overwrite
		// each other's users.xlsx.
		File dir = new File(System.getProperty("java.io.tmpdir"), "eptest-import-" + System.nanoTime());
		dir.mkdirs();
		File excel = new File(dir, "users.xlsx");
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		Row header = sheet.createRow(0);
		String[] names = { "登录名", "姓名", "性别", "手机号码", "身份证号码" };
		for (int i = 0; i < names.length; i++) {
			header.createCell(i).setCellValue(names[i]);
		}
		// Data rows start at sheet index 1, the second row, which matches setBeginRow(2). Empty
		// strings get no cell at all, so the import sees a blank cell.
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				if (!rows[r][c].isEmpty()) {
					row.createCell(c).setCellValue(rows[r][c]);
				}
			}
		}
		FileOutputStream out = new FileOutputStream(excel);
		workbook.write(out);
		out.close();
		workbook.close();

		FileImportDataBean data = new FileImportDataBean();
		data.setOrgCode("enterpriseUserInfo");
		// No upload: the import reads the local file given as the temp path.
		data.setNeedUploadToServer(false);
		data.setTempUploadFilePath(excel.getAbsolutePath());
		data.setBeginRow(2);
		// Synchronous, so when addDataByBatch returns, data already holds the messages and the
		// import result id the callers read.
		data.setSyn(true);
		data.setSrcOrgId(enterpriseId);
		data.setOtherParMap(Collections.singletonMap("classId", "class-im"));
		// The import runs as the built-in admin user.
		data.setSwbUser(new SwbAuthUser("admin", "admin", "超级管理员"));
		((IFileImportService) wac.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService"))
				.addDataByBatch(null, data);
		// The same bean passed in, now carrying the import's results.
		return data;
	}
}
