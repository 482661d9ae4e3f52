/*
 * Holds shared constants: two cache keys, one for the menu and one for its HTML, and a code and
 * uuid pair for each of eight menu groups. The abstract class holds only static fields, so it is
 * used through its names and never instantiated. Each uuid is not built from its code by one rule;
 * compare learnmngcode with uuid-menugrp-learnmng and usercode with uuid-menugrp-usercode. So each
 * pair has to be used as written, not derived.
 */
package org.solvera.components.securityworkbench.service;

/**
 * 工作平台静态变量
 */
public abstract class SWBConstants {

    //菜单缓存key
    public static final String MENU_CACHE_KEY = "security_workbench_menu_cache_key";
    //菜单HTML缓存key
    public static final String ANGULAR_MENU_HTML_CAHCE_KEY = "angular_menu_html_cache_key";
    //资讯资源菜单组编码
    public static final String MENUGROUPCODE_INFO = "infomngcode";
    //资讯资源菜单组uuid
    public static final String MENUGROUPUUID_INFO = "uuid-menugrp-infomng";
    //仓储资源菜单组编码
    public static final String MENUGROUPCODE_REPOSITORY = "repository";
    //仓储资源菜单组uuid
    public static final String MENUGROUPUUID_REPOSITORY = "uuid-menugrp-repository";
    //学习资源菜单组编码
    public static final String MENUGROUPCODE_LEARNING = "learnmngcode";
    //学习资源菜单组uuid
    public static final String MENUGROUPUUID_LEARNING = "uuid-menugrp-learnmng";
    //电商菜单组编码
    public static final String MENUGROUPCODE_ECOMMERCIAL = "ecommercialcode";
    //电商菜单组UUID
    public static final String MENUGROUPUUID_ECOMMERCIAL = "uuid-menugrp-ecommercialcode";
    //用户管理菜单组编码
    public static final String MENUGROUPCODE_USER = "usercode";
    //用户管理菜单组uuid
    public static final String MENUGROUPUUID_USER = "uuid-menugrp-usercode";
    //统计分析菜单组编码
    public static final String MENUGROUPCODE_STATISTIC = "statisticcode";
    //统计分析菜单组uuid
    public static final String MENUGROUPUUID_STATISTIC = "uuid-menugrp-statistic";
    //系统管理菜单组编码
    public static final String MENUGROUPCODE_ADMIN = "swb";
    //系统管理菜单组编码uuid
    public static final String MENUGROUPUUID_ADMIN = "uuid-menugrp-swb";
    //前端模板菜单组编码
    public static final String MENUGROUPCODE_FRONTENDTEMPLATE = "frontendtemplate";
    //前端模板菜单组编码uuid
    public static final String MENUGROUPUUID_FRONTENDTEMPLATE = "uuid-menugrp-frontendtemplate";

    /**
     * Flag value 1 for a menu that is shown; no other value is defined here.
     */
    public static final int IS_MENU_SHOW = 1;
}
