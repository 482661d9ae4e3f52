/*
 * Shared constants for the signature component: an org code, a temporary sign-in name, and integer
 * codes for sign-in and activity states.
 */
package org.solvera.components.signature;

/**
 * Sign-in state and activity state both use 1 and 2, so a bare value only has meaning next to its
 * field.
 */
public class Constants {
	
	/**
	 * 班级包位id
	 */
	public static final String ORG_CODE_CLASSINFO = "classinfo";
	
	/**
	 * 临时签到名称
	 */
	public static final String SIGNATURE_TEMP_NAME = "signature_temp";
	
	/** 已签到 */
	public static final Integer SIGN_IN_STATE_Y = 1;
	/** 未签到 */
	public static final Integer SIGN_IN_STATE_N = 2;
	
	/**
	 * 正在签到
	 */
	public static final Integer ACTIVE_STATE_C = 1;
	
	/**
	 * 签到结束
	 */
	public static final Integer ACTIVE_STATE_O = 2;

}
