package org.solvera.components.statistic.informationpv.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.businesspv.bean.BusinessQuery;
import org.solvera.components.statistic.informationpv.bean.InformationPvBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 业务pv
 */
@MybatisRepository("org.solvera.components.statistic.informationpv.dao.IInformationPvDao")
public interface IInformationPvDao
{
	//添加业务信息
	public void addInformationPv(InformationPvBean businessPv);
	
	//修改业务信息
	public int updateInformationPv(InformationPvBean businessPv);
	
	//点击量累加到该业务的记录，返回找到的行数
	public int addClickNumber(InformationPvBean businessPv);
	
	//查找业务信息
	public InformationPvBean findInformationPv(String entityId);
	
	//查询业务分类
	public List<InformationPvBean> findInformationClasaify();
	
	//查询业务统计列表
	public List<InformationPvBean> findListByPage(@Param("query")BusinessQuery businessQuery);
}
