package org.solvera.components.serialnumber.service;

import java.util.Date;

/**
 * 类功能说明:流水号服务接口。每种流水号类型一个计数器，首次使用时创建，从 1 开始，永不重复；
 * 结果为左侧补零至 length 位的计数（length 为 0 时不补零）。
 */
public interface ISnSeqService {

	/**
	 * 功能说明：获取 type 类型的下一个流水号
	 *
	 * 入参：date 为当前日期（计数不按日期重新开始），type 为流水号类型，length 为流水号长度
	 *
	 * 出参：生成后的流水号
	 */
	String generateNextSn(Date date, String type, int length);

	/**
	 * 功能说明：获取 type 类型的下一个流水号
	 *
	 * 入参：type 为流水号类型，length 为流水号长度
	 *
	 * 出参：生成后的流水号
	 */
	String generateNextSn(String type, int length);
}
