/*
 * Business codes that providers match through support, several of which double as setting keys in
 * StatisticConfig.
 */
package org.solvera.components.statistic.api;

public class BusinessConstants {

    //课程统计组件
    public static final String BUSINESS_COURSE = "BUSINESS_COURSE";
    //班级统计组件
    public static final String BUSINESS_CLASS = "BUSINESS_CLASS";
    //班级类型
    public static final String BUSINESS_CLASS_TYPE = "BUSINESS_CLASS_TYPE";
    //班级报名方式
    public static final String BUSINESS_CLASS_ENTRYMODE = "BUSINESS_CLASS_ENTRYMODE";
    //资讯统计组件
    public static final String BUSINESS_INFORMATION = "BUSINESS_INFORMATION";
}
