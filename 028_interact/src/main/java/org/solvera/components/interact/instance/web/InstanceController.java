/*
 * Spring MVC controller under /workbench/instance that lists, creates, edits, copies, exports and
 * deletes interaction instances. Each handler reads request values, calls the instance service or
 * the item service, and stores the result in the Spring model or on the bound query. The exception
 * is download, which writes an Excel file to the response. The add and detail pages generate a web
 * token tied to the save endpoint, and the save endpoint verifies that token. Deletion is refused
 * while any of the selected instances still has items.
 */
package org.solvera.components.interact.instance.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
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
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 互动实例管理
 */
@RequestMapping(value = "/workbench/instance")
@Controller("org.solvera.components.interact.instance.web.InstanceController")
@ModuleResource(name="活动实例管理", code="instance")
public class InstanceController {

    Log logger = LogFactory.getLog(getClass());

    //互动实例管理服务
    @Autowired
    @Qualifier("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
    private IInstanceService instanceService;

    //互动项服务
    @Autowired
    @Qualifier("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
    private IInstanceItemService instanceItemService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)
            throws Exception {
        // Dates bind with the pattern yyyy-MM-dd HH:mm, so a value must run from the year down to
        // the minutes; allowEmpty true makes an empty field bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm"), true));
    }

    /**
     * 查看列表
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping("/findInstanceList")
    @ModuleOperating(code="instance.find",name="列表",type= OperatingType.FindList)
    public String findList(@ModelQuery("query") InstanceQuery query, HttpServletRequest request, Model model) throws Exception {
        // The results are stored on the query object itself, which arrived through
        // @ModelQuery("query"), rather than as a separate model attribute.
        query.setResultList(instanceService.findInstanceList(query));
        return "";
    }

    /**
     * 添加
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateInstance")
    @RequestMapping("/preAdd")
    public String preAdd(Model model,HttpServletRequest request) throws Exception{
        // Added without a name, so Spring stores the empty bean under its conventional name,
        // instanceBean.
        model.addAttribute(new InstanceBean());
        return "";
    }

    /**
     * 查看详情
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateInstance")
    @RequestMapping("/findInstance")
    @ModuleOperating(code="instance.find",name="详情",type= OperatingType.Find)
    public String findInstance(Model model, String id,HttpServletRequest request) throws Exception {
        // Stored under the explicit name instance, the same name the save handler uses for its
        // bean.
        model.addAttribute("instance", instanceService.findInstanceById(id));
        return "";
    }

    /**
     * 保存/更新
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @RequestMapping(value = "/saveOrUpdateInstance", method = RequestMethod.POST)
    @ModuleOperating(code="instance.manage",name = "新增/修改",type= OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) InstanceBean instance, Model model,HttpServletRequest request) throws Exception {
        //有ID则修改，否则新增
        if(PropertyUtil.objectNotEmpty(instance.getInstanceId())){
            // A non-empty id selects the update path; the bean is updated as submitted, and the
            // returned count is not used.
            instanceService.updateInstance(instance);
        }else{
            // A new instance always starts with a plan person count of 0, whatever the form sent.
            instance.setPlanPerson(0);
            instanceService.addInstance(instance);
        }
        // In both branches the model gets the submitted bean, not the bean returned by
        // addInstance.
        model.addAttribute("instance", instance);
        return "";
    }

    /**
     * 复制实例
     * @param instanceId
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/copyInstance")
    public String copyInstance(String instanceId, Model model, HttpServletRequest request) throws Exception {
        // The service's return value is ignored; any failure reaches the caller as an exception,
        // since the handler declares throws Exception.
        instanceService.addCopyInstance(instanceId);
        return "";
    }

    /**
     * 下载实例
     * @param instanceId
     * @param model
     * @param request
     * @param response
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/download", method = RequestMethod.GET)
    public void download(String instanceId, Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //实例信息
        InstanceBean instanceBean = instanceService.findInstanceById(instanceId);

        //获取excel表头
        List<String> tableHead = new ArrayList<String>();
        // There are three headers, in the same order as the keys put into each row map below.
        tableHead.add("互动项名称");
        tableHead.add("学习阶段");
        tableHead.add("启动url");

        //组装excel内容
        List<Map<Object,Object>> tableBody = new ArrayList<Map<Object,Object>>();
        InstanceItemQuery instanceItemQuery = new InstanceItemQuery();
        instanceItemQuery.setQueryInstanceId(instanceId);
        // Loads every item of the instance, using the same -1 page size as the copy logic.
        instanceItemQuery.setPageSize(-1);
        List<InstanceItemBean> instanceItemList = instanceItemService.findInstanceItemList(instanceItemQuery);
        for (InstanceItemBean instanceItem : instanceItemList){
            // LinkedHashMap keeps the insertion order itemName, studyMoment, url, which matches
            // the header columns.
            Map<Object,Object> instanceMap = new LinkedHashMap<Object,Object>();
            instanceMap.put("itemName", instanceItem.getItemName());
            String studyMomentName = "";
            // The study moment constants map to 学前, 学中 or 学后; any other value leaves the cell as
            // an empty string.
            if(InteractConstants.ITEM_STUDY_MOMENT_BEFORE == instanceItem.getStudyMoment()){
                studyMomentName = "学前";
            }else if(InteractConstants.ITEM_STUDY_MOMENT_MIDDLE == instanceItem.getStudyMoment()){
                studyMomentName = "学中";
            }else if(InteractConstants.ITEM_STUDY_MOMENT_AFTER == instanceItem.getStudyMoment()){
                studyMomentName = "学后";
            }
            instanceMap.put("studyMoment", studyMomentName);
            // The link ends with the item id as instanceItemId and the instance code, not the
            // instance id, as classId.
            instanceMap.put("url", "xxx(域名)/view/interactive/interactive.html?teacherName=老师账号&teacherPassWord=老师密码&instanceItemId=" + instanceItem.getInstanceItemId()+"&classId="+instanceBean.getInstanceCode());
            tableBody.add(instanceMap);
        }

        //传入response
        ExcelExport.downloadExcelMap(response,instanceBean.getInstanceName(), tableHead, tableBody);
    }

    /**
     * 删除互动实例
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/deleteInstanceByIds")
    @ModuleOperating(code="instance.manage",name = "删除",type= OperatingType.Delete)
    public String deleteInstanceByIds(HttpServletRequest request, Model model) throws Exception {
        // Ids arrive as a repeated ids request parameter; when none are given, nothing is deleted
        // and no message is added.
        String[] ids = request.getParameterValues("ids");
        if(ids != null && ids.length > 0){
            //检查实例下是否存在互动项
            for (String id : ids) {
                // Each id gets its own full item query, and a single instance that has items stops
                // the whole batch.
                InstanceItemQuery instanceItemQuery = new InstanceItemQuery();
                instanceItemQuery.setQueryInstanceId(id);
                instanceItemQuery.setPageSize(-1);
                //存在互动项，不能删除
                if(PropertyUtil.objectNotEmpty(instanceItemService.findInstanceItemList(instanceItemQuery))){
                    // The handler returns before deleteInstance is called, so none of the selected
                    // ids are deleted, not even those without items.
                    ClientMessage.addClientMessage(model, "温馨提示", "问卷组下存在问卷不能删除", ClientMessage.severity_level.warning);
                    return "";
                }
            }
            int delCol = instanceService.deleteInstance(ids);
            // Added without a name, so the count is stored under Spring's conventional name for
            // Integer, integer.
            model.addAttribute(delCol);
            ClientMessage.addOptSuccessClientMessage(model);
        }
        return "";
    }

}
