package org.solvera.components.gtresource.aicc.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtresource.aicc.base.AiccZipResource;
import org.solvera.components.gtresource.aicc.entity.AiccCsStructureEntity;

/**
 * AICC .cst 文件（课程结构）：每行首列为块，其后各列为该块的成员；首行为列名。
 */
public class CSTData {

	private String text;

	public CSTData(String text) {
		this.text = text;
	}

	/**
	 * 每个（块, 成员）一条记录，seqNum 为成员在文件中的顺序
	 */
	public List<AiccCsStructureEntity> convertToPOList() {
		List<AiccCsStructureEntity> list = new ArrayList<AiccCsStructureEntity>();
		String[] lines = text.split("\r\n|\n|\r");
		boolean header = true;
		int seq = 0;
		for (String line : lines) {
			if (line.trim().length() == 0) {
				continue;
			}
			if (header) {
				header = false;
				continue;
			}
			List<String> values = AiccZipResource.splitCsvLine(line);
			for (int i = 1; i < values.size(); i++) {
				if (values.get(i).length() == 0) {
					continue;
				}
				AiccCsStructureEntity cst = new AiccCsStructureEntity();
				cst.setBlock(values.get(0));
				cst.setMember(values.get(i));
				cst.setSeqNum(seq++);
				list.add(cst);
			}
		}
		return list;
	}
}
