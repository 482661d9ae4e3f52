/*
 * Holds the enterprise module's shared constants: a role code, numeric active and audit states,
 * and string codes for dictionary categories and certificate types. Each value is created with new
 * Integer or new String, so it is a distinct object. Compare these with equals, because == against
 * another value with the same content can be false.
 */
package org.solvera.components.enterprise;

public class Constants {
	public final static String ROLE_CODE_ENTERPRISE = "enterprise_user";
	public final static Integer ACTIVE_STATE_Y = new Integer(1);
	public final static Integer ACTIVE_STATE_N = new Integer(2);
	
	public final static Integer AUDIT_STATE_Y = new Integer(1);
	public final static Integer AUDIT_STATE_N = new Integer(2);
	public final static Integer AUDIT_STATE_W = new Integer(3);
	/**
	 * 企业用户类型
	 */
	public static final String ENTERPRISE_USER_TYPE = new String("enterprise_user_type");
	/**
	 * 企业规模
	 */
	public static final String ENTERPRISE_SIZE = new String("enterprise_size");
	
	/**
	 * 企业用户类型：普通用户
	 */
	public static final String ENTERPRISE_USER_USER = new String("user");
	
	/**
	 * 企业证书类型
	 */
	public static final String ENTERPRISE_PAPER_TYPE = new String("certificate_type");
	/**
	 * 营业执照
	 */
	public static final String PAPER_TYPE_X = new String("certificate_X");
	/**
	 * 组织机构代码证
	 */
	public static final String PAPER_TYPE_Y = new String("certificate_Y");
	/**
	 * 税务登记证
	 */
	public static final String PAPER_TYPE_Z = new String("certificate_Z");
	/**
	 * Unlike X, Y and Z, these three hold Chinese text rather than certificate_ codes.
	 */
	public static final String PAPER_TYPE_A = new String("身份证");
	public static final String PAPER_TYPE_B = new String("质量认证");
	public static final String PAPER_TYPE_C = new String("环境认证");
}
