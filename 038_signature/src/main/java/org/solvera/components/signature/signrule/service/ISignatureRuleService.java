/*
 * Defines the signature rule operations callers use: storage and lookup by id, org or query, a
 * batch save-or-update stamped with the acting user, per-org sign statistics, and two lookups that
 * work out where the current time falls in a rule's sign-in and sign-out windows for one user.
 */
package org.solvera.components.signature.signrule.service;

import java.util.List;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.signature.exception.CustomerSignException;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.bean.SignatureRuleQuery;

public interface ISignatureRuleService
{

	/**
	 * 添加考勤信息
	 * @param signatureRule
	 * @return
	 */
	SignatureRuleBean addSignatureRule(SignatureRuleBean signatureRule);

	/**
	 * 更新考勤信息
	 * @param signatureRule
	 * @return
	 */
	int updateSignatureRule(SignatureRuleBean signatureRule);

	/**
	 * 删除考勤信息，支持批量删除
	 * @param signatureRuleIds
	 * @return
	 */
	int deleteSignatureRule(String[] signatureRuleIds);

	SignatureRuleBean findSignatureRuleById(String signatureRuleId);

	/**
	 * 查询考勤规则列表
	 * @param signatureRuleQuery
	 * @return
	 */
	List<SignatureRuleBean> findSignatureRuleList(SignatureRuleQuery signatureRuleQuery);

	/**
	 * Deletes the rules of every given org in one call and returns the count the DAO reports.
	 */
	int deleteSignatureRuleByOrgIds(String[] orgFieldIds);

	SignatureRuleBean findSignatureRuleByOrgId(String orgId);

	/**
	 * The implementation throws CustomerSignException when the user's attendance record already
	 * holds a state before sign-in has opened.
	 */
	SignatureRuleBean findLatestSignAttendanceRule(SignatureRuleQuery query) throws CustomerSignException;

	/**
	 * Runs the same rule lookup as findLatestSignAttendanceRule but never throws, and attaches the
	 * user's attendance record with a derived sign state.
	 */
	SignatureRuleBean findUserSignAttendanceRule(SignatureRuleQuery query);
	/**
	 * 根据部门查询所有的考勤规则
	 * @param orgId
	 * @return
	 */
	List<SignatureRuleBean> findSignatureRuleListByOrgId(String orgId);
	/**
	 * 保存或者更新规则列表
	 * @param signRuleList
	 * @return
	 */
	int saveOrUpdateRule(List<SignatureRuleBean> signRuleList,SwbAuthUser thisUser);
	/**
	 * 获取部门下所有的规则列表及其规则下的签到统计
	 * @param orgId
	 * @return
	 */
	List<SignatureRuleBean> countSignRuleListByOrg(String orgId);
	/**
	 * 根据规则id更新规则状态
	 * @param ruleId
	 */
	void updateSignatureRuleActiveState(String ruleId);
}
