/*
 * Static helpers for a course's learning view. They pick the unit to open from the last played
 * unit id, set each unit's learning status from its learn records, and decide from a configured
 * pass standard whether a progress string counts as finished. The first two methods change the
 * Unit objects passed in rather than copying them.
 */
package org.solvera.components.courseinfo.course.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;

public class CourseLearnUtils {
	/**
	 * @Description 学习：如果存在单元上次学习位置，则默认选中上次学习位置，否则位置默认是第一个课件
	 * @param unitList
	 * @param lastPlayUnitId
	 * @return
	 */
	public static Unit fillLastPlayUnit(List<Unit> unitList, String lastPlayUnitId) {
		// 上次学习对应在unitList的位置
		Unit unitBean = new Unit();
		// 是否尚未选中课件
		boolean flag = true;
		// 如果存在单元上次学习位置，则默认选中上次学习位置
		for (Unit unit : unitList) {
			// lastPlayUnitId never changes inside the loop, so every pass takes the same branch:
			// match by id, or else stop at the first courseware unit.
			if (PropertyUtil.objectNotEmpty(lastPlayUnitId)) {
				if (lastPlayUnitId.equals(unit.getUnitId())) {
					unitBean = unit;
					unit.setSelect(true);//默认选中当前状态
					flag = false;
					break;
				}
			} else {
				// 否则位置默认是第一个课件
				if (CourseConstant.UNIT_TYPE_COURSEWARE == unit.getUnitType()) {
					unitBean = unit;
					unit.setSelect(true);//默认选中当前状态
					flag = false;
					break;
				}
			}
		}
		// Reached only when an id was given but matched no unit, and falls back to the first
		// courseware unit. Example: units [chapter, courseware A, courseware B] with an unknown id
		// select A.
		if (flag && PropertyUtil.objectNotEmpty(lastPlayUnitId)) {
			for (Unit unit : unitList) {
				// 否则位置默认是第一个课件
				if (CourseConstant.UNIT_TYPE_COURSEWARE == unit.getUnitType()) {
					unitBean = unit;
					unit.setSelect(true);//默认选中当前状态
					break;
				}
			}
		}
		// With no match, including an empty list, this is the blank Unit made at the start, not
		// null, and no unit is marked selected.
		return unitBean;
	}

	
	/** 
	 * @Description 单元的学习进度
	 * @param listUnit
	 * @param unitLearninfoList
	 * @return
	 */
	public static List<Unit> unitLearnState(List<Unit> listUnit, List<UnitLearninfoBean> unitLearninfoList) {
		// 记录单元的学习状态
		Map<String, UnitLearninfoBean> unitLearnMap = new HashMap<String,UnitLearninfoBean>();
		// A later record with the same unit id overwrites an earlier one in the map.
		for (UnitLearninfoBean unitLearninfoBean :unitLearninfoList) {
			unitLearnMap.put(unitLearninfoBean.getUnitId(), unitLearninfoBean);
		}
		for (Unit unit : listUnit) {
			// 没有学习都默认为待学习
			UnitLearninfoBean unitLearninfoBean = unitLearnMap.get(unit.getUnitId());
			// A record whose flag is neither 1 nor 2 leaves the unit's status unchanged; only
			// units with no record at all are set to UNLEARN.
			if(PropertyUtil.objectNotEmpty(unitLearninfoBean)) {
				if (1 == unitLearninfoBean.getUnitLearnFlag().intValue()) {
					unit.setUnitLearnStatus(Unit.LEARN_FINISH);
				} else if(2 == unitLearninfoBean.getUnitLearnFlag().intValue()){
					unit.setUnitLearnStatus(Unit.LEARNING);
				}
			} else {
				unit.setUnitLearnStatus(Unit.UNLEARN);
			}
		}
		return listUnit;
	}
	
	public static boolean checkCourseIsFinish(String currentCourseProgress) {
		// The value is read on every call; a missing or blank value makes any progress count as
		// finished (see the else branch).
		String coursePassStandardConfig =  ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "coursePassStandard");
		//coursePassStandard有效
		if(PropertyUtil.objectNotEmpty(coursePassStandardConfig) && PropertyUtil.objectNotEmpty(coursePassStandardConfig.trim())) {
			// Tokens become upper case while the indexOf tests below are case-sensitive, so only
			// upper-case letters in the progress string can match.
			coursePassStandardConfig = coursePassStandardConfig.toUpperCase();
			//包含||且有效
			if(coursePassStandardConfig.indexOf("||") >= 0) {
				// '||' is tested before '&'; a non-empty token found in the progress returns true,
				// and otherwise the last pass returns false.
				String[] configChar = coursePassStandardConfig.split("\\||");
				for(int i = 0, j = configChar.length; i < j; i++) {
					if(PropertyUtil.objectNotEmpty(configChar[i])) {
						if(currentCourseProgress.indexOf(configChar[i]) >= 0) {
							return true;
						}
					}
					if(i == (j - 1)) {
						return false;
					}
				}
			}
			//包含&且有效
			if(coursePassStandardConfig.indexOf("&") >= 0) {
				// Every non-empty token must occur, and the last pass returns true. Example:
				// config "a&b" becomes A and B, so progress "AB" passes and "A" fails on B.
				String[] configChar = coursePassStandardConfig.split("\\&");
				for(int i = 0, j = configChar.length; i < j; i++) {
					if(PropertyUtil.objectNotEmpty(configChar[i])) {
						if(currentCourseProgress.indexOf(configChar[i]) < 0) {
							return false;
						}
					}
					if(i == (j - 1)) {
						return true;
					}
				}
			}
			//只配置了一个
			if(checkSingleChar(coursePassStandardConfig)) {
				if(currentCourseProgress.indexOf(coursePassStandardConfig) >= 0) {
					return true;
				} else {
					return false;
				}
			}
		} else {		//coursePassStandard无效
			return true;
		}
		// Reached when the config has neither separator and is not a single letter, e.g. "AB".
		return false;
	}
	
	/**
	 * True only for exactly one ASCII letter: "A" passes, while "AB", "1" and "" do not.
	 */
	public static boolean checkSingleChar(String configChar) {
		Pattern pt = Pattern.compile("^[a-zA-Z]$");
		Matcher mt = pt.matcher(configChar);
		if (mt.matches()) {
			return true;
		} else {
			return false;
		}
	}
}
