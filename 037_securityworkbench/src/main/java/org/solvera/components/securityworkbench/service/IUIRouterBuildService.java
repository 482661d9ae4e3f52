/*
 * Declares router building for the UI: router config and navigation page as strings built from a
 * request, a certificate file as a ResponseEntity, and a map of menu UI states.
 */
package org.solvera.components.securityworkbench.service;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.ResponseEntity;

/**
 * 类UIRouterBuildService的实现描述：Router生成service接口
 *
 */
public interface IUIRouterBuildService {

    String getUIRouterConfig(HttpServletRequest request) throws Exception;

    String getNavigationPage(HttpServletRequest request) throws Exception;

    //证书获取
    ResponseEntity<?> getTrustFile(HttpServletRequest request) throws Exception;

    Map<String,String> getMenuUiStateMap();
}
