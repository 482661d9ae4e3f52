/*
 * Keeps per-day online-person records for the statistics module. It turns beans into entities and
 * hands them to the day DAO, and most methods just pass through. findOnlineDayList queries a range
 * that ends now, then puts zero-count days in front of the result so the caller gets showSize
 * entries. OnlineMinuteServiceImpl calls findOnlineDay, updateOnlineDay, addOnlineDay and
 * findMaxPerson to keep day totals in step with minute samples.
 */
package org.solvera.components.statistic.onlineuser.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.solvera.components.statistic.onlineuser.bean.OnlineDayBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineDayQuery;
import org.solvera.components.statistic.onlineuser.dao.IOnlineDayDao;
import org.solvera.components.statistic.onlineuser.entity.OnlineDayEntity;
import org.solvera.components.statistic.onlineuser.service.IOnlineDayService;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.onlineuser.service.impl.OnlineDayServiceImpl")
public class OnlineDayServiceImpl implements IOnlineDayService {

	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.dao.IOnlineDayDao")
	private IOnlineDayDao onlineDayDao;


	@Override
	public OnlineDayBean addOnlineDay(OnlineDayBean onlineDay) {
		// The returned bean is rebuilt from the same entity given to the DAO, so any field the DAO
		// fills in on that entity shows up in the result.
		OnlineDayEntity onlineDayEntity = onlineDay.toEntity();
		onlineDayDao.addOnlineDay(onlineDayEntity);
		return new OnlineDayBean(onlineDayEntity) ;
	}

	@Override
	public int updateOnlineDay(OnlineDayBean onlineDay) {
		// Returns the DAO's count unchanged.
		return onlineDayDao.updateOnlineDay(onlineDay.toEntity()) ;
	}



	@Override
	public List<OnlineDayBean> findOnlineDayList(int showSize) {

		OnlineDayQuery onlineDayQuery = new OnlineDayQuery();
        Date currentDate =new Date();
        // The range runs from the date DateUtils.getBeforeDay gives for showSize up to the current
        // moment.
        Date beforeDate =DateUtils.getBeforeDay(currentDate, showSize);
		onlineDayQuery.setQueryBeginDate(beforeDate);
		onlineDayQuery.setQueryEndDate(currentDate);
		List<OnlineDayBean> onlineDayList = onlineDayDao.findOnlineDayList(onlineDayQuery);
        List<OnlineDayBean> addList =new ArrayList<OnlineDayBean>();
        // Padding count is showSize minus the rows found. A null or empty result pads all showSize
        // slots. More rows than showSize make the count negative, so nothing is added.
        int addNumber =showSize;
		if(PropertyUtil.objectNotEmpty(onlineDayList)){
            addNumber -= onlineDayList.size();
        }
        // pad the front with empty days so that the list holds showSize entries
        Calendar addCalendar = Calendar.getInstance();
        addCalendar.setTime(beforeDate);
        // Padded days take consecutive dates starting at beforeDate itself. For example, showSize
        // 7 with 5 rows found gives 2 blank days, dated beforeDate and the day after, followed by
        // the 5 rows.
        for(int i=0;i < addNumber;i++){
            OnlineDayBean bean = new OnlineDayBean();
            if(i > 0){
            	addCalendar.add(Calendar.DATE, 1);
            }
            bean.setOnlineYear(addCalendar.get(Calendar.YEAR)+"");
            // Calendar months are zero-based, so adding 1 stores January as "1".
            bean.setOnlineMonth((addCalendar.get(Calendar.MONTH)+1)+"");
            bean.setOnlineDay(addCalendar.get(Calendar.DATE)+"");
            bean.setOnlinePerson(0);
            addList.add(bean);
        }
        addList.addAll(onlineDayList);
		return addList ;
	}
	
	@Override
	public OnlineDayBean findOnlineDay(String onlineYear,String onlineMonth,String onlineDay){
		OnlineDayQuery onlineDayQuery = new OnlineDayQuery();
		onlineDayQuery.setQueryOnlineYear(onlineYear);
		onlineDayQuery.setQueryOnlineMonth(onlineMonth);
		onlineDayQuery.setQueryOnlineDay(onlineDay);
		// Matches a single day by its year, month and day strings.
		return onlineDayDao.findOnlineDay(onlineDayQuery);
		
	}


	@Override
	public Long findMaxPerson(String onlineYear, String onlineMonth) {
		
		// The highest day-level person count in the month, as computed by the DAO. The minute
		// service stores it as the month's value.
		return onlineDayDao.findMaxPerson(onlineYear,onlineMonth);
	}

	@Override
	public List<OnlineDayBean> findOnlineDayList(OnlineDayQuery onlineDayQuery) {
		return onlineDayDao.findOnlineDayList(onlineDayQuery);
	}

	@Override
	public OnlineDayBean findOnlineDayById(String onlineDayId) {
		return onlineDayDao.findOnlineDayById(onlineDayId);
	}

	@Override
	public int deleteOnlineDay(String[] ids) {
		return onlineDayDao.deleteOnlineDay(ids);
	}

}
