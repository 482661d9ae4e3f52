/*
 * Produces day-prefixed serial numbers by putting the date formatted as yyyyMMdd in front of the
 * sequence part that the parent serial-number service generates, with a null date treated as the
 * current time.
 */
package org.solvera.components.userinfo.account.service.impl;

import java.util.Date;

import org.solvera.components.serialnumber.service.impl.AbstractSnSeqServiceImpl;
import org.solvera.utils.DateUtils;
import org.springframework.stereotype.Service;

/**
 * 类功能说明 : 根据时间生成用户名，格式：yyyyMMdd+num
 */
@Service("org.solvera.components.userinfo.account.service.impl.AccountUserNameSeqGenerator")
public class AccountUserNameSeqGenerator extends AbstractSnSeqServiceImpl {
	
	@Override
	public synchronized String generateNextSn(Date date, String type, int length) {
		if(date==null){
			date = new Date();
		}
		String sn = super.generateNextSn(date, type, length);
		String dateStr = DateUtils.formatDate(date, "yyyyMMdd");
		return dateStr + sn;
	}
}
