-- 订单组件（org.solvera.components.order）：订单、订单商品、订单调价记录、线下支付凭证
CREATE TABLE IF NOT EXISTS gt_order_order (
	ORDER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORDER_NUMBER VARCHAR(64),
	USER_ID VARCHAR(64),
	SELLER_CODE VARCHAR(64),
	ORDER_PRICE DECIMAL(12,2),
	PAY_WAY VARCHAR(32),
	PAY_ACCOUNT VARCHAR(200),
	ORDER_STATE INT,
	STATE_INSTANCE_CODE VARCHAR(64),
	THIRD_PARTY_CODE VARCHAR(200),
	PARENT_CONTAINER_CODE VARCHAR(64),
	INVOICE_STATE INT,
	ORDER_TYPE INT,
	PAY_CHANNEL VARCHAR(64),
	ORDER_REMARK VARCHAR(1000),
	CREATE_TIME DATETIME,
	PAY_TIME DATETIME,
	CONFIRM_TIME DATETIME,
	CONFIRM_USER_ID VARCHAR(64),
	CONFIRM_USER_NAME VARCHAR(200),
	IS_DELETE INT,
	NEED_INVOICE INT,
	KEY IDX_GT_ORDER_ORDER_NUMBER (ORDER_NUMBER),
	KEY IDX_GT_ORDER_ORDER_USER (USER_ID)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_order_commodity (
	ORDER_COMMODITY_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORDER_ID VARCHAR(64) NOT NULL,
	COMMODITY_ID VARCHAR(64),
	COMMODITY_NAME VARCHAR(500),
	COMMODITY_PRICE DECIMAL(12,2),
	COMMODITY_NUM INT,
	COMMODITY_SNAPSHOT TEXT,
	KEY IDX_GT_ORDER_COMMODITY_ORDER (ORDER_ID)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_order_adjustment (
	ADJUSTMENT_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORDER_ID VARCHAR(64),
	ADJUSTMENT_CONTENT VARCHAR(1000),
	ADJUST_BEFORE_PRICE DECIMAL(12,2),
	ADJUSTMENT_PRICE DECIMAL(12,2),
	ADJUSTMENT_TIME DATETIME,
	ADJUSTMENT_USER_ID VARCHAR(64),
	ADJUSTMENT_USER_NAME VARCHAR(200),
	ADJUSTMENT_DIRECTION INT,
	KEY IDX_GT_ORDER_ADJUSTMENT_ORDER (ORDER_ID)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_order_payconfirm (
	ORDER_PAYCONFIRM_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORDER_ID VARCHAR(64),
	PAY_ORDER_NUM VARCHAR(200),
	PAY_WAY INT,
	TRANSFER_BANK VARCHAR(200),
	PAY_ACCOUNT VARCHAR(200),
	PAY_MONEY DECIMAL(12,2),
	PAY_TIME DATETIME,
	PAY_USER_ID VARCHAR(64),
	PAY_USER_NAME VARCHAR(200),
	ATTA_GROUP_ID VARCHAR(200),
	PAY_REMARK VARCHAR(1000),
	KEY IDX_GT_ORDER_PAYCONFIRM_ORDER (ORDER_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（OrderUIState）：订单列表（管理/企业/教师）；详情与支付页不在导航中
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-ecommercialcode-orderlist', 'orderlist', '订单管理', 40, 1, 'uuid-menugrp-ecommercialcode', NULL),
('uuid-menugrp-ecommercialcode-enterpriseorderlist', 'enterpriseorderlist', '企业订单', 41, 1, 'uuid-menugrp-ecommercialcode', NULL),
('uuid-menugrp-ecommercialcode-teacherorderlist', 'teacherorderlist', '教师订单', 42, 1, 'uuid-menugrp-ecommercialcode', NULL),
('uuid-menugrp-ecommercialcode-orderdetail', 'orderdetail', '订单详情', 43, 0, 'uuid-menugrp-ecommercialcode', 'uuid-menugrp-ecommercialcode-orderlist'),
('uuid-menugrp-ecommercialcode-userorderdetail', 'userorderdetail', '订单详情', 44, 0, 'uuid-menugrp-ecommercialcode', 'uuid-menugrp-ecommercialcode-enterpriseorderlist'),
('uuid-menugrp-ecommercialcode-orderpay', 'orderpay', '订单支付', 45, 0, 'uuid-menugrp-ecommercialcode', 'uuid-menugrp-ecommercialcode-enterpriseorderlist');
