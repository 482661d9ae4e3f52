/*
 * Carries one exam record between layers. It extends the record entity with the list of its answer
 * details, the exam rule in force and two integer timing values, all exposed through plain getters
 * and setters.
 */
package org.solvera.components.examtheme.exam.bean.dto;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.exam.bean.RecordPo;

/**
 * <pre>
 * @description: Dto for Record
 * </pre>
 **/
public class RecordDto extends RecordPo{
    private static final long serialVersionUID=1L;

    /**
     * Starts as an empty list, so a fresh object yields no details rather than null; the setter
     * replaces it with whatever reference it is given.
     */
    private List<RecordDetailsDto> detailList=new ArrayList<RecordDetailsDto>();

    private Integer overTime;
    private ExamRuleBean examRuleBean;

    private Integer examTime;

    public List<RecordDetailsDto> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<RecordDetailsDto> detailList) {
        this.detailList = detailList;
    }

    public Integer getOverTime() {
        return overTime;
    }

    public void setOverTime(Integer overTime) {
        this.overTime = overTime;
    }

    public ExamRuleBean getExamRuleBean() {
        return examRuleBean;
    }

    public void setExamRuleBean(ExamRuleBean examRuleBean) {
        this.examRuleBean = examRuleBean;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public void setExamTime(Integer examTime) {
        this.examTime = examTime;
    }
}
