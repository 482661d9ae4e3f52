/*
 * MyBatis mapper for question instances: insert, update, batch delete by id array, and lookups by
 * id, by paged query object or by question id. Writes take InstanceQuestionEntity and reads return
 * InstanceQuestionBean, the same split the option mapper uses.
 */
package org.solvera.components.interact.instancequestion.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionQuery;
import org.solvera.components.interact.instancequestion.entity.InstanceQuestionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.instancequestion.dao.IInstanceQuestionDao")
public interface IInstanceQuestionDao {

	/**
	 * 添加答题实例
	 * @param instanceQuestionEntity
	 */
    public void addInstanceQuestion(InstanceQuestionEntity instanceQuestionEntity);
    
    /**
     * 更改答题实例
     * @param instanceQuestionEntity
     * @return
     */
    public int updateInstanceQuestion(InstanceQuestionEntity instanceQuestionEntity);
    
    /**
     * 根据答题id，删除答题实例
     * @param instanceQuestionIds
     * @return
     */
    public int deleteInstanceQuestion(@Param("ids") String[] instanceQuestionIds);
    
    /**
     * 根据答题实例id，返回答题实例BEAN
     * @param instanceQuestionId
     * @return
     */
    public InstanceQuestionBean findInstanceQuestionById(@Param("id") String instanceQuestionId);
    
    /**
     * 根据查询条件，分页返回答题实例列表
     * @param instanceQuestionQuery
     * @return
     */
    public List<InstanceQuestionBean> findInstanceQuestionListByPage(@Param("query") InstanceQuestionQuery instanceQuestionQuery);
    
    /**
     * 根据题目Id，返回答题实例列表
     * @param questionId
     * @return
     */
    public List<InstanceQuestionBean> findInstanceQuestionList(String questionId);
    
}
