package org.solvera.components.utils.excel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导入excel 字段验证注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
@Documented
public @interface ExcelFieldMeta {
    /**
     * 第几列，从1开始（兼容excel）
     */
    int cell() default 0;

    /**
     * 字段验证不通过时返回的提示消息
     */
    String errorMessage() default "";

    /**
     * 是否可以为空值
     */
    boolean nullAble() default true;

    /**
     * 最大长度
     */
    int maxLength() default -1;

    /**
     * 日期格式 年/月/日 yyyy/MM/dd
     */
    String dateFormat() default"yyyy/MM/dd";

    /**
     * 该字段在数据库对应的字段属性中文名称
     */
    String title() default "";

    /**
     * 手工验证规则类
     */
    String manualRuleClass() default"org.solvera.components.utils.excel.DefaultExcelRule";
}
