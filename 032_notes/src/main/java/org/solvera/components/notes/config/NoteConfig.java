/*
 * Declares the notes module's configurable settings as a Spring service registered under the
 * class's full name.
 */
package org.solvera.components.notes.config;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.notes.config.NoteConfig")
public class NoteConfig implements Configurable{

	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		// The only item uses key noteCheckState, is labelled as whether notes pass review by
		// default, and has the default "true" stored as a string.
		configList.add(new ConfigItem("笔记是否默认审核通过", "noteCheckState", "true"));
		return configList;
	}

}
