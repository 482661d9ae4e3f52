package org.solvera.components.interact.interactrepo.service.impl;

import java.util.List;

import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateQuery;
import org.solvera.components.interact.interactrepo.dao.IGtInteractRepoTemplateDao;
import org.solvera.components.interact.interactrepo.entity.GtInteractRepoTemplateEntity;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoQuestionService;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoTemplateService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Stores repository templates through the template DAO, and through saveAsTemplate stores a whole
 * template tree. That path inserts the template, stamps its id on each question and then hands the
 * questions to the question service, which inserts each question and its options in turn. The
 * other methods are one-call delegates that map beans to entities. They return a bean or the DAO's
 * int count.
 */
@Service("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoTemplateServiceImpl")
public class GtInteractRepoTemplateServiceImpl implements IGtInteractRepoTemplateService {

	@Autowired
	@Qualifier("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
	private IInstanceItemService instanceItemService;

	@Autowired
	@Qualifier("org.solvera.components.interact.interactrepo.dao.IGtInteractRepoTemplateDao")
	private IGtInteractRepoTemplateDao gtInteractRepoTemplateDao;

	@Autowired
	@Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoQuestionServiceImpl")
	private IGtInteractRepoQuestionService repoQuestionService;

	@Override
	public GtInteractRepoTemplateBean addGtInteractRepoTemplate(GtInteractRepoTemplateBean gtInteractRepoTemplate) {
		GtInteractRepoTemplateEntity gtInteractRepoTemplateEntity = gtInteractRepoTemplate.toEntity();
		gtInteractRepoTemplateDao.addGtInteractRepoTemplate(gtInteractRepoTemplateEntity);
		return new GtInteractRepoTemplateBean(gtInteractRepoTemplateEntity);
	}

	@Override
	public int updateGtInteractRepoTemplate(GtInteractRepoTemplateBean gtInteractRepoTemplate) {
		return gtInteractRepoTemplateDao.updateGtInteractRepoTemplate(gtInteractRepoTemplate.toEntity());
	}

	@Override
	public int deleteGtInteractRepoTemplate(String[] gtInteractRepoTemplateIds) throws Exception {
		return gtInteractRepoTemplateDao.deleteGtInteractRepoTemplate(gtInteractRepoTemplateIds);
	}

	@Override
	public List<GtInteractRepoTemplateBean> findGtInteractRepoTemplateList(GtInteractRepoTemplateQuery gtInteractRepoTemplateQuery) {
		return gtInteractRepoTemplateDao.findGtInteractRepoTemplateListByPage(gtInteractRepoTemplateQuery);
	}

	@Override
	public GtInteractRepoTemplateBean findGtInteractRepoTemplateById(String gtInteractRepoTemplateId) {
		return gtInteractRepoTemplateDao.findGtInteractRepoTemplateById(gtInteractRepoTemplateId);
	}

	@Override
	public void saveAsTemplate(GtInteractRepoTemplateBean bean) {
		// A template that PropertyUtil.objectNotEmpty rejects is ignored, so nothing is written
		// and no error is raised.
		if(!PropertyUtil.objectNotEmpty(bean)) return;
		// The template is inserted before its questions. The returned bean is discarded, and the
		// template id used below is read from the caller's bean, so that bean must carry the id.
		addGtInteractRepoTemplate(bean);
		List<GtInteractRepoQuestionBean> questionList = bean.getQuestionList();
		// A template without questions is stored on its own, and the method stops here.
		if(!PropertyUtil.objectNotEmpty(questionList) || questionList.size()<=0) return;
		for(GtInteractRepoQuestionBean questionBean : questionList){
			// Each question is linked to the template before any question is inserted, so every
			// question row carries the template id.
			questionBean.setRepoTemplateId(bean.getRepoTemplateId());
		}
		// For example, a template with two questions, the first holding three options, gives one
		// template insert, two question inserts, one option delete and three option inserts.
		repoQuestionService.addQuestionList(questionList);
	}
}
