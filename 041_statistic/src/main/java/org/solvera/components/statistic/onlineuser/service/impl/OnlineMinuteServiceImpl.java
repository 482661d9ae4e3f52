/*
 * Stores per-slot online-person samples and keeps the day and month totals in step with them.
 * addOnlineMinute saves a sample, then sets that day's record to the peak of its minute samples,
 * then sets that month's record to the peak of its day records. This order matters: the month peak
 * is read from the day rows just written. findOnlineMinuteList reads the ONLINE_GAP_TIME setting
 * to choose half-hour or hourly slots, queries a window that ends at the latest slot boundary, and
 * puts zero-count slots in front of the result. The other methods pass through to the minute DAO.
 */
package org.solvera.components.statistic.onlineuser.service.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.solvera.components.statistic.onlineuser.bean.OnlineDayBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteQuery;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthBean;
import org.solvera.components.statistic.onlineuser.dao.IOnlineMinuteDao;
import org.solvera.components.statistic.onlineuser.entity.OnlineMinuteEntity;
import org.solvera.components.statistic.onlineuser.service.IOnlineDayService;
import org.solvera.components.statistic.onlineuser.service.IOnlineMinuteService;
import org.solvera.components.statistic.onlineuser.service.IOnlineMonthService;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.onlineuser.service.impl.OnlineMinuteServiceImpl")
public class OnlineMinuteServiceImpl implements IOnlineMinuteService {

	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.dao.IOnlineMinuteDao")
	private IOnlineMinuteDao onlineMinuteDao;
	/**
	 * These are the day and month services whose records addOnlineMinute refreshes after each
	 * insert.
	 */
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineDayServiceImpl")
	private IOnlineDayService onlineDayService;
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMonthServiceImpl")
	private IOnlineMonthService onlineMonthService;

	
	@Override
	public OnlineMinuteBean addOnlineMinute(OnlineMinuteBean onlineMinute) {
		OnlineMinuteEntity onlineMinuteEntity = onlineMinute.toEntity();
		onlineMinuteDao.addOnlineMinute(onlineMinuteEntity);
		String year =onlineMinute.getOnlineYear();
		String month =onlineMinute.getOnlineMonth();
		String day =onlineMinute.getOnlineDay();
		
		// If the day row exists, its person count is overwritten. If not, a new row is built from
		// the sample's date fields. In both cases the count comes from findMaxPerson, which is
		// queried after the insert above.
		OnlineDayBean onlineDay=onlineDayService.findOnlineDay(year, month,day);
		if(PropertyUtil.objectNotEmpty(onlineDay)){
			onlineDay.setOnlinePerson(findMaxPerson(year, month,day).intValue());
			onlineDayService.updateOnlineDay(onlineDay);
		}else{
			onlineDay=new OnlineDayBean();
			onlineDay.setOnlineDay(day);
			onlineDay.setOnlineMonth(month);
			onlineDay.setOnlineYear(year);
			onlineDay.setOnlineDate(onlineMinute.getOnlineDate());
			onlineDay.setOnlinePerson(findMaxPerson(year, month,day).intValue());
			onlineDayService.addOnlineDay(onlineDay);
		}
		OnlineMonthBean onlineMonth=onlineMonthService.findOnlineMonth(year, month);
		if(PropertyUtil.objectNotEmpty(onlineMonth)){
			// The month value is the maximum over day rows, so it picks up the day update made
			// just above.
			onlineMonth.setOnlinePerson(onlineDayService.findMaxPerson(year, month).intValue());
			onlineMonthService.updateOnlineMonth(onlineMonth);
		}else{
			onlineMonth=new OnlineMonthBean();
			try {
				// Month rows are dated on the first of their month. If parsing fails, the
				// exception is ignored and the date stays unset.
				onlineMonth.setOnlineDate(DateUtils.parseDateFromString(year+"-" +month+"-1"));
			} catch (ParseException e) {
			}
			onlineMonth.setOnlineYear(year);
			onlineMonth.setOnlineMonth(month);
			onlineMonth.setOnlinePerson(onlineDayService.findMaxPerson(year, month).intValue());
			onlineMonthService.addOnlineMonth(onlineMonth);
		}
		// The result is rebuilt from the stored entity.
		return new OnlineMinuteBean(onlineMinuteEntity) ;
	}

	@Override
	public int updateOnlineMinute(OnlineMinuteBean onlineMinute) {
		return onlineMinuteDao.updateOnlineMinute(onlineMinute.toEntity()) ;
	}



	@Override
	public List<OnlineMinuteBean> findOnlineMinuteList(int showSize) {
		OnlineMinuteQuery onlineMinuteQuery = new OnlineMinuteQuery();
		int findNumber=0;
		Calendar newTime =Calendar.getInstance();
		int minute=newTime.get(Calendar.MINUTE);
		String recordGap=ConfigHolder.getConfigValue("org.solvera.components.statistic", "ONLINE_GAP_TIME");
		// Only 30 and 60 are handled. For 30, findNumber is showSize/2, showWay is 1, and the end
		// minute is rounded down to 0 or 30. For 60, findNumber is showSize, showWay is 2, and the
		// minute is 0. For example, gap 30 with showSize 12 at 14:47 gives findNumber 6 and an end
		// of 14:30. Any other number leaves findNumber 0, showWay unset and the minute unchanged.
		// A non-numeric setting makes parseInt throw.
		if(Integer.parseInt(recordGap)==30){
			findNumber=showSize/2;
			onlineMinuteQuery.setShowWay(1);
			if(minute<30){
				minute=0;
			}else{
				minute=30;
			}
		}else if(Integer.parseInt(recordGap)==60){
			findNumber=showSize;
			onlineMinuteQuery.setShowWay(2);
			minute=0;
		}
		newTime.set(Calendar.MINUTE, minute);
		Date currentDate =newTime.getTime();
		
		// truncate the seconds of the end time
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
		SimpleDateFormat logSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatting with a literal ":00" and parsing the text back drops the seconds and
		// milliseconds, so 14:30:41.250 becomes 14:30:00.000. If parsing fails, the stack trace is
		// printed and endTime stays null.
		String logFormat = sdf.format(currentDate);
		Date endTime=null;
		try {
			endTime=logSdf.parse(logFormat);
		} catch (ParseException e2) {
			e2.printStackTrace();
		}
		// findNumber is passed to DateUtils.getBeforeHour to get the start of the window.
		Date beforeDate =DateUtils.getBeforeHour(endTime, findNumber);
		onlineMinuteQuery.setQueryBeginDate(beforeDate);
		onlineMinuteQuery.setQueryEndDate(endTime);
		List<OnlineMinuteBean> onlineMinuteList= onlineMinuteDao.findOnlineMinuteList(onlineMinuteQuery);
	    List<OnlineMinuteBean> addList =new ArrayList<OnlineMinuteBean>();
	    // Same padding count rule as the day list: showSize minus the rows found, with no padding
	    // if the count is negative.
	    int addNumber =showSize;
		if(PropertyUtil.objectNotEmpty(onlineMinuteList)){
	    	addNumber -= onlineMinuteList.size();
	    }
	    // pad the front with empty slots; in the 30-minute mode the minute field holds the 0/30 slot value
	    Calendar addCalendar = Calendar.getInstance();
	    addCalendar.setTime(beforeDate);
	    // The first padded slot uses beforeDate's hour and minute. With gap 60, each later slot
	    // moves on one hour: 8:00, 9:00, 10:00. With gap 30, the minute alternates and the hour
	    // advances when going from 30 to 0: 8:30, 9:00, 9:30. A minute other than 0 or 30 is never
	    // stepped.
	    for(int i=0;i < addNumber;i++){
	        OnlineMinuteBean bean = new OnlineMinuteBean();
	        if(i > 0 && Integer.parseInt(recordGap)==60){
	        	addCalendar.add(Calendar.HOUR_OF_DAY, 1);
	        }else if(i > 0 && Integer.parseInt(recordGap)==30){
	        	if(addCalendar.get(Calendar.MINUTE)==0){
	        		addCalendar.set(Calendar.MINUTE, 30);
	        	}else if(addCalendar.get(Calendar.MINUTE)==30){
	        		addCalendar.set(Calendar.MINUTE, 0);
	        		addCalendar.add(Calendar.HOUR_OF_DAY, 1);
	        	}	
	        }	
	        bean.setOnlinePerson(0);
	        // Padding beans carry only hour, minute and a zero count. Year, month and day are left
	        // unset.
	        bean.setOnlineHour(addCalendar.get(Calendar.HOUR_OF_DAY)+"");
	        bean.setOnlineMinute(addCalendar.get(Calendar.MINUTE)+"");
	        addList.add(bean);
	    }
	    // The found rows follow the padding, in the DAO's order.
	    addList.addAll(onlineMinuteList);
		return addList;
	}

	@Override
	public Long findMaxPerson(String onlineYear, String onlineMonth,String onlineDay) {
		OnlineMinuteQuery onlineMinuteQuery = new OnlineMinuteQuery();
		onlineMinuteQuery.setQueryOnlineYear(onlineYear);
		onlineMinuteQuery.setQueryOnlineMonth(onlineMonth);
		onlineMinuteQuery.setQueryOnlineDay(onlineDay);
		// Returns the peak person count among one day's minute samples, as computed by the DAO.
		return onlineMinuteDao.findMaxPerson(onlineMinuteQuery);
	}

	@Override
	public List<OnlineMinuteBean> findOnlineMinuteList(OnlineMinuteQuery onlineMinuteQuery) {
		return onlineMinuteDao.findOnlineMinuteList(onlineMinuteQuery);
	}

	@Override
	public OnlineMinuteBean findOnlineMinuteById(String onlineMinuteId) {
		return onlineMinuteDao.findOnlineMinuteById(onlineMinuteId);
	}

	@Override
	public int deleteOnlineMinute(String[] ids) {
		return onlineMinuteDao.deleteOnlineMinute(ids);
	}

}
