/*
 * Keeps per-month online-person records. It turns beans into entities for the month DAO, and most
 * methods pass straight through. findOnlineMonthList queries from DateUtils.getBeforeMonthDate
 * (twelve months back from the first day of the current month) up to that first day, then puts
 * zero-count months in front so the list reaches showSize entries. The minute service calls
 * findOnlineMonth, updateOnlineMonth and addOnlineMonth to keep month totals current.
 */
package org.solvera.components.statistic.onlineuser.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.solvera.components.statistic.onlineuser.bean.OnlineMonthBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthQuery;
import org.solvera.components.statistic.onlineuser.dao.IOnlineMonthDao;
import org.solvera.components.statistic.onlineuser.entity.OnlineMonthEntity;
import org.solvera.components.statistic.onlineuser.service.IOnlineMonthService;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.onlineuser.service.impl.OnlineMonthServiceImpl")
public class OnlineMonthServiceImpl implements IOnlineMonthService {

	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.dao.IOnlineMonthDao")
	private IOnlineMonthDao onlineMonthDao;

	@Override
	public OnlineMonthBean addOnlineMonth(OnlineMonthBean onlineMonth) {
		OnlineMonthEntity onlineMonthEntity = onlineMonth.toEntity();
		onlineMonthDao.addOnlineMonth(onlineMonthEntity);
		// The result is rebuilt from the entity handed to the DAO, so any field the DAO sets on it
		// is included.
		return new OnlineMonthBean(onlineMonthEntity) ;
	}

	@Override
	public int updateOnlineMonth(OnlineMonthBean onlineMonth) {
		return onlineMonthDao.updateOnlineMonth(onlineMonth.toEntity()) ;
	}

	@Override
	public List<OnlineMonthBean> findOnlineMonthList(int showSize) {
		Date currentDate =DateUtils.getFirstDay(new Date());
        // The look-back is fixed at 12 months whatever showSize is. showSize only sets how many
        // entries the padded list should hold.
        Date beforeDate =DateUtils.getBeforeMonthDate(currentDate, 12);
        OnlineMonthQuery onlineMonthQuery = new OnlineMonthQuery();
		onlineMonthQuery.setQueryBeginDate(beforeDate);
		onlineMonthQuery.setQueryEndDate(currentDate);
		
		List<OnlineMonthBean> onlineMonthList = onlineMonthDao.findOnlineMonthList(onlineMonthQuery);
        List<OnlineMonthBean> addList =new ArrayList<OnlineMonthBean>();
        // Padding count is showSize minus the rows found. A null or empty result pads everything;
        // a negative count adds nothing.
        int addNumber =showSize;
		if(PropertyUtil.objectNotEmpty(onlineMonthList)){
            addNumber -= onlineMonthList.size();
        }
        // pad the front with empty months so that the list holds showSize entries
        Calendar addCalendar = Calendar.getInstance();
        addCalendar.setTime(beforeDate);
        for(int i=0;i < addNumber;i++){
            OnlineMonthBean bean = new OnlineMonthBean();
            // The month is advanced before each entry is built, so the first padded month is the
            // one after beforeDate. If beforeDate falls in March, 3 padded entries read April, May
            // and June, and the year rolls over after December.
            addCalendar.add(Calendar.MONTH, 1);
            bean.setOnlineYear(addCalendar.get(Calendar.YEAR)+"");
            // Calendar months are zero-based, so adding 1 stores January as "1".
            bean.setOnlineMonth((addCalendar.get(Calendar.MONTH)+1)+"");
            bean.setOnlinePerson(0);
            addList.add(bean);
        }
        addList.addAll(onlineMonthList);
		return addList;
	}

	@Override
	public OnlineMonthBean findOnlineMonth(String onlineYear,String onlineMonth){
		
		// The DAO takes the month first, then the year.
		return onlineMonthDao.findOnlineMonth(onlineMonth, onlineYear);
	}

	@Override
	public List<OnlineMonthBean> findOnlineMonthList(OnlineMonthQuery onlineMonthQuery) {
		return onlineMonthDao.findOnlineMonthList(onlineMonthQuery);
	}

	@Override
	public OnlineMonthBean findOnlineMonthById(String onlineMonthId) {
		return onlineMonthDao.findOnlineMonthById(onlineMonthId);
	}

	@Override
	public int deleteOnlineMonth(String[] ids) {
		return onlineMonthDao.deleteOnlineMonth(ids);
	}
}
