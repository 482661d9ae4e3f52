/*
 * Handles web requests for managing attachment buckets: listing, preparing a new bucket, saving,
 * deleting by ids, loading one bucket, and listing storage modes from the dictionary cache. Every
 * handler returns an empty view name and places its results either in the model or on the query
 * object. preAdd and findAttachmentBucket generate a web token that saveOrUpdateAttachmentBucket
 * verifies. So a save is expected to follow one of those two calls, and the save path also runs
 * bean validation that throws on failure.
 */
package org.solvera.components.gtattachment.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtattachment.bean.AttachmentBucketBean;
import org.solvera.components.gtattachment.bean.AttachmentBucketQuery;
import org.solvera.components.gtattachment.service.IAttachmentBucketService;
import org.solvera.components.securityworkbench.dict.bean.DictPo;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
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

/**
 * 附件Bucket管理Controller
 */
@Controller("org.solvera.components.gtattachment.web.AttachmentBucketController")
@RequestMapping("/workbench/attachmentbucket")
@ModuleResource(name = "附件Bucket管理", code = "attachmentbucket")
public class AttachmentBucketController {

    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.AttachmentBucketServiceImpl")
    private IAttachmentBucketService attachmentBucketService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Dates are parsed as yyyy-MM-dd, and because allowEmpty is true an empty form value binds
        // to null instead of failing.
        binder.registerCustomEditor(java.util.Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * 方法描述：查询附件Bucket列表信息，结果放入query中
     *
     * @param model   模型数据
     * @param query   查询参数
     * @param request request对象
     * @throws Exception
     * @return: java.lang.String
     */
    @ClientSuccessMessage
    @RequestMapping("/findAttachmentBucketList")
    @ModuleOperating(code="attachmentbucket.find", name="列表", type=OperatingType.FindList)
    public String findList(@ModelQuery("query") AttachmentBucketQuery query, HttpServletRequest request, Model model) throws Exception {
        List<AttachmentBucketBean> resultList = attachmentBucketService.findAttachmentBucketList(query);
        // The list is returned on the query object itself rather than as a separate model
        // attribute.
        query.setResultList(resultList);
        return "";
    }

    /**
     * 方法描述：预新增附件Bucket信息
     *
     * @param model
     * @param request
     * @return: java.lang.String
     */
    @RequestMapping("/preAdd")
    @WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateAttachmentBucket")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        AttachmentBucketBean attachmentBucket = new AttachmentBucketBean();
        // With no name given, Spring derives the attribute name from the class, here
        // attributeBucketBean-style naming, i.e. attachmentBucketBean.
        model.addAttribute(attachmentBucket);
        return "";
    }

    /**
     * 方法描述：新增/修改附件Bucket信息
     *
     * @param attachmentBucket 附件Bucket实体
     * @param model            模型数据
     * @param request          request对象
     * @return: java.lang.String
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateAttachmentBucket", method = RequestMethod.POST)
    @WebToken(handle=WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="attachmentbucket.manage", name="新增/修改", type=OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException=true) AttachmentBucketBean attachmentBucket, Model model, HttpServletRequest request) throws Exception {
        String attachmentBucketId = attachmentBucket.getBucketId();
        // An id that is blank after trimming counts as absent, so an id of "   " leads to an
        // insert rather than an update.
        if (attachmentBucketId != null && !"".equals(attachmentBucketId.trim())) {
            attachmentBucketService.updateAttachmentBucket(attachmentBucket);
        } else {
            AttachmentBucketBean result = attachmentBucketService.addAttachmentBucket(attachmentBucket);
            // Only the insert path puts the saved bean into the model; an update returns nothing
            // in the model.
            model.addAttribute(result);
        }
        return "";
    }

    /**
     * 方法描述：根据ID集合删除附件Bucket信息
     *
     * @param request
     * @param model   模型数据
     * @return: java.lang.String
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteAttachmentBucketByIds")
    @ModuleOperating(code="attachmentbucket.manage", name="删除", type=OperatingType.Delete)
    public String deleteAttachmentBucketByIds(HttpServletRequest request, Model model) throws Exception {
        // Ids come from repeated "ids" parameters; when none are sent, no delete is attempted and
        // the model stays empty.
        String[] ids = request.getParameterValues("ids");
        //执行删除
        if (ids != null && ids.length > 0) {
            int delCol = attachmentBucketService.deleteAttachmentBucket(ids);
            // The deleted-row count is added under Spring's generated name for Integer, which is
            // "integer".
            model.addAttribute(delCol);
        }
        return "";
    }

    /**
     * 方法描述：根据ID查询附件Bucket信息
     *
     * @param model
     * @param id      附件Bucket ID
     * @param request request对象
     * @return: java.lang.String
     */
    @ClientSuccessMessage
    @RequestMapping("/findAttachmentBucket")
    @WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateAttachmentBucket")
    @ModuleOperating(code="attachmentbucket.find", name="详情", type=OperatingType.Find)
    public String findAttachmentBucket(Model model, String id, HttpServletRequest request) throws Exception {
        AttachmentBucketBean attachmentBucket = attachmentBucketService.findAttachmentBucketById(id);
        model.addAttribute(attachmentBucket);
        return "";
    }

    /**
     * 查询附件存储方式
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/findStorageModeList")
    public String findStorageModeList (HttpServletRequest request,Model model)
    {
       // Storage modes are read from the "attachmentStorageMode" dictionary; when it is empty, no
       // storageModeList attribute is set at all.
       List<DictDto> storageModeList =  DictHelper.findListDictByCode("attachmentStorageMode");
       if(PropertyUtil.objectNotEmpty(storageModeList))
       {
           List<Map<String, String>> storageModeMapList = new ArrayList<>();
            //查询所有的存储配置示例字典
           List<DictDto> exampleList =  DictHelper.findListDictByCode("attachmentStorageConfigExample");
           // The raw-type double cast treats each element as DictPo, so iteration relies on the
           // elements being DictPo instances at runtime and would otherwise throw
           // ClassCastException.
           for (DictPo modeDict : (List<DictPo>) (List) storageModeList)
           {
               Map<String,String> map = new HashMap<>();
               String dictKey = modeDict.getDictKey();
               map.put("storageModeKey",modeDict.getDictKey());
               map.put("storageModeValue",modeDict.getDictValue());
               if(PropertyUtil.objectNotEmpty(exampleList))
               {
                   for(DictDto exampleDict : exampleList)
                   {
                     // An example matches when its key equals the mode key plus "_EXAMPLE"; for
                     // mode key "DB_MYSQL" that is "DB_MYSQL_EXAMPLE". If several entries match,
                     // the last one wins; if none match, the storageModeExample entry is left out
                     // of the map.
                     if((dictKey+"_EXAMPLE").equals(exampleDict.getDictKey())){
                         map.put("storageModeExample",exampleDict.getDictValue());
                     }
                   }
               }
               storageModeMapList.add(map);
           }
           model.addAttribute("storageModeList",storageModeMapList);
       }
        return "";
    }
}
