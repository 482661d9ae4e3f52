/*
 * Hands out per-type serial numbers. It increments a counter row through the wallet component's
 * sequence DAO, then reads the new value back inside the same class-level transaction. Both
 * generateNextSn overloads go through nextSn, so the date argument has no effect on the result.
 */
package org.solvera.components.serialnumber.service.impl;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.wallet.snseq.dao.ISnSeqDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

/**
 * 类功能说明:流水号服务基类，计数存于钱包组件的流水号序列表，每种类型一行（日期键为空串，不按日期分段）。
 * 计数在库中原子地加一，再在同一事务内读出，所以并发调用也不会得到重复的流水号。
 */
@Transactional
public abstract class AbstractSnSeqServiceImpl implements ISnSeqService {

	/** 不按日期分段的计数行所用的日期键 */
	private static final String NO_DATE = "";

	@Autowired
	@Qualifier("org.solvera.components.wallet.snseq.dao.ISnSeqDao")
	private ISnSeqDao snDao;

	@Override
	public String generateNextSn(Date date, String type, int length) {
		return nextSn(type, length);
	}

	@Override
	public String generateNextSn(String type, int length) {
		return nextSn(type, length);
	}

	private String nextSn(String type, int length) {
		// 首次使用时插入值为 1 的行，否则加一；行锁保持到事务结束
		snDao.increaseSn(NO_DATE, type);
		String currentValue = String.valueOf(snDao.findCurrent(NO_DATE, type).getCurrent_value());
		// 左侧补零至指定长度
		return StringUtils.leftPad(currentValue, length, '0');
	}
}
