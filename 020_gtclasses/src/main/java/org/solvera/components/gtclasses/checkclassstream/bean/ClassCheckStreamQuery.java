/*
 * Extends the generic Query, typed with ClassCheckStreamBean, with one filter field for the class
 * id and its plain getter and setter.
 */
package org.solvera.components.gtclasses.checkclassstream.bean;

import org.solvera.core.service.Query;

public class ClassCheckStreamQuery extends Query<ClassCheckStreamBean>{

	
	private String queryClassId; // 根据班级ID查询

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}
	
	
	

}
