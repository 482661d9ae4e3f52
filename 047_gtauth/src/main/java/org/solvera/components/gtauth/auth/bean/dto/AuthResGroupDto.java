/*
 * Carries only the group code, which AuthResourceDto nests so that a resource brings its menu code
 * along.
 */
package org.solvera.components.gtauth.auth.bean.dto;

/**
 * 资源组（表 gt_auth_res_group）：resGroupCode 是安全控制台的菜单 code。
 */
public class AuthResGroupDto {

	private String resGroupCode;

	public String getResGroupCode() {
		return resGroupCode;
	}

	public void setResGroupCode(String resGroupCode) {
		this.resGroupCode = resGroupCode;
	}
}
