/*
 * Holds the outcome of parsing one sheet: every row bean, a flag that is true only when no row
 * recorded an error, and all row messages joined in row order.
 */
package org.solvera.components.utils.excel;

import java.util.List;

/**
 * excel 结果集封装类
 */
public class ExcelImportResult {

    private boolean resultSign;

    private List<? extends ExcelBean> resultList;

    private StringBuffer errorMessage;

    public boolean isResultSign() {
        return resultSign;
    }

    public void setResultSign(boolean resultSign) {
        this.resultSign = resultSign;
    }

    /**
     * Raw, so callers assign it to their own row type: List<OrgUserExcelBean> list = getResultList().
     */
    public List getResultList() {
        return resultList;
    }

    public void setResultList(List<? extends ExcelBean> resultList) {
        this.resultList = resultList;
    }

    public StringBuffer getErrorMessage() {
        // Created lazily so excelParsing can append row messages without setting a buffer first.
        if(this.errorMessage==null){
            this.errorMessage=new StringBuffer();
        }
        return errorMessage;
    }

    public void setErrorMessage(StringBuffer errorMessage) {
        this.errorMessage = errorMessage;
    }

}
