/*
 * Maps option beans to entities and passes them to the option DAO, so every method is a one-call
 * delegate except addRepoOption. addRepoOption is the path the question service uses: it clears a
 * question's options, fills defaults and inserts the new set. Results come back as beans, or as
 * the int counts the DAO returns.
 */
package org.solvera.components.interact.interactrepo.service.impl;

import java.util.List;

import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionQuery;
import org.solvera.components.interact.interactrepo.dao.IGtInteractRepoOptionDao;
import org.solvera.components.interact.interactrepo.entity.GtInteractRepoOptionEntity;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoOptionService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoOptionServiceImpl")
public class GtInteractRepoOptionServiceImpl implements IGtInteractRepoOptionService {

	@Autowired
	@Qualifier("org.solvera.components.interact.interactrepo.dao.IGtInteractRepoOptionDao")
	private IGtInteractRepoOptionDao gtInteractRepoOptionDao;

	@Override
	public GtInteractRepoOptionBean addGtInteractRepoOption(GtInteractRepoOptionBean gtInteractRepoOption) {
		// The bean is returned rebuilt from this same entity after the insert, so it reflects
		// whatever state the DAO call left in the entity.
		GtInteractRepoOptionEntity gtInteractRepoOptionEntity = gtInteractRepoOption.toEntity();
		gtInteractRepoOptionDao.addGtInteractRepoOption(gtInteractRepoOptionEntity);
		return new GtInteractRepoOptionBean(gtInteractRepoOptionEntity);
	}

	@Override
	public void addRepoOption(List<GtInteractRepoOptionBean> options, String questionId) {
		// The delete runs before the inserts so that a save replaces a question's options instead
		// of adding to them; with an empty list the question ends up with no options. The options
		// list must not be null, because the loop dereferences it.
		gtInteractRepoOptionDao.deleteOptionByQuestionId(questionId);
		for (GtInteractRepoOptionBean bean: options){
			// A score that PropertyUtil.objectNotEmpty rejects is stored as 0.0, and an order it
			// rejects is stored as 0. The defaults are written into the caller's beans, so the
			// caller sees them afterwards.
			if(!PropertyUtil.objectNotEmpty(bean.getAnswerScore())) bean.setAnswerScore(0d);
			if(!PropertyUtil.objectNotEmpty(bean.getAnswerOrder())) bean.setAnswerOrder(0);
			// The option is stamped with the given question id whatever id it carried before, so
			// every inserted row belongs to this question.
			bean.setRepoQuestionId(questionId);
			gtInteractRepoOptionDao.addGtInteractRepoOption(bean.toEntity());
		}
	}

	@Override
	public int updateGtInteractRepoOption(GtInteractRepoOptionBean gtInteractRepoOption) {
		return gtInteractRepoOptionDao.updateGtInteractRepoOption(gtInteractRepoOption.toEntity());
	}

	@Override
	public int deleteGtInteractRepoOption(String[] gtInteractRepoOptionIds) {
		return gtInteractRepoOptionDao.deleteGtInteractRepoOption(gtInteractRepoOptionIds);
	}

	@Override
	public List<GtInteractRepoOptionBean> findGtInteractRepoOptionList(GtInteractRepoOptionQuery gtInteractRepoOptionQuery) {
		return gtInteractRepoOptionDao.findGtInteractRepoOptionListByPage(gtInteractRepoOptionQuery);
	}

	@Override
	public GtInteractRepoOptionBean findGtInteractRepoOptionById(String gtInteractRepoOptionId) {
		return gtInteractRepoOptionDao.findGtInteractRepoOptionById(gtInteractRepoOptionId);
	}

	@Override
	public int deleteOptionByQuestionId(String id) {
		return gtInteractRepoOptionDao.deleteOptionByQuestionId(id);
	}

}
