-- 媒体服务组件（org.solvera.components.mediaservices）：媒体服务配置
-- SERVICE_TYPE 1 文档 2 视频 3 课件 4 图片；IS_CONVERT 1 转换 2 不转换；CONVERT_TYPE（文档）1 swf 2 图片 3 pdf；
-- SAVE_LOCATION / CONVERT_SAVE_LOCATION 为附件bucket名称；SERVICE_PROTOCOL 为播放地址前缀（拼接附件的 <分组ID>/<文件名>）
CREATE TABLE IF NOT EXISTS GT_MEDIA_SERVICE (
	SERVICE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	SERVICE_NAME VARCHAR(200),
	SERVICE_CODE VARCHAR(100) NOT NULL,
	SERVICE_TYPE INT,
	SUPPORT_FORMAT VARCHAR(500),
	SAVE_LOCATION VARCHAR(100),
	SERVICE_PROTOCOL VARCHAR(500),
	IS_CONVERT INT,
	CONVERT_SAVE_LOCATION VARCHAR(100),
	CONVERT_TYPE INT,
	FILE_ROUTE VARCHAR(500),
	VOID_SERVICE VARCHAR(100),
	UNIQUE KEY UK_GT_MEDIA_SERVICE_CODE (SERVICE_CODE)
) DEFAULT CHARSET=utf8mb4;
-- 配置项 DEFULT_IMAGE_SERVICE / DEFULT_VOICE_SERVICE 的默认服务（图片裁剪、音频），存于默认bucket local；播放地址前缀按部署填写
INSERT IGNORE INTO GT_MEDIA_SERVICE (SERVICE_ID, SERVICE_NAME, SERVICE_CODE, SERVICE_TYPE, SUPPORT_FORMAT, SAVE_LOCATION, SERVICE_PROTOCOL,
	IS_CONVERT, CONVERT_SAVE_LOCATION, CONVERT_TYPE, FILE_ROUTE, VOID_SERVICE) VALUES
('image_service', '图片服务', 'image_service', 4, 'jpg,png', 'local', '', 1, 'local', NULL, NULL, NULL),
('voice_service', '音频服务', 'voice_service', 2, 'mp3,wav,amr,aac', 'local', '', 2, 'local', NULL, NULL, NULL);
-- 工作台菜单（MediaUIStateList）：媒体服务管理、媒体播放示例、图片裁剪示例；角色资源 mediaservice.find / mediaservice.manage 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-swb-mediaservicelist', 'mediaservicelist', '媒体服务管理', 70, 1, 'uuid-menugrp-swb', NULL),
('uuid-menugrp-swb-mediaservicesmng', 'mediaservicesmng', '媒体播放示例', 71, 1, 'uuid-menugrp-swb', NULL),
('uuid-menugrp-swb-pictureservicesmng', 'pictureservicesmng', '图片裁剪示例', 72, 1, 'uuid-menugrp-swb', NULL);
