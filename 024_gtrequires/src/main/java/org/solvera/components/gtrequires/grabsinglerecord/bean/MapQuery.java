/*
 * Paging query whose results are raw maps, filtered by designer, and used for the service's
 * getRecordList.
 */
package org.solvera.components.gtrequires.grabsinglerecord.bean;

import java.util.Map;

import org.solvera.core.service.Query;

public class MapQuery extends Query<Map>{
	
	/**设计者用户ID*/
	private String designer_userid;

	public String getDesigner_userid() {
		return designer_userid;
	}

	public void setDesigner_userid(String designer_userid) {
		this.designer_userid = designer_userid;
	}

}
