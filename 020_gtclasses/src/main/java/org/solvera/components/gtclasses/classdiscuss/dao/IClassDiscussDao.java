/*
 * Declares the MyBatis data access for class discussion records: writes take entities, and reads
 * return beans. Update and delete report affected-row counts, while insert returns nothing. The
 * @Param names ids, id and query are the names the mapper's statements refer to.
 */
package org.solvera.components.gtclasses.classdiscuss.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussBean;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussQuery;
import org.solvera.components.gtclasses.classdiscuss.entity.ClassDiscussEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classdiscuss.dao.IClassDiscussDao")
public interface IClassDiscussDao {

	public void addClassDiscuss(ClassDiscussEntity classDiscuss);

	public int updateClassDiscuss(ClassDiscussEntity classDiscuss);

	public int deleteClassDiscuss(@Param("ids") String[] classDiscussIds);

	public ClassDiscussBean findClassDiscussById(@Param("id") String classDiscussId);
	
	public List<ClassDiscussBean> findClassDiscussListByPage(@Param("query")ClassDiscussQuery classDiscussQuery);
	
    
}
