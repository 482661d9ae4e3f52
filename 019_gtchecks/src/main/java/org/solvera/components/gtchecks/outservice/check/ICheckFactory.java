package org.solvera.components.gtchecks.outservice.check;

import java.util.List;

import org.solvera.components.gtchecks.outservice.check.checkrange.RangeObj;

/**
 * 供gt-checks调用，需要实现该接口
 * 该接口包含生成checkObj对象、查询对象是否在考核范围和查询目标增长情况的方法
 */
public interface ICheckFactory {

    //生成checkObj对象，包含了checkServiceCode、checkServiceName、targetRangeList和targetRequiredList
    public CheckObj createCheckObj();

    //查询对象是否在考核范围内，true代表该对象在考核范围
    public Boolean isObjInRange(String objectCode,String checkServiceCode);

    //查询出考核对象的范围
    public List<RangeObj> getTargetRange(String checkServiceCode);

    //返回某个目标增加的数量,cO代表checkObj
    public int getIncrease(String cO,String objectCode);
}
