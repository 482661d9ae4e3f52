/*
 * Implements the class discussion service by converting beans to entities for the DAO and
 * returning what the DAO gives back. Deletion is the only path with extra work: it may split a
 * single comma-joined id argument, removes each record's attachment through the attachment
 * service, and only then deletes the rows.
 */
package org.solvera.components.gtclasses.classdiscuss.service.impl;

import java.util.List;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussBean;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussQuery;
import org.solvera.components.gtclasses.classdiscuss.dao.IClassDiscussDao;
import org.solvera.components.gtclasses.classdiscuss.entity.ClassDiscussEntity;
import org.solvera.components.gtclasses.classdiscuss.service.IClassDiscussService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classdiscuss.service.impl.ClassDiscussServiceImpl")
public class ClassDiscussServiceImpl implements IClassDiscussService {

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classdiscuss.dao.IClassDiscussDao")
	private IClassDiscussDao classDiscussDao;

	@Override
	public ClassDiscussBean addClassDiscuss(ClassDiscussBean classDiscuss) {
		
		ClassDiscussEntity classDiscussEntity = classDiscuss.toEntity();
		classDiscussDao.addClassDiscuss(classDiscussEntity);
		// The result bean is built from the same entity object handed to the insert, so any value
		// the mapper writes back into it, such as a generated key, appears in what the caller
		// gets.
		return new ClassDiscussBean(classDiscussEntity);
	}

	@Override
	public int updateClassDiscuss(ClassDiscussBean classDiscuss) {
		
		return classDiscussDao.updateClassDiscuss(classDiscuss.toEntity());
	}

	@Override
	public int deleteClassDiscuss(String[] classDiscussIds) {
		// A single element is treated as a comma-joined list, e.g. {"a,b"} becomes {"a","b"};
		// arrays of two or more are used as given, so {"a,b","c"} is not split.
		if (classDiscussIds.length == 1) {
			classDiscussIds = classDiscussIds[0].split(",");
		}
        for (String id : classDiscussIds) {
            ClassDiscussBean classDiscuss = this.findClassDiscussById(id);
            // Records that are not found, or that have no attachment id, are skipped, and their
            // rows are still deleted below.
            if(classDiscuss != null && PropertyUtil.objectNotEmpty(classDiscuss.getAttId())){
            	attachmentService.deleteAttachment(new String[]{classDiscuss.getAttId()});
            }
        }
		return classDiscussDao.deleteClassDiscuss(classDiscussIds);
	}

	@Override
	public List<ClassDiscussBean> findClassDiscussList(ClassDiscussQuery classDiscussQuery) {
		
		return classDiscussDao.findClassDiscussListByPage(classDiscussQuery);
	}

	@Override
	public ClassDiscussBean findClassDiscussById(String classDiscussId) {
		
		return classDiscussDao.findClassDiscussById(classDiscussId);
	}
	
	
}
