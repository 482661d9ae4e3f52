/*
 * Implements the question-bank service as thin delegation to the MyBatis DAO. It adds only an
 * empty-id guard before state updates and a first-match choice for the classify-and-description
 * lookup. The id-array lookup and the classify-and-description lookup both build a
 * QuestionRepoQuery for the DAO's findQuestionRepo query, differing only in which filter fields
 * they set.
 */
package org.solvera.components.examtheme.questionrepository.service.impl;

import java.util.List;

import org.solvera.components.examtheme.exception.QuestionException;
import org.solvera.components.examtheme.questionrepository.dao.IQuestionRepoDao;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoQuery;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoResult;
import org.solvera.components.examtheme.questionrepository.service.IQuestionRepoService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.questionrepository.service.impl.QuestionRepoServiceImpl")
public class QuestionRepoServiceImpl implements IQuestionRepoService {

    @Autowired
    @Qualifier("org.solvera.components.examtheme.questionrepository.dao.IQuestionRepoDao")
    private IQuestionRepoDao questionRepoDao;

    @Override
    public QuestionRepoResult addQuestionRepo(QuestionRepoResult questionRepo) {
        // Returns the very instance passed in, so anything the DAO mapping writes onto it, such as
        // a generated key, is visible to the caller.
        questionRepoDao.addQuestionRepo(questionRepo);
        return questionRepo;
    }

    @Override
    public int updateQuestionRepo(QuestionRepoResult questionRepo) {
        return questionRepoDao.updateQuestionRepo(questionRepo);
    }

    @Override
    public int deleteQuestionRepo(String[] questionRepoIds) {
        return questionRepoDao.deleteQuestionRepo(questionRepoIds);
    }

    @Override
    public List<QuestionRepoResult> findQuestionRepoList(QuestionRepoQuery questionRepoQuery) {
        // Uses the DAO's paged list query, not findQuestionRepo, so it behaves differently from
        // the id-array overload below.
        return questionRepoDao.findQuestionRepoListByPage(questionRepoQuery);
    }

    @Override
    public List<QuestionRepoResult> findQuestionRepoList(String[] questionIds) {
        // Only the id filter is set; every other query field keeps its default.
        QuestionRepoQuery questionRepoQuery = new QuestionRepoQuery();
        questionRepoQuery.setQueryQuestionIds(questionIds);
        return questionRepoDao.findQuestionRepo(questionRepoQuery);
    }

    @Override
    public QuestionRepoResult findQuestionRepoById(String questionRepoId) {
        return questionRepoDao.findQuestionRepoById(questionRepoId);
    }

    @Override
    public long findCountByClassifyId(String classifyId) {
        return questionRepoDao.findCountByClassifyId(classifyId);
    }

    @Override
    public int updateQuestionRepoState(QuestionRepoResult questionRepo, String[] ids) throws QuestionException {
        // Throws QuestionException when objectNotEmpty reports the id array as empty, so no update
        // is sent without ids.
        if (!PropertyUtil.objectNotEmpty(ids)){
            throw new QuestionException("试题ID不能为空");
        }
        return questionRepoDao.updateQuestionRepoState(questionRepo,ids);
    }

    @Override
    public QuestionRepoResult findQuestionRepo(String classifyId, String description) {
        QuestionRepoQuery questionRepoQuery = new QuestionRepoQuery();
        questionRepoQuery.setQueryClassifyId(classifyId);
        questionRepoQuery.setQueryDescription(description);
        List<QuestionRepoResult> findQuestionRepo = questionRepoDao.findQuestionRepo(questionRepoQuery);
        // With several matches only the first in the DAO's order is returned; an empty result
        // gives null, which checkData reads as no duplicate.
        return PropertyUtil.objectNotEmpty(findQuestionRepo) ? findQuestionRepo.get(0) : null;
    }

}
