-- 报表组件（org.solvera.components.simplereport）：报表由 IReportDao 子类的 SQL 查询；GT_REPORT 只作安装标记
-- 工作台菜单（ReportUIState）：报表管理 reportmng、课程报表 coursereportmng，放在 统计分析 分组
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-statistic-reportmng', 'reportmng', '报表管理', 40, 1, 'uuid-menugrp-statistic', NULL),
('uuid-menugrp-statistic-coursereportmng', 'coursereportmng', '课程报表', 50, 1, 'uuid-menugrp-statistic', NULL);
CREATE TABLE IF NOT EXISTS GT_REPORT (
	REPORT_ID VARCHAR(64) NOT NULL PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;
