package org.solvera.components.gtchecks.checks.service;

import java.util.List;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;

/**
 * <p>
 * Title:ICheckBaseInfoService
 * </p>
 * <p>
 * Description:评估基础信息服务接口
 * </p>
 * 
 */
public interface ICheckBaseInfoService {
	/**
	 * 保存
	 * 
	 * @param checkBaseInfo
	 * @return
	 */
	public CheckBaseInfoBean addCheckBaseInfo(CheckBaseInfoBean checkBaseInfo) throws Exception;

	/**
	 * 更新
	 * 
	 * @param checkBaseInfo
	 * @return
	 */
	public int updateCheckBaseInfo(CheckBaseInfoBean checkBaseInfo);

	/**
	 * 删除
	 * 
	 * @param checkBaseInfoIds
	 * @return
	 */
	public int deleteCheckBaseInfo(String[] checkBaseInfoIds);

	/**
	 * 分页查询
	 * 
	 * @param checkBaseInfoQuery
	 * @return
	 */
	public List<CheckBaseInfoBean> findCheckBaseInfoList(CheckBaseInfoQuery checkBaseInfoQuery);

	/**
	 * 按id查询
	 * 
	 * @param checkBaseInfoId
	 * @return
	 */
	public CheckBaseInfoBean findCheckBaseInfoById(String checkBaseInfoId);


	/**
	 * 更新有效状态
	 * @param checkQuery
	 * @return
	 * @throws Exception
	 */
    public int updateActiveState(CheckBaseInfoQuery checkQuery) throws Exception;

	/**
	 * 更新发布状态
	 * @param checkQuery
	 * @return
	 * @throws Exception
	 */
	public int updatePublishState(CheckBaseInfoQuery checkQuery) throws Exception;

	/**
	 * 查询评估基准
	 * @param checkQuery
	 * @return
	 */
	public List<CheckBaseInfoBean> findAllCheckBaseInfo(CheckBaseInfoQuery checkQuery);

	/**
	 * 更新发布状态(兼容)
	 * @param checkId
	 * @param PublishState
	 * @param operation
	 * @return
	 * @throws Exception
	 */
	public int updatePublishState(Integer checkId,Integer PublishState,String operation) throws Exception;

	/**
	 * 核查机构-访问量排行
	 *
	 * @param query
	 * @return
	 */
	public List<CheckBaseInfoBean> findCheckCountByPage(CheckBaseInfoQuery query);

	/**
	 * 查询授权内容
	 *
	 * @param query
	 * @return
	 */
	public List<CheckBaseInfoBean> findManageCountByPage(CheckBaseInfoQuery query);
}
