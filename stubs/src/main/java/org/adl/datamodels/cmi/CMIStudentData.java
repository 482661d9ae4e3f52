/*
 * STAND-IN for org.adl.datamodels.cmi.CMIStudentData of the ADL SCORM 1.2 RTE library, which no registry
 * serves. Holds cmi.student_data (mastery_score, max_time_allowed, time_limit_action); only the members
 * 013's ScormCourseImportServiceImpl uses.
 */
package org.adl.datamodels.cmi;

import java.io.Serializable;

import org.adl.datamodels.Element;

public class CMIStudentData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Element masteryScore = new Element();
	private Element maxTimeAllowed = new Element();
	private Element timeLimitAction = new Element();

	public Element getMasteryScore() {
		return masteryScore;
	}

	public void setMasteryScore(String value) {
		masteryScore.setValue(value);
	}

	public Element getMaxTimeAllowed() {
		return maxTimeAllowed;
	}

	public void setMaxTimeAllowed(String value) {
		maxTimeAllowed.setValue(value);
	}

	public Element getTimeLimitAction() {
		return timeLimitAction;
	}

	public void setTimeLimitAction(String value) {
		timeLimitAction.setValue(value);
	}
}
