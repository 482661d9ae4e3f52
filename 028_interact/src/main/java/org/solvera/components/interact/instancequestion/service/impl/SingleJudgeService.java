/*
 * Judges a single-choice response by matching the answer code exactly, recording that one more
 * person chose the matched option, and returning its score.
 */
package org.solvera.components.interact.instancequestion.service.impl;

import java.util.List;

import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.interact.instancequestion.service.IJudgeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instancequestion.service.IJudgeService_1")
public class SingleJudgeService implements IJudgeService {

	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
	private IInstanceOptionService instanceOptionService;

	@Override
	public double judgeQuestion(String personAnswer,
			List<InstanceOptionBean> optionList) {
		// Checks options in list order and stops at the first option whose answer code equals the
		// answer, so only one option is ever counted.
		for (InstanceOptionBean bean : optionList) {
			// The comparison is exact and case-sensitive: "a" does not match "A", and a null
			// answer matches nothing.
			if (bean.getAnswerCode().equals(personAnswer)) {
				// 选择该选项的人数加1
				instanceOptionService.updateAnswerPerson(bean
						.getInstanceOptionId());
				return bean.getAnswerScore();
			}
		}
		// No match gives 0 and leaves every option's count unchanged.
		return 0;
	}
}
