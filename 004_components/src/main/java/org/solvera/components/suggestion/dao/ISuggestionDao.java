/*
 * MyBatis mapper for suggestions. Each @Param name (ids, id, query) is the name the mapped SQL
 * uses for that argument. The service calls through to these methods without changing the
 * arguments.
 */
package org.solvera.components.suggestion.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.suggestion.bean.SuggestionBean;
import org.solvera.components.suggestion.bean.SuggestionQuery;
import org.solvera.components.suggestion.entity.SuggestionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.suggestion.dao.ISuggestionDao")
public interface ISuggestionDao {

	/**
	 * Returns nothing. Any value the insert writes back is visible only on the passed entity.
	 */
	public void addSuggestion(SuggestionEntity suggestionEntity);

	/**
	 * Returns the affected row count that MyBatis reports for the update.
	 */
	public int updateSuggestion(SuggestionEntity suggestionEntity);

	/**
	 * The whole id array is bound as "ids" for one delete statement, and the call returns the
	 * affected row count.
	 */
	public int deleteSuggestion(@Param("ids") String[] ids);

	public SuggestionBean findSuggestionById(@Param("id") String id);
	
	public List<SuggestionBean> findSuggestionListByPage(@Param("query") SuggestionQuery suggestionQuery);

}
