/*
 * Implements the suggestion service as a thin layer over ISuggestionDao. Writes unwrap the bean to
 * its entity with toEntity, and reads return the beans that the mapper builds. There is no
 * validation and no transaction handling here, so each call is one DAO call and its result or
 * exception goes straight back to the caller.
 */
package org.solvera.components.suggestion.service.impl;

import java.util.List;

import org.solvera.components.suggestion.bean.SuggestionBean;
import org.solvera.components.suggestion.bean.SuggestionQuery;
import org.solvera.components.suggestion.dao.ISuggestionDao;
import org.solvera.components.suggestion.entity.SuggestionEntity;
import org.solvera.components.suggestion.service.ISuggestionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Title: SuggestionServiceImpl.java
 * </p>
 * <p>
 * Description:意见建议列表service实现
 * </p>
 */

@Service("org.solvera.components.suggestion.service.impl.SuggestionServiceImpl")
public class SuggestionServiceImpl implements ISuggestionService {

	@Autowired
	@Qualifier("org.solvera.components.suggestion.dao.ISuggestionDao")
	private ISuggestionDao suggestionDao;

	@Override
	public SuggestionBean addSuggestion(SuggestionBean suggestion) {
		// This is the caller's own entity, so whatever the insert changes on it also shows through
		// the caller's bean.
		SuggestionEntity suggestionEntity = suggestion.toEntity();
		suggestionDao.addSuggestion(suggestionEntity);
		// Wraps the same entity again rather than copying it, so the returned bean and the
		// argument share state.
		return new SuggestionBean(suggestionEntity);
	}

	@Override
	public int updateSuggestion(SuggestionBean suggestion) {
		// Returns the DAO's row count unchanged. For example, 0 means no row matched.
		return suggestionDao.updateSuggestion(suggestion.toEntity());
	}

	@Override
	public int deleteSuggestion(String[] ids) {
		return suggestionDao.deleteSuggestion(ids);
	}

	@Override
	public List<SuggestionBean> findSuggestionList(SuggestionQuery suggestionQuery) {
		// The query is passed through as is. The controller fills in its result list afterwards.
		return suggestionDao.findSuggestionListByPage(suggestionQuery);
	}
	
	@Override
	public SuggestionBean findSuggestionById(String id) {
		return suggestionDao.findSuggestionById(id);
	}

}
