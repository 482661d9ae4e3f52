/*
 * Defines a chain of upload commands: initCommand prepares it from the resource and the uploaded
 * file, and addHandlerCommand appends steps. doCommand runs the single step whose index
 * stepParaMap supplies, as AbstractResourceHandler implements.
 */
package org.solvera.components.resource.resourceadmin.service;

import java.util.Map;

import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.springframework.web.multipart.MultipartFile;

public interface IResourceHandler {

    /**
     * 初始化命令设置参数
     *
     * @param resourceBasicBean
     * @param file
     */
    public void initCommand(ResourceBasicBean resourceBasicBean, MultipartFile file);

    /**
     * 添加命令到责任链中
     *
     * @param hc
     */
    public void addHandlerCommand(IHandlerCommand hc);

    /**
     * 调用责任链执行命令
     *
     * @param stepParaMap
     * @return
     */
    public ResourceHandlerMsg doCommand(Map<String, String> stepParaMap);
}
