/*
 * Holds the cache key for the app map, the wx, qq and sina origin codes, and a static catalogue
 * listing, for each origin, the kinds of app it can be configured for. The catalogue is filled
 * once in the static initializer from AppOrigin and AppSupportType beans. Each support code comes
 * from the matching enum's toString(), which is the constant's name. Each enum adds a
 * case-insensitive equals(String) for comparing stored codes against its constants.
 */
package org.solvera.components.appconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 应用支持相关配置</p>
 */
public class AppSupport {
	/********************************************
	 * 通用
	 ********************************************/
	public static final String  APP_CONFIG_CACHE_KEY = "APP_CONFIG_CACHE_KEY";
	
	
	/********************************************
	 * 	微信
	 *******************************************/
	public static final String SUPPORT_ORIGIN_WX = "wx";

	/*******************************************
	 * 	QQ
	 ******************************************/
	public static final String SUPPORT_ORIGIN_QQ = "qq"; 
	
	/*********************************************************************
	 * 	新浪
	 ********************************************************************/
	public static final String SUPPORT_ORIGIN_SINA = "sina"; 
	
	/*****************************************************************
	 * 	各来源可支持的领域
	 ****************************************************************/
	public static List<AppOrigin> supportList = new ArrayList<>();
	static {
		// The order of the adds is the order the origins appear in supportList. Codes are enum
		// names, so the wx mini-program type is stored as "MINIPROGRAM", in upper case.
		supportList.add(new AppOrigin(SUPPORT_ORIGIN_WX,"微信", new AppSupportType[]{
								new AppSupportType(WxSupportType.APP.toString(),"移动应用"),
								new AppSupportType(WxSupportType.WEBSITE.toString(),"网站应用"),
								new AppSupportType(WxSupportType.MP.toString(),"公众号"),
								new AppSupportType(WxSupportType.CP.toString(),"企业号"),
								new AppSupportType(WxSupportType.MINIPROGRAM.toString(),"小程序")}));
		
		supportList.add(new AppOrigin(SUPPORT_ORIGIN_QQ,"腾讯", new AppSupportType[]{
								new AppSupportType(QQSupportType.APP.toString(),"移动应用"),
								new AppSupportType(QQSupportType.WEBSITE.toString(),"网站应用")}));
		
		supportList.add(new AppOrigin(SUPPORT_ORIGIN_SINA,"新浪", new AppSupportType[]{
								new AppSupportType(SinaSupportType.APP.toString(),"移动应用"),
								new AppSupportType(SinaSupportType.WEBSITE.toString(),"网站应用")}));
	}
	
	/**********************************************
	 * 
	 * 				枚举 
	 * 
	 * ********************************************/
	public static enum WxSupportType {
		WEBSITE,		//网站应用
		MP,				//公众号，
		CP,				//企业号，
		APP,			//移动应用
		MINIPROGRAM;	//小程序
		
		/**
		 * This overloads rather than overrides equals, so it is chosen only when the argument's
		 * static type is String. MP.equals("mp") is true, while a String passed as Object falls
		 * back to Enum's identity equality.
		 */
		public boolean equals(String text){
			return this.toString().equalsIgnoreCase(text);
		}
	};
	
	public static enum QQSupportType {
		WEBSITE,	//网站应用
		APP;		//移动应用
		public boolean equals(String text){
			return this.toString().equalsIgnoreCase(text);
		}
	};
	
	public static enum SinaSupportType {
		WEBSITE,	//网站应用
		APP;		//移动应用
		public boolean equals(String text){
			return this.toString().equalsIgnoreCase(text);
		}
	};

	/*****************************************************
	 * 	bean
	 ***************************************************/
	public static class AppSupportType {
		
		public AppSupportType() { }
		
		/**
		 * Pairs a support code, which is an enum constant name, with its display name.
		 */
		public AppSupportType(String supportCode,String supportName) {
			this.supportCode = supportCode;
			this.supportName = supportName;
		}
		
		private String supportCode;
		
		private String supportName;

		public String getSupportCode() {
			return supportCode;
		}

		public void setSupportCode(String supportCode) {
			this.supportCode = supportCode;
		}

		public String getSupportName() {
			return supportName;
		}

		public void setSupportName(String supportName) {
			this.supportName = supportName;
		}
	}
	
	/**
	 * One origin in the catalogue: its code (such as "qq"), its display name and the app types it
	 * supports.
	 */
	public static class AppOrigin{
		
		public AppOrigin() { }
		
		/**
		 * Takes the code before the display name. The array is stored as given, not copied.
		 */
		public AppOrigin(String originCode,String originName, AppSupportType[] supportTypeList) {
			this.originName = originName;
			this.originCode = originCode;
			this.supportTypeList = supportTypeList;
		}

		private String originName;
		
		private String originCode;
		
		private AppSupportType[] supportTypeList;

		public String getOriginName() {
			return originName;
		}

		public void setOriginName(String originName) {
			this.originName = originName;
		}

		public String getOriginCode() {
			return originCode;
		}

		public void setOriginCode(String originCode) {
			this.originCode = originCode;
		}

		public AppSupportType[] getSupportTypeList() {
			return supportTypeList;
		}

		public void setSupportTypeList(AppSupportType[] supportTypeList) {
			this.supportTypeList = supportTypeList;
		}
		
	}
}
