package org.solvera.components.statistic.businesspv.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.statistic.businesspv.bean.BusinessBean;
import org.solvera.components.statistic.businesspv.bean.BusinessQuery;

/*业务统计*/
public interface IBusinessPvService<T extends BusinessBean> {
    /*查找所有组件的业务类型*/
    Map<String, Object>  findBusinessMap();
    /*查询业务pv度量分类*/
    List<T> findBusinessClassify();
    /*查询业务pv度量*/
    List<T> findBusinessByClassify(BusinessQuery query);

}
