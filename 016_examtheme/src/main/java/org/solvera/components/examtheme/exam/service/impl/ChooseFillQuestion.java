/*
 * Awards the full question score only when the student's answer string equals the correct one
 * exactly, so order, case and spacing all matter; otherwise it returns zero.
 */
package org.solvera.components.examtheme.exam.service.impl;

import java.math.BigDecimal;

import org.solvera.components.examtheme.exam.bean.dto.JudgeItem;
import org.solvera.components.examtheme.exam.service.IJudgeCommon;
import org.springframework.stereotype.Component;

/**
 * @description:选择填空题判分方式
 */
@Component("org.solvera.components.examtheme.exam.service.JudgeCommon_4")
public class ChooseFillQuestion implements IJudgeCommon {
    @Override
    public BigDecimal judgeQuestion(JudgeItem judgeItem) {
        // Calling equals on the correct answer means a null student answer simply scores zero.
        if(judgeItem.getTrueAnswer().equals(judgeItem.getStudentAnswer())){
            return judgeItem.getQuestionScore();
        }
        return new BigDecimal(0);
    }
}
