package org.solvera.components.utils.excel.download;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.solvera.components.utils.DateUtils;

/**
 * excel 下载 (.xlsx)
 */
public class ExcelExport {

    /**
     * 单个sheet: one header row, then one row per map with its values in the map's order (keys are
     * not matched to the header). rows may be null (header only).
     */
    public static void downloadExcelMap(HttpServletResponse resp, String fileName, List<String> head,
            List<Map<Object, Object>> rows) throws IOException {
        Workbook wb = new XSSFWorkbook();
        fillSheet(wb.createSheet("sheet1"), head, rows);
        write(resp, fileName, wb);
    }

    /**
     * 多个sheet: one sheet per key of heads, in key order (0, 1, ...), with the rows of the same key.
     */
    public static void downloadExcelMap(HttpServletResponse resp, String fileName, Map<Integer, List<String>> heads,
            Map<Integer, List<Map<Object, Object>>> bodies) throws IOException {
        Workbook wb = new XSSFWorkbook();
        for (Integer key : new java.util.TreeSet<Integer>(heads.keySet())) {
            fillSheet(wb.createSheet("sheet" + (key + 1)), heads.get(key), bodies.get(key));
        }
        write(resp, fileName, wb);
    }

    private static void fillSheet(Sheet sheet, List<String> head, List<Map<Object, Object>> rows) {
        Row headRow = sheet.createRow(0);
        for (int i = 0; i < head.size(); i++) {
            headRow.createCell(i).setCellValue(head.get(i));
        }
        if (rows == null) {
            return;
        }
        int rowIndex = 1;
        for (Map<Object, Object> rowMap : rows) {
            Row row = sheet.createRow(rowIndex++);
            int cellIndex = 0;
            for (Object value : rowMap.values()) {
                Cell cell = row.createCell(cellIndex++);
                if (value instanceof Number) {
                    cell.setCellValue(((Number) value).doubleValue());
                } else if (value instanceof Date) {
                    cell.setCellValue(DateUtils.getFormatedDate((Date) value, "yyyy-MM-dd HH:mm:ss"));
                } else if (value != null) {
                    cell.setCellValue(value.toString());
                }
            }
        }
    }

    /**
     * The file name is sent URL-encoded (UTF-8) in both filename and filename*, so Chinese names
     * reach every browser.
     */
    private static void write(HttpServletResponse resp, String fileName, Workbook wb) throws IOException {
        String encoded = URLEncoder.encode(fileName + ".xlsx", "UTF-8").replace("+", "%20");
        resp.reset();
        resp.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        resp.setHeader("Content-Disposition", "attachment; filename=\"" + encoded + "\"; filename*=UTF-8''" + encoded);
        wb.write(resp.getOutputStream());
        wb.close();
        resp.getOutputStream().flush();
    }
}
