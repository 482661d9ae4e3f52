/*
 * Exercises two workbench features against the test database. The first is dictionary lookups:
 * rows are inserted into gt_dict and read back through DictHelper and the dictionary service after
 * the shared dictionary cache entry is dropped. The second is the file import service, driven
 * synchronously with a small workbook and a handler registered under the name given as orgCode.
 * The import tests then check the handler's stored names and the gt_import_result row the service
 * writes. Each test deletes its own rows in a finally block, so a failed assertion still leaves
 * the tables as before.
 */
package org.solvera.components.securityworkbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.bean.dto.DictQuery;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.securityworkbench.dict.service.IDictService;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.test.AbstractWebTest;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * data dictionary and import pipeline with its result record.
 */
public class DictAndImportTest extends AbstractWebTest {

	// dictionary lookups by code
	@Test
	public void dictionaryLookupsByCode() throws Exception {
		// Clears rows left by an earlier run that stopped before its cleanup, since the fixed
		// DICT_ID values would otherwise clash on insert.
		jdbc.update("delete from gt_dict where DICT_CODE = 'swbtest_code'");
		// The row with DICT_ORDER 2 is inserted first, so the assertions below only pass if the
		// lookup returns the rows reordered rather than in insert order.
		jdbc.update("insert into gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) values"
				+ " ('swbtest_code-2', 'swbtest_code', '2', '第二', 2), ('swbtest_code-1', 'swbtest_code', '1', '第一', 1)");
		// Dropping the cached dictionary first makes DictHelper read gt_dict again instead of a
		// copy built before these two rows existed; the finally block drops it again so later
		// tests don't see the deleted rows.
		try {
			((SolveRaCache) wac.getBean("solveraCache")).remove(DictCacheServiceImpl.DICT_CACHE_KEY);
			List<DictDto> list = DictHelper.findListDictByCode("swbtest_code");
			assertEquals(2, list.size());
			assertEquals("第一", list.get(0).getDictValue());
			assertEquals("2", list.get(1).dictKey);
			assertEquals("第二", DictHelper.findValueByCodeAndKey("swbtest_code", "2").getDictValue());
			// A key missing under an existing code gives null, not an exception.
			assertNull(DictHelper.findValueByCodeAndKey("swbtest_code", "3"));
			// An unknown code gives an empty list, not null.
			assertTrue(DictHelper.findListDictByCode("swbtest_no_such_code").isEmpty());

			// The paged service query may return other rows as well, so the loop only checks that
			// one of them carries the value of key 2 instead of asserting an exact size.
			DictQuery query = new DictQuery();
			query.setQueryDictKey("2");
			query.setQueryDictCode("swbtest_code");
			List<DictDto> byKey = ((IDictService) wac.getBean("org.solvera.components.securityworkbench.dict.service.impl.DictServiceImpl"))
					.findDictListByPage(query);
			boolean found = false;
			for (DictDto dict : byKey) {
				found |= "第二".equals(dict.getDictValue());
			}
			assertTrue(found);
		} finally {
			jdbc.update("delete from gt_dict where DICT_CODE = 'swbtest_code'");
			((SolveRaCache) wac.getBean("solveraCache")).remove(DictCacheServiceImpl.DICT_CACHE_KEY);
		}
	}

	/**
	 * Row bean that the handler hands back from findRealExcelBean, with one text field mapped
	 * through ExcelFieldMeta with nullAble set to false.
	 */
	public static class SwbTestRow extends ExcelBean<SwbTestRow> {
		@ExcelFieldMeta(cell = 1, nullAble = false)
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/** business handler of the test import: rows named "bad" fail, "boom" throws, "unchecked" makes the check throw, the others are stored */
	public static class SwbTestDealData extends DealDataAbstract {
		/**
		 * Names of rows that reached the end of modifySingleExcel; the handler is a singleton kept
		 * across tests, so importRows clears it before each import.
		 */
		final List<String> stored = Collections.synchronizedList(new ArrayList<String>());

		/**
		 * Throwing here, instead of returning false, is what checkThatThrowsFailsTheImport relies
		 * on: the exception leaves addDataByBatch and reaches the test.
		 */
		@Override
		public boolean checkData(FileImportDataBean fileImportDataBean) {
			for (Object row : fileImportDataBean.getExcelImportResult().getResultList()) {
				if ("unchecked".equals(((SwbTestRow) row).getName())) {
					throw new IllegalStateException("校验出错");
				}
			}
			return true;
		}

		@Override
		public ExcelBean<?> findRealExcelBean() {
			return new SwbTestRow();
		}

		/**
		 * Handles one row: setting the flag to false and appending to the message marks the row as
		 * failed without throwing, and that text later shows up in the result's ERROR_MESSAGE.
		 */
		@Override
		public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
			String name = ((SwbTestRow) singleExcelBean).getName();
			if ("boom".equals(name)) {
				throw new IllegalStateException("行[boom]处理出错");
			}
			if ("bad".equals(name)) {
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.getExcuteMsg().append("行[bad]不能导入");
				return;
			}
			stored.add(name);
		}
	}

	// import through the pipeline (rows checked, stored, result counted); result record
	@Test
	public void importThroughThePipeline() throws Exception {
		// The first name is the header row, skipped because beginRow is 2, so three data rows
		// reach the handler: 甲 and 乙 are stored and bad fails, giving the totals 3, 2 and 1
		// asserted below.
		FileImportDataBean data = importRows("名称", "甲", "bad", "乙");
		SwbTestDealData dealData = (SwbTestDealData) wac.getParent().getBean("swbTestDealData");

		assertNotNull(data.getImportResultId());
		try {
			assertEquals(2, dealData.stored.size());
			Map<String, Object> result = jdbc.queryForMap("select * from gt_import_result where RESULT_ID = ?", data.getImportResultId());
			assertEquals(3, ((Number) result.get("TOTAL_DATA_COUNT")).intValue());
			assertEquals(2, ((Number) result.get("SUCCESS_RESULT_COUNT")).intValue());
			assertEquals(1, ((Number) result.get("FAIL_RESULT_COUNT")).intValue());
			// A finished import has state 2; checkThatThrowsFailsTheImport looks for rows left in
			// state 1.
			assertEquals(2, ((Number) result.get("EXPORT_STATE")).intValue());
			// The user recorded is the display name passed to SwbAuthUser in importRows.
			assertEquals("超级管理员", result.get("EXPORT_USER"));
			assertTrue(((String) result.get("ERROR_MESSAGE")).contains("bad"));
		} finally {
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", data.getImportResultId());
		}
	}

	// a row whose business processing throws is counted as failed
	@Test
	public void rowThatThrowsCountedAsFailed() throws Exception {
		// Header plus two data rows: 甲 succeeds, and the exception thrown for boom is caught by
		// the service and counted as one failure instead of leaving the call.
		FileImportDataBean data = importRows("名称", "甲", "boom");
		try {
			Map<String, Object> result = jdbc.queryForMap("select * from gt_import_result where RESULT_ID = ?", data.getImportResultId());
			assertEquals(1, ((Number) result.get("SUCCESS_RESULT_COUNT")).intValue());
			assertEquals(1, ((Number) result.get("FAIL_RESULT_COUNT")).intValue());
		} finally {
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", data.getImportResultId());
		}
	}

	// a check that throws fails the import: no success, no record left pending
	@Test
	public void checkThatThrowsFailsTheImport() throws Exception {
		try {
			importRows("名称", "甲", "unchecked");
			fail("expected the check's error");
		} catch (IllegalStateException expected) {
			assertEquals("校验出错", expected.getMessage());
		} finally {
			// The count is taken and the rows deleted before the assertion, so a failure here
			// doesn't leave a pending record for the next run.
			Integer pending = jdbc.queryForObject("select count(*) from gt_import_result where ORG_CODE = 'swbTestDealData' and EXPORT_STATE = 1", Integer.class);
			jdbc.update("delete from gt_import_result where ORG_CODE = 'swbTestDealData' and EXPORT_STATE = 1");
			assertEquals(Integer.valueOf(0), pending);
		}
	}

	// writes the names as the first column of a sheet and imports it synchronously through the test's own bean
	private FileImportDataBean importRows(String... names) throws Exception {
		// The orgCode set below is this bean name, so the handler is registered under it in the
		// parent context; the containsBean check matters because registering the same singleton
		// name twice throws.
		ConfigurableApplicationContext root = (ConfigurableApplicationContext) wac.getParent();
		String beanName = "swbTestDealData";
		if (!root.containsBean(beanName)) {
			root.getBeanFactory().registerSingleton(beanName, new SwbTestDealData());
		}
		((SwbTestDealData) root.getBean(beanName)).stored.clear();

		// A fresh directory per call, named with nanoTime, keeps one import's workbook from
		// overwriting another's.
		File dir = new File(System.getProperty("java.io.tmpdir"), "swbtest-import-" + System.nanoTime());
		dir.mkdirs();
		File excel = new File(dir, "rows.xlsx");
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		for (int i = 0; i < names.length; i++) {
			Row row = sheet.createRow(i);
			row.createCell(0).setCellValue(names[i]);
		}
		FileOutputStream out = new FileOutputStream(excel);
		workbook.write(out);
		out.close();

		FileImportDataBean data = new FileImportDataBean();
		data.setOrgCode(beanName);
		// The workbook is read from its temporary path rather than uploaded first.
		data.setNeedUploadToServer(false);
		data.setTempUploadFilePath(excel.getAbsolutePath());
		// Sheet row 1 holds the header (the first name passed in), so data starts at row 2.
		data.setBeginRow(2);
		// Synchronous, so addDataByBatch returns only after the rows and the result record are
		// written, which the callers assert right away.
		data.setSyn(true);
		data.setSwbUser(new SwbAuthUser("admin", "admin", "超级管理员"));
		((IFileImportService) wac.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService"))
				.addDataByBatch(null, data);
		return data;
	}
}
