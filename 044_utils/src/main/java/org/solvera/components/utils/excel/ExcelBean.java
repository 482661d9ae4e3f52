/*
 * Base for one parsed spreadsheet row. Construction reads the ExcelFieldMeta annotations of the
 * type argument T into a cell-number-to-field-name map and a field-name-to-ExcelRules map.
 * ExcelUtil uses these maps to pick each cell and check it. Validation messages for the row gather
 * in errorMessage, and a non-empty buffer marks the row as failed.
 */
package org.solvera.components.utils.excel;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * 导入excel 反射类的顶级父类
 */
public class ExcelBean<T> {

    /**
     * 范型对应的实体类,用于在该类下进行对字段的验证
     */
    private Class<T> entity;

    /**
     * Keys are the 1-based cell numbers from the annotation; a field left at the default cell 0
     * gets key 0, which ExcelUtil never reads.
     */
    protected Map<Integer, String> cellWithPropertyMap = new HashMap<Integer, String>();
    protected Map<String, ExcelRules> rulesMap = new HashMap<String, ExcelRules>();

    /**
     * Created on the first getErrorMessage call, so callers never see null through the getter.
     */
    protected StringBuffer errorMessage;
    /**回滚标识*/
    protected boolean excuteFlag=true;

    /**
     * Separator appended after each message; subclasses may override it.
     */
    public String errorMessageSplit() {
        return "\n";
    }

    /**
     * Any initMap failure, such as a repeated cell number, is rethrown as an
     * IllegalStateException, so no bean is built with empty or partial rules.
     */
    public ExcelBean(){
        //每次实例化对象时,初始化方法
        try {
            this.initMap();
        }catch (Exception e){
            throw new IllegalStateException(e);
        }
    }

    /**
     * 对所有字段封装进一个map,Integer:第几列;String:代表该字段值,用于反射
     *
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void initMap() throws Exception {

        // Works only when the runtime class directly extends ExcelBean with a concrete type
        // argument; otherwise the cast fails and the constructor rethrows it.
        entity = (Class<T>) ((ParameterizedType) this.getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];

        if (entity != null) {
            // Only fields declared on T itself are scanned, not inherited ones.
            Field[] fields = entity.getDeclaredFields();
            for (Field f : fields) {
                ExcelFieldMeta meta = f.getAnnotation(ExcelFieldMeta.class);
                if (meta != null) {
                    if (cellWithPropertyMap.containsKey(meta.cell())) {
                        throw new Exception(
                                "com.eorchis.cmdportal.util.ExcelBean.initMap(), Repeating elements! cell:"
                                        + meta.cell());
                    }
                    cellWithPropertyMap.put(meta.cell(), f.getName());

                    rulesMap.put(
                            f.getName(),
                            new ExcelRules(f.getType(), meta.errorMessage(),
                                    meta.nullAble(), meta.maxLength(), meta
                                    .dateFormat(),meta.manualRuleClass()));
                }
            }
        }
    }

    public Map<Integer, String> getCellWithPropertyMap() {
        return cellWithPropertyMap;
    }


    public Map<String, ExcelRules> getRulesMap() {
        return rulesMap;
    }

    public StringBuffer getErrorMessage()
    {
        if(this.errorMessage == null)
        {
            this.errorMessage=new StringBuffer();
        }
        return errorMessage;
    }

    public void setErrorMessage(StringBuffer errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isExcuteFlag() {
        return excuteFlag;
    }

    public void setExcuteFlag(boolean excuteFlag) {
        this.excuteFlag = excuteFlag;
    }
}
