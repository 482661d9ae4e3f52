/*
 * Parses an AICC data string made of bracketed group headers and key=value lines into Core,
 * CoreLesson, CoreVendor and ObjectiveStatus parts, all inside the constructor. Each group is
 * routed by its header name to a builder. Any part whose group is absent stays null in its getter.
 * toString joins the non-null parts in a fixed order.
 */
package org.solvera.components.courseinfo.aicc.soap;

import java.util.HashMap;
import java.util.Map;

public class ReqData {

	// parse Put_Param AICC DataString

	private Core core;

	private CoreLesson coreLesson;

	private CoreVendor coreVendor;

	private ObjectiveStatus objStatus;

	public ReqData(String aiccDataStr) {

		// A null input throws a NullPointerException from trim.
		parseAiccData(aiccDataStr.trim());
	}

	private void parseAiccData(String aiccDataStr) {

		// Turning '[' into '&' lets a single split cut at every header. For example,
		// "[Core]\r\nScore=80[Core_Lesson]abc" yields "", "Core]\r\nScore=80" and
		// "Core_Lesson]abc". An '&' inside the data also splits, and a piece without ']' makes
		// substring throw.
		String tempStr = aiccDataStr.replace('[', '&');
		String[] splittedStr = tempStr.split("&");
		for (int i = 0; i < splittedStr.length; i++) {
			String currStr = splittedStr[i];
			// Skips the empty piece in front of the first '['.
			if (!currStr.equals("")) {
				int groupKeyIndex = currStr.indexOf(']');
				String groupKey = currStr.substring(0, groupKeyIndex).trim();
				// Trimming the content drops the line break that follows the header.
				String content = currStr.substring(groupKeyIndex + 1,
						currStr.length()).trim();
				if (groupKey.equalsIgnoreCase("Core")) {
					core = makeCoreData(content);
				} else if (groupKey.equalsIgnoreCase("Core_Lesson")) {
					coreLesson = makeCoreLessonData(content);
				} else if (groupKey.equalsIgnoreCase("Core_Vendor")) {
					coreVendor = makeCoreVendorData(content);
				} else if (groupKey.equalsIgnoreCase("Objectives_Status")) {
					objStatus = makeObjStatusData(content);
				}
			}
		}
	}

	private Core makeCoreData(String coreContent) {

		Core core = new Core(false);
		// Lines are split only on CRLF, so lines separated by a lone LF stay joined.
		String[] contents = coreContent.split("\r\n");
		for (int i = 0; i < contents.length; i++) {
			String currLine = contents[i];
			// Only the text between the first and second '=' is kept, so "a=b=c" yields the value
			// "b".
			String[] keyValue = currLine.split("=");
			String key = keyValue[0].trim();
			String value = "";
			if (keyValue.length > 1)
				value = keyValue[1].trim();
			if (key.equalsIgnoreCase("Lesson_Status")) {
				core.setLessonStatus(value);
			} else if (key.equalsIgnoreCase("Lesson_Location")) {
				core.setLessonLocation(value);
			} else if (key.equalsIgnoreCase("score")) {
				core.setScore(value);
			} else {
				// Any other key, including a blank line, lands here, and the last one wins. So
				// "Time=00:10:00" followed by "Credit=C" leaves the time as "C".
				core.setTime(value);
			}
		}
		return core;
	}

	private CoreLesson makeCoreLessonData(String coreLessonContent) {

		CoreLesson coreLesson = new CoreLesson();
		coreLesson.setValue(coreLessonContent);
		return coreLesson;
	}

	private ObjectiveStatus makeObjStatusData(String objStatusContent) {
		String[] contents = objStatusContent.split("\r\n");

		Map jIdMap = new HashMap();
		Map jScoreMap = new HashMap();
		Map jStatusMap = new HashMap();

		for (int i = 0; i < contents.length; i++) {
			String currLine = contents[i].trim();
			String[] keyValue = currLine.split("=");
			String key = keyValue[0].toLowerCase();

			if (keyValue.length > 1) {
				String value = keyValue[1];
				String subKey = null;
				int dotIndex = key.indexOf(".");
				// The subKey is the text after the first '.', so "j_score.2" gives "2". A key with
				// no '.' is used whole.
				subKey = key.substring(dotIndex + 1, key.length());
				if (key.indexOf("j_id.") >= 0) {
					jIdMap.put(subKey, value);
				} else if (key.indexOf("j_score.") >= 0) {
					jScoreMap.put(subKey, value);
				} else {
					// Every key that is neither j_id nor j_score is treated as a status.
					jStatusMap.put(subKey, value);
				}
			}
		}
		return new ObjectiveStatus(jIdMap, jScoreMap, jStatusMap);
	}

	private CoreVendor makeCoreVendorData(String coreVendorContent) {

		CoreVendor coreVendor = new CoreVendor();
		coreVendor.setValue(coreVendorContent);
		return coreVendor;
	}

	public Core getCore() {
		return core;
	}

	public CoreLesson getCoreLesson() {
		return coreLesson;
	}

	public CoreVendor getCoreVendor() {
		return coreVendor;
	}

	public ObjectiveStatus getObjStatus() {
		return objStatus;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (core != null) {
			sb.append(core.toString());
		}
		if (coreLesson != null) {
			sb.append(coreLesson.toString());
		}
		if (coreVendor != null) {
			sb.append(coreVendor.toString());
		}
		if (objStatus != null) {
			sb.append(objStatus.toString());
		}
		return sb.toString();
	}

}
