/*
 * Registers the statistic module's settings and dictionary codes with the host platform.
 * initConfig returns each setting key with a string default: the online-count interval, the
 * active-user threshold and four on/off switches for business statistics. addDict adds the PV-type
 * and client-type codes to the map that the dictionary cache passes in.
 */
package org.solvera.components.statistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.solvera.components.statistic.api.BusinessConstants;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Service;

/**
 * 模块配置项说明
 */
@Service("org.solvera.components.statistic.StatisticConfig")
public class StatisticConfig extends DictCode implements Configurable{

	/**
	 * 配置初始化
	 * key 配置项编码，唯一
	 * name 配置项名称
	 * defaultValue 默认值
	 *
	 */
	@Override
	public List<ConfigItem> initConfig() {
		// A new list is built on each call, so a caller can change it without affecting later
		// calls.
		List<ConfigItem> configList=new ArrayList<ConfigItem>();
		//在线人数缓存时间间隔(30,60)分钟，默认30分钟
		configList.add(new ConfigItem("在线人数间隔(30,60)分钟", StatisticConstants.ONLINE_GAP_TIME, "30"));
		//活跃人数
		configList.add(new ConfigItem("活跃数", StatisticConstants.ACTIVE_PERSON_NUMBER, "10"));
		configList.add(new ConfigItem("班级类型", BusinessConstants.BUSINESS_CLASS_TYPE, "true"));
		configList.add(new ConfigItem("班级报名方式", BusinessConstants.BUSINESS_CLASS_ENTRYMODE, "true"));
		configList.add(new ConfigItem("课程统计", BusinessConstants.BUSINESS_COURSE, "true"));
		// Information statistics default to off, while the other three switches default to on.
		configList.add(new ConfigItem("资讯统计", BusinessConstants.BUSINESS_INFORMATION, "false"));
		return configList;
	}

	@Override
	public void addDict(Map<String, String> mapCode) {
		// Entries are put into the caller's map, so an existing entry with the same code is
		// replaced.
		mapCode.put(StatisticConstants.PV_TYPE,"PV类型");
		mapCode.put(StatisticConstants.CLIENT_TYPE,"终端类型");
		
	}

}
