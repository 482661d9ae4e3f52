package org.solvera.components.interact.instancequestion.service;

import java.util.List;

import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;

/**
 * 判题接口
 */
public interface IJudgeService {
	
	/**
     * 根据传递的答案（多个选项被 * 拼接在一起）按照规则返回问题分数*/
    public double judgeQuestion(String answer,List<InstanceOptionBean> instanceOptionList);
    
}
