/*
 * Reads one sheet of an .xls or .xlsx stream into a list of ExcelBean row objects and can hand a
 * fully valid list to a named import service. createWorkbook detects the format, and doParsing
 * walks rows from startRow. getCellValue builds a fresh bean per row, reads each mapped cell as
 * text, checks it through ExcelRules.check and, on success, converts and sets it with
 * setFieldValueObj. excelParsing then marks the result failed if any bean collected a message.
 * Sheet and row numbers passed in are 1-based, while POI indexes are 0-based.
 */
package org.solvera.components.utils.excel;

import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.poifs.filesystem.DocumentFactoryHelper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.solvera.utils.SpringBeanUtils;

/**
 * excel 工具类
 */
public class ExcelUtil {

    public static void excelImport(HttpServletResponse response,String importService, String headName, InputStream is, Integer startRow, Class c)
            throws Exception {
        // Rows with errors stay in the list; only resultSign tells callers whether to import.
        ExcelImportResult excelImportResult = excelParsing(is, startRow, c);
        List resultList = excelImportResult.getResultList();
        if (excelImportResult.isResultSign()) {
            // importService is a Spring bean name; the service receives every parsed row at once.
            IImportDataService importDataService = (IImportDataService) SpringBeanUtils.getBean(importService);
            importDataService.importDataFrmExcel(resultList);
        } else {
            // The first row bean supplies the property names for a header, followed by an error
            // column.
            ExcelBean parExcel = (ExcelBean) resultList.get(0);
            Map<Integer, String> cellHeadMap = parExcel.getCellWithPropertyMap();
            List<String> tableHead = new ArrayList<String>();       //得到表头文字列表
            for (String headVal : cellHeadMap.values()) {
                tableHead.add(headVal);
            }
            tableHead.add("错误信息");
            System.out.println("------");
        }
    }

    /**
     * 解析excel第一个sheet 得到导入的列表 (错误信息不入文件)
     */
    public static ExcelImportResult excelParsing(InputStream is, Integer startRow, Class c) throws Exception {
        return excelParsing(is,  Integer.valueOf(1), startRow, c);
    }

    /**
     * 解析excel指定sheet（从1开始） 得到导入的列表
     */
    public static ExcelImportResult excelParsing(InputStream is, Integer sheetIndex, Integer startRow, Class c) throws Exception {
        ExcelImportResult result = new ExcelImportResult();

        Workbook wb = createWorkbook(is);

        // sheetIndex is 1-based, so the default 1 reads the first sheet.
        Sheet sheet = wb.getSheetAt(sheetIndex - 1);
        List<? extends ExcelBean> resultList = doParsing(sheet, startRow, c);
        result.setResultList(resultList);
        boolean resultSign = true;
        for (ExcelBean bean : resultList) {
            // A row counts as failed when its buffer is non-empty; its messages are added to the
            // result in row order.
            if (!("").equals(bean.getErrorMessage().toString())) {
                resultSign = false;
                result.getErrorMessage().append(bean.getErrorMessage().toString());
            }
        }
        result.setResultSign(resultSign);

        return result;
    }


    /**
     * 解析文件内容
     */
    private static List<? extends ExcelBean> doParsing(Sheet sheet, Integer startRow, Class c) throws Exception {

        int lastRow = sheet.getLastRowNum();
        List<ExcelBean> excelBeanList = new ArrayList<ExcelBean>();
        // startRow is 1-based: startRow 2 begins at POI index 1, skipping one header row; rows POI
        // reports as missing are skipped.
        for (int i = startRow - 1; i <= lastRow; i++) {
            Row row = sheet.getRow(i);

            if (row != null) {
                ExcelBean excelBean = getCellValue(row, i, c);
                // null means the row's first column was blank.
                if (excelBean != null) {
                    excelBeanList.add(excelBean);
                }
            }
        }
        return excelBeanList;
    }


    /**
     * 对每一行的所有单元格进行自定义验证.
     */
    private static ExcelBean getCellValue(Row row, int rowIndex, Class c) throws Exception {
        // Each row gets its own instance, so the maps are rebuilt by the constructor's initMap and
        // error messages stay per row.
        Class<? extends ExcelBean> excelClass = (Class<? extends ExcelBean>) Class.forName(c.getName());
        //new 一个实例对象,以便后面获取该对象的cell
        ExcelBean excelBean = excelClass.newInstance();

        Map<Integer, String> cellWithPropertyMap = excelBean.getCellWithPropertyMap();
        Map<String, ExcelRules> rulesMap = excelBean.getRulesMap();

        String field;
        ExcelRules excelRules;
        int cellIndex;
        // Columns are visited by 0-based index and matched to annotation cell numbers by adding 1;
        // with three annotated fields only cells 1 to 3 are read.
        for (cellIndex = 0; cellIndex < rulesMap.size(); cellIndex++) {

            field = cellWithPropertyMap.get(cellIndex + 1);

            if (field == null || "".equals(field)) {
                continue;//如果没有给File赋值,继续下一次
            } else {
                excelRules = rulesMap.get(field);
                String customErrorMessage = excelRules.getErrorMessage();
                excelRules = rulesMap.get(field);

                Cell cell = row.getCell(cellIndex);
                String value = "";
                if (cell != null) {
                    value = getCellValue(cell);
                    // Date-formatted numeric cells would otherwise read as plain number text;
                    // formatting them with the field's pattern lets the later date parse succeed.
                    if (excelRules.getFieldType() == Date.class && cell.getCellType() == Cell.CELL_TYPE_NUMERIC
                            && DateUtil.isCellDateFormatted(cell)) {
                        value = new SimpleDateFormat(excelRules.getDateFormat()).format(cell.getDateCellValue());
                    }
                }

                /*
                 * 验证对象第一列是否为空，若为空，则验证下一行的数据
                 * 避免读取到有“”字符串或“null”字符串的对象
                 **/
                if (cellIndex == 0 && (cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK)) {

                    // A row whose first cell is missing or blank (formatted but empty) is dropped:
                    // null is returned and doParsing leaves it out.
                    excelBean = null;
                    break;
                }

                // A blank but required cell gets its message here without reaching check; a blank
                // optional cell leaves the field unset.
                if (cell == null || "".equals(value)) {
                    /**
                     * 验证为空
                     */
                    if (!excelRules.isNullAble()) {
                        if (customErrorMessage != null && !"".equals(customErrorMessage)) {

                            excelBean.getErrorMessage().append("[" + (rowIndex + 1) + "]行-[" + (cellIndex + 1) + "]列：" + customErrorMessage + excelBean.errorMessageSplit());
                        } else {

                            excelBean.getErrorMessage().append("[" + (rowIndex + 1) + "]行-[" + (cellIndex + 1) + "]列：此单元格的数据不能为空值" + excelBean.errorMessageSplit());
                        }
                    }
                    continue;
                }
                /**
                 * 根据设置好的规则验证数据
                 */
                boolean flag = ExcelRules.check(value, excelRules, rowIndex, cellIndex, excelBean);
                /**
                 * 验证通过后,给对象的相应字段赋值
                 */
                if (flag) {
                    // Fields are set only after passing, so a failed cell leaves the field at its
                    // default.
                    setFieldValueObj(excelBean, field, value, excelRules);
                }
            }
        }

        return excelBean;
    }


    /**
     * Returns cell contents as text: numeric 42 becomes "42.0", a formula uses its cached string
     * or number result, and error or other types give "".
     */
    private static String getCellValue(Cell cell) {
        //判断数据的类型
        String typeString = "";
        switch (cell.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC: //数字
                typeString = String.valueOf(cell.getNumericCellValue());
                break;
            case Cell.CELL_TYPE_STRING: //字符串
                typeString = String.valueOf(cell.getStringCellValue());
                break;
            case Cell.CELL_TYPE_FORMULA: //公式
                if (cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING) {
                    typeString = cell.getStringCellValue();
                } else if (cell.getCachedFormulaResultType() == Cell.CELL_TYPE_NUMERIC) {
                    typeString = String.valueOf(cell.getNumericCellValue());
                }
                break;
            case Cell.CELL_TYPE_BLANK: //空白
                typeString = String.valueOf(cell.getStringCellValue());
                break;
            case Cell.CELL_TYPE_ERROR:
                typeString = "";
                break;
            default:
                break;
        }

        return typeString;
    }

    /**
     * 通过反射机制,将对象的属性进行set
     */
    private static void setFieldValueObj(Object o, String field, String value, ExcelRules excelRules) throws Exception {

        Object typeValue = value;

        if (excelRules.getFieldType() == Integer.class) {
            // Truncates toward zero through the double: "3.7" becomes 3 and "-3.7" becomes -3.
            typeValue = new Integer(new Double(Double.parseDouble(value)).intValue());
        } else if (excelRules.getFieldType() == Double.class) {
            typeValue = new Double(Double.parseDouble(value));
        } else if (excelRules.getFieldType() == Date.class) {
            String dateFormat = excelRules.getDateFormat();
            SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
            // This parse is lenient, but check has already strict-parsed the same text.
            typeValue = sf.parse(value);
        }

        Class<? extends Object> clazz = o.getClass();

        Method setMethod = null;
        // The setter must take exactly the converted value's class, Integer, Double, Date or
        // String; a setter with a primitive int parameter is not found and getMethod throws.
        setMethod = clazz.getMethod(catchMethodName("set", field), typeValue.getClass());
        setMethod.invoke(o, typeValue);//给model的field赋值
    }

    /**
     * 获取某对象的方法名
     *
     * @param getterOrSetter 存入/取出
     * @param fieldName      字段名
     */
    private static String catchMethodName(String getterOrSetter, String fieldName) {

        // Capitalizes only the first letter: "userName" gives "setUserName".
        char[] charArray = fieldName.toCharArray();
        charArray[0] = Character.toUpperCase(charArray[0]);
        return getterOrSetter + new String(charArray);

    }

    /**
     * 获得工作簿workbook
     *
     * @param in 文件流
     * @return Workbook对象
     * @throws IOException
     * @throws InvalidFormatException
     */
    public static Workbook createWorkbook(InputStream in) throws IOException,InvalidFormatException {
        // 创建对Excel工作簿文件的引用
        if (!in.markSupported()) {
            in = new BufferedInputStream(in);
        }
        // The header checks read the first bytes and must be able to give them back through
        // mark/reset, so a stream without mark support is wrapped in a BufferedInputStream.
        if (POIFSFileSystem.hasPOIFSHeader(in)) {
            // .xls files carry the OLE2 header and open as HSSF.
            return new HSSFWorkbook(in);
        }
        if (DocumentFactoryHelper.hasOOXMLHeader(in)) {
            try {
               // .xlsx files are zip packages opened through OPCPackage as XSSF.
               return  new XSSFWorkbook(OPCPackage.open(in));
            } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
                // A package that fails to open falls through to the same IllegalArgumentException
                // as an unknown format.
                e.printStackTrace();
            }
        }
        throw new IllegalArgumentException("你的excel版本目前poi解析不了");
    }

}
