/*
 * Supplies class statistics to the statistics module for business type "BUSINESS_CLASS".
 * findBusinessMap always puts the total class count first. It then adds one count per class_type
 * entry and per entry_mode dictionary entry when the matching flag key is present in mapKey.
 */
package org.solvera.components.gtclasses.classbasic.service.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.statistic.api.IBusinessService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classbasic.service.impl.ClassBusinessServiceImpl")
public class ClassBusinessServiceImpl implements IBusinessService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
    private IClassBasicInfoService classBasicInfoService;

    @Override
    public Map<String, Object> findBusinessMap(Map<String,Object> mapKey) {
        // A LinkedHashMap keeps the total first, followed by the dictionary entries in the order
        // they were added.
        Map<String, Object> map = new LinkedHashMap<String,Object>();
        //总数量
        map.put("班级数",classBasicInfoService.findClassCount(null));
        //不同类型的数量
        if(PropertyUtil.objectNotEmpty(mapKey.get("BUSINESS_CLASS_TYPE"))){
            List<DictDto> classType = DictHelper.findListDictByCode("class_type");
            for (DictDto dto:classType) {
                // Each dictionary key is parsed as an int class type, and the entry's display
                // value becomes the map key, so entries with the same display value overwrite one
                // another, even across the two groups.
                map.put(dto.dictValue,classBasicInfoService.findClassCount(Integer.parseInt(dto.getDictKey())));
            }
        }
        //不同报名方式的班级数量
        if(PropertyUtil.objectNotEmpty(mapKey.get("BUSINESS_CLASS_ENTRYMODE"))){
            List<DictDto> entryMode = DictHelper.findListDictByCode("entry_mode");
            for (DictDto dto:entryMode) {
                map.put(dto.dictValue,classBasicInfoService.findClassEntryModeCount(Integer.parseInt(dto.getDictKey())));
            }
        }
        return map;

    }

    @Override
    public boolean support(String businessType){
        // Only the exact string "BUSINESS_CLASS" is supported.
        return "BUSINESS_CLASS".equals(businessType);
    }

}
