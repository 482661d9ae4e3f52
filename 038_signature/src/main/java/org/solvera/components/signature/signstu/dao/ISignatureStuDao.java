package org.solvera.components.signature.signstu.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.signature.signstu.bean.SignatureStuBean;
import org.solvera.components.signature.signstu.bean.SignatureStuQuery;
import org.solvera.components.signature.signstu.entity.SignatureStuEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * description: 考勤接口层
 */
@MybatisRepository("org.solvera.components.signature.signstu.dao.ISignatureStuDao")
public interface ISignatureStuDao {
    /**
     * 添加考勤
     * @param signatureStu
     */
    public void addSignatureStu(SignatureStuEntity signatureStu);

    /**
     * 修改考勤
     * @param signatureStu
     * @return
     */
    public int updateSignatureStu(SignatureStuEntity signatureStu);

    /**
     * 删除考勤
     * @param signatureStuIds
     * @return
     */
    public int deleteSignatureStu(@Param("ids") String[] signatureStuIds);

    /**
     * 根据Id查询考勤
     * @param signatureStuId
     * @return
     */
    public SignatureStuBean findSignatureStuById(@Param("id") String signatureStuId);

    /**
     * 分页查询所有考勤列表
     * @param signatureStuQuery
     * @return
     */
    public List<SignatureStuBean> findSignatureStuListByPage(@Param("query") SignatureStuQuery signatureStuQuery);

    /**
     * 分页查询所需考勤列表
     * @param signatureStuQuery
     * @return
     */
    public List<SignatureStuBean> findModalSignStuListByPage(@Param("query") SignatureStuQuery signatureStuQuery);

    /**
     * 根据机构id和人员id删除考勤记录
     * @param orgId
     * @param stuIds
     * @return
     */
    public int deleteSignStuByOrgId(@Param("orgId") String orgId, @Param("ids") String[] stuIds);

    /**
     * 人员一月签到列表
     * @param signatureStuQuery
     * @return
     */
    public List<SignatureStuBean> findStuSignMonthByPage(@Param("query") SignatureStuQuery signatureStuQuery);

    /**
     * 人员单日的签到签退情况
     * @param signatureStuQuery
     * @return
     */
    public List<SignatureStuBean> findStuSingleDaySign(@Param("query") SignatureStuQuery signatureStuQuery);
}
