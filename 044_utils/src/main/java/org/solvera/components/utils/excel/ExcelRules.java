/*
 * Holds one annotated field's validation settings and checks a single cell text against them in a
 * fixed order: required, number or date form, maximum length, then the manual rule looked up as a
 * Spring bean. The first failing built-in step appends a message naming the 1-based row and column
 * to the row's ExcelBean and returns false. Each call therefore adds at most one such message.
 */
package org.solvera.components.utils.excel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;

/**
 * 导入excel 验证规则bean
 */
public class ExcelRules {

    private Class<?> fieldType;

    private String errorMessage;

    private boolean nullAble;

    private int maxLength;

    private String dateFormat;

    private String manualRuleClass;

    /**
     * Built by ExcelBean.initMap from the annotation values, one per annotated field.
     */
    public ExcelRules(Class<?> fieldType,String errorMessage, boolean nullAble,int maxLength,String dateFormat,String manualRuleClass){
        this.fieldType=fieldType;
        this.errorMessage=errorMessage;
        this.nullAble=nullAble;
        this.maxLength=maxLength;
        this.dateFormat=dateFormat;
        this.manualRuleClass=manualRuleClass;
    }
    /**
     * 验证值是否符合在注解中的规则
     */
    public static boolean check(String value,ExcelRules excelRules,int rowIndex,int cellIndex,ExcelBean excelBean) throws Exception {

        // A non-empty custom message replaces the built-in text in every branch below.
        String customErrorMessage = excelRules.getErrorMessage();

        if(!excelRules.isNullAble()){
            if(value==null || "".equals(value)){
                if(customErrorMessage !=null && !"".equals(customErrorMessage)){

                    // rowIndex and cellIndex are 0-based, so row index 4, cell index 2 is reported
                    // as row 5, column 3.
                    excelBean.getErrorMessage().append("[" + (rowIndex + 1) + "]行-[" + (cellIndex + 1) + "]列：" + customErrorMessage + excelBean.errorMessageSplit());
                }else{

                    excelBean.getErrorMessage().append("[" + (rowIndex + 1) + "]行-[" + (cellIndex + 1) + "]列：此单元格内容不能为空值" + excelBean.errorMessageSplit());
                }
                return false;
            }
        }

        // Empty values pass once the required test is done, so optional blank cells skip all later
        // checks.
        if(value != null && !"".equals(value)){
            /**
             * 验证字段类型
             */
            if(excelRules.getFieldType()==Integer.class||excelRules.getFieldType()==Double.class){
                try{
                    // Integer fields are also parsed as double, so "3.7" passes here, and numeric
                    // cells read as "42.0" pass too.
                    Double.parseDouble(value);
                }catch (NumberFormatException ne){
                    if(customErrorMessage !=null && !"".equals(customErrorMessage)){
                        excelBean.getErrorMessage().append("[" + (rowIndex + 1) + "]行-[" + (cellIndex + 1) + "]列：" + customErrorMessage + excelBean.errorMessageSplit());
                    }else{
                        excelBean.getErrorMessage().append("[" + (rowIndex + 1) + "]行-[" + (cellIndex + 1) + "]列：此单元格内容只能为数值，读取时为：" + value  + excelBean.errorMessageSplit());
                    }
                    return false;
                }
            }else if(excelRules.getFieldType()==Date.class){
                // The pattern comes from the annotation, yyyy/MM/dd unless set.
                String dateFormat = excelRules.getDateFormat();
                SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
                // Strict parsing rejects out-of-range parts such as month 13 instead of rolling
                // them into the next year.
                sf.setLenient(false);
                try{
                    sf.parse(value);
                }catch (ParseException e){
                    if(customErrorMessage !=null && !"".equals(customErrorMessage)){
                        excelBean.getErrorMessage().append((rowIndex + 1) + "行," + (cellIndex + 1) + "列：" + "读取时为：" + value + customErrorMessage + excelBean.errorMessageSplit());
                    }else{
                        excelBean.getErrorMessage().append((rowIndex + 1) + "行," + (cellIndex + 1) + "列：此单元格内容中日期格式异常，读取时为：" + value + " 正确格式应为：" +dateFormat + excelBean.errorMessageSplit());
                    }
                    return false;
                }
            }
            /**
             * 验证字段的最大长度
             */
            if(excelRules.getMaxLength()!=-1){
                // Length is measured on the text as read: a numeric cell holding 42 arrives as
                // "42.0", length 4.
                if(value.length()>excelRules.getMaxLength()){
                    if(customErrorMessage !=null && !"".equals(customErrorMessage)){
                        excelBean.getErrorMessage().append((rowIndex + 1) + "行," + (cellIndex + 1) + "列：" + customErrorMessage + excelBean.errorMessageSplit());
                    }else{
                        excelBean.getErrorMessage().append((rowIndex + 1) + "行," + (cellIndex + 1) + "列：此单元格内容的长度不能超出" + excelRules.getMaxLength()+"个字符"  + excelBean.errorMessageSplit());
                    }
                    return false;
                }
            }

            /**
             * 验证字段自定义手工规则
             */
            if(PropertyUtil.objectNotEmpty(excelRules.getManualRuleClass())){
                ManualExcelRule manualRule= (ManualExcelRule) SpringBeanUtils.getBean(excelRules.getManualRuleClass());
                // The manual result is returned as is and no message is appended on false, so the
                // rule must write its own for the row to count as failed.
                return manualRule.manualCheck(value, rowIndex, cellIndex, excelBean);
            }
        }
        return true;
    }

    public boolean isNullAble() {
        return nullAble;
    }

    public void setNullAble(boolean nullAble) {
        this.nullAble = nullAble;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Class<?> getFieldType() {
        return fieldType;
    }

    public void setFieldType(Class<?> fieldType) {
        this.fieldType = fieldType;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getManualRuleClass() {
        return manualRuleClass;
    }

    public void setManualRuleClass(String manualRuleClass) {
        this.manualRuleClass = manualRuleClass;
    }
}
