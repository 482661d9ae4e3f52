package org.solvera.components.gtresource.aicc.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtresource.aicc.base.AiccZipResource;
import org.solvera.components.gtresource.aicc.entity.AiccDesStructureEntity;

/**
 * AICC .des 文件的一行（单元/块的标题与描述）。
 */
public class DESData {

	private Map<String, String> values;

	public DESData(Map<String, String> values) {
		this.values = values;
	}

	public static List<DESData> parse(String text) {
		List<DESData> list = new ArrayList<DESData>();
		for (Map<String, String> row : AiccZipResource.parseCsv(text)) {
			list.add(new DESData(row));
		}
		return list;
	}

	public AiccDesStructureEntity convertToPO() {
		AiccDesStructureEntity des = new AiccDesStructureEntity();
		des.setSystemId(values.get("system_id"));
		des.setDeveloperId(values.get("developer_id"));
		des.setTitle(values.get("title"));
		des.setDescription(values.get("description"));
		return des;
	}
}
