package org.solvera.components.wallet.snseq.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.wallet.snseq.bean.SnSeq;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
 * 类功能说明:流水号序列dao
 */
@MybatisRepository("org.solvera.components.wallet.snseq.dao.ISnSeqDao")
public interface ISnSeqDao
{

    /**
     *  描述： 获取当前流水号序列
     *  入参： 日期字符串，流水号类型
     *  返回值：流水号序列bean
     */
    SnSeq findCurrent(@Param("dateStr") String dateStr,@Param("snType") String snType);

    /**
     *  描述： 保存流水号序列
     *  入参： 流水号序列bean
     *  返回值：无
     */
    void saveSn(SnSeq snSeq);

    /**
     *  描述： 修改流水号序列
     *  入参： 流水号序列bean
     *  返回值：无
     */
    void updateSn(SnSeq snSeq);

    /**
     *  描述： 流水号序列当前值原子地累加（不存在时新建，当前值为1）
     *  入参： 日期字符串，流水号类型
     *  返回值：无
     */
    void increaseSn(@Param("dateStr") String dateStr,@Param("snType") String snType);

    /**
     *  描述： 删除流水号序列
     *  入参： 流水号序列主键
     *  返回值：无
     */
    void deleteSn(String snSeqId);

    /**
     *  描述： 删除所有流水号记录，慎用！
     *  入参：无
     *  返回值：无
     */
    void deleteAll();
}
