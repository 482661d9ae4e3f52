/*
 * Manages interaction instances by passing beans or ids to the instance DAO. It can also copy an
 * instance together with its items, questions, options and linked persons. Most methods convert
 * the bean to an entity, or pass ids straight through, and return the DAO result. The copy method
 * reads the source tree through the item, question, option and person services and writes clones
 * back through those same services. It adds each parent before cloning its children, so each child
 * can take the id its parent copy holds at that point. Each cloned row has its own id cleared and
 * its counters or state reset, while its other properties are copied from the source.
 */
package org.solvera.components.interact.instance.service.impl;

import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.dao.IInstanceDao;
import org.solvera.components.interact.instance.entity.InstanceEntity;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.service.IInstancePersonService;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.interact.instancequestion.service.IInstanceQuestionService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 互动实例管理接口实现
 */
@Service("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
public class InstanceServiceImpl implements IInstanceService {

    //dao
    @Autowired
    @Qualifier("org.solvera.components.interact.instance.dao.IInstanceDao")
    private IInstanceDao instanceDao;

    //互动项服务
    @Autowired
    @Qualifier("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
    private IInstanceItemService instanceItemService;

    //互动问卷服务
    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceQuestionServiceImpl")
    private IInstanceQuestionService instanceQuestionService;

    //问卷答案
    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
    private IInstanceOptionService instanceOptionService;

    //关联人员
    @Autowired
    @Qualifier("org.solvera.components.interact.instanceperson.service.impl.InstancePersonServiceImpl")
    private IInstancePersonService instancePersonService;


    /**
     * 添加互动实例
     * @param instance
     * @return
     */
    @Override
    public InstanceBean addInstance(InstanceBean instance) {

        // The bean is turned into an entity for the DAO, and this same entity object is reused for
        // the return value below.
        InstanceEntity instanceEntity = instance.toEntity();

        instanceDao.addInstance(instanceEntity);

        // The returned bean is built from the entity after the DAO call, so it reflects any fields
        // the DAO set on that entity during the insert.
        return new InstanceBean(instanceEntity);
    }

    /**
     * 修改互动实例
     * @param instance
     * @return
     */
    @Override
    public int updateInstance(InstanceBean instance) {
        // A freshly converted entity is passed, and only the DAO's int result comes back; nothing
        // from the update is written onto the bean.
        return instanceDao.updateInstance(instance.toEntity());
    }

    /**
     * 删除互动实例
     * @param instanceIds
     * @return
     */
    @Override
    public int deleteInstance(String[] instanceIds) {
        // All ids go to the DAO in a single call, and its int result is returned unchanged.
        return instanceDao.deleteInstance(instanceIds);
    }

    /**
     * 获取互动实例列表
     * @param instanceQuery
     * @return
     */
    @Override
    public List<InstanceBean> findInstanceList(InstanceQuery instanceQuery) {
        // Delegates to the paged DAO lookup, so paging fields on the query shape the list;
        // addCopyInstance uses this method to count instances with the same name.
        return instanceDao.findInstanceListByPage(instanceQuery);
    }

    /**
     * 通过问卷实例Id,获取问卷实例详情
     * @param instanceId
     * @return
     */
    @Override
    public InstanceBean findInstanceById(String instanceId) {
        return instanceDao.findInstanceById(instanceId);
    }

    /**
     * 进入人员数
     * @param instanceId
     * @return
     */
    @Override
    public int updateInstanceInPerson(String instanceId) {
        // Passes only the id to the DAO; the instance is not read or checked here first.
        return instanceDao.updateInstanceInPerson(instanceId);
    }

    /**
     * 退出人员数
     * @param instanceId
     * @return
     */
    @Override
    public int updateInstanceOutPerson(String instanceId) {
        // Passes only the id to the DAO, just as the entry counterpart above does.
        return instanceDao.updateInstanceOutPerson(instanceId);
    }

    /**
     * Copies the instance with the given id and everything under it, returning 1 once all inserts
     * are done; an exception from cloning or from a service call propagates and stops the copy at
     * that point.
     */
    @Override
    public int addCopyInstance(String instanceId) throws Exception {
        //原互动实例
        InstanceBean instanceBean = instanceDao.findInstanceById(instanceId);
        //复制次数
        InstanceQuery instanceQuery = new InstanceQuery();
        // Only the name is set on the query, so the number of instances it returns decides the
        // suffix of the copy's name.
        instanceQuery.setQueryInstanceName(instanceBean.getInstanceName());
        List<InstanceBean> instanceBeanList = this.findInstanceList(instanceQuery);
        //复制互动实例
        InstanceBean copyInstance =  (InstanceBean)BeanUtils.cloneBean(instanceBean);
        // Example: if the name query returns 2 instances for the name Quiz, the copy is named
        // Quiz_复制(2); with a null or empty list it becomes Quiz_复制.
        if(PropertyUtil.objectNotEmpty(instanceBeanList) && instanceBeanList.size()>0){
            copyInstance.setInstanceName(copyInstance.getInstanceName()+"_复制("+instanceBeanList.size()+")");
        }else{
            copyInstance.setInstanceName(copyInstance.getInstanceName()+"_复制");
        }
        // cloneBean copied the source id, so it is cleared before the clone is passed to the DAO.
        copyInstance.setInstanceId(null);
        instanceDao.addInstance(copyInstance.toEntity());

        //复制互动项
        InstanceItemQuery instanceItemQuery = new InstanceItemQuery();
        // Uses the same -1 page size that the controller uses when it loads an instance's whole
        // item list.
        instanceItemQuery.setPageSize(-1);
        instanceItemQuery.setQueryInstanceId(instanceId);
        List<InstanceItemBean> instanceItemList = instanceItemService.findInstanceItemList(instanceItemQuery);
        for (InstanceItemBean instanceItem : instanceItemList){
            InstanceItemBean copyInstanceItem = (InstanceItemBean)BeanUtils.cloneBean(instanceItem);
            copyInstanceItem.setInstanceItemId(null);
            copyInstanceItem.setInstanceId(copyInstance.getInstanceId());
            // Copied items always start in the not-started state, whatever state the source item
            // was in.
            copyInstanceItem.setItemState(InteractConstants.INSTANCE_ITEM_STATE_NOT_START);
            instanceItemService.addInstanceItem(copyInstanceItem);
            //复制问卷题目
            List<InstanceQuestionBean> instanceQuestionList = instanceQuestionService.findInstanceQuestionList(instanceItem.getInstanceItemId());
            // Questions are looked up by the source item's id, not the copy's, because the copy
            // has no questions yet.
            for (InstanceQuestionBean instanceQuestion : instanceQuestionList){
                InstanceQuestionBean copyInstanceQuestion = (InstanceQuestionBean)BeanUtils.cloneBean(instanceQuestion);
                copyInstanceQuestion.setInstanceItemId(copyInstanceItem.getInstanceItemId());
                copyInstanceQuestion.setInstanceQuestionId(null);
                instanceQuestionService.addInstanceQuestion(copyInstanceQuestion);
                //复制答案
                for (InstanceOptionBean instanceOption : instanceQuestion.getOptionList()){
                    // Options come from the source question's own option list; cloneBean is a
                    // shallow property copy, so each clone is a new option object but shares any
                    // nested objects with the source.
                    InstanceOptionBean copyInstanceOption = (InstanceOptionBean)BeanUtils.cloneBean(instanceOption);
                    copyInstanceOption.setInstanceQuestionId(copyInstanceQuestion.getInstanceQuestionId());
                    // Answer count, answer rate and result order are zeroed so the copy starts
                    // with none of the source's answer statistics.
                    copyInstanceOption.setAnswerPerson(0);
                    copyInstanceOption.setAnswerRate(new Double(0.00));
                    copyInstanceOption.setResultOrder(0);
                    instanceOptionService.addInstanceOption(copyInstanceOption);
                }
            }
        }

        //复制答题人员
        List<InstancePersonBean> instancePersonList = instancePersonService.findInstancePersonList(instanceId);
        // Linked persons are cloned the same way: the clone's own id is cleared, and its instance
        // id is taken from the copy.
        for (InstancePersonBean instancePerson : instancePersonList){
            InstancePersonBean copyInstancePerson = (InstancePersonBean)BeanUtils.cloneBean(instancePerson);
            copyInstancePerson.setInstanceId(copyInstance.getInstanceId());
            copyInstancePerson.setInstancePersonId(null);
            instancePersonService.addInstancePerson(copyInstancePerson);
        }
        // The constant 1 is returned however many rows were copied.
        return 1;
    }
}
