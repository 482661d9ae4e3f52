/*
 * Scores a multi-choice answer by splitting it on '*' into chosen codes. Each option whose code is
 * among them has its chooser count bumped through the option service, and its score is added to
 * the total.
 */
package org.solvera.components.interact.instancequestion.service.impl;

import java.math.BigDecimal;
import java.util.List;

import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.interact.instancequestion.service.IJudgeService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instancequestion.service.IJudgeService_2")
public class CheckBoxJudgeService implements IJudgeService{
	
	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
	private IInstanceOptionService instanceOptionService;
	
	/**
	 * answer and every option's answerCode must be non-null, or split and equals throw.
	 */
	@Override
	public double judgeQuestion(String answer,List<InstanceOptionBean> instanceOptionList){
		BigDecimal totalScore = new BigDecimal(0.0);
		
		//获取答案数组
		String[] answerStrArr = answer.split("\\*");
		
		//使用增强循环查询出相应的选项，找到了对应的选项，则分数加上该选项对应的分数。
		for(InstanceOptionBean bean : instanceOptionList){
			// The loop breaks on the first match, so an option listed twice in the answer is
			// counted and scored once. Codes that match no option are ignored.
			for(String chosenCode : answerStrArr){
				//被选中的选项，保存进数据库，统计查询人数
				if(bean.getAnswerCode().equals(chosenCode)){
					instanceOptionService.updateAnswerPerson(bean.getInstanceOptionId());
					//分数不为空才加分数
					if(PropertyUtil.objectNotEmpty(bean.getAnswerScore())){
						// Each score is rounded half-up to two places before summing: 0.333 and
						// 0.5 give 0.33 + 0.50 = 0.83.
						totalScore = totalScore.add(new BigDecimal(bean.getAnswerScore().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
					}
					break;
				}
			}
		}
		
		return totalScore.doubleValue();
	}
}
