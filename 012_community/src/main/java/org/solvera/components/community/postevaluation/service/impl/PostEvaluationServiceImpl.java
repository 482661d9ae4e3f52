/*
 * Implements the evaluation service by delegating to the evaluation mapper. Adding an evaluation
 * first updates counters on the post and, for a first post, on its thread, through their own
 * mappers. Update, delete and both lookups pass their arguments straight through and return the
 * mapper's result unchanged.
 */
package org.solvera.components.community.postevaluation.service.impl;

import java.util.List;

import org.solvera.components.community.CommunityConstants;
import org.solvera.components.community.post.dao.IPostDao;
import org.solvera.components.community.postevaluation.bean.PostEvaluationBean;
import org.solvera.components.community.postevaluation.bean.PostEvaluationQuery;
import org.solvera.components.community.postevaluation.dao.IPostEvaluationDao;
import org.solvera.components.community.postevaluation.entity.PostEvaluationEntity;
import org.solvera.components.community.postevaluation.service.IPostEvaluationService;
import org.solvera.components.community.thread.dao.IThreadDao;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.community.postevaluation.service.impl.PostEvaluationServiceImpl")
public class PostEvaluationServiceImpl implements IPostEvaluationService{

	@Autowired()
	@Qualifier("org.solvera.components.community.postevaluation.dao.IPostEvaluationDao")
	private IPostEvaluationDao postEvaluationDao;

	@Autowired
	@Qualifier("org.solvera.components.community.post.dao.IPostDao")
	private IPostDao postDao;
	
	@Autowired
	@Qualifier("org.solvera.components.community.thread.dao.IThreadDao")
	private IThreadDao threadDao;
	
	@Override
	public PostEvaluationBean addPostEvaluation(PostEvaluationBean postEvaluation) {
		// An evaluation type equal to ACTIVE_YES increments the post counter named by SUPPORTNUM;
		// any other type, including null, goes to AGAINSTNUM.
		if(CommunityConstants.ACTIVE_YES.equals(postEvaluation.getEvaluationType()))
			postDao.addNumber(postEvaluation.getPostId(), CommunityConstants.SUPPORTNUM);
		else
			postDao.addNumber(postEvaluation.getPostId(), CommunityConstants.AGAINSTNUM);
		// The thread counter moves only when the bean carries a non-empty threadId and isFirstPost
		// equals ACTIVE_YES. With a threadId but any other flag, only the post counter changes.
		if(PropertyUtil.objectNotEmpty(postEvaluation.getThreadId())&&CommunityConstants.ACTIVE_YES.equals(postEvaluation.getIsFirstPost())){
			if(CommunityConstants.ACTIVE_YES.equals(postEvaluation.getEvaluationType()))
				threadDao.addNumber(postEvaluation.getThreadId(), CommunityConstants.SUPPORTNUM);
			else
				threadDao.addNumber(postEvaluation.getThreadId(), CommunityConstants.AGAINSTNUM);
		}
		// The counters are bumped before the row is inserted, and only the wrapped entity is
		// stored, so threadId and isFirstPost are not persisted.
		PostEvaluationEntity postEvaluationEntity = postEvaluation.toEntity();
		postEvaluationDao.addPostEvaluation(postEvaluationEntity);
		// The result wraps the same entity object the insert received, so anything the mapper
		// writes onto it shows up here, but threadId and isFirstPost do not carry over.
		return new PostEvaluationBean(postEvaluationEntity);
	}

	@Override
	public int updatePostEvaluation(PostEvaluationBean postEvaluation) {
		return postEvaluationDao.updatePostEvaluation(postEvaluation.toEntity());
	}

	@Override
	public int deletePostEvaluation(String[] postEvaluationIds) {
		return postEvaluationDao.deletePostEvaluation(postEvaluationIds);
	}

	@Override
	public List<PostEvaluationBean> findPostEvaluationList(PostEvaluationQuery postEvaluationQuery) {
		return postEvaluationDao.findPostEvaluationListByPage(postEvaluationQuery);
	}

	@Override
	public PostEvaluationBean findPostEvaluationById(String postEvaluationId) {
		return postEvaluationDao.findPostEvaluationById(postEvaluationId);
	}
	
}
