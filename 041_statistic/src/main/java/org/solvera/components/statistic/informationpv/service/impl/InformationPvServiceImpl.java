package org.solvera.components.statistic.informationpv.service.impl;

import org.solvera.components.statistic.informationpv.bean.InformationPvBean;
import org.solvera.components.statistic.informationpv.dao.IInformationPvDao;
import org.solvera.components.statistic.informationpv.service.IInformationPvService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 业务pv
 */
@Service("org.solvera.components.statistic.informationpv.service.impl.InformationPvServiceImpl")
public class InformationPvServiceImpl implements IInformationPvService
{
	@Autowired
	@Qualifier("org.solvera.components.statistic.informationpv.dao.IInformationPvDao")
	private IInformationPvDao informationPvDao;

	/**
	 * 添加资讯pv信息，有则做修改，没有则做添加
	 */
	@Override
	public synchronized void addOrUpdateInformationPv(InformationPvBean informationPvBean)
	{
		// The incoming clickNumber is a delta that the UPDATE adds to the entity's stored total, so
		// concurrent clicks are all counted. Only when no row was found is a row inserted. The lock
		// ends before the commit, but a later caller's UPDATE waits for the row inserted here and
		// adds to it, so each entity keeps one row that collects its clicks.
		if(informationPvDao.addClickNumber(informationPvBean) == 0){
			informationPvDao.addInformationPv(informationPvBean);
		}
	}
}
