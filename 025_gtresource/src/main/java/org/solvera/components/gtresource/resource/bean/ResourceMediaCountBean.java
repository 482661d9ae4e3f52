/*
 * Pairs a media configuration id with a resource count; IResourceDao.findResourceMediaCountList
 * returns a list of these.
 */
package org.solvera.components.gtresource.resource.bean;

/**
 *
 * @class org.solvera.components.gtresource.resource.bean.ResourceMediaCountBean
 *
 */
public class ResourceMediaCountBean {
    private String mediaConfigId;
    /**
     * The count is kept as text, so callers must parse it (for example "3" to 3) before doing
     * arithmetic.
     */
    private String mediaCount;

    public String getMediaConfigId() {
        return mediaConfigId;
    }

    public void setMediaConfigId(String mediaConfigId) {
        this.mediaConfigId = mediaConfigId;
    }

    public String getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(String mediaCount) {
        this.mediaCount = mediaCount;
    }
}
