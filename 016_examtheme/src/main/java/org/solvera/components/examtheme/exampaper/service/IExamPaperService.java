/*
 * Service contract the controller uses for single-paper reads and writes, batch state changes and
 * a combined save.
 */
package org.solvera.components.examtheme.exampaper.service;

import java.util.List;

import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperQuery;

public interface IExamPaperService {
    public void addExamPaper(ExamPaperInfo examPaperInfo);

    public void updateExamPaper(ExamPaperInfo examPaperInfo);

   public List<ExamPaperInfo> listExamPaperInfoByPage(ExamPaperQuery examPaperQuery);

    public ExamPaperInfo queryExamPaperInfo(String examPaperId);

    public void updatePublishState(String ids[],int publishState);

    public void updateActiveState(String ids[],int activeState);

    /**
     * Saves the paper and also replaces its config entries and paper caches in one call.
     */
    public void addOrUpdate(ExamPaperInfo examPaperInfo);

}
