/*
 * STAND-IN for org.adl.datamodels.SCODataManager of the ADL SCORM 1.2 RTE library, which no registry
 * serves. Holds one SCO's run-time data; only the launch data and student data parts that 013's
 * ScormCourseImportServiceImpl sets and reads.
 */
package org.adl.datamodels;

import java.io.Serializable;

import org.adl.datamodels.cmi.CMILaunchData;
import org.adl.datamodels.cmi.CMIStudentData;

public class SCODataManager implements Serializable {

	private static final long serialVersionUID = 1L;

	private CMILaunchData launchData = new CMILaunchData();
	private CMIStudentData studentData = new CMIStudentData();

	public CMILaunchData getLaunchData() {
		return launchData;
	}

	public void setLaunchData(CMILaunchData launchData) {
		this.launchData = launchData;
	}

	public CMIStudentData getStudentData() {
		return studentData;
	}

	public void setStudentData(CMIStudentData studentData) {
		this.studentData = studentData;
	}
}
