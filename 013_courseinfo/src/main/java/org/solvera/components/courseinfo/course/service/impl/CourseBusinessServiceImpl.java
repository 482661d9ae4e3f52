/*
 * Supplies course statistics to the statistics component. findBusinessMap puts one overall course
 * count first and, only when the request map has a non-empty BUSINESS_COURSE entry, adds one count
 * per course_type dictionary entry. support selects this service for the BUSINESS_COURSE type.
 */
package org.solvera.components.courseinfo.course.service.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.statistic.api.IBusinessService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.course.service.impl.CourseBusinessServiceImpl")
public class CourseBusinessServiceImpl implements IBusinessService {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;


	@Override
	public Map<String, Object> findBusinessMap(Map<String, Object> mapKey) {
		// A LinkedHashMap keeps insertion order, so the overall count comes first and the per-type
		// counts follow in dictionary order.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		//查询类型的课程数量
		map.put("课程数",courseService.findCourseCount(null));
		if(PropertyUtil.objectNotEmpty(mapKey.get("BUSINESS_COURSE"))){
			List<DictDto> listDict= DictHelper.findListDictByCode("course_type");
			for(DictDto dict:listDict){
				// Counts are keyed by display value, so two entries with the same value leave only
				// the later count.
				map.put(dict.dictValue,courseService.findCourseCount(dict.dictKey));
			}
		}
		return map;
	}


	@Override
	public boolean support(String businessType) {
		return "BUSINESS_COURSE".equals(businessType);
	}
}
