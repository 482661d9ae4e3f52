/*
 * Grades question type 3 (registered as JudgeCommon_3): it gives the full question score when the
 * student's answer exactly equals the true answer, and zero otherwise.
 */
package org.solvera.components.examtheme.exam.service.impl;

import java.math.BigDecimal;

import org.solvera.components.examtheme.exam.bean.dto.JudgeItem;
import org.solvera.components.examtheme.exam.service.IJudgeCommon;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.examtheme.exam.service.JudgeCommon_3")
public class TrueFalseQuestion implements IJudgeCommon {

    @Override
    public BigDecimal judgeQuestion(JudgeItem judgeItem) {
        if(judgeItem.getTrueAnswer().equals(judgeItem.getStudentAnswer())){
            return judgeItem.getQuestionScore();
        }
        return new BigDecimal(0);
    }
}
