/*
 * Builds user names by putting "klx" in front of the next serial number from the injected sequence
 * service.
 */
package org.solvera.components.userinfo.handler.impl;

import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.userinfo.handler.IUserNameGenerator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 默认用户名生成器
 * 生成规则：klx+流水号
 */
@Service("org.solvera.components.userinfo.handler.impl.DefaultUserNameGenerator")
public class DefaultUserNameGenerator implements IUserNameGenerator{

	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.service.impl.AccountUserNameSeqGenerator")
	private ISnSeqService snSeqService;
	@Override
	public String generateUserName() {
		// The null first argument and the 6 are passed through as they stand to the service under
		// the sequence key "klx_account_username"; a returned "000042" would become "klx000042".
		String sn = snSeqService.generateNextSn(null, "klx_account_username",6);
		return "klx"+sn;
	}

}
