/*
 * Wraps a ForumEntity for views and for the drop-down tree helper, and adds values kept only on
 * the bean: a selected marker, a list of child beans, a grid of forum ids, today's thread count
 * and the member count. Most getters and setters pass straight through to the wrapped entity. The
 * tree interface maps id, title, sort and parent onto forum id, name, display order and parent
 * forum id. setId and setTitle are empty and change nothing.
 */
package org.solvera.components.community.forum.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.community.forum.entity.ForumEntity;
import org.solvera.components.utils.dropdowntree.IDropDownTree;

public class ForumBean implements IDropDownTree{
    /**
     * The backing entity. The no-arg constructor creates an empty one, and the other constructor
     * stores the given one as is. If that argument is null, every delegated accessor throws
     * NullPointerException.
     */
    private ForumEntity forumEntity;
    //前台用
    private String selected;

    /**
     * Starts as an empty list so tree builders can add children without a null check, but
     * setChildren accepts any list, including null.
     */
    private List<ForumBean> children = new ArrayList<ForumBean>();

	/**
	 * Starts as null; only setForumIds fills it.
	 */
	private String forumIds[][];//前台查询的本版块下的所有层级关系
	/**
	 * Starts at 0 rather than null, so it reads as zero until a count is set.
	 */
	private Integer todayThreadNum = new Integer(0);//当日发帖数
	 // 版块成员数
    private Integer forumMemberNum = new Integer(0);


	public Integer getForumMemberNum() {
		return forumMemberNum;
	}

	public void setForumMemberNum(Integer forumMemberNum) {
		this.forumMemberNum = forumMemberNum;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public List<ForumBean> getChildren() {
        return children;
    }

    public void setChildren(List<ForumBean> children) {
        this.children = children;
    }

    @Override
    public String getId() {
        return this.getForumId();
    }

    /**
     * Ignores its argument. The tree id always comes from the entity's forum id, so change it
     * through setForumId.
     */
    @Override
    public void setId(String id) {

    }

    @Override
    public String getTitle() {
        return this.getForumName();
    }

    /**
     * Ignores its argument. The title always comes from the forum name, so change it through
     * setForumName.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public Integer getSort() {
        return this.getDisplayOrder();
    }

    /**
     * Unlike setId and setTitle, this writes through, so setting the sort also changes the display
     * order held by the wrapped entity.
     */
    @Override
    public void setSort(Integer sort) {
        this.setDisplayOrder(sort);
    }

    @Override
    public String getParentId() {
        return this.getParentForumId();
    }

    /**
     * Writes through to the entity's parent forum id, which getParentId then reads back.
     */
    @Override
    public void setParentId(String parentId) {
        this.setParentForumId(parentId);
    }

    /**
     * Returns the wrapped entity itself, not a copy, so later setter calls on this bean still
     * change it.
     */
    public ForumEntity toEntity(){
        return this.forumEntity;
    }

    /**
     * Creates a fresh entity so the delegating setters work right after construction.
     */
    public ForumBean(){
        forumEntity = new ForumEntity();
    }

    /**
     * Shares the given entity, so edits made through this bean appear in it and edits made to it
     * appear here.
     */
    public ForumBean(ForumEntity forumEntity){
        this.forumEntity = forumEntity;
    }
    /**
     * Each accessor from here down to setIsDeleted reads or writes the wrapped entity and keeps no
     * state of its own.
     */
    public String getForumId() {
        return forumEntity.getForumId();
    }

    public void setForumId(String forumId) {
        this.forumEntity.setForumId(forumId);
    }
    public String getParentForumId() {
        return forumEntity.getParentForumId();
    }

    public void setParentForumId(String parentForumId) {
        this.forumEntity.setParentForumId(parentForumId);
    }
    public Integer getForumType() {
        return forumEntity.getForumType();
    }

    public void setForumType(Integer forumType) {
        this.forumEntity.setForumType(forumType);
    }
    public String getForumName() {
        return forumEntity.getForumName();
    }

    public void setForumName(String forumName) {
        this.forumEntity.setForumName(forumName);
    }
    public String getForumCode() {
        return forumEntity.getForumCode();
    }

    public void setForumCode(String forumCode) {
        this.forumEntity.setForumCode(forumCode);
    }
    public String getForumDesc() {
        return forumEntity.getForumDesc();
    }

    public void setForumDesc(String forumDesc) {
        this.forumEntity.setForumDesc(forumDesc);
    }
    public Integer getDisplayOrder() {
        return forumEntity.getDisplayOrder();
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.forumEntity.setDisplayOrder(displayOrder);
    }
    public String getForumImage() {
        return forumEntity.getForumImage();
    }

    public void setForumImage(String forumImage) {
        this.forumEntity.setForumImage(forumImage);
    }
    public String getForumIcon() {
        return forumEntity.getForumIcon();
    }

    public void setForumIcon(String forumIcon) {
        this.forumEntity.setForumIcon(forumIcon);
    }
    public Integer getEnableClass() {
        return forumEntity.getEnableClass();
    }

    public void setEnableClass(Integer enableClass) {
        this.forumEntity.setEnableClass(enableClass);
    }
    public Integer getMustClassify() {
        return forumEntity.getMustClassify();
    }

    public void setMustClassify(Integer mustClassify) {
        this.forumEntity.setMustClassify(mustClassify);
    }

    public Integer getAllowBrowseByClass() {
        return forumEntity.getAllowBrowseByClass();
    }

    public void setAllowBrowseByClass(Integer allowBrowseByClass) {
        this.forumEntity.setAllowBrowseByClass(allowBrowseByClass);
    }
    public Integer getShowClassPre() {
        return forumEntity.getShowClassPre();
    }

    public void setShowClassPre(Integer showClassPre) {
        this.forumEntity.setShowClassPre(showClassPre);
    }


    public String getCreateMemberId() {
        return forumEntity.getCreateMemberId();
    }

    public void setCreateMemberId(String createMemberId) {
        this.forumEntity.setCreateMemberId(createMemberId);
    }
    public Date getCreateTime() {
        return forumEntity.getCreateTime();
    }

    public void setCreateTime(Date createTime) {
        this.forumEntity.setCreateTime(createTime);
    }
    public String getLastUpdateMemberId() {
        return forumEntity.getLastUpdateMemberId();
    }

    public void setLastUpdateMemberId(String lastUpdateMemberId) {
        this.forumEntity.setLastUpdateMemberId(lastUpdateMemberId);
    }
    public Date getLastUpdateTime() {
        return forumEntity.getLastUpdateTime();
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.forumEntity.setLastUpdateTime(lastUpdateTime);
    }
    public Integer getThreadNum() {
        return forumEntity.getThreadNum();
    }

    public void setThreadNum(Integer threadNum) {
        this.forumEntity.setThreadNum(threadNum);
    }
    public String getLastThreadpubUserId() {
        return forumEntity.getLastThreadpubUserId();
    }

    public void setLastThreadpubUserId(String lastThreadpubUserId) {
        this.forumEntity.setLastThreadpubUserId(lastThreadpubUserId);
    }
    public String getLastThreadpubUserName() {
        return forumEntity.getLastThreadpubUserName();
    }

    public void setLastThreadpubUserName(String lastThreadpubUserName) {
        this.forumEntity.setLastThreadpubUserName(lastThreadpubUserName);
    }
    public String getLastThreadTitle() {
        return forumEntity.getLastThreadTitle();
    }

    public void setLastThreadTitle(String lastThreadTitle) {
        this.forumEntity.setLastThreadTitle(lastThreadTitle);
    }
    public String getLastThreadId() {
        return forumEntity.getLastThreadId();
    }

    public void setLastThreadId(String lastThreadId) {
        this.forumEntity.setLastThreadId(lastThreadId);
    }
    public Date getLastThreadPubtime() {
        return forumEntity.getLastThreadPubtime();
    }

    public void setLastThreadPubtime(Date lastThreadPubtime) {
        this.forumEntity.setLastThreadPubtime(lastThreadPubtime);
    }
    public Integer getPostNum() {
        return forumEntity.getPostNum();
    }

    public void setPostNum(Integer postNum) {
        this.forumEntity.setPostNum(postNum);
    }
    public Integer getCommunityOpenness() {
        return forumEntity.getCommunityOpenness();
    }

    public void setCommunityOpenness(Integer communityOpenness) {
        this.forumEntity.setCommunityOpenness(communityOpenness);
    }
    public Integer getVisitorsPermissions() {
        return forumEntity.getVisitorsPermissions();
    }

    public void setVisitorsPermissions(Integer visitorsPermissions) {
        this.forumEntity.setVisitorsPermissions(visitorsPermissions);
    }
    public Integer getCheckContent() {
        return forumEntity.getCheckContent();
    }

    public void setCheckContent(Integer checkContent) {
        this.forumEntity.setCheckContent(checkContent);
    }
    public Integer getIsDeleted() {
        return forumEntity.getIsDeleted();
    }

    public void setIsDeleted(Integer isDeleted) {
        this.forumEntity.setIsDeleted(isDeleted);
    }

	/**
	 * Returns the array itself, so a caller's changes to it show up in this bean.
	 */
	public String[][] getForumIds() {
		return forumIds;
	}

	public void setForumIds(String[][] forumIds) {
		this.forumIds = forumIds;
	}

	/**
	 * Unlike delegated counts such as getThreadNum, this count and the member count live only on
	 * the bean and are not part of toEntity().
	 */
	public Integer getTodayThreadNum() {
		return todayThreadNum;
	}

	public void setTodayThreadNum(Integer todayThreadNum) {
		this.todayThreadNum = todayThreadNum;
	}

}
