package org.solvera.components.userinfo.login;

/**
 * 	access model for auth
 */
public class AccessModel {

	//微信公众平台访问类型
	public enum WxAccessModel {
		//	PC端
		WEBSITE,
		// 	公众号
		MP,
		// 	企业号
		CP;


		public boolean equals(String modelStr){
			return this.toString().equals(modelStr);
		}
	};
}
