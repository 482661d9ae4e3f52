-- 附件组件（org.solvera.components.gtattachment）

-- 附件信息；时间为毫秒时间戳
CREATE TABLE IF NOT EXISTS gt_attach_info (
  attachid VARCHAR(64) NOT NULL,
  storageid VARCHAR(255) NULL,
  attachname VARCHAR(255) NULL,
  attachtype VARCHAR(100) NULL,
  attachdesc VARCHAR(500) NULL,
  attachextname VARCHAR(50) NULL,
  attachsize BIGINT NULL,
  optattri INT NULL,
  attach_group_id VARCHAR(128) NULL,
  attach_order INT NULL,
  opt_bean VARCHAR(100) NULL,
  uploaduserid VARCHAR(64) NULL,
  uploadusername VARCHAR(100) NULL,
  upload_time BIGINT NULL,
  lastupdateuserid VARCHAR(64) NULL,
  lastupdateusername VARCHAR(100) NULL,
  last_updatetime BIGINT NULL,
  isactive INT NULL,
  bucket_name VARCHAR(100) NULL,
  PRIMARY KEY (attachid),
  KEY idx_gt_attach_info_group (attach_group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 附件bucket；storage_config为JSON对象（键见AttachmentBucketStorageConfig）
CREATE TABLE IF NOT EXISTS gt_attachment_bucket (
  bucket_id VARCHAR(64) NOT NULL,
  bucket_name VARCHAR(100) NOT NULL,
  wr_permission VARCHAR(20) NULL,
  bucket_storage_mode VARCHAR(20) NOT NULL,
  storage_config VARCHAR(2000) NULL,
  PRIMARY KEY (bucket_id),
  UNIQUE KEY uk_gt_attachment_bucket_name (bucket_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- DB_MYSQL存储方式的附件内容
CREATE TABLE IF NOT EXISTS gt_blob_attachment (
  attachment_id VARCHAR(64) NOT NULL,
  blob_content LONGBLOB NULL,
  PRIMARY KEY (attachment_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 默认bucket（配置项default_storage_bucket的默认值）：本地存储，path为空时文件在 ${java.io.tmpdir}/gtattachment/local
INSERT IGNORE INTO gt_attachment_bucket (bucket_id, bucket_name, wr_permission, bucket_storage_mode, storage_config)
VALUES ('local', 'local', 'PRIVATE', 'LOCAL', '{"path":""}');

-- 工作台菜单：附件Bucket管理（AttachmentBucketUIState，状态attachmentbucketlist）
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-swb-attachmentbucketlist', 'attachmentbucketlist', '附件Bucket管理', 60, 1, 'uuid-menugrp-swb', NULL);

-- 数据字典（AttachmentDict）：存储方式只列出有存储实现的LOCAL和DB_MYSQL；示例与说明的键为 <存储方式>_EXAMPLE / <存储方式>_DESC
INSERT IGNORE INTO gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) VALUES
('attachmentStorageMode-LOCAL', 'attachmentStorageMode', 'LOCAL', '本地存储', 1),
('attachmentStorageMode-DB_MYSQL', 'attachmentStorageMode', 'DB_MYSQL', 'MySQL数据库', 2),
('attachmentStorageConfigExample-LOCAL_EXAMPLE', 'attachmentStorageConfigExample', 'LOCAL_EXAMPLE', '{"path":"/data/attachment/local"}', 1),
('attachmentStorageConfigExample-DB_MYSQL_EXAMPLE', 'attachmentStorageConfigExample', 'DB_MYSQL_EXAMPLE', '{}', 2),
('attachmentStorageConfigDesc-LOCAL_DESC', 'attachmentStorageConfigDesc', 'LOCAL_DESC', 'path：保存文件的根目录，相对路径按程序的工作目录；为空时为 java.io.tmpdir/gtattachment/<bucket名称>', 1),
('attachmentStorageConfigDesc-DB_MYSQL_DESC', 'attachmentStorageConfigDesc', 'DB_MYSQL_DESC', '文件内容保存在数据库表gt_blob_attachment中，无需配置', 2);
