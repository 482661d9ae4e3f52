/*
 * Holds the shared codes of the information component: yes/no flags where 1 means yes and 2 means
 * no, audit and publish states, author name types, the configuration module code with its video
 * key, and two key names. Compare the flags built with new Integer using equals, not ==, because
 * each new Integer is a separate object.
 */
package org.solvera.components.information;

/**
 * 文章配置常量
 * <p>Description: 文章配置常量 </p>
 */
public class InformationConstants {

	// 需要评论 1:是 2:否
	public static final Integer NEED_MSG_Y = new Integer(1);
	public static final Integer NEED_MSG_N = new Integer(2);
	
	//是否编辑角色 1:是 2:否
	public static final Integer IS_AMDIN_Y = new Integer(1);
	public static final Integer IS_AMDIN_N = new Integer(2);
	
	
	//审核状态
	public static final Integer AUDIT_STATE_Y = new Integer(1);
	public static final Integer AUDIT_STATE_N = new Integer(2);
	public static final Integer AUDIT_STATE_U = new Integer(3);
	
	
	//资讯  组件/模块  配置信息(media)
	public static final String INFORMATION_CONFIG_CODE = "org.solvera.components.information"; 
	
	//视频媒体服务编码    配置项key值
	public static final String VIDEO_MEDIA_CODE = "video_media_code"; 
	
	
	// 评论审核 1:是 2:否
	public static final Integer MSG_AUDIT_Y = new Integer(1);
	public static final Integer MSG_AUDIT_N = new Integer(2);

	// 作者帐号类型
	public static final String USER_NAME_TYPE = "userName";
	public static final String NICK_NAME_TYPE = "nickName";
	public static final String NAME_TYPE = "name";
	
	// 1显示子节点资讯    2不显示子节点资讯
	public static final Integer SHOW_CHILD = 1;
	public static final Integer NO_SHOW_CHILD = 2;

	/**
	 * The publish states are plain int, unlike the boxed flags above; comparing them with an
	 * Integer unboxes it, which throws if that Integer is null.
	 */
	public static final int PUBLISH_STATE_YES = 1;//发布状态：已发布
	public static final int PUBLISH_STATE_CANCEL = 2;//发布状态：已撤销
	public static final int PUBLISH_STATE_DRAFT = 3;//发布状态：草稿

	public static final String INFORMATION_IDS = "informationIds";
	public static final String INFORMATION_PUBLIC_STATE = "informationState";

}
