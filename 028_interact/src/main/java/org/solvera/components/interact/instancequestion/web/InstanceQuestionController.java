/*
 * Serves the questionnaire question screens under /workbench/instancequestion: listing by instance
 * item, the blank form, save or update, delete by id, detail lookup, Excel import and template
 * download. preAdd and findInstanceQuestion generate a web token that saveOrUpdateInstanceQuestion
 * then verifies, so a save follows one of those two calls. Most endpoints hand their work to
 * IInstanceQuestionService, return an empty string and leave their results in the model. The
 * import endpoint copies each uploaded file to a temporary file, sums the per-type question counts
 * the service reports and returns them as a quoted key-value string.
 */
package org.solvera.components.interact.instancequestion.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionQuery;
import org.solvera.components.interact.instancequestion.service.IInstanceQuestionService;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>Title: InstanceQuestionController</p>
 * <p>Description: 问卷项问题管理</p>
 */
@RequestMapping("/workbench/instancequestion")
@Controller("org.solvera.components.interact.instancequestion.web.InstanceQuestionController")
@ModuleResource(name = "问卷试题管理", code = "instancequestion")
public class InstanceQuestionController {

    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceQuestionServiceImpl")
    private IInstanceQuestionService instanceQuestionService;

    /**
     * 注册自定义类型转换器
     * @param request
     * @param binder
     * @throws Exception
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)
            throws Exception {
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * 查询试题列表
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findInstanceQuestionList")
    @ModuleOperating(needAuth = false, code = "instancequestion.find", name = "列表", type = OperatingType.FindList)
    public String findList(@ModelQuery("query") InstanceQuestionQuery query,
                           HttpServletRequest request, Model model) throws Exception {
        // Without an instance item id the query comes back with no result list set, so an
        // unfiltered search never reaches the service.
        if(PropertyUtil.objectNotEmpty(query.getQueryInstanceItemId())){
            List<InstanceQuestionBean> instanceQuestionList = instanceQuestionService.findInstanceQuestionList(query);
            query.setResultList(instanceQuestionList);
        }
        return "";
    }

    /**
     * The new empty bean gives the form blank defaults, and the token generated here is the one
     * the save endpoint checks.
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateInstanceQuestion")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        InstanceQuestionBean instanceQuestion = new InstanceQuestionBean();
        model.addAttribute("instanceQuestion", instanceQuestion);
        return "";
    }

    // 新增/编辑保存
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateInstanceQuestion", method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(needAuth = false, code = "instancequestion.manage", name = "新增/修改", type = OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) InstanceQuestionBean instanceQuestion,
                                   Model model, HttpServletRequest request) throws Exception {
        // A non-empty instanceQuestionId marks an existing record and selects update; otherwise
        // the bean is inserted as new.
        if (PropertyUtil.objectNotEmpty(instanceQuestion.getInstanceQuestionId())) {
            instanceQuestionService.updateInstanceQuestion(instanceQuestion);
        } else {
            instanceQuestionService.addInstanceQuestion(instanceQuestion);
        }
        model.addAttribute(instanceQuestion);
        return "";
    }

    // 删除
    @ClientSuccessMessage
    @RequestMapping("/deleteInstanceQuestionByIds")
    @ModuleOperating(needAuth = false, code = "instancequestion.manage", name = "删除", type = OperatingType.Delete)
    public String deleteInstanceQuestionByIds(HttpServletRequest request, Model model)
            throws Exception {
        // Several ids arrive as repeated ids parameters; when none are present the service is not
        // called and no count is added.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            // The returned count is added to the model without a name, so Spring derives the
            // attribute name from the Integer type.
            int delCol = instanceQuestionService.deleteInstanceQuestion(ids);
            model.addAttribute(delCol);
        }
        return "";
    }

    // 试题详情
    @ClientSuccessMessage
    @RequestMapping("/findInstanceQuestion")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateInstanceQuestion")
    @ModuleOperating(needAuth = false, code = "instancequestion.find", name = "详情", type = OperatingType.Find)
    public String findInstanceQuestion(Model model, String id, HttpServletRequest request)
            throws Exception {
        InstanceQuestionBean instanceQuestion = instanceQuestionService
                .findInstanceQuestionById(id);
        model.addAttribute("instanceQuestion", instanceQuestion);
        return "";
    }

    /**
     * 读取Excel 导入试题
     * @param model
     * @param request
     * @return
     */
    @RequestMapping("/importExcelQuestion")
    public String importExcelQuestion(Model model, HttpServletRequest request) throws Exception{
        String instanceItemId = request.getParameter("instanceItemId");
        // The cast fails with ClassCastException unless the request was resolved as multipart.
        MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;
        Map<String,MultipartFile> fileMap = mRequest.getFileMap();
        // Question type is the key and the number of imported questions is the value, summed over
        // all files processed so far.
        Map<Integer,Integer> totalCountMap = new HashMap<>();
        //循环文件列表依次导入
        for(String key : fileMap.keySet()){
            MultipartFile mFile = fileMap.get(key);
            // The form field name serves as the temp-file prefix, and File.createTempFile rejects
            // a prefix shorter than three characters with IllegalArgumentException.
            File target = File.createTempFile(key, ".xls");
            Map<Integer,Integer> questionTypeCountMap = new HashMap<>();
            String result;
            try {
                mFile.transferTo(target);
                try (InputStream is = new FileInputStream(target)) {
                    // The service fills questionTypeCountMap for this file, and the code treats a
                    // non-empty returned string as an error message.
                    result = instanceQuestionService.saveExcelQuestions(is, instanceItemId, questionTypeCountMap);
                }
            } finally {
                target.delete();
            }
            // The first failing file ends the request with its message and flag false. Counts from
            // earlier files are discarded and later files are not read, though the earlier files
            // were already passed to the service.
            if(PropertyUtil.objectNotEmpty(result)){
                model.addAttribute("message", result);
                model.addAttribute("flag", false);
                return "";
            }else{
                for(Integer quesType : questionTypeCountMap.keySet()){
                    Integer prevCount = totalCountMap.get(quesType);
                    // Example: a first file reporting {1:3} and a second reporting {1:2, 2:4}
                    // leave the totals at {1:5, 2:4}; a type seen for the first time starts from
                    // zero.
                    totalCountMap.put(quesType, (prevCount == null ? 0 : prevCount) + questionTypeCountMap.get(quesType));
                }
            }
        }
        StringBuffer totalCountJson = new StringBuffer();
        totalCountJson.append("{");
        // The counter tells the loop when it reaches the last entry so no trailing comma is
        // written. For the totals above the text is {'1':'5','2':'4'}, and with no counts it is
        // {}.
        int i=0;
        for(Integer allQuesType:totalCountMap.keySet()){
            i++;
            if(i == totalCountMap.size()){
                totalCountJson.append("'"+allQuesType+"':'"+totalCountMap.get(allQuesType)+"'");
            }else {
                totalCountJson.append("'"+allQuesType+"':'"+totalCountMap.get(allQuesType)+"',");
            }
        }
        totalCountJson.append("}");
        // The StringBuffer object itself is put in the model, and flag true marks success.
        model.addAttribute("message", totalCountJson);
        model.addAttribute("flag", true);
        return "";
    }

    /**
     * 导入模版下载
     * @param request
     * @param response
     */
    @RequestMapping("/fileModelDownload")
    public void fileDownload(HttpServletRequest request, HttpServletResponse response){
        String fullPath = "/org/solvera/components/interact/workbench/instanceitemdetail/";
        String fileName = "questionmodel.xls";
        // The attachment header makes the browser save the stream under the fixed name
        // questionmodel.xls.
        response.setContentType("multipart/form-data");
        response.setHeader("Content-Disposition", "attachment;fileName=" + fileName);
        try (InputStream is = this.getClass().getResourceAsStream(fullPath + fileName);
             ServletOutputStream out = response.getOutputStream()) {
            // len starts as the 2048-byte buffer size and is then reused to hold the byte count of
            // each read.
            int len = 1024 * 2;
            byte[] b = new byte[len];
            // Bytes are copied in chunks until read returns -1 at end of stream, and only the len
            // bytes just read are written each time.
            while ((len = is.read(b)) != -1) {
                out.write(b, 0, len);
            }
            is.close();
            out.flush();
            out.close();
        }catch (IOException e){
            // I/O errors are printed and swallowed, so the client receives whatever bytes were
            // already written.
            e.printStackTrace();
        }
    }



}
