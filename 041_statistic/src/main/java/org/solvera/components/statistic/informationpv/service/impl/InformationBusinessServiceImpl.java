/*
 * Serves information page-view statistics through the IBusinessPvService contract. Classification
 * and paged lists come straight from IInformationPvDao. The summary map is built by every injected
 * IBusinessService that supports the BUSINESS_INFORMATION key.
 */
package org.solvera.components.statistic.informationpv.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.statistic.api.IBusinessService;
import org.solvera.components.statistic.businesspv.bean.BusinessQuery;
import org.solvera.components.statistic.businesspv.service.IBusinessPvService;
import org.solvera.components.statistic.informationpv.bean.InformationPvBean;
import org.solvera.components.statistic.informationpv.dao.IInformationPvDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 资讯pv
 */
@Service("statistic_information_pv")
public class InformationBusinessServiceImpl implements IBusinessPvService<InformationPvBean>
{
	@Autowired
	@Qualifier("org.solvera.components.statistic.informationpv.dao.IInformationPvDao")
	private IInformationPvDao informationPvDao;
	
	/**
	 * Spring injects every IBusinessService bean here, and findBusinessMap visits them in list
	 * order.
	 */
	@Autowired
	private List<IBusinessService> businessService;
	/**
	 * 查找资讯分类列表
	 */
	@Override
	public List<InformationPvBean> findBusinessClassify()
	{
		return informationPvDao.findInformationClasaify();
	}
	/**
	 * 查找资讯统计信息
	 */
	@Override
	public Map<String, Object> findBusinessMap()
	{
		Map<String,Object> map = new HashMap<String, Object>();
        for(IBusinessService businessService : this.businessService){
        	if(businessService.support("BUSINESS_INFORMATION")){
        		map.put("BUSINESS_INFORMATION", true);
        		// Each supporting service receives the map built so far, and its return value
        		// replaces it, so later services see earlier entries; if none supports the key, an
        		// empty map is returned.
        		map = businessService.findBusinessMap(map);
        	}
        }
		return map;
	}
	
	/**
	 * 分页获取统计信息
	 * @param businessQuery
	 * @return
	 */
	@Override
	public List<InformationPvBean> findBusinessByClassify(BusinessQuery businessQuery)
	{
		// The query is bound as the MyBatis parameter named query, as the DAO's @Param declares.
		return informationPvDao.findListByPage(businessQuery);
	}

	
}
