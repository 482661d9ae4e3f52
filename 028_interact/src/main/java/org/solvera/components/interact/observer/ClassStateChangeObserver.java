/*
 * Reacts to class state changes by moving the class's linked activity items forward. When a class
 * begins, items not yet started become in progress and take the class's start and end times. When
 * a class ends, items in progress become ended. The notification is a string map holding the class
 * id, the state as a number, and optional start and end times as millisecond strings. It fetches
 * the class's unstarted and running items in one list, adjusts each in memory, then saves each one
 * through the item service.
 */
package org.solvera.components.interact.observer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.exception.InteractException;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.ClassStateChangeSubject")
@Component("org.solvera.components.interact.observer.ClassStateChangeObserver")
public class ClassStateChangeObserver implements Observer {

	@Autowired
	@Qualifier("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
	private IInstanceItemService instanceItemService;

	public static final String CLASS_ID = "classId";
	
	public static final String CLASS_STATE = "class_state";
	
	public static final int CLASS_STATE_UNPUBLISH = 1;// 班级属性班级未发布
	public static final int CLASS_STATE_UNBEGIN = 2;// 班级属性开课状态未开课
	public static final int CLASS_STATE_BEGIN = 3;// 班级属性开课状态已开课
	public static final int CLASS_STATE_FINISH = 4;// 班级属性结束课状态停课
	public static final int CLASS_STATE_DRAFT = 5;// 班级属性草稿状态

	/**
	 * Keys for the start and end times, each given as epoch milliseconds in decimal text.
	 */
	public static final String CLASS_START_DATE_MS = "class_start_date";
	public static final String CLASS_END_DATE_MS = "class_end_date";
	
	@Override
	public boolean update(Object obj) {
		Map<String, String> classMap = (Map<String, String>) obj;
		// 班级ID
		String classId = classMap.get(CLASS_ID);
		// 班级状态
		Integer classState = PropertyUtil.objectNotEmpty(classMap.get(CLASS_STATE)) ? Integer.valueOf(classMap.get(CLASS_STATE)):null;
		String beginDateStr = classMap.get(CLASS_START_DATE_MS);
		String endDateStr = classMap.get(CLASS_END_DATE_MS);
		
		Date startDate = null;
		Date endDate = null;
		
		// An absent or empty string leaves the date null, and the begin branch writes that null
		// onto items; a non-numeric value makes Long.parseLong throw NumberFormatException.
		if (beginDateStr != null && !"".equals(beginDateStr)) {
			startDate = new Date(Long.parseLong(beginDateStr));
		}
		
		if (endDateStr != null && !"".equals(endDateStr)) {
			endDate = new Date(Long.parseLong(endDateStr));
		}
		
		// Stays true unless a save throws InteractException, so a state other than 3 or 4, or a
		// class with no matching items, still reports true.
		boolean updated = true;
		// 如果班级状态为“开课”或“结课”时，更新班级下已关联的活动
		if(PropertyUtil.objectNotEmpty(classState) && (classState == CLASS_STATE_BEGIN || classState == CLASS_STATE_FINISH)){
			InstanceItemQuery query = new InstanceItemQuery();
			query.setQueryInstanceCode(classId);
			// 不分页，查询全部
			query.setPageSize(-1);
			// 未开始和进行中的活动
			query.setQueryItemState(new Integer[]{InteractConstants.INSTANCE_ITEM_STATE_NOT_START,InteractConstants.INSTANCE_ITEM_STATE_ING});
			
			// 查询班级下所有关联的活动集合
			List<InstanceItemBean> instanceItemList = instanceItemService.findInstanceItemList(query);
			if(PropertyUtil.objectNotEmpty(instanceItemList)){
				// On a begin event (state 3), a not-started item gets the dates and moves to in
				// progress; the end check below then fails because the state is 3, so an item
				// moves at most one step per event.
				for (InstanceItemBean instanceItemBean : instanceItemList) {
					// 如果班级的状态为“开课”
					if(instanceItemBean.getItemState() ==  InteractConstants.INSTANCE_ITEM_STATE_NOT_START && classState == CLASS_STATE_BEGIN){
						instanceItemBean.setBeginDate(startDate);
						instanceItemBean.setEndDate(endDate);
						instanceItemBean.setItemState(InteractConstants.INSTANCE_ITEM_STATE_ING);
					}
					
					// 如果班级的状态为“结课”
					if(instanceItemBean.getItemState() ==  InteractConstants.INSTANCE_ITEM_STATE_ING && classState == CLASS_STATE_FINISH){
						instanceItemBean.setItemState(InteractConstants.INSTANCE_ITEM_STATE_END);
					}
					
					// Every fetched item is saved, including running items on a begin event, which
					// were left unchanged.
					try {
						instanceItemService.updateInstanceItemState(instanceItemBean);
					} catch (InteractException e) {
						e.printStackTrace();
						// A failed update does not stop the loop; the failure is reported in the result.
						updated = false;
					}
				}
			}
		}

		return updated;
	}

}
