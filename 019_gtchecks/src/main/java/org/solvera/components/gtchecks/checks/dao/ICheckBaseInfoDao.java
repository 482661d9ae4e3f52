package org.solvera.components.gtchecks.checks.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.entity.CheckBaseInfoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 
 * <p>Title:ICheckBaseInfoDao</p>
 */
@MybatisRepository("org.solvera.components.gtchecks.checks.dao.ICheckBaseInfoDao")
public interface ICheckBaseInfoDao {
	/**
	 * 保存
	 * @param checkBaseInfo
	 */
	public void addCheckBaseInfo(CheckBaseInfoEntity checkBaseInfo);

	/**
	 * 更新
	 * 
	 * @param CheckBaseInfo
	 * @return
	 */
	public int updateCheckBaseInfo(CheckBaseInfoEntity CheckBaseInfo);

	/**
	 * 更新发布/失效状态
	 * 
	 * @param checkQuery
	 * @return
	 */
	public int updateState(CheckBaseInfoQuery checkQuery);

	/**
	 * 删除
	 * 
	 * @param CheckBaseInfoIds
	 * @return
	 */
	public int deleteCheckBaseInfo(@Param("ids") String[] CheckBaseInfoIds);

	/**
	 * 按id查询
	 * 
	 * @param CheckBaseInfoId
	 * @return
	 */
	public CheckBaseInfoBean findCheckBaseInfoById(@Param("id") String CheckBaseInfoId);

	/**
	 * 分页查询
	 * 
	 * @param query
	 * @return
	 */
	public List<CheckBaseInfoBean> findCheckBaseInfoListByPage(@Param("query") CheckBaseInfoQuery query);
	
	/**
	 * 查询
	 * 
	 * @param query
	 * @return
	 */
	public List<CheckBaseInfoBean> findAllCheckBaseInfoList(@Param("query") CheckBaseInfoQuery query);

	/**
	 * 核查机构-访问量排行
	 *
	 * @param query
	 * @return
	 */
	public List<CheckBaseInfoBean> findCheckCountByPage(@Param("query") CheckBaseInfoQuery query);

	/**
	 * 查询授权内容
	 *
	 * @param query
	 * @return
	 */
	public List<CheckBaseInfoBean> findManageCountByPage(@Param("query") CheckBaseInfoQuery query);

}
