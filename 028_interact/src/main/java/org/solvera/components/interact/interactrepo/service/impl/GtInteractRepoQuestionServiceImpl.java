/*
 * Stores repository questions through the question DAO and delegates the options of each question
 * to the option service. Single-record methods map a bean to an entity and return a bean or the
 * DAO's int count. addQuestionList is the bulk path the template service calls. It inserts
 * questions one at a time and replaces each question's options right after that question is
 * inserted.
 */
package org.solvera.components.interact.interactrepo.service.impl;

import java.util.List;

import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionQuery;
import org.solvera.components.interact.interactrepo.dao.IGtInteractRepoQuestionDao;
import org.solvera.components.interact.interactrepo.entity.GtInteractRepoQuestionEntity;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoOptionService;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoQuestionService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoQuestionServiceImpl")
public class GtInteractRepoQuestionServiceImpl implements IGtInteractRepoQuestionService {

	@Autowired
	@Qualifier("org.solvera.components.interact.interactrepo.dao.IGtInteractRepoQuestionDao")
	private IGtInteractRepoQuestionDao gtInteractRepoQuestionDao;

	/**
	 * The option service is injected to handle each question's option list; addQuestionList is its
	 * only user in this class.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoOptionServiceImpl")
	private IGtInteractRepoOptionService repoOptionService;

	@Override
	public GtInteractRepoQuestionBean addGtInteractRepoQuestion(GtInteractRepoQuestionBean gtInteractRepoQuestion) {
		GtInteractRepoQuestionEntity gtInteractRepoQuestionEntity = gtInteractRepoQuestion.toEntity();
		gtInteractRepoQuestionDao.addGtInteractRepoQuestion(gtInteractRepoQuestionEntity);
		return new GtInteractRepoQuestionBean(gtInteractRepoQuestionEntity);
	}

	@Override
	public int updateGtInteractRepoQuestion(GtInteractRepoQuestionBean gtInteractRepoQuestion) {
		return gtInteractRepoQuestionDao.updateGtInteractRepoQuestion(gtInteractRepoQuestion.toEntity());
	}

	@Override
	public int deleteGtInteractRepoQuestion(String[] gtInteractRepoQuestionIds) {
		return gtInteractRepoQuestionDao.deleteGtInteractRepoQuestion(gtInteractRepoQuestionIds);
	}

	@Override
	public List<GtInteractRepoQuestionBean> findGtInteractRepoQuestionList(GtInteractRepoQuestionQuery gtInteractRepoQuestionQuery) {
		return gtInteractRepoQuestionDao.findGtInteractRepoQuestionListByPage(gtInteractRepoQuestionQuery);
	}

	@Override
	public GtInteractRepoQuestionBean findGtInteractRepoQuestionById(String gtInteractRepoQuestionId) {
		return gtInteractRepoQuestionDao.findGtInteractRepoQuestionById(gtInteractRepoQuestionId);
	}

	@Override
	public void addQuestionList(List<GtInteractRepoQuestionBean> questionList) {
		for(GtInteractRepoQuestionBean bean: questionList){
			// The id passed on to the options is read from the bean, not from the entity handed to
			// the DAO, so the bean must already carry its repoQuestionId when this method is
			// called.
			gtInteractRepoQuestionDao.addGtInteractRepoQuestion(bean.toEntity());
			// The option step is skipped when the list fails PropertyUtil.objectNotEmpty or has no
			// elements. In that case addRepoOption is never called, so the question's existing
			// options are not deleted. For example, with three questions where only the second has
			// two options, this runs three question inserts, one option delete and two option
			// inserts.
			if(!PropertyUtil.objectNotEmpty(bean.getOptionList()) || bean.getOptionList().size()<=0) continue;
			repoOptionService.addRepoOption(bean.getOptionList(), bean.getRepoQuestionId());
		}
	}
}
