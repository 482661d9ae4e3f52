/*
 * Fallback manual rule, registered under its full class name to match ExcelFieldMeta's default;
 * accepts every value.
 */
package org.solvera.components.utils.excel;

import org.springframework.stereotype.Component;

/**
 * 默认excel验证类
 */
@Component("org.solvera.components.utils.excel.DefaultExcelRule")

public class DefaultExcelRule extends ManualExcelRule{
    @Override
    public boolean manualCheck(String cellValue, int rowIndex, int cellIndex, ExcelBean excelBean) {
            return true;
    }
}
