/*
 * Declares the MyBatis mapper for signature rules: one insert, two updates, two deletes and five
 * lookups, each called by SignatureRuleServiceImpl. Each @Param name is the name the mapped
 * statement uses for that argument, so renaming one means changing the statement as well.
 */
package org.solvera.components.signature.signrule.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.bean.SignatureRuleQuery;
import org.solvera.components.signature.signrule.entity.SignatureRuleEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.signature.signrule.dao.ISignatureRuleDao")
public interface ISignatureRuleDao
{

	/**
	 * 添加考勤信息
	 * @param signatureRule
	 */
	void addSignatureRule(SignatureRuleEntity signatureRule);

	/**
	 * 更新考勤信息
	 * @param signatureRule
	 * @return
	 */
	int updateSignatureRule(SignatureRuleEntity signatureRule);
	/**
	 * 根据规则id更新规则状态
	 * @param ruleId
	 */
	void updateSignatureRuleActiveState(String ruleId);
	/**
	 * 删除考勤信息，支持批量删除
	 * @param signatureRuleIds
	 * @return
	 */
	int deleteSignatureRule(@Param("ids")String[] signatureRuleIds);

	/**
	 * 根据id查找考勤
	 */
	SignatureRuleBean findSignatureRuleById(@Param("id")String signatureRuleId);

	/**
	 * The service passes its query through unchanged, and the statement reads the query's fields
	 * through the "query" prefix.
	 */
	List<SignatureRuleBean> findSignatureRuleListByPage(@Param("query")SignatureRuleQuery signatureRuleQuery);

	/**
	 * Org ids go under the same "ids" key that deleteSignatureRule uses, and the int is the
	 * affected row count.
	 */
	int deleteSignatureRuleByOrgIds(@Param("ids")String[] orgFieldIds);

	/**
	 * This is a single-result lookup, so MyBatis returns null when no row matches.
	 */
	SignatureRuleBean findSignatureRuleByOrgId(@Param("orgId")String orgId);

	/**
	 * Both rule-phase lookups in the service call this and treat a null result as no rule.
	 */
	SignatureRuleBean findLatestSignAttendanceRule(@Param("query")SignatureRuleQuery query);

	/**
	 * Backs both findSignatureRuleListByOrgId and countSignRuleListByOrg.
	 */
	List<SignatureRuleBean> findSignatureRuleListByOrgId(@Param("orgId")String orgId);
}
