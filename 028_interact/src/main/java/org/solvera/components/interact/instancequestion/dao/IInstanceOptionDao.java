/*
 * MyBatis mapper for the options of a question instance. It inserts and updates options, deletes
 * them by an id array or by owning question, bumps an option's chooser count, and reads one
 * option, a filtered page or a question's full option list. InstanceOptionServiceImpl calls it,
 * and CheckBoxJudgeService reaches updateAnswerPerson through that service while judging. Writes
 * take InstanceOptionEntity while reads return InstanceOptionBean.
 */
package org.solvera.components.interact.instancequestion.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionQuery;
import org.solvera.components.interact.instancequestion.entity.InstanceOptionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.instancequestion.dao.IInstanceOptionDao")
public interface IInstanceOptionDao {
	
	/**
	 * 添加问题选项
	 * @param instanceOptionEntity
	 */
    public void addInstanceOption(InstanceOptionEntity instanceOptionEntity);
    
    /**
     * 修改问题选项
     * @param instanceOptionEntity
     * @return
     */
    public int updateInstanceOption(InstanceOptionEntity instanceOptionEntity);
    
    /**
     * 对本选项的答题人数加1
     * @param instanceOptionId
     * @return
     */
    public int updateAnswerPerson(String instanceOptionId);
    
    /**
     * 根据问题选项id，删除问题选项
     * @param instanceOptionIds
     * @return
     */
    public int deleteInstanceOption(@Param("ids") String[] instanceOptionIds);
    
    
    /**
     * 根据问题id删除对应的所有选项
     * @param instanceQuestionId
     * @return
     */
    public int deleteInstanceOptionByQuestionId(String instanceQuestionId);
    
    /**
     * 根据问题选项id，返回问题选项BEAN
     * @param instanceOptionId
     * @return
     */
    public InstanceOptionBean findInstanceOptionById(@Param("id") String instanceOptionId);
    
    /**
     * 根据查询条件，分页返回问题选项列表
     * @param instanceOptionQuery
     * @return
     */
    public List<InstanceOptionBean> findInstanceOptionListByPage(@Param("query") InstanceOptionQuery instanceOptionQuery);
    
    
    /**
     * 根据问题id,返回问题选项
     * @param instanceQuestionId
     * @return
     */
    public List<InstanceOptionBean> findOptionListByQuestionId(String instanceQuestionId);
    
}
