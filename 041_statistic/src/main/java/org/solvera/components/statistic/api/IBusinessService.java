/*
 * Contract for components that add business types to the statistic map when they support a code.
 */
package org.solvera.components.statistic.api;

import java.util.Map;

public interface IBusinessService {
    /*
    * 获取当前组件业务类型
    * */
     Map<String,Object> findBusinessMap(Map<String,Object> classifyMap);
    /*
    * 是否支持该业务编码
    * */
    boolean support(String businessCode);

}
