package org.solvera.components.courseinfo.aicc.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.aicc.base.AiccZipResource;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;

/**
 * AICC .au 文件的一行（可分配单元）。
 */
public class AUData {

	private Map<String, String> values;

	public AUData(Map<String, String> values) {
		this.values = values;
	}

	public static List<AUData> parse(String text) {
		List<AUData> list = new ArrayList<AUData>();
		for (Map<String, String> row : AiccZipResource.parseCsv(text)) {
			list.add(new AUData(row));
		}
		return list;
	}

	public String getFileName() {
		return values.get("file_name");
	}

	public AiccAuSysInfoEntity convertToPO() {
		AiccAuSysInfoEntity au = new AiccAuSysInfoEntity();
		au.setAuSystemId(values.get("system_id"));
		au.setType(values.get("type"));
		au.setCommandLine(values.get("command_line"));
		au.setFileName(values.get("file_name"));
		au.setCoreVendor(values.get("core_vendor"));
		au.setMaxScore(values.get("max_score"));
		au.setMasteryScore(values.get("mastery_score"));
		au.setMaxTimeAllowed(values.get("max_time_allowed"));
		au.setTimeLimitAction(values.get("time_limit_action"));
		au.setSystemVendor(values.get("system_vendor"));
		au.setWebLaunch(values.get("web_launch"));
		au.setAuPassword(values.get("au_password"));
		return au;
	}
}
