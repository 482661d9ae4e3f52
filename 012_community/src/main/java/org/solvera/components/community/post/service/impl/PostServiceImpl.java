/*
 * Carries out post operations by combining the post mapper with attachment storage, which holds
 * each post's text. Adding a post saves the content, inserts the row, then updates the parent
 * thread's last-reply details and reply counter, and, when a forum id is given, the forum's post
 * counter and the poster's per-forum count. Updating stores new content before deleting the old
 * attachment. Reads fill postContent back in from the attachment named by contentId.
 */
package org.solvera.components.community.post.service.impl;

import java.util.Calendar;
import java.util.List;

import org.solvera.components.community.CommunityConstants;
import org.solvera.components.community.forum.dao.IForumDao;
import org.solvera.components.community.forummember.bean.ForumMemberBean;
import org.solvera.components.community.forummember.dao.IForumMemberDao;
import org.solvera.components.community.post.bean.PostBean;
import org.solvera.components.community.post.bean.PostQuery;
import org.solvera.components.community.post.dao.IPostDao;
import org.solvera.components.community.post.entity.PostEntity;
import org.solvera.components.community.post.service.IPostService;
import org.solvera.components.community.thread.bean.ThreadBean;
import org.solvera.components.community.thread.dao.IThreadDao;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.community.post.service.impl.PostServiceImpl")
public class PostServiceImpl implements IPostService {
    @Autowired
    @Qualifier("org.solvera.components.community.post.dao.IPostDao")
    private IPostDao postDao;

    @Autowired
    @Qualifier("org.solvera.components.community.thread.dao.IThreadDao")
    private IThreadDao threadDao;

    @Autowired
    @Qualifier("org.solvera.components.community.forum.dao.IForumDao")
    private IForumDao forumDao;
    
    @Autowired
	@Qualifier("org.solvera.components.community.forummember.dao.IForumMemberDao")
	private IForumMemberDao forumMemberDao;
    
    @Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

    /**
     * The text is saved as a new attachment first, so the insert can record its id in contentId.
     */
    public PostBean addPost(PostBean postBean) throws Exception{
    	AttachmentBean attachmentBean = new AttachmentBean();
    	attachmentBean.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
    	attachmentBean.setUploaduserid(postBean.getPostUserId());
    	attachmentBean.setUploadusername(postBean.getPostUserName());
    	attachmentService.saveAttachmentJson(attachmentBean, postBean.getPostContent());//保存内容
    	postBean.setContentId(attachmentBean.getAttachid());
    	// Approve state and first-post flag are defaulted only when the caller left them empty,
    	// whereas the deleted flag and both vote counts are always overwritten.
    	if(!PropertyUtil.objectNotEmpty(postBean.getApproveState())){
    		postBean.setApproveState(CommunityConstants.THREAD_ABLE);
    	}
    	if(!PropertyUtil.objectNotEmpty(postBean.getIsFirstPost())){
    		postBean.setIsFirstPost(CommunityConstants.ACTIVE_NO);
    	}
    	postBean.setIsDeleted(CommunityConstants.DELETE_NO);
    	postBean.setSupportNum(CommunityConstants.DEFAULTNUM);
    	postBean.setAgainstNum(CommunityConstants.DEFAULTNUM);
    	// Because this is the same entity the bean wraps, the bean returned at the end reflects
    	// the inserted row; its bean-only fields such as forumId and postContent are null.
    	PostEntity postEntity = postBean.toEntity();
    	postDao.addPost(postEntity);
    	//更新主题的回复者和回复时间
    	ThreadBean updateThreadBean = new ThreadBean();
    	updateThreadBean.setThreadId(postBean.getThreadId());
    	updateThreadBean.setLastPostUserId(postBean.getPostUserId());
    	updateThreadBean.setLastPostUserName(postBean.getPostUserName());
    	updateThreadBean.setLastPostTime(postBean.getPostTime());
    	// The thread bean sets only the id and last-poster fields, so any column the update
    	// statement skips when null is left unchanged.
    	threadDao.updateThread(updateThreadBean.toEntity());
    	//更新主题的回复量
    	threadDao.addNumber(postBean.getThreadId(),CommunityConstants.TOTALREPLY);
    	//更新圈子的帖子数   该版块的发帖数
    	if(PropertyUtil.objectNotEmpty(postBean.getForumId())){
    		forumDao.addNumber(postBean.getForumId(), CommunityConstants.POSTNUM);
    		//更新该用户在此版块的发帖数
    		ForumMemberBean updateForumMemberBean = new ForumMemberBean();
    		updateForumMemberBean.setForumId(postBean.getForumId());
    		updateForumMemberBean.setUserId(postBean.getPostUserId());
    		updateForumMemberBean.setUserName(postBean.getPostUserName());
    		int count = forumMemberDao.addPostNum(updateForumMemberBean);
    		// A count of 0 means addPostNum changed no rows, so a member record is created for
    		// this user and forum with a post count of 1.
    		if(count==0){
    			updateForumMemberBean.setPublishPostNum(1);
    			updateForumMemberBean.setIsModerator(CommunityConstants.DEFAULTNUM);
    			forumMemberDao.addForumMember(updateForumMemberBean.toEntity());
    		}
    	}
    	return new PostBean(postEntity);
    }

    public int updatePost(PostBean postBean)throws Exception{
    	// The old id must be captured before setContentId swaps it; reading it afterwards would
    	// delete the content that was just saved.
    	String oldContentId = postBean.getContentId();
    	AttachmentBean attachmentBean = new AttachmentBean();
    	attachmentBean.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
    	attachmentBean.setUploaduserid(postBean.getPostUserId());
    	attachmentBean.setUploadusername(postBean.getPostUserName());
    	attachmentService.saveAttachmentJson(attachmentBean, postBean.getPostContent());//保存内容
    	postBean.setContentId(attachmentBean.getAttachid());
    	// The whole entity is sent, so the update receives only the fields the request bound, plus
    	// the new content id.
    	int count = postDao.updatePost(postBean.toEntity());
    	//删除原内容
    	attachmentService.deleteAttachment(new String[]{oldContentId});
    	// Returns the number of rows the mapper reports as updated.
    	return count;
    }

    public int deletePost(String[] ids){
    	return postDao.deletePost(ids);
    }

    /**
     * Loads one page through the mapper and then reads each post's content, making one attachment
     * read per post that has a contentId.
     */
    public List<PostBean> findPostList(PostQuery postQuery){
    	List<PostBean> list = postDao.findPostListByPage(postQuery);
    	for (PostBean postB:list){
    		if(PropertyUtil.objectNotEmpty(postB.getContentId())){
    			String content =  attachmentService.readAttachmentToString(postB.getContentId());
    			// Content that contains the marker after its first character is replaced by an
    			// empty string; any other content is returned in full.
    			if(content.indexOf("clientmessagearray")>0){
    				postB.setPostContent("");
    			}else{
    				postB.setPostContent(content);
    			}
        	}
    	}
        return list;
    }

    public PostBean findPostById(String Id){
    	PostBean postBean = postDao.findPostById(Id);
    	// The null check covers an unknown id, in which case null is returned and no attachment is
    	// read.
    	if(postBean != null && PropertyUtil.objectNotEmpty(postBean.getContentId())){
    		String content =  attachmentService.readAttachmentToString(postBean.getContentId());
    		if(content.indexOf("clientmessagearray")>0){
    			postBean.setPostContent("");
    		}else{
    			postBean.setPostContent(content);
    		}
    	}
        return postBean;
    }
}
