/*
 * Manages questionnaire run records, each tied to an instance that owns a list of persons, and
 * keeps their answer statistics. Items are created directly or by copying a repository template
 * with its questions and options; both paths find or create the owning instance first.
 * updateInstanceItemState moves an item from not started to running to ended and back to not
 * started. Starting creates one result row per instance person, ending ranks options and computes
 * reply rates, and restarting deletes results and zeroes counters. updateReplyPerson counts each
 * submission, checkUserSubmitQuestion screens submissions beforehand, and the find methods pass
 * queries straight to the DAO.
 */
package org.solvera.components.interact.instanceitem.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.exception.InteractException;
import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.dao.IInstanceItemDao;
import org.solvera.components.interact.instanceitem.entity.InstanceItemEntity;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultQuery;
import org.solvera.components.interact.instanceperson.service.IInstancePersonService;
import org.solvera.components.interact.instanceperson.service.IInstanceResultService;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.interact.instancequestion.service.IInstanceQuestionService;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionQuery;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionQuery;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateQuery;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoOptionService;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoQuestionService;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoTemplateService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
public class InstanceItemServiceImpl implements IInstanceItemService
{

    /**
     * Each dependency is injected by a qualifier equal to the implementing class's full name, so a
     * renamed bean must be renamed here too.
     */
    @Autowired
    @Qualifier("org.solvera.components.interact.instanceitem.dao.IInstanceItemDao")
    private IInstanceItemDao instanceItemDao;

    @Autowired
    @Qualifier("org.solvera.components.interact.instanceperson.service.impl.InstancePersonServiceImpl")
    private IInstancePersonService instancePersonService;

    @Autowired
    @Qualifier("org.solvera.components.interact.instanceperson.service.impl.InstanceResultServiceImpl")
    private IInstanceResultService instanceResultService;

    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceQuestionServiceImpl")
    private IInstanceQuestionService instanceQuestionService;

    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
    private IInstanceOptionService instanceOptionService;

    @Autowired
    @Qualifier("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
    private IInstanceService instanceService;

    /**
     * These three repository services supply the template, its questions and each question's
     * options that the template-copy methods turn into item, question and option records.
     */
    @Autowired
    @Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoTemplateServiceImpl")
    private IGtInteractRepoTemplateService gtInteractRepoTemplateService;

    @Autowired
    @Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoOptionServiceImpl")
    private IGtInteractRepoOptionService interactRepoOptionService;

    @Autowired
    @Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoQuestionServiceImpl")
    private IGtInteractRepoQuestionService interactRepoQuestionService;



    /**
     * Stores an item after making sure it points at an instance, and writes the resolved instance
     * id back onto the caller's bean.
     */
    @Override
    public InstanceItemBean addInstanceItem(InstanceItemBean instanceItem)
    {
        // Resolution runs only when no instance id is given; a supplied id is used as is and never
        // checked.
        if(!PropertyUtil.objectNotEmpty(instanceItem.getInstanceId())){
            if(PropertyUtil.objectNotEmpty(instanceItem.getInstanceCode())){
                InstanceQuery query = new InstanceQuery();
                query.setQueryInstanceCode(instanceItem.getInstanceCode());
                List<InstanceBean> list = instanceService.findInstanceList(query);
                // The first instance matching the code wins; with no match the id stays empty and
                // the item is stored without an instance.
                if(!list.isEmpty()){
                    instanceItem.setInstanceId(list.get(0).getInstanceId());
                }
            }else{  //如果传过来的编号本身就是空的，那么就创建一个新的实例
                // With neither id nor code, a fresh instance is built from the item's own name,
                // operator and source code; its code is the same empty value the item carried.
                InstanceBean instanceBean = new InstanceBean();
                instanceBean.setCreateDate(new Date());
                instanceBean.setInstanceName(instanceItem.getItemName());
                instanceBean.setOperator(instanceItem.getOperator());
                instanceBean.setOperatorId(instanceItem.getOperatorId());
                instanceBean.setInstanceCode(instanceItem.getInstanceCode());
                instanceBean.setInstanceSrcCode(instanceItem.getInstanceSrcCode());
                instanceService.addInstance(instanceBean);
                instanceItem.setInstanceId(instanceBean.getInstanceId());
            }
        }
        // The returned bean is built from the persisted entity rather than being the argument
        // itself, so callers that keep using the argument see only the fields set on it here.
        InstanceItemEntity instanceItemEntity = instanceItem.toEntity();
        instanceItemDao.addInstanceItem(instanceItemEntity);
        return new InstanceItemBean(instanceItemEntity);
    }

    /**
     * Returns the DAO's affected-row count; updateReplyPerson also uses this with a bean that has
     * only a few fields set.
     */
    @Override
    public int updateInstanceItem(InstanceItemBean instanceItem){
        return instanceItemDao.updateInstanceItem(instanceItem.toEntity());
    }

	/**
	 * The stored record supplies the current state, and the argument carries the requested state
	 * plus the fields the helpers fill in before it is saved.
	 */
	@Override
	public void updateInstanceItemState(InstanceItemBean instanceItem) throws InteractException {
		InstanceItemBean instanceItemBean = instanceItemDao.findInstanceItemById(instanceItem.getInstanceItemId());

		// The person check runs before any state check and applies to every requested state. It
		// also guarantees that endInstanceItem divides by a positive person count.
		if(instancePersonService.findCountPersonByInstanceId(instanceItemBean.getInstanceId()) <= 0){
		    throw new InteractException("请添加人员");
        }
		
		// Allowed moves: not started to running, running to ended, and ended to not started. Any
		// other combination of stored and requested state throws before anything is written. A
		// requested state that matches none of the three branches skips all checks and goes
		// straight to the update below.
		if(InteractConstants.INSTANCE_ITEM_STATE_ING.equals(instanceItem.getItemState())){	//开始
			if(InteractConstants.INSTANCE_ITEM_STATE_NOT_START != instanceItemBean.getItemState())
				throw new InteractException("问卷未开始无法启动");
			startInstanceItem(instanceItem,instanceItemBean);
		}else if(InteractConstants.INSTANCE_ITEM_STATE_END.equals(instanceItem.getItemState())){	//结束
			if(InteractConstants.INSTANCE_ITEM_STATE_ING != instanceItemBean.getItemState())
				throw new InteractException("问卷未进行无法终止");
			endInstanceItem(instanceItem,instanceItemBean);
		}else if(InteractConstants.INSTANCE_ITEM_STATE_NOT_START.equals(instanceItem.getItemState())){	//重新开始
			if(InteractConstants.INSTANCE_ITEM_STATE_END != instanceItemBean.getItemState())
				throw new InteractException("问卷未结束无法重新开始");
			restartInstanceItem(instanceItem);
		}
		// The update runs last so it saves the begin date, end date and reply figures that the
		// helper for the chosen branch has just set on the incoming bean.
		instanceItemDao.updateInstanceItem(instanceItem.toEntity());
	}
	
	/**
	 * Returns an ended item to a blank state: its result rows are deleted and all option
	 * statistics are zeroed, so the next start builds a new set of results.
	 */
	private void restartInstanceItem(InstanceItemBean instanceItem){
		//删除结果表
		instanceResultService.deleteByInstanceItemId(instanceItem.getInstanceItemId());
		//修改选项表
		List<InstanceQuestionBean> questionList = instanceQuestionService.findInstanceQuestionList(instanceItem.getInstanceItemId());
		// Each option is written back on its own with zero answers, a zero rate and a zero rank,
		// the same values a newly copied option gets.
		for (InstanceQuestionBean instanceQuestion : questionList) {
			for(InstanceOptionBean instanceOption : instanceQuestion.getOptionList()){
				instanceOption.setAnswerPerson(0);
				instanceOption.setAnswerRate(new Double(0.00));
				instanceOption.setResultOrder(0);
				instanceOptionService.updateInstanceOption(instanceOption);
			}
		}
		//修改回复信息
		instanceItem.setReplyPerson(0);
		instanceItem.setReplyRate(new BigDecimal(0));
	}
	
	/**
	 * Freezes an item's statistics. Options are ranked by answer count, each option's rate is
	 * computed, and the item's reply count, reply rate and end date are set.
	 */
	private void endInstanceItem(InstanceItemBean instanceItem,InstanceItemBean instanceItemBean){
		//获取实例总人数
		int countPerson = instancePersonService.findCountPersonByInstanceId(instanceItemBean.getInstanceId());
		//获取结果总人数
		InstanceResultQuery instanceResultQuery = new InstanceResultQuery();
		instanceResultQuery.setQueryInstanceItemId(instanceItemBean.getInstanceItemId());
		// Only results in the finished state count, so persons whose rows were created at start
		// but never submitted are left out.
		instanceResultQuery.setQuerySubmitState(InteractConstants.INSTANCE_RESULT_STATE_FINISH);
		int countResult = instanceResultService.findCountResult(instanceResultQuery);
		//获取问题列表
		List<InstanceQuestionBean> questionList = instanceQuestionService.findInstanceQuestionList(instanceItemBean.getInstanceItemId());
		for (InstanceQuestionBean questionBean : questionList) {
			//获取选项列表
			List<InstanceOptionBean> optionList = questionBean.getOptionList();
			//冒泡排序
			InstanceOptionBean swapOption = new InstanceOptionBean();
	        // The nested loop sorts options in ascending order of answer count, and the reverse
	        // below flips the list to descending. Example: counts 3, 5, 1 sort to 1, 3, 5 and
	        // reverse to 5, 3, 1. Options with equal counts end up in the opposite of their
	        // original relative order.
	        for (int i = optionList.size() - 1; i > 0; i--) {
	            for (int j = 0; j < i; j++) {
	                if (optionList.get(j + 1).getAnswerPerson().intValue() < optionList.get(j).getAnswerPerson().intValue()) {
	                    swapOption = optionList.get(j);
	                    optionList.set(j, optionList.get(j + 1));
	                    optionList.set(j + 1, swapOption);
	                }
	            }
	        }
	        // The list is reversed in place, so the ranks below follow the descending order.
	        Collections.reverse(optionList);
	        
			for(int i = 0; i < optionList.size(); i++){
				InstanceOptionBean optionBean = optionList.get(i);
				optionBean.setResultOrder(i + 1);
				// The rate is a fraction of finished submissions, not a percentage. With 10
				// finished results, options answered 5, 3 and 1 times get ranks 1, 2 and 3 and
				// rates 0.5, 0.3 and 0.1. With no finished results the rate is not updated, but
				// the rank still is.
				if(countResult > 0){
					optionBean.setAnswerRate(new Double(optionBean.getAnswerPerson()) / new Double(countResult));
				}
				instanceOptionService.updateInstanceOption(optionBean);
			}
		}
		instanceItem.setReplyPerson(countResult);
		// The quotient is converted to BigDecimal and rounded to two places, half up. Example: 7
		// finished results out of 9 persons gives 0.777… and stores 0.78.
		instanceItem.setReplyRate(new BigDecimal(new Double(countResult) / new Double(countPerson)).setScale(2,BigDecimal.ROUND_HALF_UP));//百分比
		instanceItem.setEndDate(new Date());
	}
	
	/**
	 * Sets the begin date on the bean and gives each person in the item's instance a result row
	 * for this item.
	 */
	private void startInstanceItem(InstanceItemBean instanceItem,InstanceItemBean instanceItemBean){
		instanceItem.setBeginDate(new Date());
		List<InstancePersonBean> personList = instancePersonService.findInstancePersonList(instanceItemBean.getInstanceId());
		// Persons added to the instance after this point get no result row for an item that is
		// already running.
		for (InstancePersonBean personBean : personList) {
			InstanceResultBean instanceResult = new InstanceResultBean();
			instanceResult.setInstanceItemId(instanceItem.getInstanceItemId());
			instanceResult.setInstancePersonId(personBean.getInstancePersonId());
			instanceResult.setPersonId(personBean.getPersonId());
			// Rows start unsubmitted with a zero score. endInstanceItem counts only finished rows,
			// and checkUserSubmitQuestion looks a user's row up by person and item.
			instanceResult.setSubmitState(InteractConstants.INSTANCE_RESULT_STATE_NOT_IN);
			instanceResult.setGetScore(new Double(0.0));
			instanceResultService.addInstanceResult(instanceResult);
		}
	}

    /**
     * Returns the DAO's deleted-row count. Nothing else is called here, so questions, options and
     * results of the deleted items are not touched by this method.
     */
    @Override
    public int deleteInstanceItem(String[] instanceItemIds){
        return instanceItemDao.deleteInstanceItem(instanceItemIds);
    }

    /**
     * Paging and filtering are whatever the query object carries; the DAO's by-page variant is
     * used.
     */
    @Override
    public List<InstanceItemBean> findInstanceItemList(InstanceItemQuery instanceItemQuery){
		return instanceItemDao.findInstanceItemListByPage(instanceItemQuery);
    }

    /**
     * Used by the state change, the submission check and the reply counter as the authoritative
     * copy of an item.
     */
    @Override
    public InstanceItemBean findInstanceItemById(String instanceItemId){
        return instanceItemDao.findInstanceItemById(instanceItemId);
    }



    /**
     * Creates a new not-started item from a repository template, then copies each template
     * question and each of its options, linking them to the new item. The owning instance is the
     * given one if present; otherwise addInstanceItem decides.
     */
    @Override
    public InstanceItemBean saveTemplateToItem(String itemTemplateId,String instanceId, SwbAuthUser thisUser) throws Exception {
        
        // Each key is an item property and its value is the template property it is copied from;
        // questions and options use name-for-name maps.
        Map<String,String> objMap = new HashMap<String,String>();
        //问卷调查属性映射
        objMap.put("itemName", "templateName");
        objMap.put("itemType", "templateType");
        objMap.put("itemOrder", "templateOrder");
        objMap.put("resultShowWay", "resultShow");
        objMap.put("answerWay", "answerWay");
        objMap.put("answerShowWay", "answerShowWay");
        
        // 问卷调查问题属性映射
        Map<String,String> questionMap = new HashMap<String,String>();
        questionMap.put("questionName", "questionName");
        questionMap.put("questionType", "questionType");
        questionMap.put("questionOrder", "questionOrder");

        // 问卷调查选项属性映射
        Map<String,String> optMap = new HashMap<String,String>();
        optMap.put("answerCode", "answerCode");
        optMap.put("answer", "answer");
        optMap.put("answerOrder", "answerOrder");
        optMap.put("answerScore", "answerScore");

        InstanceItemBean instanceItem = new InstanceItemBean();
        //把问卷模板插入到问卷调查记录
        GtInteractRepoTemplateBean interactRepoTemplateBean = gtInteractRepoTemplateService.findGtInteractRepoTemplateById(itemTemplateId);
        BeanTransforUtil.transforObject(interactRepoTemplateBean, instanceItem, objMap, false, InstanceItemBean.class);
        //设置产生_默认状态_未开始
        instanceItem.setItemState(InteractConstants.INSTANCE_ITEM_STATE_NOT_START);
        //设置答案方式_实时查看
        instanceItem.setItemWay(InteractConstants.INSTANCE_ITEM_WAT_NOW_IN);
        //设置操作人
        instanceItem.setOperator(thisUser.getUserName());
        instanceItem.setOperatorId(thisUser.getEntityID());
        //设置答案是否可以被看
        instanceItem.setShowAnswerFlag(InteractConstants.INSTANCE_ITEM_ANSWER_SHOW);
        instanceItem.setReplyPerson(0);
        instanceItem.setReplyRate(new BigDecimal(0));
        instanceItem.setCreateUserName(thisUser.getUserName());
        instanceItem.setCreateUserId(thisUser.getEntityID());
        instanceItem.setCreateTime(new Date());
        // This method never sets an instance code, so when no id is given, addInstanceItem takes
        // its empty-code branch and creates a new instance named after the item.
        if(PropertyUtil.objectNotEmpty(instanceId)){
        	instanceItem.setInstanceId(instanceId);
        }

        // The item must be stored before the questions, because each question is linked through
        // instanceItem.getInstanceItemId().
        addInstanceItem(instanceItem);
        //获取问题
        GtInteractRepoQuestionQuery gtInteractRepoQuestionQuery = new GtInteractRepoQuestionQuery();
        // Questions are fetched with a page size of -1, filtered only by the template id.
        gtInteractRepoQuestionQuery.setPageSize(-1);
        gtInteractRepoQuestionQuery.setQueryTemplateId(itemTemplateId);
        List<GtInteractRepoQuestionBean> gtQuestionList = interactRepoQuestionService.findGtInteractRepoQuestionList(gtInteractRepoQuestionQuery);
        if(PropertyUtil.objectNotEmpty(gtQuestionList)){
            InstanceQuestionBean instanceQuestionBean = null;
            // Each repository question becomes one item question, and then its options are fetched
            // from the repository by the repository question id, not by the new question's id.
            for(GtInteractRepoQuestionBean gtInteractQuestion : gtQuestionList){
                instanceQuestionBean = new InstanceQuestionBean();
                BeanTransforUtil.transforObject(gtInteractQuestion, instanceQuestionBean, questionMap, false, InstanceQuestionBean.class);
                instanceQuestionBean.setInstanceItemId(instanceItem.getInstanceItemId());
                //添加问卷调查实例问题记录
                instanceQuestionService.addInstanceQuestion(instanceQuestionBean);
                //获取选项
                GtInteractRepoOptionQuery gtInteractRepoOptQuery = new GtInteractRepoOptionQuery();
                gtInteractRepoOptQuery.setPageSize(-1);
                gtInteractRepoOptQuery.setQueryQuestionId(gtInteractQuestion.getRepoQuestionId());
                List<GtInteractRepoOptionBean> gtInteractRepoOptionList = interactRepoOptionService.findGtInteractRepoOptionList(gtInteractRepoOptQuery);
                if(PropertyUtil.objectNotEmpty(gtInteractRepoOptionList)){
                    for(GtInteractRepoOptionBean gtInteractRepoOpt : gtInteractRepoOptionList){
                        InstanceOptionBean instanceOpt = new InstanceOptionBean();
                        BeanTransforUtil.transforObject(gtInteractRepoOpt, instanceOpt, optMap, false, InstanceOptionBean.class);
                        // Options are linked through the id of the item question just added, so
                        // the question must be saved before its options.
                        instanceOpt.setInstanceQuestionId(instanceQuestionBean.getInstanceQuestionId());
                        // Counters start at zero, so endInstanceItem's ranking and rates reflect
                        // only answers given to this item.
                        instanceOpt.setAnswerPerson(0);
                        instanceOpt.setAnswerRate(0d);
                        instanceOpt.setResultOrder(0);
                        //添加问卷调查实例选项记录
                        instanceOptionService.addInstanceOption(instanceOpt);
                    }
                }
            }
        }

        return instanceItem;
    }

    /**
     * Works like saveTemplateToItem, but also takes an instance code and source code from the
     * given bean so an existing instance can be reused. The bean is only read, never modified.
     */
    @Override
    public InstanceItemBean saveTemplateToItemInClass(String itemTemplateId,InstanceItemBean instanceItemBean, SwbAuthUser thisUser) throws Exception {
        String instanceId=instanceItemBean.getInstanceId();
        Map<String,String> objMap = new HashMap<String,String>();
        //问卷调查属性映射
        objMap.put("itemName", "templateName");
        objMap.put("itemType", "templateType");
        objMap.put("itemOrder", "templateOrder");
        objMap.put("resultShowWay", "resultShow");
        objMap.put("answerWay", "answerWay");
        objMap.put("answerShowWay", "answerShowWay");

        // 问卷调查问题属性映射
        Map<String,String> questionMap = new HashMap<String,String>();
        questionMap.put("questionName", "questionName");
        questionMap.put("questionType", "questionType");
        questionMap.put("questionOrder", "questionOrder");

        // 问卷调查选项属性映射
        Map<String,String> optMap = new HashMap<String,String>();
        optMap.put("answerCode", "answerCode");
        optMap.put("answer", "answer");
        optMap.put("answerOrder", "answerOrder");
        optMap.put("answerScore", "answerScore");

        InstanceItemBean instanceItem = new InstanceItemBean();
        //把问卷模板插入到问卷调查记录
        GtInteractRepoTemplateBean interactRepoTemplateBean = gtInteractRepoTemplateService.findGtInteractRepoTemplateById(itemTemplateId);
        BeanTransforUtil.transforObject(interactRepoTemplateBean, instanceItem, objMap, false, InstanceItemBean.class);
        //设置产生_默认状态_未开始
        instanceItem.setItemState(InteractConstants.INSTANCE_ITEM_STATE_NOT_START);
        //设置答案方式_实时查看
        instanceItem.setItemWay(InteractConstants.INSTANCE_ITEM_WAT_NOW_IN);
        //设置操作人
        instanceItem.setOperator(thisUser.getUserName());
        instanceItem.setOperatorId(thisUser.getEntityID());
        //设置答案是否可以被看
        instanceItem.setShowAnswerFlag(InteractConstants.INSTANCE_ITEM_ANSWER_SHOW);
        instanceItem.setReplyPerson(0);
        instanceItem.setReplyRate(new BigDecimal(0));
        instanceItem.setCreateUserName(thisUser.getUserName());
        instanceItem.setCreateUserId(thisUser.getEntityID());
        instanceItem.setCreateTime(new Date());
        // Without an id, the instance is matched on both code and source code, while
        // addInstanceItem matches on code alone. A new instance here keeps both codes.
        if(PropertyUtil.objectNotEmpty(instanceId)){
            instanceItem.setInstanceId(instanceId);
        }else{
            // The code and source code are read from instanceItemBean. When nothing matches, a new
            // instance carrying both codes is created for the item.
            InstanceQuery query = new InstanceQuery();
            query.setQueryInstanceCode(instanceItemBean.getInstanceCode());
            query.setQueryInstanceSrcCode(instanceItemBean.getInstanceSrcCode());
            List<InstanceBean> list = instanceService.findInstanceList(query);
            if(!list.isEmpty()){
                instanceItem.setInstanceId(list.get(0).getInstanceId());
            }else{
                InstanceBean instanceBean = new InstanceBean();
                instanceBean.setCreateDate(new Date());
                instanceBean.setInstanceName(instanceItem.getItemName());
                instanceBean.setOperator(instanceItem.getOperator());
                instanceBean.setOperatorId(instanceItem.getOperatorId());
                instanceBean.setInstanceCode(instanceItemBean.getInstanceCode());
                instanceBean.setInstanceSrcCode(instanceItemBean.getInstanceSrcCode());
                instanceService.addInstance(instanceBean);
                instanceItem.setInstanceId(instanceBean.getInstanceId());
            }
        }

        // The instance id is normally set by this point, so addInstanceItem skips its own lookup.
        // It runs again only if a matched instance had an empty id.
        addInstanceItem(instanceItem);
        //获取问题
        GtInteractRepoQuestionQuery gtInteractRepoQuestionQuery = new GtInteractRepoQuestionQuery();
        gtInteractRepoQuestionQuery.setPageSize(-1);
        gtInteractRepoQuestionQuery.setQueryTemplateId(itemTemplateId);
        List<GtInteractRepoQuestionBean> gtQuestionList = interactRepoQuestionService.findGtInteractRepoQuestionList(gtInteractRepoQuestionQuery);
        if(PropertyUtil.objectNotEmpty(gtQuestionList)){
            InstanceQuestionBean instanceQuestionBean = null;
            for(GtInteractRepoQuestionBean gtInteractQuestion : gtQuestionList){
                instanceQuestionBean = new InstanceQuestionBean();
                BeanTransforUtil.transforObject(gtInteractQuestion, instanceQuestionBean, questionMap, false, InstanceQuestionBean.class);
                instanceQuestionBean.setInstanceItemId(instanceItem.getInstanceItemId());
                //添加问卷调查实例问题记录
                instanceQuestionService.addInstanceQuestion(instanceQuestionBean);
                //获取选项
                GtInteractRepoOptionQuery gtInteractRepoOptQuery = new GtInteractRepoOptionQuery();
                gtInteractRepoOptQuery.setPageSize(-1);
                gtInteractRepoOptQuery.setQueryQuestionId(gtInteractQuestion.getRepoQuestionId());
                List<GtInteractRepoOptionBean> gtInteractRepoOptionList = interactRepoOptionService.findGtInteractRepoOptionList(gtInteractRepoOptQuery);
                if(PropertyUtil.objectNotEmpty(gtInteractRepoOptionList)){
                    for(GtInteractRepoOptionBean gtInteractRepoOpt : gtInteractRepoOptionList){
                        InstanceOptionBean instanceOpt = new InstanceOptionBean();
                        BeanTransforUtil.transforObject(gtInteractRepoOpt, instanceOpt, optMap, false, InstanceOptionBean.class);
                        instanceOpt.setInstanceQuestionId(instanceQuestionBean.getInstanceQuestionId());
                        instanceOpt.setAnswerPerson(0);
                        instanceOpt.setAnswerRate(0d);
                        instanceOpt.setResultOrder(0);
                        //添加问卷调查实例选项记录
                        instanceOptionService.addInstanceOption(instanceOpt);
                    }
                }
            }
        }

        return instanceItem;
    }

    /**
     * Returns the DAO's Long result for the query unchanged.
     */
    @Override
	public Long findMyInstanceByUser(InstanceItemQuery itemQuery){
		return instanceItemDao.findMyInstanceByUser(itemQuery);
	}

    /**
     * These mobile-facing finders are plain delegations; paging, where the DAO method name says by
     * page, is driven by the query.
     */
    @Override
	public List<InstanceItemBean> findMobileInstanceItemBus(InstanceItemQuery instanceItemQuery){
		return instanceItemDao.findMobileInstanceItemBus(instanceItemQuery);
	}

	@Override
	public List<InstanceItemBean> findMobileInstanceItem(InstanceItemQuery instanceItemQuery){
		return instanceItemDao.findMobileInstanceItemByPage(instanceItemQuery);
	}
	
	@Override
	public List<InstanceItemBean> findMobileUserClassBus(InstanceItemQuery instanceItemQuery){
		return instanceItemDao.findMobileUserClassBusByPage(instanceItemQuery);
	}
	
	@Override
	public List<InstanceItemBean> findMobileAdminClassBus(InstanceItemQuery instanceItemQuery){
		return instanceItemDao.findMobileAdminClassBusByPage(instanceItemQuery);
	}
	
	/**
	 * Throws when the item has ended or when this user already has a finished result for it.
	 * Not-started items and users without a result row pass.
	 */
	@Override
	public void checkUserSubmitQuestion(String instanceItemId, String userId) throws InteractException {
		InstanceItemBean instanceItem = findInstanceItemById(instanceItemId);
		if(InteractConstants.INSTANCE_ITEM_STATE_END.equals(instanceItem.getItemState())){
			throw new InteractException("调查问卷已停止");
		}
		//是否已经参与过
		InstanceResultQuery instanceResultQuery = new InstanceResultQuery();
		instanceResultQuery.setQueryPersonId(userId);
		instanceResultQuery.setQueryInstanceItemId(instanceItemId);
		InstanceResultBean instanceResultPerson =  instanceResultService.findInstanceResult(instanceResultQuery);
		// A result row that exists but is not yet finished passes, so a user can submit after
		// start as long as no finished result is recorded.
		if(PropertyUtil.objectNotEmpty(instanceResultPerson) && instanceResultPerson.getSubmitState() == InteractConstants.INSTANCE_RESULT_STATE_FINISH){
			throw new InteractException("你已经参与过此问卷调查了");
		}
	}
	
	/**
	 * Adds one to the stored reply count and recomputes the reply rate against the instance's
	 * current person count.
	 */
	@Override
	public void updateReplyPerson(String instanceItemId) {
		//获取实例人数
		InstanceItemBean itemBean = this.findInstanceItemById(instanceItemId);
		int countPerson = instancePersonService.findCountPersonByInstanceId(itemBean.getInstanceId());
		InstanceItemBean instanceItem = new InstanceItemBean();
		// The count is read from the stored item and written back as stored value plus one. Two
		// calls that read the same stored value both write the same new count.
		instanceItem.setReplyPerson(itemBean.getReplyPerson() + 1);
		// This uses ROUND_UP, unlike endInstanceItem's HALF_UP. Example: 1 reply out of 3 persons
		// is 0.333… and stores 0.34, where HALF_UP would give 0.33.
		instanceItem.setReplyRate(new BigDecimal(new Double(instanceItem.getReplyPerson()) / new Double(countPerson)).setScale(2,BigDecimal.ROUND_UP));//百分比
		instanceItem.setInstanceItemId(instanceItemId);
		// The bean passed to the update carries only the id, reply count and reply rate.
		updateInstanceItem(instanceItem);
	}

	@Override
	public List<InstanceItemBean> findInstanceItemAndGroupListByPage(InstanceItemQuery itemQuery) {
		return instanceItemDao.findInstanceItemAndGroupListByPage(itemQuery);
	}
	/**
	 * Creates num items from one template found by exact name and type, all under the instance
	 * identified by the two codes. With num of zero or less, nothing is created and an empty list
	 * is returned.
	 */
	@Override
	public List<InstanceItemBean> saveInstanceItemsByTplAndInstance(String tplName, Integer tplType,
			String instanceSrcCode, String instanceCode,int num) throws Exception {
		// All four lookup keys must be non-null; Spring's Assert throws IllegalArgumentException
		// otherwise.
		Assert.notNull(tplName);
		Assert.notNull(tplType);
		Assert.notNull(instanceSrcCode);
		Assert.notNull(instanceCode);
		List<InstanceItemBean> list = new ArrayList<>();
		GtInteractRepoTemplateQuery tplQuery = new GtInteractRepoTemplateQuery();
		tplQuery.setQueryEqTplName(tplName);
		tplQuery.setQueryTemplateType(tplType);
		List<GtInteractRepoTemplateBean> tplList = gtInteractRepoTemplateService.findGtInteractRepoTemplateList(tplQuery);
		// A missing template is reported as an unchecked exception whose message includes both the
		// template name and the template type.
		if(tplList == null || tplList.size() == 0){
			throw new RuntimeException("模版名称："+tplName+",模版类型："+tplType+",查询模版失败，请确认问卷模版是否已经正确添加");
		}
		// If several templates match the name and type, only the first one returned is used.
		GtInteractRepoTemplateBean tpl = tplList.get(0);
		// One carrier bean holding only the two codes is reused for every iteration; it has no
		// instance id, so each call repeats the lookup by code and source code.
		InstanceItemBean instanceItem = new InstanceItemBean();
		instanceItem.setInstanceCode(instanceCode);
		instanceItem.setInstanceSrcCode(instanceSrcCode);
		// Example with num 3: the first call creates the instance if none matches, and later calls
		// find an instance by the same codes. Each call builds its own item, questions and options
		// under the same fixed SwbAuthUser.
		for (int i = 0; i < num; i++) {
			InstanceItemBean insItem = saveTemplateToItemInClass(tpl.getRepoTemplateId(),instanceItem,new SwbAuthUser("admin","admin","admin"));
			list.add(insItem);
		}
		return list;
	}
}
