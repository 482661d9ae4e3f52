package org.solvera.components.interact.instancequestion.service;

import java.util.List;

import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionQuery;

/**
 * The two addInstanceOption overloads behave differently. The single-bean one inserts one option
 * and returns it. The list one deletes every option of the question, then re-inserts the list with
 * all statistics reset.
 */
public interface IInstanceOptionService {
	
	/**
	 * 添加问题选项实例
	 * @param instanceOptionBean
	 * @return
	 */
    public InstanceOptionBean addInstanceOption(InstanceOptionBean instanceOptionBean);
    
    /**
     * 添加问题选项
     * @param optionList 前台传递过来的参数（题目和选项）
     * @param questionId
     */
    public void addInstanceOption(List<InstanceOptionBean> optionList,String questionId);
    
    /**
     * 更改问题选项实例
     * @param instanceOptionBean
     * @return
     */
    public int updateInstanceOption(InstanceOptionBean instanceOptionBean);
    
    /**
     * 对本选项的答题人数加1
     * @param instanceOptionId
     * @return
     */
    public int updateAnswerPerson(String instanceOptionId);
    
    
    /**
     * 根据问题选项实例id删除问题选项实例
     * @param instanceOptionIds
     * @return
     */
    public int deleteInstanceOption(String[] instanceOptionIds);
    
    /**
     * 根据查询条件，分页查询问题实例选项
     * @param instanceOptionQuery
     * @return
     */
    public List<InstanceOptionBean> findInstanceOptionList(InstanceOptionQuery instanceOptionQuery);
    
    /**
     * 根据问题选项id，返回问题选项BEAN
     * @param instanceOptionId
     * @return
     */
    public InstanceOptionBean findInstanceOptionById(String instanceOptionId);
 
    /**
     * 根据问题id,返回问题选项列表
     * @param instanceQuestionId
     * @return
     */
    public List<InstanceOptionBean> findOptionListByQuestionId(String instanceQuestionId);
    
}
