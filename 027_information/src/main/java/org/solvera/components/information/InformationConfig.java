/*
 * Declares the one configuration item of the information component: the media service code for
 * video, under key video_media_code with the value void_service.
 */
package org.solvera.components.information;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * 资讯组件配置项
 */
@Component("org.solvera.components.information.InformationConfig")
public class InformationConfig implements Configurable {

	@Override
	public List<ConfigItem> initConfig() {
        List<ConfigItem> configList = new ArrayList<ConfigItem>();
        // The key repeats InformationConstants.VIDEO_MEDIA_CODE, so the two must stay equal.
        configList.add(new ConfigItem("视频媒体服务编码", "video_media_code", "void_service"));
        return configList;
	}
}
