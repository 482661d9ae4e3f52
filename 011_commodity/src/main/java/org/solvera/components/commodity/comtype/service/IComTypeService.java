/*
 * Service contract for commodity types, taking and returning ComTypeBean. The findComTypeList
 * overload that takes a query is the paged search; the other takes no filter at all.
 */
package org.solvera.components.commodity.comtype.service;

import java.util.List;

import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.comtype.bean.ComTypeQuery;

public interface IComTypeService {	
	public void addComType(ComTypeBean comTypeBean);
	
	public void updateComType(ComTypeBean comTypeBean);
	
	public void deleteComTypeById(String comTypeId);
	
	public ComTypeBean findComTypeById(String comTypeId);
	
	public List<ComTypeBean> findComTypeList(ComTypeQuery comTypeQuery);
	
	public List<ComTypeBean> findComTypeList();
	
	public ComTypeBean findComTypeByClassifyId(String classifyId);
}
