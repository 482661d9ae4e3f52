/*
 * Renders a HACP [Objectives_Status] section from three maps keyed by the objective index n,
 * writing a J_ID line for each index and then its J_Score and J_Status lines when present.
 */
package org.solvera.components.courseinfo.aicc.soap;

import java.util.Map;

/**
 * HACP [Objectives_Status] 段：J_ID.n、J_Score.n、J_Status.n 按序号n分别存放。
 */
public class ObjectiveStatus {

	private Map jIdMap;
	private Map jScoreMap;
	private Map jStatusMap;

	public ObjectiveStatus(Map jIdMap, Map jScoreMap, Map jStatusMap) {
		this.jIdMap = jIdMap;
		this.jScoreMap = jScoreMap;
		this.jStatusMap = jStatusMap;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("[Objectives_Status]\r\n");
		// Only indices in jIdMap are written, in that map's iteration order; a score or status
		// whose index has no ID is dropped.
		for (Object key : jIdMap.keySet()) {
			sb.append("J_ID.").append(key).append("=").append(jIdMap.get(key)).append("\r\n");
			if (jScoreMap.containsKey(key)) {
				sb.append("J_Score.").append(key).append("=").append(jScoreMap.get(key)).append("\r\n");
			}
			if (jStatusMap.containsKey(key)) {
				sb.append("J_Status.").append(key).append("=").append(jStatusMap.get(key)).append("\r\n");
			}
		}
		return sb.toString();
	}
}
