/*
 * Holds the shared keys and values of the organization module: dictionary and config keys, cache
 * codes, the serial number prefix and the two state values.
 */
package org.solvera.components.organization;

public class OrganizationConstants {

	public static final String ROOT_ID = "-1";

	// 公用类型
	public static final String ORGANIZATION_PUBLIC_ID = "organization_public";

	public static final String DICT_CODE_PROLEVEL = "prolevel";

	public static final String DICT_TYPE_ORGANIZATION_TYPE = "organization_type";
	public static final String ORGANIZATION_TYPE_COMPANY = "company";

	public static final String SYN_CERTIFICATION_URL = "syn_certification_url";
	public static final String SYN_AUTHORIZATION_CODE = "syn_authorization_code";


	/**
	 * Equals the module's group id followed by the organization segment.
	 */
	public static final String ORGANIZATION_CONFIG_CODE = "org.solvera.components.organization";
	// 缓存
	public static final String ORGANIZATION_AUTH_DATA_CACHE_CODE = "ORGANIZATION_AUTH_DATA_CACHE_CODE";
	public static final String ORGANIZATION_LIST_CACHE_CODE = "ORGANIZATION_LIST_CACHE_CODE";

	/**组织机构 获取组织机构编号：organization_**/
	public static final String ORGANIZATION_SERIAL_NUMBER_TYPE = "organization_";
	/**组织机构 获取组织机构编号长度的配置项*/
	public static final String ORGANIZATION_SERIAL_NUMBER_LENGTH = "organization_serial_number_length";
	/**
	 * Config key for the scope switch; OrganizationConfig seeds it with the string "true", and
	 * seeds the serial number length key above with "3".
	 */
	public static final String IS_TURN_ON_SCOPE = "isTurnOnScope";

	//机构状态  1：未归档   2：已归档
	public static final Integer ORGANIZATION_STATE_YES = 1;
	/**
	 * Both states are boxed Integers, so compare them with equals rather than ==.
	 */
	public static final Integer ORGANIZATION_STATE_NO = 2;

	//管理范围编码
	public static final String SCOPE_CODE = "scopeCode";
}
