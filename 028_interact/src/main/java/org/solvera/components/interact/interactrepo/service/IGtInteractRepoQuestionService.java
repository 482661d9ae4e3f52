/*
 * Service contract for repository questions; the template service calls it to store a template's
 * questions, and it in turn hands each question's options to the option service.
 */
package org.solvera.components.interact.interactrepo.service;

import java.util.List;

import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionQuery;

public interface IGtInteractRepoQuestionService {
    public GtInteractRepoQuestionBean addGtInteractRepoQuestion(GtInteractRepoQuestionBean gtInteractRepoQuestion);

    public int updateGtInteractRepoQuestion(GtInteractRepoQuestionBean gtInteractRepoQuestion);

    public int deleteGtInteractRepoQuestion(String[] gtInteractRepoQuestionIds);

    public GtInteractRepoQuestionBean findGtInteractRepoQuestionById(String gtInteractRepoQuestionId);

    public List<GtInteractRepoQuestionBean> findGtInteractRepoQuestionList(GtInteractRepoQuestionQuery gtInteractRepoQuestionQuery);

    /**
     * Inserts each question and, where the question has options, replaces that question's options
     * through the option service.
     */
    public void addQuestionList(List<GtInteractRepoQuestionBean> questionList);
}
