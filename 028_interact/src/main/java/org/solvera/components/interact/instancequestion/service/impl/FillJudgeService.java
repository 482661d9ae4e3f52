/*
 * Judge for answers that earn no score: judgeQuestion ignores both arguments, always returns 0 and
 * writes nothing to the database.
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
 * The distinct bean name lets this and CheckBoxJudgeService coexist as IJudgeService beans, where
 * injection by type alone would be ambiguous.
 */
@Service("org.solvera.components.interact.instancequestion.service.IJudgeService_4")
public class FillJudgeService implements IJudgeService{
	
	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
	private IInstanceOptionService instanceOptionService;
	
	@Override
	public double judgeQuestion(String answer,List<InstanceOptionBean> instanceOptionList){
		//填空题不计分，恒返回0.
		return 0;
	}
	
}
