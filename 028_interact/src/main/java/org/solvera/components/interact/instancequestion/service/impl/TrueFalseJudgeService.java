/*
 * Judges a true/false response by returning 0 for any answer and option list, without changing any
 * option's chooser count.
 */
package org.solvera.components.interact.instancequestion.service.impl;

import java.util.List;

import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.interact.instancequestion.service.IJudgeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Registered under its own bean name, distinct from the other IJudgeService implementations in
 * this package.
 */
@Service("org.solvera.components.interact.instancequestion.service.IJudgeService_3")
public class TrueFalseJudgeService implements IJudgeService {

	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
	private IInstanceOptionService instanceOptionService;

	/**
	 * The result does not depend on personAnswer or optionList.
	 */
	@Override
	public double judgeQuestion(String personAnswer,
			List<InstanceOptionBean> optionList) {
		return 0;
	}

}
