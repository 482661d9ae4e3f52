/*
 * Declares the service contract for class discussion records, working in beans only. Update and
 * delete return affected-row counts, while add returns a bean built after the insert.
 */
package org.solvera.components.gtclasses.classdiscuss.service;

import java.util.List;

import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussBean;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussQuery;

public interface IClassDiscussService {

	public ClassDiscussBean addClassDiscuss(ClassDiscussBean classDiscuss);

	public int updateClassDiscuss(ClassDiscussBean classDiscuss);

	public int deleteClassDiscuss(String[] classDiscussIds);
	
	public ClassDiscussBean findClassDiscussById(String classDiscussId);

	public List<ClassDiscussBean> findClassDiscussList(ClassDiscussQuery classDiscussQuery);
 
}
