/*
 * Implements the day-row service by passing beans' entities and queries to the DAO. It builds the
 * business statistics from every injected IBusinessService, asking each at most once with a filter
 * map built from module configuration.
 */
package org.solvera.components.statistic.pv.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.statistic.api.IBusinessService;
import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.bean.PvDayQuery;
import org.solvera.components.statistic.pv.dao.IPvDayDao;
import org.solvera.components.statistic.pv.entity.PvDayEntity;
import org.solvera.components.statistic.pv.service.IPvDayService;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service(value="org.solvera.components.statistic.pv.service.impl.PvDayServiceImpl")
public class PvDayServiceImpl implements IPvDayService {

	@Autowired
	@Qualifier(value = "org.solvera.components.statistic.pv.dao.IPvDayDao")
	private IPvDayDao pvDayDao;

	/**
	 * Holds every IBusinessService bean Spring finds; findBusinessCount visits them in this list's
	 * order.
	 */
	@Autowired
	private List<IBusinessService> businessService;
	/**
	 * 方法说明:实现添加
	 */
	@Override
	public PvDayBean addPvDay(PvDayBean pvDayBean) {
		//累加到同一天对应的记录，没有则新增
		PvDayEntity pvDayEntity = pvDayBean.toEntity();
		// The UPDATE matches all five key fields and adds the count itself, so concurrent adds
		// to one row are all kept. Only when no row of that day, client and type exists is one
		// inserted. A null count adds nothing to an existing row.
		if(pvDayDao.addPvNumber(pvDayEntity) == 0){
			pvDayDao.addPvDay(pvDayEntity);
		}
		// Wraps the same entity that was written, without the argument's clientTypeText.
		return new PvDayBean(pvDayEntity);
	}

	/**
	 * 方法说明:实现修改
	 *
	 */
	@Override
	public int updatePvDay(PvDayBean pvDayBean) {
		// Passes the bean's own entity, so clientTypeText never reaches the DAO.
		return pvDayDao.updatePvDay(pvDayBean.toEntity());
	}

	/**
	 * 方法说明:实现删除
	 *
	 */
	@Override
	public int deletePvDay(String[] ids) {
		return pvDayDao.deletePvDay(ids);
	}

	/**
	 * 方法说明:查询
	 */
	@Override
	public List<PvDayBean> findPvDayList(PvDayQuery pvDayQuery) {
		return pvDayDao.findPvDayList(pvDayQuery);
	}

	/**
	 * 方法说明:实现根据查询条件查询对象
	 */
	@Override
	public PvDayBean findPvDay(PvDayQuery pvDayQuery) {
		return pvDayDao.findPvDay(pvDayQuery);
	}

	@Override
	public Long findIndexPvDay(PvDayQuery pvDayQuery) {
		return pvDayDao.findIndexPvDay(pvDayQuery);
	}

	@Override
	public List<Map<String, Object>> findBusinessCount() {
		//统计条件
		List<Map<String,Object>> list = new ArrayList<>();
		for(IBusinessService businessService : this.businessService){

			// The support checks run in this order, so a service that supports several codes gets
			// only the first matching branch, and one that supports none falls to the last branch.
			if (businessService.support("BUSINESS_COURSE")){//课程
				String businessCourse = ConfigHolder.getConfigValue("org.solvera.components.statistic", "BUSINESS_COURSE");
				// parseBoolean is true only for "true" in any letter case; a missing (null) or
				// other value is false, and the service then adds nothing to the list.
				if (Boolean.parseBoolean(businessCourse)){
					Map<String,Object> map = new HashMap<>();
					map.put("BUSINESS_COURSE",Boolean.parseBoolean(businessCourse));
					list.add(businessService.findBusinessMap(map));
				}

			}else if (businessService.support("BUSINESS_CLASS")){//班级
				String businessClassType = ConfigHolder.getConfigValue("org.solvera.components.statistic", "BUSINESS_CLASS_TYPE");
				String businessEntrymode = ConfigHolder.getConfigValue("org.solvera.components.statistic", "BUSINESS_CLASS_ENTRYMODE");
				// Either flag is enough, and the map holds only the flags that are true; with both
				// "true" it has two entries, and with one it has only that entry.
				if (Boolean.parseBoolean(businessClassType) || Boolean.parseBoolean(businessEntrymode)){
					Map<String,Object> map = new HashMap<>();
					if (Boolean.parseBoolean(businessClassType))
						map.put("BUSINESS_CLASS_TYPE",Boolean.parseBoolean(businessClassType));
					if (Boolean.parseBoolean(businessEntrymode))
						map.put("BUSINESS_CLASS_ENTRYMODE",Boolean.parseBoolean(businessEntrymode));
					list.add(businessService.findBusinessMap(map));
				}
			}else if (businessService.support("BUSINESS_INFORMATION")){//资讯

				String businessInformation = ConfigHolder.getConfigValue("org.solvera.components.statistic", "BUSINESS_INFORMATION");
				if (Boolean.parseBoolean(businessInformation)){
					Map<String,Object> map = new HashMap<>();
					map.put("BUSINESS_INFORMATION",Boolean.parseBoolean(businessInformation));
					list.add(businessService.findBusinessMap(map));
				}
			}else {
				// Services outside the three codes are always asked, with a null map.
				list.add(businessService.findBusinessMap(null));
			}
		}
		// Holds one entry per service asked, in list order; it is empty when there are no services
		// or all of them are switched off.
		return list;
	}
}
