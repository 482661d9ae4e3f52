-- 第三方应用配置（org.solvera.components.appconfig）：第三方应用（微信、QQ、新浪）及其参数
CREATE TABLE IF NOT EXISTS GT_3RD_APP (
	APP_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	APP_NAME VARCHAR(200),
	APP_SECRET VARCHAR(200),
	APP_ORIGIN VARCHAR(20),
	APP_TYPE_SUPPORT VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_3RD_APP_PARAMETER (
	PARAMETER_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	PARAMETER_KEY VARCHAR(100),
	PARAMETER_VALUE VARCHAR(1000),
	PARAMETER_NAME VARCHAR(200),
	PARAMETER_DESC VARCHAR(500),
	APP_ID VARCHAR(64),
	KEY IDX_GT_3RD_APP_PARAMETER_APP (APP_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（AppUIState）：应用列表 applist；应用参数 appparameterlist 由应用列表打开，不在导航中显示
-- 角色资源 applist:app.find / applist:app.manage 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-swb-applist', 'applist', '应用管理', 50, 1, 'uuid-menugrp-swb', NULL),
('uuid-menugrp-swb-appparameterlist', 'appparameterlist', '应用参数', 51, 0, 'uuid-menugrp-swb', 'uuid-menugrp-swb-applist');
