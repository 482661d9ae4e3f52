package org.solvera.core.module.config;

import java.util.List;

/**
 * 可配置的 Spring bean：声明配置项及默认值，模块 id 为该类的包名
 */
public interface Configurable {

	List<ConfigItem> initConfig();
}
