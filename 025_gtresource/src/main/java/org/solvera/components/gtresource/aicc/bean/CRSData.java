package org.solvera.components.gtresource.aicc.bean;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.gtresource.aicc.entity.AiccCsSysInfoEntity;

/**
 * AICC .crs 文件（课程描述，INI格式：[Course]、[Course_Behavior]、[Course_Description]）。
 */
public class CRSData {

	/** 小写的 "段.键" → 值；[Course_Description] 段的全文存于 "course_description" */
	private Map<String, String> values = new HashMap<String, String>();

	public CRSData(String text) {
		String group = "";
		StringBuilder description = new StringBuilder();
		for (String line : text.split("\r\n|\n|\r")) {
			String trimmed = line.trim();
			if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
				group = trimmed.substring(1, trimmed.length() - 1).trim().toLowerCase();
				continue;
			}
			if ("course_description".equals(group)) {
				if (description.length() > 0) {
					description.append("\n");
				}
				description.append(line);
				continue;
			}
			int eq = trimmed.indexOf('=');
			if (eq > 0) {
				values.put(group + "." + trimmed.substring(0, eq).trim().toLowerCase(), trimmed.substring(eq + 1).trim());
			}
		}
		values.put("course_description", description.toString().trim());
	}

	public AiccCsSysInfoEntity convertToPO() {
		AiccCsSysInfoEntity crs = new AiccCsSysInfoEntity();
		crs.setCourseCreator(values.get("course.course_creator"));
		crs.setCourseCode(values.get("course.course_id"));
		crs.setCourseSystem(values.get("course.course_system"));
		crs.setCourseTitle(values.get("course.course_title"));
		crs.setCourseLevel(values.get("course.level"));
		crs.setMaxFieldsCst(values.get("course.max_fields_cst"));
		crs.setTotalAus(values.get("course.total_aus"));
		crs.setTotalBlocks(values.get("course.total_blocks"));
		crs.setCourseVersion(values.get("course.version"));
		crs.setMaxNormal(values.get("course_behavior.max_normal"));
		crs.setCourseDescription(values.get("course_description"));
		return crs;
	}
}
