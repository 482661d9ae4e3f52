/*
 * Handles attachment management requests: uploading a file into a bucket and group for the current
 * user, deleting one attachment by id, and paging the attachments of a group. Each handler
 * delegates to the default attachment service and returns an empty view name, with results placed
 * in the model.
 */
package org.solvera.components.gtattachment.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.api.IUser;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.core.web.UserHolder;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * 附件管理控制器
 */
@Controller("org.solvera.components.gtattachment.web.AttachmentManageController")
@RequestMapping("/workbench/attachment")
@ModuleResource(name="附件管理", code="attachmentmanage")
public class AttachmentManageController {

    /**
     * Injected by bean name, so it binds to the default attachment service implementation
     * specifically.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /**
     * 上传附件信息
     * @param file
     * @param request
     * @param response
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value ="/upload")
    @ClientSuccessMessage
    public String uploadAttachment(MultipartFile file, HttpServletRequest request, HttpServletResponse response, Model model)throws Exception{
        //附件所在的桶的编码
        String bucketName = request.getParameter("bucketName");
        //附件组id
        String groupId = request.getParameter("groupId");
        //获取用户对象
        IUser user = UserHolder.getUser();
        //保存附件
        AttachmentBean attachment = attachmentService.saveAttachment(file,user,groupId,bucketName);
        // The saved bean is added under Spring's generated name for its class, "attachmentBean".
        model.addAttribute(attachment);
        return "";
    }

    /**
     * 删除附件
     * @param request
     * @param response
     * @param model
     * @return
     */
    @RequestMapping(value = "/delete")
    @ClientSuccessMessage
    public String deleteAttachment(HttpServletRequest request, HttpServletResponse response, Model model){
        String attachmentId = request.getParameter("attachmentId");
        // The single id is wrapped in an array for the batch delete; if the parameter is missing,
        // the array holds one null element.
        attachmentService.deleteAttachment(new String[]{attachmentId});
        return "";
    }


    /**
     * 通过附件组id分页查询附件
     * @param query
     * @param request
     * @param response
     * @param model
     * @return
     */
    @RequestMapping(value = "/findAttachmentInGroup")
    public String findAttachmentInGroup(QueryAttachmentBean query, HttpServletRequest request, HttpServletResponse response, Model model){
        // Both a null and an empty group id are rejected before the service is called, so the
        // service never receives a query without a group.
        if (query.getSearch_attach_group_id() == null || "".equals(query.getSearch_attach_group_id())) {
            //当查询条件未填写时,直接返回参数异常
            throw new IllegalArgumentException("search_attach_group_id 属性不能为空");
        }
        // The service returns the query object filled with the page of results, which goes into
        // the model under its generated name.
        QueryAttachmentBean result = attachmentService.getPageListByGroupId(query);
        model.addAttribute(result);
        return "";
    }

}
