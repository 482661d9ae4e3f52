/*
 * Default IPasswordGenerator: the password comes from configuration, and encryption is an unsalted
 * MD5 digest returned as hex.
 */
package org.solvera.components.userinfo.handler.impl;

import org.apache.commons.codec.digest.DigestUtils;
import org.solvera.components.userinfo.handler.IPasswordGenerator;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.stereotype.Service;

/**
 * 默认的用户密码生成规则,密码固定为配置文件设置的默认密码
 */
@Service("org.solvera.components.userinfo.handler.impl.DefaultPasswordGeneratorImpl")
public class DefaultPasswordGeneratorImpl implements  IPasswordGenerator{

	@Override
	public String generatePassword() {
		// Each call reads the same configuration key, so every generated password has the same
		// value.
		return ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_defaultPassword");
	}
	
	@Override
	public String encrypt(String password) {
		// The same input always gives the same 32-character hex string.
		return DigestUtils.md5Hex(password);
	}

}
