/*
 * Adds a single string id, informationPvId, to the fields inherited from BusinessBean;
 * IInformationPvDao reads and writes rows of this type.
 */
package org.solvera.components.statistic.informationpv.bean;

import org.solvera.components.statistic.businesspv.bean.BusinessBean;

/**
 * 业务访问pv
 */
public class InformationPvBean extends BusinessBean
{
	private String informationPvId;

	public String getInformationPvId()
	{
		return informationPvId;
	}

	public void setInformationPvId(String informationPvId)
	{
		this.informationPvId = informationPvId;
	}
	
}
