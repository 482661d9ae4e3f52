-- 广告组件（org.solvera.components.ad）：广告位与广告
CREATE TABLE IF NOT EXISTS GT_AD_POSITION (
	AD_POSITION_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	CODE VARCHAR(64),
	TITLE VARCHAR(200),
	TYPE VARCHAR(64),
	WIDTH VARCHAR(32),
	HEIGHT VARCHAR(32),
	KEY IDX_GT_AD_POSITION_CODE (CODE)
) DEFAULT CHARSET=utf8mb4;
-- 广告：AD_IMAGE为附件ID（gt_attach_info），IS_ACTIVE 1为激活
CREATE TABLE IF NOT EXISTS GT_AD (
	AD_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	AD_NAME VARCHAR(200),
	AD_LINK VARCHAR(1000),
	AD_IMAGE VARCHAR(64),
	IS_ACTIVE INT,
	AD_POSITION_ID VARCHAR(32),
	KEY IDX_GT_AD_POSITION (AD_POSITION_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（UIStateList：广告位adlist、广告advertlist）；角色资源 adlist-find/adlist-manage、advertlist-find/advertlist-manage 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-infomng-adlist', 'adlist', '广告位管理', 80, 1, 'uuid-menugrp-infomng', NULL),
('uuid-menugrp-infomng-advertlist', 'advertlist', '广告管理', 81, 0, 'uuid-menugrp-infomng', 'uuid-menugrp-infomng-adlist');
