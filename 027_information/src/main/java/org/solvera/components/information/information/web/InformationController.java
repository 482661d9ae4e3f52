/*
 * Spring MVC controller that manages information articles: listing, creating and editing, batch
 * delete, publish or withdraw, pinning, a check used before a classification is removed, and
 * cover-image and video attachments. Article work goes to the information service and file work to
 * the attachment service. The batch handlers share one reporting pattern: they compare the count
 * the service returns with the number of ids sent and write a ClientMessage such as "total N,
 * succeeded M", or a warning or error when nothing changed. preAdd and findInformation generate a
 * WebToken that addInformation verifies.
 */
package org.solvera.components.information.information.web;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.information.InformationConstants;
import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.bean.InformationQuery;
import org.solvera.components.information.information.bean.InformationScopeQuery;
import org.solvera.components.information.information.service.IInformationService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.service.SortField;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping(value = "/workbench/information")
@Controller(value="org.solvera.components.information.information.web.InformationController")
@ModuleResource(name = "资讯管理",code = "information")
public class InformationController {
    /* 指定要注入的bean名称 */
    @Autowired
    @Qualifier("org.solvera.components.information.information.service.impl.InformationServiceImpl")
    private IInformationService informationService;

    /*附件服务配置*/
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /*媒体服务*/
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
    private IMediaServices mediaServices;

    @RequestMapping(value = "/findInformationList")
    @ModuleOperating(code = "informationmng-find",type = OperatingType.FindList,name = "列表")
    public String findList(
            @ModelQuery("query")InformationScopeQuery query,
            HttpServletRequest request,
            Model model) throws Exception{
        //更新日期降序
        SortField sortFields[] = new SortField[1];
        // Replaces any sort fields already on the bound query, so the list is always ordered by
        // updateTime descending.
        sortFields[0] = new SortField("updateTime","desc");
        query.setSortFields(sortFields);
        List<InformationBean> resultList = informationService.findInformationList(query);
        query.setResultList(resultList);
        return "";
    }

    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/workbench/information/addInformation")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        InformationBean information = new InformationBean();
        model.addAttribute(information);
        return "";
    }

    @Deprecated
    @ClientSuccessMessage
    @RequestMapping(value = "/uploadImg", method = RequestMethod.POST)
    public String uploadImg(MultipartFile file,String coverImgId, String informationId, Model model, HttpSession session) throws Exception {
        if (file != null) {
            // The temp file suffix is the MIME subtype; a content type of "image/png" yields a
            // name ending ".png".
            File coverImg = File.createTempFile("information", "." + file.getContentType().split("/")[1]);
            file.transferTo(coverImg);
            AttachmentBean ab = new AttachmentBean();
            // Upload time and last-update time come from two separate clock reads, so they can
            // differ by a few milliseconds.
            ab.setUpload_time(Calendar.getInstance().getTimeInMillis());
            ab.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
            //若已经上传过一张附件,将原先的附件删除
            if (coverImgId != null ){
                // When the caller sends an existing cover id, that attachment is deleted before
                // the new one is stored; with no id, nothing is deleted.
                attachmentService.deleteAttachment(new String[]{coverImgId});
            }
            // Stored in the default bucket; the attachment id read just below is taken from this
            // same bean after the save.
            attachmentService.saveAttachment(ab, coverImg.getAbsolutePath(), AttachmentBucketStorageConfig.getDefaultBucket());
            InformationBean information = new InformationBean();
            // The update bean carries only the new cover id and the article id, and every other
            // field is left unset.
            information.setCoverImgId(ab.getAttachid());
            information.setInformationId(informationId);
            //将上传的附件Id 关联到资讯的封面Id上
            informationService.updateInformation(information);
            // The saved attachment bean is returned under "attachment".
            model.addAttribute("attachment",ab);
        }
        return "";
    }

    /**
     * 更新 资讯
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/updateInformation")
    public String updateInformation(InformationBean information, Model model, HttpSession session) throws Exception {
        // Unlike addInformation, this passes the bound bean through without stamping operator or
        // updateTime.
        informationService.updateInformation(information);
        return "";
    }


    @ClientSuccessMessage
    @RequestMapping(value = "/addInformation", method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    public String addOrUpdateInfo(@Valid(throwException =true) InformationBean information, Model model, HttpSession session) throws Exception {
        // The current user is read from the session; operator name, operator id and updateTime are
        // stamped on both the add and the update path.
        SwbAuthUser thisUser = (SwbAuthUser) session.getAttribute("_$CURRENT_SWB_USER$_");
        information.setOperator(thisUser.getUserName());
        information.setOperatorId(thisUser.getSwbUserId());
        information.setUpdateTime(new Date());
        // Only a null id means a new article; an empty-string id takes the update path, unlike the
        // trimmed check in the browse controller.
        if(information.getInformationId()!=null){
            informationService.updateInformation(information);
        }else {
            //直接点击完成  ， 默认为 发布-待发布  已下架 最新 发布时间为 空 统计时间全部为0
            information.setPublishState(InformationConstants.PUBLISH_STATE_DRAFT);
            // New articles start as drafts, not pinned (isTop 2; isTopBatch treats only 1 as
            // pinned), with all three counters at 0 and no publish time.
            information.setIsTop(2);
            information.setBrowserTime(0);
            information.setCommentTime(0);
            information.setMarkTime(0);
            information.setPublishTime(null);
            informationService.addInformation(information);
        }
        // The same bean, after the service call, is exposed as "information" on both paths.
        model.addAttribute("information", information);
        return "";
    }


    @ModuleOperating(code = "informationmng-manage",type = OperatingType.Delete,name = "删除")
    @RequestMapping("/deleteInformationByIds")
    public String deleteInformationByIds(String[] ids, Model model, HttpServletRequest request)throws Exception{
        // ids are bound from repeated request parameters; with none, nothing is deleted and no
        // message is added.
        if (ids != null && ids.length>0){
            int delCol = informationService.deleteInformations(ids);
            //0表示选中的资讯均为已发布状态  不能删除
            if(delCol == 0){
                // A count of 0 gets a warning and stops; the count is still put in the Model.
                ClientMessage.addClientMessage(model, "", "选择的资讯均为已发布，无法删除",ClientMessage.severity_level.warning);
                model.addAttribute(delCol);
                return "";
            }
            int totalLength = ids.length;
            StringBuffer sb = new StringBuffer("资讯:");
            // Example: with 5 ids and 3 deleted the text is "资讯:共5条,本次成功删除3条"; if all 5 are
            // deleted, the total part is left out, giving "资讯:本次成功删除5条".
            if(delCol!=ids.length){
                sb.append("共"+totalLength+"条,");
            }
            sb.append("本次成功删除"+delCol+"条");
            ClientMessage.addClientMessage(model, "",sb.toString(), ClientMessage.severity_level.success);
            model.addAttribute(delCol);
        }
        return "";
    }


    /**
     * 查看资讯详情
     */
    @ClientSuccessMessage
    @RequestMapping("/findInformationById")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/workbench/information/addInformation")
    @ModuleOperating(code = "informationmng-find",name = "详情")
    public String findInformation(Model model, String informationId, HttpServletRequest request) throws Exception {
        InformationBean information = informationService.findInformationById(informationId);
        // Both timestamps are cleared on the returned bean before it is shown; addInformation sets
        // a fresh updateTime when the form is saved.
        information.setUpdateTime(null);
        information.setPublishTime(null);
        model.addAttribute(information);
        return "";
    }

    /**
     * 更新资讯发布状态
     * @param model
     * @param request
     * @param ids
     * @param publishState 1 发布，其他 撤回
     * @return
     */
    @ModuleOperating(code = "informationmng-manage",name = "发布/撤销",type = OperatingType.Update)
    @RequestMapping(value = "/updatePublishState")
    public String updatePublishState(Model model, HttpServletRequest request,String[] ids, String publishState) {
        int num = 0;
        try {
            // Any service exception is printed and turned into an error message, and the handler
            // returns without rethrowing.
            num = informationService.updatePublishState(ids, publishState);
        } catch (Exception e) {
            e.printStackTrace();
            ClientMessage.addClientMessage(model, "", "执行失败，请联系管理员", ClientMessage.severity_level.error);
            return "";
        }
        // Zero changed rows gives a warning and no success text.
        if (num == 0) {
            ClientMessage.addClientMessage(model, "", "本次无资讯状态变更", ClientMessage.severity_level.warning);
            return "";
        }
        // The state string is parsed only after the service call succeeds; a value equal to
        // PUBLISH_STATE_YES reads as "发布", and any other value reads as "撤回".
        int publishStateInt = Integer.valueOf(publishState) ;
        int totalLength = ids.length;
        StringBuffer sb = new StringBuffer("资讯:");
        // Same total-versus-success text as the delete handler: the total appears only when some
        // ids were not changed.
        if(num!=ids.length){
            sb.append("共"+totalLength+"条,");
        }
        sb.append("本次成功"+(InformationConstants.PUBLISH_STATE_YES == publishStateInt ? "发布" : "撤回")+num+"条");
        ClientMessage.addClientMessage(model, "",sb.toString(), ClientMessage.severity_level.success);
        return "";
    }

    /**
     * 调整文章 置顶状态
     * @return
     */
    @RequestMapping(value = "/isTopBatch" ,method = RequestMethod.GET)
    @ModuleOperating(code = "informationmng-manage",type = OperatingType.Update,name = "置顶/撤销")
    public String isTopBatch(Model model,  String[] ids, Integer isTop, HttpSession session)throws Exception{
        // A null or empty id array skips the service and adds an error message.
        if(PropertyUtil.objectNotEmpty(ids)){
            int num = informationService.updateTopByBatch(ids, isTop);
            // Zero changes are reported at error level here, whereas updatePublishState uses
            // warning for the same case.
            if (num == 0) {
                ClientMessage.addClientMessage(model, "", "本次无资讯置顶状态变更", ClientMessage.severity_level.error);
                return "";
            }
            int totalLength = ids.length;
            StringBuffer sb = new StringBuffer("资讯:");
            if(num!=ids.length){
                sb.append("共"+totalLength+"条,");
            }
            // An isTop of 1 is reported as "置顶"; any other value is reported as "取消置顶".
            sb.append("本次成功"+(isTop.intValue() == 1 ? "置顶" : "取消置顶")+num+"条");
            ClientMessage.addClientMessage(model, "",sb.toString(), ClientMessage.severity_level.success);
        }else {
            ClientMessage.addClientMessage(model, "", "本次未选择可操作数据", ClientMessage.severity_level.error);
            return "";
        }
        return "";
    }

    /*校验 要删除的分类下  是否存在 资讯 */
    @RequestMapping(value = "/checkResourceUrl")
    public String checkResourceUrl(String classifyId,Model model)throws Exception{
        // Lists articles by classification id to find out whether the classification still has
        // any.
        InformationQuery query = new InformationQuery();
        query.setQueryClassifyId(classifyId);
        List<InformationBean> list = informationService.findInformationList(query);
        if(PropertyUtil.objectNotEmpty(list)) {
            ClientMessage.addClientMessage(model, "温馨提示", "该分类下存在资讯不能删除", ClientMessage.severity_level.warning);
        }
        // The true or false flag under "isExist" is set in both cases; the warning is added only
        // when articles exist.
        model.addAttribute("isExist",PropertyUtil.objectNotEmpty(list));
        return "";
    }

    /*进入 上传视频页面*/
    @RequestMapping(value = "/findVideoList")
    public String findVideoList(String groupId,Model model)throws Exception{
        //获取视频服务编码
        model.addAttribute("videoList",attachmentService.getAttachmentByGroupType(groupId,null));
        // The media code comes from the org.solvera.components.information config under
        // video_media_code.
        model.addAttribute("videoMediaCode",ConfigHolder.getConfigValue("org.solvera.components.information","video_media_code"));
        // The Model now holds the group's attachments as "videoList" and the configured media code
        // as "videoMediaCode".
        return "";
    }

    /*上传视频*/
    @RequestMapping(value = "/uploadInformationVideo",method = RequestMethod.POST)
    public String uploadInformationVideo(MultipartFile file, Model model, HttpServletRequest request)throws Exception{
        //添加视频附件保存
        String groupId = request.getParameter("groupId");
        /*上传自定义视频附件*/
        informationService.saveInformationVideo(groupId,file);
        // groupId is read from the raw request parameter rather than bound, and it is returned so
        // the caller can reload the same group.
        model.addAttribute("groupId",groupId);
        return "";
    }

    /*删除视频*/
    @ClientSuccessMessage
    @RequestMapping(value = "/deleteVideo",method = RequestMethod.GET)
    public String deleteVideo(String attachmentId,Model model)throws Exception{
        // A null id skips the delete; the handler still returns normally.
        if(attachmentId!=null){
            attachmentService.deleteAttachment(new String[]{attachmentId});
        }
        return "";
    }

}
