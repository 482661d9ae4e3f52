/*
 * Resource record, inheriting every ResourceInfo field, extended with its child resources, its
 * media configuration and a total play length. IResourceDao returns this type for its paged lists
 * and for child and media lookups.
 */
package org.solvera.components.gtresource.resource.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;

/**
 *
 * @class org.solvera.components.gtresource.resource.bean.ResourceInfoDto
 *
 */
public class ResourceInfoDto extends ResourceInfo{
    /**
     * Starts as an empty list, so the getter returns non-null unless setChildList(null) is called.
     * The list is returned live, not copied.
     */
    private List<ResourceInfo> childList = new ArrayList<ResourceInfo>();
    /**
     * 多媒体信息
     */
    private MultMediaConfigBean mediaConfigBean = new MultMediaConfigBean();
    /**
     * Unlike the other two fields, this has no default and stays null until set.
     */
    private Integer totalPlayLength;
    public List<ResourceInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<ResourceInfo> childList) {
        this.childList = childList;
    }

    public MultMediaConfigBean getMediaConfigBean() {
        return mediaConfigBean;
    }

    public void setMediaConfigBean(MultMediaConfigBean mediaConfigBean) {
        this.mediaConfigBean = mediaConfigBean;
    }

	public Integer getTotalPlayLength() {
		return totalPlayLength;
	}

	public void setTotalPlayLength(Integer totalPlayLength) {
		this.totalPlayLength = totalPlayLength;
	}
}
