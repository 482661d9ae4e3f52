-- 微信公众号、网站应用支持（org.solvera.components.weixin）
-- 参数（键见 GtWxParameter.KEY_*；启动时全部载入缓存 gt_wx_parameter_cahce_key）
CREATE TABLE IF NOT EXISTS gt_wx_parameter (
	parameter_id VARCHAR(64) NOT NULL PRIMARY KEY,
	parameter_key VARCHAR(100) NOT NULL,
	parameter_value VARCHAR(1000),
	parameter_name VARCHAR(200),
	parameter_description VARCHAR(500),
	UNIQUE KEY UK_GT_WX_PARAMETER_KEY (parameter_key)
) DEFAULT CHARSET=utf8mb4;
-- 消息与事件路由规则：routing_mechanism msg/event，routing_type 消息类型或事件类型，routing_flag 文本正则或事件key，
-- rule_handle_bean 处理bean（为空用同步的 GtWxMpBaseRouteHandler），rule_status 1 启用
CREATE TABLE IF NOT EXISTS gt_wx_routing_rule (
	routing_rule_id VARCHAR(64) NOT NULL PRIMARY KEY,
	agentid INT,
	routing_mechanism VARCHAR(20) NOT NULL,
	routing_type VARCHAR(50) NOT NULL,
	routing_flag VARCHAR(500),
	rule_handle_bean VARCHAR(300),
	order_num INT,
	rule_status INT
) DEFAULT CHARSET=utf8mb4;
-- 回复消息：gt_wx_msg 为消息头（类型 text/image/voice/video/news/file），各类型内容在对应表中按 msg_id 关联
CREATE TABLE IF NOT EXISTS gt_wx_msg (
	msg_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_type VARCHAR(20) NOT NULL
) DEFAULT CHARSET=utf8mb4;
-- 规则关联的消息（relation_flag 区分同一规则下的不同消息组）
CREATE TABLE IF NOT EXISTS gt_wx_rule_msg (
	rule_msg_id VARCHAR(64) NOT NULL PRIMARY KEY,
	routing_rule_id VARCHAR(64) NOT NULL,
	msg_id VARCHAR(64) NOT NULL,
	relation_flag VARCHAR(100),
	order_num INT,
	KEY IDX_GT_WX_RULE_MSG_RULE (routing_rule_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_wx_msg_text (
	msg_text_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_id VARCHAR(64) NOT NULL,
	content TEXT,
	KEY IDX_GT_WX_MSG_TEXT_MSG (msg_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_wx_msg_image (
	msg_image_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_id VARCHAR(64) NOT NULL,
	media_id VARCHAR(200),
	KEY IDX_GT_WX_MSG_IMAGE_MSG (msg_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_wx_msg_voice (
	msg_voice_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_id VARCHAR(64) NOT NULL,
	media_id VARCHAR(200),
	KEY IDX_GT_WX_MSG_VOICE_MSG (msg_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_wx_msg_video (
	msg_video_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_id VARCHAR(64) NOT NULL,
	media_id VARCHAR(200),
	title VARCHAR(200),
	description VARCHAR(1000),
	KEY IDX_GT_WX_MSG_VIDEO_MSG (msg_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_wx_msg_news (
	msg_news_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_id VARCHAR(64) NOT NULL,
	title VARCHAR(200),
	description VARCHAR(1000),
	pic_url VARCHAR(500),
	url VARCHAR(500),
	order_num INT,
	KEY IDX_GT_WX_MSG_NEWS_MSG (msg_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_wx_msg_file (
	msg_file_id VARCHAR(64) NOT NULL PRIMARY KEY,
	msg_id VARCHAR(64) NOT NULL,
	media_id VARCHAR(200),
	KEY IDX_GT_WX_MSG_FILE_MSG (msg_id)
) DEFAULT CHARSET=utf8mb4;
-- 公众号自定义菜单：parent_menu_id 为空是一级菜单；type view/click；need_o_auth 1 时 view 链接包一层 snsapi_base 授权
CREATE TABLE IF NOT EXISTS gt_wx_menu (
	menu_id VARCHAR(64) NOT NULL PRIMARY KEY,
	parent_menu_id VARCHAR(64),
	agentid INT,
	name VARCHAR(100) NOT NULL,
	type VARCHAR(20),
	url VARCHAR(1000),
	`key` VARCHAR(128),
	need_o_auth INT,
	order_num INT
) DEFAULT CHARSET=utf8mb4;
-- 关注公众号的用户（关注事件开关 GT_WX_MP_SUBSCRIBER_EVENT_SWITCH = 1 时记录）
CREATE TABLE IF NOT EXISTS gt_wx_subscriber (
	subscriber_id VARCHAR(64) NOT NULL PRIMARY KEY,
	openid VARCHAR(64),
	unionid VARCHAR(64),
	nickname VARCHAR(200),
	sex INT,
	city VARCHAR(100),
	province VARCHAR(100),
	country VARCHAR(100),
	language VARCHAR(20),
	headimgurl VARCHAR(500),
	remark VARCHAR(200),
	group_id INT,
	subscribe INT,
	subscribe_time BIGINT,
	KEY IDX_GT_WX_SUBSCRIBER_OPENID (openid)
) DEFAULT CHARSET=utf8mb4;
-- 参数项（值由管理员填写；开关 0 关闭、1 开启）
INSERT IGNORE INTO gt_wx_parameter (parameter_id, parameter_key, parameter_value, parameter_name, parameter_description) VALUES
('gt-wx-param-mp-support-switch', 'GT_WX_MP_SUPPORT_SWITCH', '1', '公众号后台管理页面开关', '0 关闭（不初始化公众号服务），1 开启'),
('gt-wx-param-cp-support-switch', 'GT_WX_CP_SUPPORT_SWITCH', '0', '企业号后台管理页面开关', '0 关闭，1 开启'),
('gt-wx-param-mp-subscriber-switch', 'GT_WX_MP_SUBSCRIBER_EVENT_SWITCH', '0', '公众号关注事件开关', '1 时记录关注、取消关注的用户'),
('gt-wx-param-mp-app-id', 'GT_WX_MP_APP_ID', '', '公众号AppId', NULL),
('gt-wx-param-mp-app-secret', 'GT_WX_MP_APP_SECRET', '', '公众号AppSecret', NULL),
('gt-wx-param-mp-app-token', 'GT_WX_MP_APP_TOKEN', '', '公众号Token', NULL),
('gt-wx-param-mp-app-aeskey', 'GT_WX_MP_APP_AESKEY', '', '公众号消息加解密密钥', NULL),
('gt-wx-param-cp-corp-id', 'GT_WX_CP_CORP_ID', '', '企业号CorpId', NULL),
('gt-wx-param-website-app-id', 'GT_WX_WEBSITE_APP_ID', '', '网站应用AppId', NULL),
('gt-wx-param-website-app-secret', 'GT_WX_WEBSITE_APP_SECRET', '', '网站应用AppSecret', NULL),
('gt-wx-param-mp-access-url', 'GT_WX_MP_ACCESS_URL', 'https://open.weixin.qq.com/connect/oauth2/authorize?appid={0}&redirect_uri={1}&response_type=code&scope={2}&state={3}#wechat_redirect', '公众号授权访问URL', '登录用：{0} appId，{1} 回调地址，{2} scope，{3} state'),
('gt-wx-param-website-access-url', 'GT_WX_WEBSITE_ACCESS_URL', 'https://open.weixin.qq.com/connect/qrconnect?appid={0}&redirect_uri={1}&response_type=code&scope={2}&state={3}#wechat_redirect', '网站应用授权访问URL', '登录用：{0} appId，{1} 回调地址，{2} scope，{3} state'),
('gt-wx-param-callback-domain', 'GT_WX_CALLBACK_DOMAIN_NAME', '', '微信回调域名', NULL);
