/*
 * Service contract for creating, updating, deleting and looking up suggestions, all in terms of
 * SuggestionBean, plus a filtered list driven by SuggestionQuery.
 */
package org.solvera.components.suggestion.service;

import java.util.List;

import org.solvera.components.suggestion.bean.SuggestionBean;
import org.solvera.components.suggestion.bean.SuggestionQuery;

public interface ISuggestionService {

	public SuggestionBean addSuggestion(SuggestionBean suggestionBean);

	public int updateSuggestion(SuggestionBean suggestionBean);

	public int deleteSuggestion(String[] ids);
	
	public SuggestionBean findSuggestionById(String id);

	public List<SuggestionBean> findSuggestionList(SuggestionQuery suggestionQuery);
}
