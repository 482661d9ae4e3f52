/*
 * Scores a single-choice question with the same exact string comparison as the fill-in judge: the
 * full score on equality, zero otherwise.
 */
package org.solvera.components.examtheme.exam.service.impl;

import java.math.BigDecimal;

import org.solvera.components.examtheme.exam.bean.dto.JudgeItem;
import org.solvera.components.examtheme.exam.service.IJudgeCommon;
import org.springframework.stereotype.Component;

/**
 * @description:单选题判分方式
 */
@Component("org.solvera.components.examtheme.exam.service.JudgeCommon_1")
public class RadioQuestion implements IJudgeCommon {
    @Override
    public BigDecimal judgeQuestion(JudgeItem judgeItem) {
        // Because equals is called on the correct answer, a missing student answer counts as wrong
        // rather than failing.
        if(judgeItem.getTrueAnswer().equals(judgeItem.getStudentAnswer())) {
            return judgeItem.getQuestionScore();
        }
        return new BigDecimal(0);
    }
}
