/*
 * STAND-IN for org.adl.datamodels.cmi.CMILaunchData of the ADL SCORM 1.2 RTE library, which no registry
 * serves. Holds cmi.launch_data; only the members 013's ScormCourseImportServiceImpl uses.
 */
package org.adl.datamodels.cmi;

import java.io.Serializable;

import org.adl.datamodels.Element;

public class CMILaunchData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Element launchData = new Element();

	public Element getLaunchData() {
		return launchData;
	}

	public void setLaunchData(String value) {
		launchData.setValue(value);
	}
}
