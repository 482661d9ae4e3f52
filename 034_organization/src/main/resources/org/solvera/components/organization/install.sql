-- 组织机构组件（org.solvera.components.organization）：组织机构、机构用户、调动记录、岗位、管理员管理范围
-- 组织机构：根节点ID为-1（编码root、范围编码root、级别1、树路径-1/），顶层机构的上级ID为-1；
-- 范围编码 = 上级范围编码 + 本级流水号（序列organization_<级别>）；树路径 = 上级树路径 + 本机构ID + /；状态 1有效 2作废
CREATE TABLE IF NOT EXISTS GT_ORGANIZATION (
	ORGANIZATION_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORGANIZATION_CODE VARCHAR(100),
	ORGANIZATION_NAME VARCHAR(200),
	PARENT_ID VARCHAR(64),
	ORDER_NUM INT,
	ORG_NUMBER VARCHAR(100),
	SCOPE_CODE VARCHAR(200),
	ORGANIZATION_TYPE VARCHAR(64),
	ORGANIZATION_LEVEL INT,
	TREE_PATH VARCHAR(2000),
	ORGANIZATION_STATE INT,
	KEY IDX_GT_ORGANIZATION_PARENT (PARENT_ID),
	KEY IDX_GT_ORGANIZATION_CODE (ORGANIZATION_CODE),
	KEY IDX_GT_ORGANIZATION_SCOPE (SCOPE_CODE)
) DEFAULT CHARSET=utf8mb4;
-- 组织机构与用户（043的GT_USER）的对应关系
CREATE TABLE IF NOT EXISTS GT_ORG_USER (
	ORG_USER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORGANIZATION_ID VARCHAR(64),
	USER_ID VARCHAR(64),
	KEY IDX_GT_ORG_USER_ORG (ORGANIZATION_ID),
	KEY IDX_GT_ORG_USER_USER (USER_ID)
) DEFAULT CHARSET=utf8mb4;
-- 人员调动记录
CREATE TABLE IF NOT EXISTS GT_ORG_USER_LOG (
	USER_LOG_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	USER_ID VARCHAR(64),
	BEFORE_ORG_NAME VARCHAR(200),
	IN_ORG_NAME VARCHAR(200),
	CHANGE_TIME DATETIME,
	OPERATOR VARCHAR(100),
	CHANGE_DESC VARCHAR(500),
	KEY IDX_GT_ORG_USER_LOG_USER (USER_ID)
) DEFAULT CHARSET=utf8mb4;
-- 岗位
CREATE TABLE IF NOT EXISTS GT_ORG_POST (
	POST_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	POST_CODE VARCHAR(100),
	POST_NAME VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
-- 岗位与机构用户的对应关系
CREATE TABLE IF NOT EXISTS GT_ORG_POST_USER (
	POST_USER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	POST_ID VARCHAR(64),
	ORG_USER_ID VARCHAR(64),
	KEY IDX_GT_ORG_POST_USER_POST (POST_ID),
	KEY IDX_GT_ORG_POST_USER_ORGUSER (ORG_USER_ID)
) DEFAULT CHARSET=utf8mb4;
-- 管理员（gt_swb_user）的管理范围：组织机构与数据权限代码
CREATE TABLE IF NOT EXISTS GT_ORG_SCOPE (
	ORG_ADMIN_SCOPE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ADMIN_ID VARCHAR(64),
	ORGANIZATION_ID VARCHAR(64),
	DATA_CODE VARCHAR(100),
	DATA_NAME VARCHAR(200),
	KEY IDX_GT_ORG_SCOPE_ADMIN (ADMIN_ID),
	KEY IDX_GT_ORG_SCOPE_ORG (ORGANIZATION_ID)
) DEFAULT CHARSET=utf8mb4;
-- 根节点与公共区域（organization_public：调出人员的公共人员池）
INSERT IGNORE INTO GT_ORGANIZATION (ORGANIZATION_ID, ORGANIZATION_CODE, ORGANIZATION_NAME, PARENT_ID, ORDER_NUM, SCOPE_CODE, ORGANIZATION_TYPE, ORGANIZATION_LEVEL, TREE_PATH, ORGANIZATION_STATE) VALUES
('-1', 'root', '组织机构', '', 0, 'root', 'company', 1, '-1/', 1),
('organization_public', 'organization_public', '公共区域', '-1', 9999, 'root000', 'company', 2, '-1/organization_public/', 1);
-- 工作台菜单（OrganizationUIState）；角色资源 organizationlist-*/orguserlist-*/orgpostlist-* 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-usercode-organizationlist', 'organizationlist', '组织机构管理', 30, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-orguserlist', 'orguserlist', '机构用户管理', 31, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-orgpostlist', 'orgpostlist', '岗位管理', 32, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-organizationtree', 'organizationtree', '组织机构', 33, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-organizationuser', 'organizationuser', '组织机构用户', 34, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-organizationswbuser', 'organizationswbuser', '机构管理员', 35, 1, 'uuid-menugrp-usercode', NULL);
-- 字典：组织机构类型（OrganizationConfig登记的organization_type）、岗位职级（PostDictType登记的prolevel）
INSERT IGNORE INTO gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) VALUES
('organization_type-company', 'organization_type', 'company', '单位', 1),
('organization_type-department', 'organization_type', 'department', '部门', 2),
('prolevel-1', 'prolevel', '1', '初级', 1),
('prolevel-2', 'prolevel', '2', '中级', 2),
('prolevel-3', 'prolevel', '3', '高级', 3);
