/*
 * Spring MVC handlers under /workbench/examplan manage exam plans (list, create or update, delete,
 * publish, detail), the examinees attached to a plan, an Excel export of examinees and a portal
 * list for one user. Nearly every handler returns an empty view name and leaves its result either
 * in the query's result list or in the model. Adding examinees in bulk and previewing the range
 * both go through fillExamUserRange. That helper drops users already on the plan, then asks a
 * Spring bean named in the request for the user ids in range. The only shared state is the three
 * injected services.
 */
package org.solvera.components.examtheme.examplan.web;

import java.net.URLDecoder;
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
import org.solvera.components.examtheme.ExamResultBean;
import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.examplan.bean.ExamOptUserPortalBean;
import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamPlanQuery;
import org.solvera.components.examtheme.examplan.bean.ExamUserBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserQuery;
import org.solvera.components.examtheme.examplan.service.IExamPlanService;
import org.solvera.components.examtheme.examplan.service.IExamUserService;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.service.IQueryAllOrgUserOutExpandService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.examtheme.examplan.web.ExamPlanController")
@RequestMapping("/workbench/examplan")
@ModuleResource(name="考试安排管理",code="examplan")
public class ExamPlanController {

	Log logger =  LogFactory.getLog(this.getClass());

	@Autowired
    @Qualifier("org.solvera.components.examtheme.examplan.service.impl.ExamPlanServiceImpl")
	private IExamPlanService examPlanService ;

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    @Autowired
    @Qualifier("org.solvera.components.examtheme.examplan.service.impl.ExamUserServiceImpl")
    private IExamUserService examUserService;

    @InitBinder
    public  void initBinder(HttpServletRequest request,
                            ServletRequestDataBinder binder) throws Exception {
        // Request strings in the form "yyyy-MM-dd HH:mm" bind to Date fields. The second argument,
        // true, lets an empty value bind as null. A value without the hour and minute part fails
        // to parse.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm"), true));
    }

    @ClientSuccessMessage
	@RequestMapping("/findExamPlanList")
	@ModuleOperating(code = "examplanlist-find",name="列表查询",type = OperatingType.FindList)
	public String findList(@ModelQuery("query") ExamPlanQuery query, HttpServletRequest request, Model model)throws Exception{
        // The result list is stored on the query object itself, so the view reads it from the
        // "query" model attribute and not from a separate key.
        query.setResultList(examPlanService.findExamPlanList(query));
		return "";
	}

	@RequestMapping("/preAdd")
	public String preAdd(Model model,HttpServletRequest request)throws Exception{
        // With no name given, Spring stores the empty bean under the conventional name
        // "examPlanBean".
        model.addAttribute(new ExamPlanBean());
		return "";
	}

    @ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateExamPlan" ,method= {RequestMethod.POST})
	@ModuleOperating(code = "examplanlist-manage",name="新增/修改",type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) ExamPlanBean examPlan, Model model,HttpServletRequest request)throws Exception{
        // A logged-in user must be in this session attribute, because its name and id are read
        // without a null check.
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        // Both branches below get these stamps, so new and edited plans alike record the last
        // operator and time.
        examPlan.setUpdateTime(new Date());
        examPlan.setOperator(thisUser.getUserName());
        examPlan.setOperatorId(thisUser.getSwbUserId());

        // A non-empty plan id means the plan already exists and is updated; otherwise a new plan
        // is inserted.
        if(PropertyUtil.objectNotEmpty(examPlan.getExamPlanId())){
            //修改
            examPlanService.updateExamPlan(examPlan);
        }else{
            //新增
            examPlanService.addExamPlan(examPlan);
        }
        // The bean is returned under "examPlanBean" with the stamps set above, plus whatever the
        // service changed on it.
        model.addAttribute(examPlan);
		return "";
	}

    @RequestMapping(value = "/updateExamPlan" ,method= {RequestMethod.POST})
    @ModuleOperating(code = "examplanlist-manage",name="修改",type = OperatingType.Update)
    public String updateExamPlan(@Valid(throwException = true) ExamPlanBean examPlan, Model model,HttpServletRequest request)throws Exception{
        // Unlike saveOrUpdateInfo, no update time or operator is set here; the bound bean goes to
        // the service as it is.
        examPlanService.updateExamPlan(examPlan);
        return "";
    }

    @ClientSuccessMessage
	@RequestMapping("/deleteExamPlanByIds")
	@ModuleOperating(code = "examplanlist-manage",name="删除",type = OperatingType.Delete)
	public String deleteExamPlanByIds(HttpServletRequest request, Model model)throws Exception{
		// The ids come from repeated parameters, e.g. ids=a&ids=b gives two ids. If there are
		// none, nothing is deleted and no count is put in the model.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null && ids.length>0){
			int delCol = examPlanService.deleteExamPlan(ids);
			// The deleted row count is stored under Spring's conventional name for an Integer.
			model.addAttribute(delCol);
		}
		return "";
	}

    @ClientSuccessMessage
    @RequestMapping("/publishOrCancel")
    @ModuleOperating(code = "examplanlist-manage",name="发布/撤销",type = OperatingType.Update)
    public String publishOrCancel(ExamPlanBean examPlan,HttpServletRequest request,Model model)throws Exception{
        // Publishing and cancelling share this path: the publish time is reset on every call, and
        // any other changed fields come from request binding.
        examPlan.setPublishTime(new Date());
        examPlanService.updateExamPlan(examPlan);
        return "";
    }

    @ClientSuccessMessage
	@RequestMapping("/findExamPlan")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateExamPlan")
	@ModuleOperating(code = "examplanlist-find",name="详情",type = OperatingType.Find)
	public String findExamPlan(Model model,String id,HttpServletRequest request) throws Exception{
        // Both timestamps are cleared on the returned plan, so the detail view never carries the
        // stored update or publish time.
        ExamPlanBean examPlan =  examPlanService.findExamPlanById(id);
        if(examPlan != null){
            examPlan.setUpdateTime(null);
            examPlan.setPublishTime(null);
        }

        // An empty rule bean is the default, so the view always gets an examRuleBean even when the
        // plan or its rule is missing.
        ExamRuleBean examRuleBean = new ExamRuleBean();
        if(PropertyUtil.objectNotEmpty(examPlan)
                && PropertyUtil.objectNotEmpty(examPlan.getExamRule())){
            // The plan's examRule field holds an attachment reference; the attachment's text is
            // read and parsed as JSON into the rule bean.
            examRuleBean = JSONUtils.jsonToObj(attachmentService.readAttachmentToString(examPlan.getExamRule()),ExamRuleBean.class);
        }
        model.addAttribute("examRuleBean",examRuleBean);
        model.addAttribute("examPlan",examPlan);
		return "";
	}

    //考试管理
    @ClientSuccessMessage
    @RequestMapping("/findExamUserList")
    public String findExamUserList(@ModelQuery("query") ExamUserQuery query,HttpServletRequest request,Model model)throws Exception{
        // Paged examinee list for the query, with the results stored back on the query.
        query.setResultList(examUserService.findExamUserList(query));
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/findExamOptUserList")
    public String findExamOptUserList(@ModelQuery("query") ExamUserQuery query,HttpServletRequest request,Model model)throws Exception{
        // Same query type as findExamUserList, but filled by the service's findExamOptUserList.
        query.setResultList(examUserService.findExamOptUserList(query));
        return "";
    }

    @RequestMapping("/findExamUserByExamPlanId")
    public String findExamUserList(String examPlanId,HttpServletRequest request,Model model)throws Exception{
        // Unpaged list of every examinee of one plan. fillExamUserRange uses the same call to
        // build its exclusion list.
        model.addAttribute("examUserList",examUserService.findExamUserList(examPlanId));
        return "";
    }

    @RequestMapping("/saveExamUser")
    @ModuleOperating(code = "examuserlist-manage",name="新增",type = OperatingType.Save)
    public String saveExamUser(String userListStr,HttpServletRequest request,Model model)throws Exception{
        // The parameter must be present, since it is decoded before the empty check. URL decoding
        // also turns any '+' into a space before the JSON is parsed.
        userListStr = URLDecoder.decode(userListStr,"utf-8");
        if(PropertyUtil.objectNotEmpty(userListStr)){
             // The decoded text is parsed as a JSON array of ExamUserBean and saved in one call.
             examUserService.addExamUser(JSONUtils.strToObjList(userListStr,ExamUserBean.class));
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/deleteExamUserById")
    @ModuleOperating(code = "examuserlist-manage",name="删除",type = OperatingType.Delete)
    public String deleteExamUserById(HttpServletRequest request, Model model)throws Exception{
        String[] ids = request.getParameterValues("ids");
        if(ids!=null && ids.length>0){
            int delCol = examUserService.deleteExamUser(ids);
            model.addAttribute(delCol);
        }
        return "";
    }

    @RequestMapping("/findUserRecrod")
    public String findUserRecrod(ExamUserQuery query, HttpServletRequest request, Model model)throws Exception{
        // Without @ModelQuery, the query is bound as a plain request bean.
        query.setResultList(examUserService.findUserRecord(query));
        return "";
    }

    //添加全部考生
    @ClientSuccessMessage
    @RequestMapping("/addAllOptUserToExam")
    public String addAllOptUserToExam(ExamOptUserPortalBean examOptUser,HttpServletRequest request,Model model)throws Exception{
        ExamResultBean resultBean = new ExamResultBean();
        String examPlanId = examOptUser.getExamPlanId();
        // Only users in range who are not yet on this plan are returned. For example, if 5 users
        // are in range and 2 already belong to the plan, 3 ids come back.
        List<String> userIds = fillExamUserRange(examOptUser);//得到所有的待添加的用户
        if(PropertyUtil.objectNotEmpty(userIds)){
            //说明还有待添加用户
            List<ExamUserBean> examUserList = new ArrayList<ExamUserBean>();
            ExamUserBean examUserBean = null;
            for(String userId : userIds){
                examUserBean = new ExamUserBean();
                examUserBean.setUserId(userId);
                examUserBean.setExamPlanId(examPlanId);
                examUserList.add(examUserBean);
            }
            // All new examinees are saved in one batch call, each carrying only a user id and the
            // plan id.
            examUserService.addExamUser(examUserList);
            resultBean.setFlag(true);
            resultBean.setMessage("添加成功");
        }else{
            // An empty range is reported through the result bean with flag false, not by an
            // exception.
            resultBean.setFlag(false);
            resultBean.setMessage("当前无可添加人员");
        }
        model.addAttribute(resultBean);
        return "";
    }

    /**
     * Collects the ids of the current examinees and passes them as exclusions to the range query.
     * That query runs against the Spring bean whose name the request supplies in optUserImpl. If
     * that name is empty, an empty list is returned, and the caller then reports that nobody can
     * be added.
     */
    private List<String> fillExamUserRange(ExamOptUserPortalBean examOptUser) throws Exception{
        String examPlanId = examOptUser.getExamPlanId();
        List<String> userIds = new ArrayList<String>();
        String allOptUserImpl = examOptUser.getOptUserImpl();
        List<ExamUserBean> dbExamUserList = examUserService.findExamUserList(examPlanId);//得到该考试安排下的所有考试用户

        //不查询出已被选过的用户
        List<String> queryNoUserIds = new ArrayList<String>();
        for (ExamUserBean examUser : dbExamUserList){
            queryNoUserIds.add(examUser.getUserId());
        }

        IQueryAllOrgUserOutExpandService queryAllOrgUser = null;
        if(PropertyUtil.objectNotEmpty(allOptUserImpl)){
            // The named bean must implement IQueryAllOrgUserOutExpandService, otherwise this cast
            // throws ClassCastException.
            queryAllOrgUser = (IQueryAllOrgUserOutExpandService) SpringBeanUtils.getBean(allOptUserImpl);
            OrgUserQuery orgUserQuery = new OrgUserQuery();
            orgUserQuery.setQueryNoUserIds(queryNoUserIds);
            // The range is limited to the organisation given by examOrgSrcId.
            orgUserQuery.setQueryOrgSrcId(examOptUser.getExamOrgSrcId());
            userIds = queryAllOrgUser.findAllUserIdsInRange(orgUserQuery);
        }
        return userIds;
    }

    @ClientSuccessMessage
    @RequestMapping("/findLimitExamineeRange")
    public String findLimitExamineeRange(ExamOptUserPortalBean examOptUser,HttpServletRequest request,Model model)throws Exception{
        // This is a read-only preview of the same range addAllOptUserToExam would add, so users
        // already on the plan are left out here as well.
        List<String> userIdList = fillExamUserRange(examOptUser);
        model.addAttribute("userIdList",userIdList);
        return "";
    }

    @RequestMapping("/exportExamOptUserList")
    public void exportExamOptUserList(@ModelQuery("query") ExamUserQuery query, HttpServletRequest request, HttpServletResponse response,Model model)throws Exception{
        query.setPageSize(-1);
        // The plan must exist, because its name is read directly for the file name.
        ExamPlanBean examPlanBean = examPlanService.findExamPlanById(query.getExamPlanId());
        String examPlanName = examPlanBean.getExamPlanName();

        List<ExamUserBean> examUserList = examUserService.findExamOptUserList(query);
        // The six headings line up with the six keys put into each row, in the same order.
        List<String> tableHead = new ArrayList<String>() ;
        tableHead.add("姓名");
        tableHead.add("性别");
        tableHead.add("联系方式");
        tableHead.add("部门");
        tableHead.add("是否通过");
        tableHead.add("考试成绩");

        BaseUserBean baseUser = null;
        List<Map<Object, Object>> tableBody = new ArrayList<Map<Object, Object>>();
        Map<Object, Object> examUserMap = null;
        for(ExamUserBean examUser : examUserList){
            baseUser = examUser.getUserBean();
            // A LinkedHashMap keeps the keys in insertion order, which keeps the columns under the
            // matching headings.
            examUserMap = new LinkedHashMap<Object, Object>();
            examUserMap.put("userName",PropertyUtil.objectNotEmpty(baseUser.getName())?baseUser.getName():"");
            String sexStr = "";
            if(PropertyUtil.objectNotEmpty(baseUser.getGender())){
                // Gender 1 exports as male and 2 as female; any other non-empty value exports as
                // unknown, and a missing gender exports as an empty cell.
                if(1 == baseUser.getGender()){
                    sexStr = "男";
                }else if(2 == baseUser.getGender()){
                    sexStr = "女";
                }else{
                    sexStr = "未知";
                }
            }
            examUserMap.put("sex",sexStr);
            examUserMap.put("tel",PropertyUtil.objectNotEmpty(baseUser.getMobilePhone())?baseUser.getMobilePhone():"");
            examUserMap.put("optName",PropertyUtil.objectNotEmpty(examUser.getOptName())?examUser.getOptName():"");
            // The pass flag is unboxed to an int; only 1 counts as passed, and every other value
            // is written as not passed.
            int isPass = examUser.getIsPass();
            examUserMap.put("isPass", isPass == 1 ? "通过" : "未通过");
            // A missing score exports as 0.00; otherwise the score is written as a double.
            examUserMap.put("examScore",PropertyUtil.objectNotEmpty(examUser.getExamGetScore())?examUser.getExamGetScore().doubleValue():0.00);
            tableBody.add(examUserMap);
        }
        // The file name is the organisation name, an underscore, the plan name, then the fixed
        // suffix for an examinee list.
        ExcelExport.downloadExcelMap(response,query.getOrgSrcName()+"_"+examPlanName+"_考生列表",tableHead,tableBody);
    }

    /**
     * 门户端，列出（自适应更新）的考试列表
     */
    @RequestMapping("/findUserExamAndScoreList")
    public String findUserExamAndScoreList(ExamPlanQuery query,HttpServletRequest request, Model model)throws Exception{
        // The user id is required, so the service is never called for an unspecified user.
        if(!PropertyUtil.objectNotEmpty(query.getQueryUserId())){
            throw new Exception("指定用户不能为空");
        }
        // The user id is passed separately and also remains inside the query, and the returned
        // list becomes the query's result list.
        query.setResultList(examPlanService.updateAndFindPortalExamPlanList(query.getQueryUserId(),query));
        return "";
    }
}
