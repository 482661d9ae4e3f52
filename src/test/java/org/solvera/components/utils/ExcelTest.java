/*
 * Exercises the Excel helpers with POI in both directions. ExcelExport writes workbooks into a
 * mock HTTP response, which the tests read back with XSSFWorkbook. ExcelUtil.excelParsing reads
 * in-memory workbooks into PersonRow beans and collects per-row and overall error text. The import
 * tests start a small Spring context holding SpringBeanUtils and DefaultExcelRule before parsing,
 * then close it and put back any context SpringBeanUtils held before.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.solvera.components.utils.excel.DefaultExcelRule;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Excel download and Excel import.
 */
public class ExcelTest {

	@Test
	public void exportWritesHeaderAndRowsInMapOrder() throws Exception {
		// Values are written by position, so the LinkedHashMap's insertion order puts name in
		// column 0 and score in column 1.
		List<Map<Object, Object>> rows = new ArrayList<Map<Object, Object>>();
		Map<Object, Object> row = new LinkedHashMap<Object, Object>();
		row.put("name", "张三");
		row.put("score", 88.5);
		row.put("empty", null);
		rows.add(row);
		MockHttpServletResponse resp = new MockHttpServletResponse();
		ExcelExport.downloadExcelMap(resp, "考生列表", Arrays.asList("姓名", "得分", "备注"), rows);

		// The file name reaches Content-Disposition URL-encoded, so it is decoded before looking
		// for the title with the .xlsx suffix.
		String disposition = resp.getHeader("Content-Disposition");
		assertTrue(URLDecoder.decode(disposition, "UTF-8").contains("考生列表.xlsx"));
		Workbook wb = new XSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray()));
		Sheet sheet = wb.getSheetAt(0);
		assertEquals("姓名", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("备注", sheet.getRow(0).getCell(2).getStringCellValue());
		assertEquals("张三", sheet.getRow(1).getCell(0).getStringCellValue());
		assertEquals(88.5, sheet.getRow(1).getCell(1).getNumericCellValue(), 0);
		// getLastRowNum is zero-based: 1 means the header row plus one data row, and the score
		// keeps its numeric cell type.
		assertEquals(1, sheet.getLastRowNum());

		// null rows (039 on error): header only
		resp = new MockHttpServletResponse();
		ExcelExport.downloadExcelMap(resp, "report", Arrays.asList("a"), null);
		assertEquals(0, new XSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray())).getSheetAt(0).getLastRowNum());
	}

	@Test
	public void exportOneSheetPerKey() throws Exception {
		// Key 0 is put after key 1, yet the assertions expect key 0's header on the first sheet,
		// so sheets follow the key value; key 0 has no body and still gets a header-only sheet.
		Map<Integer, List<String>> heads = new HashMap<Integer, List<String>>();
		Map<Integer, List<Map<Object, Object>>> bodies = new HashMap<Integer, List<Map<Object, Object>>>();
		heads.put(1, Arrays.asList("简答"));
		heads.put(0, Arrays.asList("题目"));
		Map<Object, Object> row = new LinkedHashMap<Object, Object>();
		row.put("answer", "回答");
		bodies.put(1, Arrays.asList(row));
		MockHttpServletResponse resp = new MockHttpServletResponse();
		ExcelExport.downloadExcelMap(resp, "互动", heads, bodies);
		Workbook wb = new XSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray()));
		assertEquals(2, wb.getNumberOfSheets());
		assertEquals("题目", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
		assertEquals("回答", wb.getSheetAt(1).getRow(1).getCell(0).getStringCellValue());
	}

	/**
	 * The cell numbers match the one-based column numbers in the error texts: [1] for name, [2]
	 * for age, 3 for birthday. Name may not be empty, and birthday text is parsed with its
	 * pattern.
	 */
	public static class PersonRow extends ExcelBean<PersonRow> {
		@ExcelFieldMeta(cell = 1, nullAble = false)
		private String name;
		@ExcelFieldMeta(cell = 2)
		private Integer age;
		@ExcelFieldMeta(cell = 3, dateFormat = "yyyy/MM/dd")
		private Date birthday;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Integer getAge() { return age; }
		public void setAge(Integer age) { this.age = age; }
		public Date getBirthday() { return birthday; }
		public void setBirthday(Date birthday) { this.birthday = birthday; }
	}

	@Test
	public void importParsesRowsAndCollectsErrors() throws Exception {
		XSSFWorkbook wb = new XSSFWorkbook();
		Sheet sheet = wb.createSheet();
		// Error texts count rows from one, so the data row at index 2 is reported as row 3 and the
		// blank-name row at index 3 as row 4.
		row(sheet, 0, "姓名", "年龄", "生日");
		row(sheet, 1, "张三", 12.0, "2000/01/02");
		// This row breaks two rules: the age is text where a number is needed, and the date uses
		// dashes where the pattern has slashes.
		row(sheet, 2, "李四", "abc", "2000-01-02");
		Row blankName = sheet.createRow(3);
		// An empty string in the required name column; the row still comes back, carrying a
		// not-empty error.
		blankName.createCell(0).setCellValue("");
		blankName.createCell(1).setCellValue(3);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		wb.write(bytes);

		// ExcelRules looks the default manual rule up by bean name through SpringBeanUtils
		ApplicationContext previous = SpringBeanUtils.getApplicationContext();
		AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(SpringBeanUtils.class, DefaultExcelRule.class);
		try {
			ExcelImportResult result = ExcelUtil.excelParsing(new ByteArrayInputStream(bytes.toByteArray()), 2, PersonRow.class);
			// resultSign turns false once any row has an error, yet all three data rows stay in
			// the result list.
			assertFalse(result.isResultSign());
			assertEquals(3, result.getResultList().size());
			PersonRow first = (PersonRow) result.getResultList().get(0);
			assertEquals("张三", first.getName());
			assertEquals(Integer.valueOf(12), first.getAge());
			assertEquals("2000-01-02", DateUtils.getFormatedDate(first.getBirthday(), "yyyy-MM-dd"));
			// A row with no problems keeps an empty per-row buffer, while the result's own message
			// joins the errors of every row.
			assertEquals("", first.getErrorMessage().toString());
			PersonRow second = (PersonRow) result.getResultList().get(1);
			// The unreadable age leaves the field null instead of stopping the import.
			assertNull(second.getAge());
			String errors = result.getErrorMessage().toString();
			assertTrue(errors, errors.contains("[3]行-[2]列：此单元格内容只能为数值"));
			assertTrue(errors, errors.contains("3行,3列：此单元格内容中日期格式异常"));
			assertTrue(errors, errors.contains("[4]行-[1]列：此单元格的数据不能为空值"));
		} finally {
			ctx.close();
			if (previous != null) {
				new SpringBeanUtils().setApplicationContext(previous);
			}
		}
	}

	@Test
	public void importReadsDateCellsAndSkipsClearedRows() throws Exception {
		XSSFWorkbook wb = new XSSFWorkbook();
		Sheet sheet = wb.createSheet();
		row(sheet, 0, "姓名", "年龄", "生日");
		// The birthday cell is added next as a real date value with a date format, so it is read
		// from the numeric cell rather than parsed from text.
		row(sheet, 1, "张三", 12.0);
		CellStyle dateStyle = wb.createCellStyle();
		dateStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("yyyy/m/d"));
		Cell birthday = sheet.getRow(1).createCell(2);
		birthday.setCellValue(new SimpleDateFormat("yyyy-MM-dd").parse("2000-01-02"));
		birthday.setCellStyle(dateStyle);
		// Slashes match the pattern, but the day does not exist in that month, so the birthday
		// stays null and row 3, column 3 gets a date-format error.
		row(sheet, 2, "李四", 13.0, "2000/02/30");
		// The cells exist and carry a style but hold no value; the parser skips such a row, which
		// is why only two rows come back.
		Row cleared = sheet.createRow(3);
		for (int i = 0; i < 3; i++) {
			cleared.createCell(i).setCellStyle(dateStyle);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		wb.write(bytes);

		ApplicationContext previous = SpringBeanUtils.getApplicationContext();
		AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(SpringBeanUtils.class, DefaultExcelRule.class);
		try {
			ExcelImportResult result = ExcelUtil.excelParsing(new ByteArrayInputStream(bytes.toByteArray()), 2, PersonRow.class);
			assertEquals(2, result.getResultList().size());
			PersonRow first = (PersonRow) result.getResultList().get(0);
			assertEquals("2000-01-02", DateUtils.getFormatedDate(first.getBirthday(), "yyyy-MM-dd"));
			assertEquals("", first.getErrorMessage().toString());
			assertNull(((PersonRow) result.getResultList().get(1)).getBirthday());
			assertTrue(result.getErrorMessage().toString().contains("3行,3列：此单元格内容中日期格式异常"));
		} finally {
			ctx.close();
			if (previous != null) {
				new SpringBeanUtils().setApplicationContext(previous);
			}
		}
	}

	/**
	 * Writes Double values as numeric cells and everything else as strings; any other type would
	 * fail the String cast.
	 */
	private static void row(Sheet sheet, int index, Object... values) {
		Row row = sheet.createRow(index);
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof Double) {
				row.createCell(i).setCellValue((Double) values[i]);
			} else {
				row.createCell(i).setCellValue((String) values[i]);
			}
		}
	}
}
