/*
 * Custom cell check; false leaves the field unset without a message.
 */
package org.solvera.components.utils.excel;

/**
 * 手工验证抽象
 */
public abstract class ManualExcelRule {

    public abstract boolean manualCheck(String value, int rowIndex, int cellIndex, ExcelBean excelBean);
}
