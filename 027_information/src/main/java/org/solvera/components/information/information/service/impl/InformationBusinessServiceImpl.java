/*
 * Supplies the information count to the statistic module. support() selects this service for the
 * BUSINESS_INFORMATION type. findBusinessMap then lists information through IInformationService
 * and reports the size of the list.
 */
package org.solvera.components.information.information.service.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.bean.InformationQuery;
import org.solvera.components.information.information.service.IInformationService;
import org.solvera.components.statistic.api.IBusinessService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 统计信息的统计数据
 */

@Service("org.solvera.components.information.information.service.impl.InformationBusinessServiceImpl")
public class InformationBusinessServiceImpl implements IBusinessService {
	@Autowired
	@Qualifier("org.solvera.components.information.information.service.impl.InformationServiceImpl")
	private IInformationService informationService;


	@Override
	public Map<String, Object> findBusinessMap(Map<String, Object> mapKey) {
		Map<String, Object> map= new LinkedHashMap<String, Object>();
		//获取资讯数据
		InformationQuery informationQuery = new InformationQuery();
		// The page size of -1 goes to findInformationList, which also fills in the default
		// isShowChild. The count is just the size of the list that comes back.
		informationQuery.setPageSize(-1);
		List<InformationBean> informationList = informationService.findInformationList(informationQuery);
		map.put("资讯数", informationList.size());
		return map;
	}

	public boolean support(String businessType) {
		// Comparing from the constant side makes a null type return false instead of throwing.
		return ("BUSINESS_INFORMATION").equals(businessType);
	}
	
}
