package org.solvera.components.statistic.informationpv.service.impl;

import org.solvera.components.statistic.informationpv.bean.InformationPvBean;
import org.solvera.components.statistic.informationpv.dao.IInformationPvDao;
import org.solvera.components.statistic.informationpv.service.IInformationPvService;
import org.solvera.components.utils.PropertyUtil;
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
	public void addOrUpdateInformationPv(InformationPvBean informationPvBean)
	{
		// The lookup uses the entity id only, so each entity has at most one row that collects its
		// clicks.
		InformationPvBean findInformationPv = informationPvDao.findInformationPv(informationPvBean.getEntityId());
		if(PropertyUtil.objectNotEmpty(findInformationPv)){
			// Reusing the stored id makes the update hit the existing row instead of creating a
			// new one.
			informationPvBean.setInformationPvId(findInformationPv.getInformationPvId());
			// The incoming clickNumber is a delta added to the stored total. For example, stored
			// 10 plus incoming 1 saves 11.
			informationPvBean.setClickNumber(findInformationPv.getClickNumber()+informationPvBean.getClickNumber());
			informationPvDao.updateInformationPv(informationPvBean);
		}else{
			informationPvDao.addInformationPv(informationPvBean);
		}
	}
}
