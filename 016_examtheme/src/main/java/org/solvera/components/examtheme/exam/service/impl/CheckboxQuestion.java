/*
 * Scores a multiple-choice answer given as comma-separated options against the comma-separated
 * correct options. Choosing as many options as are correct, all of them right, earns the question
 * score. Choosing fewer, all correct, earns the miss score when it is positive. Anything else
 * earns zero.
 */
package org.solvera.components.examtheme.exam.service.impl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.examtheme.exam.bean.dto.JudgeItem;
import org.solvera.components.examtheme.exam.service.IJudgeCommon;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.stereotype.Component;

/**
 * @description:多选题判分方式
 */
@Component("org.solvera.components.examtheme.exam.service.JudgeCommon_2")
public class CheckboxQuestion implements IJudgeCommon {
    @Override
    public BigDecimal judgeQuestion(JudgeItem judgeItem) {
        BigDecimal getScore = judgeItem.getQuestionScore();
        // The map serves only as a set of correct options for the membership checks below.
        String[] answers = judgeItem.getTrueAnswer().split("\\,");
        Map<String,String> map = new HashMap<String,String>();
        for(String answer:answers){
            map.put(answer,answer);
        }
        //学生答案
        String[] studentAnswer = judgeItem.getStudentAnswer().split("\\,");
        // split drops trailing empty strings, so only input made purely of commas gives length
        // zero; an empty string yields one empty element and is checked against the map like any
        // option.
        if(studentAnswer.length==0){
            //为空 错
            return new BigDecimal(0);
        }else{
            if(answers.length == studentAnswer.length) {
                //学生答案数量等于正确答案
                for(String answer:studentAnswer){
                        if(!PropertyUtil.objectNotEmpty(map.get(answer))){
                            //正确答案map中是否存在此答案，不存在错
                            return new BigDecimal(0);
                        }
                }
            }else{
                //1.答题个数多于真实个数 2.少选个数配为0 大于真实个数
                if(studentAnswer.length >= answers.length || judgeItem.getQuestionMissScore().compareTo(new BigDecimal(0)) <= 0){
                    return new BigDecimal(0);
                }else{
                    //少选得分
                    getScore = judgeItem.getQuestionMissScore();
                    for(String answer:studentAnswer){
                        if(!PropertyUtil.objectNotEmpty(map.get(answer))){
                            return new BigDecimal(0);
                        }
                    }
                }
            }
        }
        return getScore;
    }
}
