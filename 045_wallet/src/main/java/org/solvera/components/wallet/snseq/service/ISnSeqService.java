package org.solvera.components.wallet.snseq.service;

import java.util.Date;

/**
 *
 * 类功能说明:流水号序列服务类接口
 */
public interface ISnSeqService
{
    /**
     * 功能说明：根据日期和流水号类型获取最新流水号
     *
     * 入参：date为当前日期，type为流水号类型，length为流水号长度
     *
     * 出参：生成后的流水号
     */
    public String generateNextSn(Date date,String type,int length);

    /**
     *  描述： 物理删除所有记录，慎用！
     *  入参： 无
     *  返回值：无
     */
    public void deleteAllRecord();
}
