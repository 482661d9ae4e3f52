package org.solvera.components.examtheme.exam.service;

import java.math.BigDecimal;

import org.solvera.components.examtheme.exam.bean.dto.JudgeItem;

/**
 * @Description:判题接口
 */
public interface IJudgeCommon {
    /**
     * @Description:计算题目得分
     */
    BigDecimal judgeQuestion(JudgeItem judgeItem);
}
