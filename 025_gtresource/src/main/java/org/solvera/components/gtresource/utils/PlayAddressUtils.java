/*
 * Fills a PlayPathBean with the server part and media part of a playback address, using keys from
 * a map parsed by MediaServiceUtils.fillParaMap. There is one method per resource kind, and each
 * sets a media type code from ResourceConstants.
 */
package org.solvera.components.gtresource.utils;

import java.util.Map;

import org.solvera.components.gtresource.resource.bean.PlayPathBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.utils.PropertyUtil;

/**
 * 找出播放地址
 *
 */
public class PlayAddressUtils {

    public static void findVideoPlayAddress(ResourceInfoDto resourceInfoDto, PlayPathBean playPathBean,
                                             Map<String, String> paraMap) {
        StringBuffer serverAddressSb = new StringBuffer("");

        StringBuffer mediaFullPath = new StringBuffer();

        if (null != paraMap.get("playAddress") && !"".equals(paraMap.get("playAddress"))) {
            serverAddressSb.append(paraMap.get("playAddress") + "/");
        }
        if (null != paraMap.get("playRootPath") && !"".equals(paraMap.get("playRootPath"))) {
            serverAddressSb.append(paraMap.get("playRootPath") + "/");
        }
        // 去掉末尾的"/"
        playPathBean.setServerPath(serverAddressSb.toString().substring(0, Math.max(0, serverAddressSb.length() - 1)));
        // The media path is uploadRootPath, vendor tag, then location, joined with slashes, so
        // "upload", no tag and "a.mp4" give "upload/a.mp4". A null location is appended as "null".
        if (null != paraMap.get("uploadRootPath") && !"".equals(paraMap.get("uploadRootPath"))) {
            mediaFullPath.append(paraMap.get("uploadRootPath") + "/");
        }
        if (null != resourceInfoDto.getVendorTag() && !resourceInfoDto.getVendorTag().isEmpty()) {
            mediaFullPath.append(resourceInfoDto.getVendorTag() + "/");
        }
        mediaFullPath.append(resourceInfoDto.getResourceLocation());

        playPathBean.setMediaPath(mediaFullPath.toString());
        playPathBean.setMediaType(ResourceConstants.VIDEO_TYPE);
    }

    public static void findAiccPlayAddress(ResourceInfoDto resourceInfoDto, PlayPathBean playPathBean,
                                             Map<String, String> paraMap) {
        String fullMediaPath = resourceInfoDto.getResourceLocation();

        // The server path is set only when coursePlayPath is non-empty; otherwise the bean keeps
        // its previous value.
        if (PropertyUtil.objectNotEmpty(paraMap.get("coursePlayPath"))) {
            playPathBean.setServerPath(paraMap.get("coursePlayPath"));
        }

        playPathBean.setMediaPath(fullMediaPath);
        playPathBean.setMediaType(ResourceConstants.COURSE_TYPE);
    }

    /**
     * Sets no server path; the stored location alone becomes the media path.
     */
    public static void findQCloudPlayAddress(ResourceInfoDto resourceInfoDto, PlayPathBean playPathBean,
                                             Map<String, String> paraMap) {
        String fullMediaPath = resourceInfoDto.getResourceLocation();

        playPathBean.setMediaPath(fullMediaPath);
        playPathBean.setMediaType(ResourceConstants.VIDEO_TYPE);
    }
}
