/*
 * Service contract for question instances: create returning a bean, update and batch delete
 * returning counts, and lookups by id, by paged query or by question id. The two
 * findInstanceQuestionList overloads differ only in argument type, so a null argument needs a cast
 * to pick one.
 */
package org.solvera.components.interact.instancequestion.service;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionQuery;

public interface IInstanceQuestionService {
	
	/**
	 * 添加问题实例
	 * @param instanceQuestionBean
	 * @return
	 */
    public InstanceQuestionBean addInstanceQuestion(InstanceQuestionBean instanceQuestionBean);
    
    /**
     * 更改问题实例
     * @param instanceQuestionBean
     * @return
     */
    public int updateInstanceQuestion(InstanceQuestionBean instanceQuestionBean);
    
    /**
     * 批量删除问题实例
     * @param instanceQuestionIds
     * @return
     */
    public int deleteInstanceQuestion(String[] instanceQuestionIds);
    
    /**
     * 根据查询条件，分页显示问题列表
     * @param instanceQuestionQuery
     * @return
     */
    public List<InstanceQuestionBean> findInstanceQuestionList(InstanceQuestionQuery instanceQuestionQuery);
    
    public InstanceQuestionBean findInstanceQuestionById(String instanceQuestionId);
    
    /**
     * 根据题目id返回对应的答题实例
     * @param questionId
     * @return
     */
    public List<InstanceQuestionBean> findInstanceQuestionList(String questionId);
    
    /**
     * Takes file content as a stream with its name and an Integer-to-Integer map and returns a
     * String. It may throw any checked Exception, so callers must catch or declare it.
     */
    public String saveExcelQuestions(InputStream inputStream, String fileName,Map<Integer, Integer> rowColumn)
   	 throws Exception;
    
}
