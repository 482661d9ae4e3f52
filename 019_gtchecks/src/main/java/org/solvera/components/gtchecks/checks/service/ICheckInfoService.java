package org.solvera.components.gtchecks.checks.service;

import java.util.List;

import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;

/**
 * @Description:查询某个用户的考核、目标和目标要求的集合。
 */
public interface ICheckInfoService {

	/**
	 * 通过条件查询所有用户未完成的考核信息
	 */
	public List<CheckInfoBean> findPortalCheckInfo(String userId, String checkCode);

	/**
	 * 用户增长考核目标时
	 * @param currentIncrease 增加的目标完成量
	 * @param userTargetBean 需要增长的用户-目标
	 */
    public int increaseCheckTarget(Float currentIncrease, UserTargetBean userTargetBean);

	/**
	 * 用户增长考核时
	 * @param checkInfo 查询某个用户的考核、目标和目标要求的集合
	 */
	public int increaseUserCheck(CheckInfoBean checkInfo);
}
