/*
 * Imports articles from a zip holding an Excel sheet and the files its cells name, running the
 * file-import service synchronously and checking gt_import_result, GT_INFORMATION and
 * gt_attach_info. Before each test, information and other-type classify rows are added so that
 * column names can be resolved, made ambiguous or found in the wrong type. zip builds the upload
 * with POI and ZipOutputStream, and runImport feeds it to the import service and records the
 * result id. After each test, the @After method removes the classify rows and that result row. The
 * template test reads the downloadable model zip and parses its sheet with the same row offset the
 * import uses.
 */
package org.solvera.components.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.information.informationimport.bean.InformationExcelBean;
import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.springframework.mock.web.MockMultipartFile;

/**
 * articles imported from an Excel sheet packed in a zip with their content, cover, video and attachment
 * files (037 file import, handler bean informationInfo).
 */
public class InformationImportTest extends AbstractInformationTest {

	/**
	 * The thirteen header cells fix the column order every row array below follows: title, column,
	 * author, source, keyword, summary, content file, cover, video, attachments, is-top, publish
	 * time, scope code.
	 */
	private static final String[] HEADER = { "标题", "栏目", "作者", "来源", "关键字", "概要", "内容文件", "封面", "视频", "附件", "是否置顶", "发布时间", "范围编码" };

	private ClassifyTable classify;

	private String importResultId;

	@Before
	public void addColumns() {
		// A new ClassifyTable per test notes whether it had to create the table, and remove relies
		// on that at cleanup.
		classify = new ClassifyTable(jdbc);
		// The one information column with this name; rows naming it must resolve to this id.
		classify.add(tag + "-col", tag + "栏目", "/" + tag + "-col");
		// same name in another classify type: not an information column
		classify.add(tag + "-course", tag + "栏目", "/" + tag + "-course", "COURSE");
		// Two information columns sharing one name make that name ambiguous for the bad-rows test.
		classify.add(tag + "-dup1", tag + "重名", "/" + tag + "-dup1");
		classify.add(tag + "-dup2", tag + "重名", "/" + tag + "-dup2");
	}

	@After
	public void removeColumnsAndResult() {
		// Deletes every classify id starting with tag, or drops the whole table when this instance
		// made it.
		classify.remove(tag);
		if (importResultId != null) {
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", importResultId);
		}
	}

	/**
	 * Writes the header plus the given rows into a one-sheet workbook, then zips it as
	 * information.xlsx followed by each file under its map key.
	 */
	private byte[] zip(String[][] rows, Map<String, byte[]> files) throws Exception {
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		String[][] all = new String[rows.length + 1][];
		all[0] = HEADER;
		// Copies the data rows in after the header, so data starts at sheet index 1.
		System.arraycopy(rows, 0, all, 1, rows.length);
		for (int r = 0; r < all.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < all[r].length; c++) {
				// Null cells are left uncreated, so the parser sees them as blank and not as empty
				// strings.
				if (all[r][c] != null) {
					row.createCell(c).setCellValue(all[r][c]);
				}
			}
		}
		ByteArrayOutputStream excel = new ByteArrayOutputStream();
		workbook.write(excel);
		// The workbook is written to memory and closed before its bytes go into the zip.
		workbook.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		// This entry name matches the upload temp file name given to the import in runImport.
		zip.putNextEntry(new ZipEntry("information.xlsx"));
		zip.write(excel.toByteArray());
		// The keys are the paths the sheet cells refer to, so a cell naming a key finds that
		// entry.
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			zip.putNextEntry(new ZipEntry(file.getKey()));
			zip.write(file.getValue());
		}
		zip.close();
		return out.toByteArray();
	}

	/** runs the import synchronously; returns the import-result row */
	private Map<String, Object> runImport(byte[] zip) throws Exception {
		FileImportDataBean data = new FileImportDataBean();
		// Per the class comment, this org code selects the informationInfo import handler.
		data.setOrgCode("informationInfo");
		// Begin row 2, the same offset the template test parses with, skips the header row written
		// at index 0.
		data.setBeginRow(2);
		data.setNeedUploadToServer(true);
		data.setNeedExtractor(true);
		data.setUploadTempFileName("information.xlsx");
		// The synchronous flag lets the result id be read right after addDataByBatch returns.
		data.setSyn(true);
		// The fallback scope for rows whose scope cell is blank; the second row of
		// articlesImported overrides it with its own code.
		data.setScopeCode("root");
		data.setSwbUser(new SwbAuthUser("admin", "admin", "超级管理员"));
		wac.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService", IFileImportService.class)
				.addDataByBatch(new MockMultipartFile("file", "information.zip", "application/zip", zip), data);
		// The id is kept before the assertion so that cleanup runs even when the check fails.
		importResultId = data.getImportResultId();
		// On failure the message shows the import's execute messages.
		assertNotNull(data.getExcuteMsg().toString(), importResultId);
		return jdbc.queryForMap("select * from gt_import_result where RESULT_ID = ?", importResultId);
	}

	private Map<String, Object> imported(String title) {
		return jdbc.queryForMap("select * from GT_INFORMATION where TITLE = ?", title);
	}

	// rows imported as published articles with content, cover, videos and attachments
	@Test
	public void articlesImported() throws Exception {
		// Insertion order keeps the zip entries in the order listed.
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		files.put("content/c1.html", "<p>导入正文</p>".getBytes("UTF-8"));
		files.put("content/c2.html", "<p>二</p>".getBytes("UTF-8"));
		files.put("img/p.png", new byte[] { 1, 2, 3 });
		files.put("video/v.mp4", new byte[] { 4, 5, 6 });
		files.put("att/a.txt", "附件".getBytes("UTF-8"));
		files.put("att/b.txt", "附件二".getBytes("UTF-8"));
		String[][] rows = {
				{ tag + "-i1", tag + "栏目", "作者", "来源", "k", "概要", "content/c1.html", "img/p.png", "video/v.mp4", "att/a.txt,att/b.txt", "是", "2026/01/05", null },
				{ tag + "-i2", tag + "栏目", null, null, null, null, "content/c2.html", null, null, null, null, null, "rootx" } };
		Map<String, Object> result = runImport(zip(rows, files));
		assertEquals(result.toString(), 2, result.get("SUCCESS_RESULT_COUNT"));
		assertEquals(0, result.get("FAIL_RESULT_COUNT"));
		// An EXPORT_STATE of 2 is what a fully successful run leaves in the result row.
		assertEquals(2, result.get("EXPORT_STATE"));

		Map<String, Object> first = imported(tag + "-i1");
		// Imported rows are stored published (1), unlike articles added by form.
		assertEquals(1, first.get("PUBLISH_STATE"));
		// An is-top cell of 是 is stored as 1, and a blank one as 2, as the second row shows.
		assertEquals(1, first.get("IS_TOP"));
		// The column name resolves to the information column, not to the COURSE row with the same
		// name.
		assertEquals(tag + "-col", first.get("CLASSIFY_ID"));
		assertEquals("作者", first.get("AUTHOR"));
		// The blank scope cell takes the scope code set on the import data.
		assertEquals("root", first.get("SCOPE_CODE"));
		// Only the date part is compared, taken from the slash-separated date cell.
		assertEquals("2026-01-05", new SimpleDateFormat("yyyy-MM-dd").format(first.get("PUBLISH_TIME")));
		IAttachmentService attachments = wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl",
				IAttachmentService.class);
		// The content file becomes an attachment, read back through the attachment service.
		assertEquals("<p>导入正文</p>", attachments.readAttachmentToString((String) first.get("ATTA_ID")));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, first.get("COVER_IMG_ID")));
		// Both attachment paths from the one cell land in the article's attachment group.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from gt_attach_info where attach_group_id = ?", Integer.class, first.get("ATT_GROUP_ID")));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attach_group_id = ? and attachname = 'v.mp4'",
				Integer.class, first.get("VIDEO_GROUP_ID")));

		Map<String, Object> second = imported(tag + "-i2");
		assertEquals(2, second.get("IS_TOP"));
		assertEquals("rootx", second.get("SCOPE_CODE"));
		assertNull(second.get("COVER_IMG_ID"));
		// With no publish time in the sheet, the import uses the current time, checked within
		// 600000 ms (ten minutes).
		assertTrue(Math.abs(((Date) second.get("PUBLISH_TIME")).getTime() - System.currentTimeMillis()) < 600000L);
	}

	// the check refuses the whole file: title twice in the sheet or already stored, unknown or ambiguous
	// column, content/cover file missing, is-top not 是/否; nothing is stored
	@Test
	public void badRowsRefuseTheFile() throws Exception {
		// An article already stored under this title makes the matching sheet row a duplicate.
		addInformation(tag + "-stored", "x");
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		files.put("content/c.html", "<p>c</p>".getBytes("UTF-8"));
		String[][] rows = {
				{ tag + "-twice", tag + "栏目", null, null, null, null, "content/c.html", null, null, null, null, null, null },
				{ tag + "-twice", tag + "栏目", null, null, null, null, "content/c.html", null, null, null, null, null, null },
				{ tag + "-stored", tag + "栏目", null, null, null, null, "content/c.html", null, null, null, null, null, null },
				{ tag + "-nocol", tag + "无此栏目", null, null, null, null, "content/c.html", null, null, null, null, null, null },
				{ tag + "-dupcol", tag + "重名", null, null, null, null, "content/c.html", null, null, null, null, null, null },
				{ tag + "-nocontent", tag + "栏目", null, null, null, null, "content/none.html", null, null, null, null, null, null },
				{ tag + "-nopic", tag + "栏目", null, null, null, null, "content/c.html", "img/none.png", null, null, null, null, null },
				{ tag + "-outside", tag + "栏目", null, null, null, null, "../../etc/hostname", null, null, null, null, null, null },
				{ tag + "-top", tag + "栏目", null, null, null, null, "content/c.html", null, null, null, "也许", null, null } };
		Map<String, Object> result = runImport(zip(rows, files));
		assertEquals(0, result.get("SUCCESS_RESULT_COUNT"));
		// All nine rows count as failed, including the valid-looking ones, because one bad row
		// refuses the whole file.
		assertEquals(9, result.get("FAIL_RESULT_COUNT"));
		String message = (String) result.get("ERROR_MESSAGE");
		assertTrue(message, message.contains("标题为[" + tag + "-twice]的资源标题重复"));
		assertTrue(message, message.contains("标题为[" + tag + "-stored]的资源标题重复"));
		assertTrue(message, message.contains("资源分类为[" + tag + "无此栏目]的分类不存在"));
		assertTrue(message, message.contains("数据库存在多个，资源分类为[" + tag + "重名]的分类"));
		assertTrue(message, message.contains("标题为[" + tag + "-nocontent]的资源内容文件不存在"));
		// A missing cover is reported by its path.
		assertTrue(message, message.contains("img/none.png"));
		// A content path that climbs out of the zip with ../ is reported as missing content.
		assertTrue(message, message.contains("标题为[" + tag + "-outside]的资源内容文件不存在"));
		assertTrue(message, message.contains("标题为[" + tag + "-top]的是否置顶字段非法"));
		// The -nopic row has valid content, so its only error concerns the cover.
		assertFalse(message, message.contains("标题为[" + tag + "-nopic]的资源内容文件不存在"));
		// Only the pre-stored article carries the tag prefix, so the import stored nothing.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_INFORMATION where TITLE like ?", Integer.class, tag + "%"));
	}

	// template download: a zip whose sheet parses into the import rows, with the files it names
	@Test
	public void templateMatchesTheImport() throws Exception {
		// The template is served by the informationdownload bean.
		IDownloadFileModelService template = wac.getBean("informationdownload", IDownloadFileModelService.class);
		assertEquals("informationimportmodel.zip", template.getFileName());
		ZipInputStream zip = new ZipInputStream(template.getFileInputStream());
		Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads each entry fully; read returns -1 at the end of an entry, which ends the inner
			// loop.
			for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
				content.write(buffer, 0, n);
			}
			entries.put(entry.getName(), content.toByteArray());
		}
		zip.close();
		// The sheet is parsed with begin row 2, as runImport uses, into the same bean the import
		// fills.
		ExcelImportResult parsed = ExcelUtil.excelParsing(new java.io.ByteArrayInputStream(entries.get("information.xlsx")), 2, InformationExcelBean.class);
		assertTrue(parsed.getErrorMessage().toString(), parsed.isResultSign());
		// The template carries exactly one example row.
		assertEquals(1, parsed.getResultList().size());
		InformationExcelBean example = (InformationExcelBean) parsed.getResultList().get(0);
		assertNotNull(example.getTitle());
		assertNotNull(example.getClassifyName());
		assertNotNull(example.getPublishTime());
		// The content and cover paths the example names are entries in the same zip, so the
		// template imports as it is.
		assertTrue(entries.containsKey(example.getContentPath()));
		assertTrue(entries.containsKey(example.getPicPath()));
	}
}
