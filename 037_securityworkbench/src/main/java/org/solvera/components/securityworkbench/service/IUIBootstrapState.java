/*
 * Declares a provider of the UIState list used to set up pages, and of its LocalModule.
 */
package org.solvera.components.securityworkbench.service;

import java.util.List;

import org.solvera.core.module.LocalModule;

/**
 * 类UIBootstrapState的实现描述：UI配置
 *
 */
public interface IUIBootstrapState {

    /**
     * 初始化页面数据
     */
    List<UIState> initModuleStateList();

    LocalModule getLocalModule();

}
