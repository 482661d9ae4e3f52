package org.solvera.components.signature.signstu.service;

import java.util.List;

import org.solvera.components.signature.signstu.bean.SignatureStuBean;
import org.solvera.components.signature.signstu.bean.SignatureStuQuery;

/**
 * description:考勤接口
 */
public interface ISignatureStuService {
    /**
     * 添加考勤
     * @param signatureStu
     */
    public SignatureStuBean addSignatureStu(SignatureStuBean signatureStu);

    /**
     * 修改考勤
     * @param signatureStu
     * @return
     */
    public int updateSignatureStu(SignatureStuBean signatureStu);

    /**
     * 删除考勤
     * @param signatureStuIds
     * @return
     */
    public int deleteSignatureStu(String[] signatureStuIds);

    /**
     * 根据Id查询考勤
     * @param signatureStuId
     * @return
     */
    public SignatureStuBean findSignatureStuById(String signatureStuId);

    /**
     * 分页查询考勤列表
     * @param signatureStuQuery
     * @return
     */
    public List<SignatureStuBean> findSignatureStuList(SignatureStuQuery signatureStuQuery);

    /**
     * 分页查询签到签退所需考勤列表
     * @param signStuQuery
     * @return
     */
    public List<SignatureStuBean> findModalSignStuList(SignatureStuQuery signStuQuery);

    /**
     * 根据机构id和人员id删除考勤记录
     * @param orgId
     * @param stuIds
     * @return
     */
    public int deleteSignStuByOrgId(String orgId, String[] stuIds) throws Exception;

    /**
     * 考勤一月签到列表
     * @param signStuQuery
     * @return
     */
    public List<SignatureStuBean> findStuSignMonth(SignatureStuQuery signStuQuery);

    /**
     * 人员单日的签到签退情况
     * @param signStuQuery
     * @return
     */
    public List<SignatureStuBean> findStuSingleDaySign(SignatureStuQuery signStuQuery);

}
