package org.solvera.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelRules;
import org.solvera.components.utils.excel.ExcelUtil;

/**
 * Checks an import template against the ExcelBean its import reads it with (044 ExcelUtil): the file
 * format matches its name, the header is the row just above the first data row, with one heading per
 * annotated cell, marked "*" exactly where the cell may not be empty.
 */
public final class ImportTemplate {

	private ImportTemplate() {
	}

	/** Header check, then one row filled in below it parses without a format error. */
	public static void assertTemplate(String fileName, byte[] file, int beginRow, Class<? extends ExcelBean<?>> beanClass) throws Exception {
		Workbook workbook = assertHeader(fileName, file, beginRow, beanClass);
		ExcelBean<?> bean = beanClass.newInstance();
		Row row = workbook.getSheetAt(0).createRow(beginRow - 1);
		for (Map.Entry<Integer, String> cell : bean.getCellWithPropertyMap().entrySet()) {
			ExcelRules rule = bean.getRulesMap().get(cell.getValue());
			row.createCell(cell.getKey() - 1).setCellValue(rule.getFieldType() == Date.class
					? new SimpleDateFormat(rule.getDateFormat()).format(new Date()) : "1");
		}
		ByteArrayOutputStream filled = new ByteArrayOutputStream();
		workbook.write(filled);
		ExcelImportResult result = ExcelUtil.excelParsing(new ByteArrayInputStream(filled.toByteArray()), beginRow, beanClass);
		assertTrue(result.getErrorMessage().toString(), result.isResultSign());
		assertEquals(1, result.getResultList().size());
	}

	public static Workbook assertHeader(String fileName, byte[] file, int beginRow, Class<? extends ExcelBean<?>> beanClass) throws Exception {
		Workbook workbook = ExcelUtil.createWorkbook(new ByteArrayInputStream(file));
		assertEquals(fileName, fileName.endsWith(".xls"), workbook instanceof HSSFWorkbook);
		assertEquals(beginRow - 2, workbook.getSheetAt(0).getLastRowNum());
		Row header = workbook.getSheetAt(0).getRow(beginRow - 2);
		ExcelBean<?> bean = beanClass.newInstance();
		assertEquals(bean.getCellWithPropertyMap().size(), header.getLastCellNum());
		for (Map.Entry<Integer, String> cell : bean.getCellWithPropertyMap().entrySet()) {
			String heading = header.getCell(cell.getKey() - 1).getStringCellValue();
			assertEquals(heading, !bean.getRulesMap().get(cell.getValue()).isNullAble(), heading.contains("*"));
		}
		return workbook;
	}

	/** The files of a zip by their path inside it. */
	public static Map<String, byte[]> unzip(InputStream in) throws Exception {
		Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
		ZipInputStream zip = new ZipInputStream(in);
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			entries.put(entry.getName(), IOUtils.toByteArray(zip));
		}
		zip.close();
		return entries;
	}
}
