package org.solvera.components.statistic.informationpv.service;

import org.solvera.components.statistic.informationpv.bean.InformationPvBean;

/**
 * 资讯pv
 */
public interface IInformationPvService
{
	//添加资讯pv信息，有则做修改，没有则做添加
	public void addOrUpdateInformationPv(InformationPvBean informationPvBean);
}
