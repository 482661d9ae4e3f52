/*
 * Carries one issue or preview request: the target users and organisation source, and the
 * placeholder JSON string. It also holds fields the service fills in while working, such as the
 * current user, the photo flag and the background picture id.
 */
package org.solvera.components.certificate.stu.bean;

/**
 * 批量颁发证书信息Bean
 */
public class CertificateStuIssueBean {
 
	private String[] userIds;
	private String currentUserId;//一次只处理一个人的情况
	
	private String orgSrcId;//组织资源ID
	private String orgSrcCode;//组织资源Code
	private String otherParams;//颁发后，记录模板占位变量被替换之后的JSONArray的字符串对象
	
	private String bgPicId;//背景图ID
	/**
	 * The service sets this to false when issuing and true when previewing, just before each
	 * custom variable lookup, so implementations can read it from this bean.
	 */
	private boolean isShowCertificate; //判断要不要在占位变量添加显示最新的照片
	public String[] getUserIds() {
		return userIds;
	}
	public void setUserIds(String[] userIds) {
		this.userIds = userIds;
	}
	public String getOrgSrcId() {
		return orgSrcId;
	}
	public void setOrgSrcId(String orgSrcId) {
		this.orgSrcId = orgSrcId;
	}
	public String getOrgSrcCode() {
		return orgSrcCode;
	}
	public void setOrgSrcCode(String orgSrcCode) {
		this.orgSrcCode = orgSrcCode;
	}
	public String getOtherParams() {
		return otherParams;
	}
	public void setOtherParams(String otherParams) {
		this.otherParams = otherParams;
	}
	public String getBgPicId() {
		return bgPicId;
	}
	public void setBgPicId(String bgPicId) {
		this.bgPicId = bgPicId;
	}
	public String getCurrentUserId() {
		return currentUserId;
	}
	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}
	public boolean isShowCertificate() {
		return isShowCertificate;
	}
	public void setShowCertificate(boolean isShowCertificate) {
		this.isShowCertificate = isShowCertificate;
	}
	
    
    
}
