/*
 * Serves check statistics under /workbench/countCheck. Screen endpoints take a bound
 * CheckCountQuery or UserCheckQuery and run the scope code through OrgScopeSessionUtils. They
 * split an optional "begin,end" date string, call ICheckCountService and store the rows on the
 * query's resultList; the home count is the one exception and goes to the model. Export endpoints
 * rerun the same service calls with page size -1 and turn each row into a LinkedHashMap whose key
 * order follows a header list. They pass both to ExcelExport under a file name built from the
 * check loaded by id. The per-user exports also read the check's targets, the "prolevel"
 * dictionary, or the ICheckTarget bean supporting "Course".
 */
package org.solvera.components.gtchecks.countcheck.web;

import java.math.BigDecimal;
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
import org.solvera.components.gtchecks.api.ICheckTarget;
import org.solvera.components.gtchecks.api.StudyCountBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountQuery;
import org.solvera.components.gtchecks.countcheck.bean.CheckDetailBean;
import org.solvera.components.gtchecks.countcheck.service.ICheckCountService;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetQuery;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/workbench/countCheck")
@Controller("org.solvera.components.gtchecks.countcheck.web.CountCheckController")
public class CountCheckController {
    Log logger = LogFactory.getLog(getClass());
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.countcheck.service.impl.CheckCountServiceImpl")
    private ICheckCountService checkCountService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
    private ICheckBaseInfoService checkBaseInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
    private ICheckTargetService checkTargetService;

    /**
     * Every ICheckTarget bean in the context; userCourseDownload searches it for the one
     * supporting "Course".
     */
    @Autowired
    private List<ICheckTarget> checkTarget;

    /**
     * @param request
     * @param binder
     * @throws Exception 自定义参数构造器
     */
    @InitBinder
    public void initBinder(HttpServletRequest request,
                           ServletRequestDataBinder binder) throws Exception {
        // Date parameters must use "yyyy-MM-dd HH:mm:ss"; the true flag makes an empty parameter
        // bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
    }

    /**
     * 获取考核数统计
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/findCheckNum")
    public String findCheckUserGroupList(HttpServletRequest request,  Model model) throws Exception {
        CheckCountQuery checkQuery =new CheckCountQuery();
        // One instant serves as the window start and as the base for DateUtils.getAfterMonthDate
        // with 1, which gives the window end.
        Date thisDate=new Date();
        checkQuery.setQueryBeginDate(thisDate);
        checkQuery.setQueryEndDate(DateUtils.getAfterMonthDate(thisDate,1));
        // The query here is built locally, not bound from the request, so its result is put on the
        // model explicitly under "checkNumBean".
        model.addAttribute("checkNumBean",checkCountService.findCheckNum(checkQuery));
        return "";
    }

    /**
     *
     * @param checkQuery
     * @param request
     * @param model
     * @return
     * @throws Exception
     * 获取正在进行的考核任务以及进度
     */
    @RequestMapping("/findCheckCouontList")
    public String findCheckCouontList(CheckCountQuery checkQuery,HttpServletRequest request,Model model) throws Exception {
        // The reference time is always the server's current time, overriding any bound value.
        checkQuery.setQueryThisDate(new Date());
        // The rows travel back on the query itself; as a bound command object Spring adds it to
        // the model, so the view reads them from resultList.
        checkQuery.setResultList(checkCountService.findCheckCouontList(checkQuery));
        return "";
    }

    /**
     *
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     * 组织维度统计
     */
    @RequestMapping("/findCheckDetailList")
    public String findCheckDetailList(CheckCountQuery query, HttpServletRequest request,Model model) throws Exception {
        // The screen view is fixed at 10 rows per page whatever the request sends.
        query.setPageSize(10);
        query.setQueryScopeCode(OrgScopeSessionUtils.getScopeCode(query.getQueryScopeCode(),request));
        if(PropertyUtil.objectNotEmpty(query.getQueryCheckDateStr())){
            // queryCheckDateStr holds two dates joined by a comma; split[0] becomes the begin date
            // and split[1] the end date, so a value with no comma throws
            // ArrayIndexOutOfBoundsException.
            String [] split= query.getQueryCheckDateStr().split(",");
            query.setQueryBeginDate(DateUtils.parseDateFromString(split[0]));
            query.setQueryEndDate(DateUtils.parseDateFromString(split[1]));
        }
        query.setResultList(checkCountService.findCheckDetailList(query));
        return "";
    }

    /**
     *
     * @param query
     * @param request
     * @param response
     * 组织维度统计导出
     */
    @ResponseBody
    @RequestMapping("/orgdownload")
    public void orgdownload(CheckCountQuery query,Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Same query as findCheckDetailList but with page size -1 and no parsing of
        // queryCheckDateStr, so any date range must arrive through the bound date fields.
        query.setPageSize(-1);
        query.setQueryScopeCode(OrgScopeSessionUtils.getScopeCode(query.getQueryScopeCode(),request));
        // The check is loaded only for its name, which prefixes the export file name.
        CheckBaseInfoBean checkBean=checkBaseInfoService.findCheckBaseInfoById(query.getQueryCheckId()+"");
        List<CheckDetailBean> list=checkCountService.findCheckDetailList(query);

        List<String> tableHead=new ArrayList<>();
        // Ten headers; the puts below follow the same order, which LinkedHashMap preserves, so a
        // new column needs a header and a put at the matching position.
        tableHead.add("机构名称");tableHead.add("参训率");tableHead.add("通过率");tableHead.add("参学人数");
        tableHead.add("已学习人数");tableHead.add("考核人数");tableHead.add("通过人数");tableHead.add("未通过人数");
        tableHead.add("0学时人数");tableHead.add("平均学时");
        List<Map<Object,Object>> tableBody=new ArrayList<>();
        for(CheckDetailBean checkDetail :list){
            Map  map=new LinkedHashMap();

            map.put("organizationName",checkDetail.getOrganizationName());

            // A zero denominator yields "0%" rather than a division by zero.
            if(checkDetail.getSystemPerson()==0){
                map.put("studyRate","0%");
            }else{
                BigDecimal studyPerson=new BigDecimal(checkDetail.getStudyPerson());
                BigDecimal systemPerson=new BigDecimal(checkDetail.getSystemPerson());
                // The quotient is rounded to two decimals before scaling, so rates come out as
                // whole percents: 7 studied of 9 gives 0.777… → 0.78 → 78.00 → "78%".
                BigDecimal divide=studyPerson.divide(systemPerson,2, BigDecimal.ROUND_HALF_UP);
                map.put("studyRate",divide.multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%");
            }
            if(checkDetail.getTotalPerson()==0){
                map.put("passRate","0%");
            }else{
                BigDecimal passPerson=new BigDecimal(checkDetail.getPassPerson());
                BigDecimal totalPerson=new BigDecimal(checkDetail.getTotalPerson());
                // Same rounding over people examined: 1 passed of 3 gives 0.33 → "33%".
                BigDecimal divide=passPerson.divide(totalPerson,2, BigDecimal.ROUND_HALF_UP);
                map.put("passRate",divide.multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%");
            }
            map.put("systemPerson",checkDetail.getSystemPerson());
            map.put("studyPerson",checkDetail.getStudyPerson());
            map.put("totalPerson",checkDetail.getTotalPerson());
            map.put("passPerson",checkDetail.getPassPerson());
            map.put("unPassPerson",checkDetail.getUnPassPerson());
            map.put("zeroScorePerson",checkDetail.getZeroScorePerson());
            if(checkDetail.getTotalPerson()==0){
                map.put("avgScore",0);
            }else{
                // Integer division truncates: a sumScore of 25 over 4 people gives 6, not 6.25.
                int avgScore=checkDetail.getSumScore()/checkDetail.getTotalPerson();
                map.put("avgScore",avgScore);
            }

            tableBody.add(map);
        }
        ExcelExport.downloadExcelMap(response, checkBean.getCheckName()+"-机构维度统计", tableHead, tableBody);
    }

    /**
     *
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     * 人员统计
     */
    @RequestMapping("/findCheckUserList")
    public String findCheckUserList(UserCheckQuery query,HttpServletRequest request,Model model) throws Exception {
        // Scope and date handling match findCheckDetailList, but the range goes into
        // queryBeginTime/queryEndTime, and no page size is forced, so the bound one applies.
        query.setQueryScopeCode(OrgScopeSessionUtils.getScopeCode(query.getQueryScopeCode(),request));
        if(PropertyUtil.objectNotEmpty(query.getQueryCheckDateStr())){
            String [] split= query.getQueryCheckDateStr().split(",");
            query.setQueryBeginTime(DateUtils.parseDateFromString(split[0]));
            query.setQueryEndTime(DateUtils.parseDateFromString(split[1]));
        }
        query.getQueryUserExt();
        // Results come back on the bound query object, as in findCheckCouontList.
        query.setResultList(checkCountService.findCheckUserList(query));
        return "";
    }

    /**
     *
     * @param query
     * @param request
     * @param response
     * 人员统计导出
     */
    @ResponseBody
    @RequestMapping("/userdownload")
    public void download(UserCheckQuery query,Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {

        query.setQueryScopeCode(OrgScopeSessionUtils.getScopeCode(query.getQueryScopeCode(),request));
        // Rows and the check's targets are both fetched with page size -1, because each row's
        // hours detail has one segment per Course or Class target.
        query.setPageSize(-1);
        CheckBaseInfoBean checkBean=checkBaseInfoService.findCheckBaseInfoById(query.getCheckId()+"");
        List<UserCheckBean> list=checkCountService.findCheckUserList(query);
        CheckTargetQuery checkTargetQuery= new CheckTargetQuery();
        checkTargetQuery.setQueryCheckId(query.getCheckId());
        checkTargetQuery.setPageSize(-1);
        List<CheckTargetBean> targetList=checkTargetService.findCheckTargetList(checkTargetQuery);
        // Loaded once per export, so coverLevel can resolve each row's level key without another
        // lookup.
        List<DictDto> dictList= DictHelper.findListDictByCode("prolevel");
        List<String> tableHead=new ArrayList<>();
        tableHead.add("姓名");tableHead.add("性别");tableHead.add("单位");tableHead.add("职级");
        tableHead.add("总学时");tableHead.add("学时详情");
        List<Map<Object,Object>> tableBody=new ArrayList<>();
        for(UserCheckBean userCheck :list){
            Map  map=new LinkedHashMap();
            // These six puts match the six headers above, in order.
            map.put("name",userCheck.getBaseUserBean().getName());
            // Only gender 1 maps to 男; any other value, including 0, prints 女.
            map.put("gender",userCheck.getBaseUserBean().getGender()==1?"男":"女");
            map.put("organizationName",userCheck.getOrganizationName());
            map.put("professionalLevel",coverLevel(dictList,userCheck.getBaseUserBean().getProfessionalLevel()));
            map.put("sumScore",userCheck.getSumScore());
            map.put("scoreDetail",converDetail(targetList,userCheck));
            tableBody.add(map);
        }
        ExcelExport.downloadExcelMap(response, checkBean.getCheckName()+"-人员统计", tableHead, tableBody);
    }
    /**
     * 学习时长详情
     *
     * @param
     * @param userCheck
     * @return
     */
    private String converDetail(List<CheckTargetBean> targetList,UserCheckBean userCheck){
        // Appends one sentence per target in list order. A Course target adds elective and
        // required hours, and a Class target adds online and face-to-face hours. Other codes add
        // nothing, and a repeated code repeats its sentence.
        String text="";
        for(CheckTargetBean bean : targetList){
            if(bean.getTargetServiceCode().equals("Course")){
                text=text+"选修"+userCheck.getCourseElective()+"学时、必修"+ userCheck.getCourseRequired()+"学时。";
            }else if(bean.getTargetServiceCode().equals("Class")) {

                text=text+"线上"+userCheck.getClassOnline()+"学时、面授"+ userCheck.getClassOffline()+"学时。";
            }
        }
        // no Course or Class target: nothing to trim
        if(text.isEmpty()){
            return text;
        }
        // Each sentence ends with 。 and only the last character is dropped, so
        // "选修2学时、必修3学时。线上1学时、面授0学时。" becomes "选修2学时、必修3学时。线上1学时、面授0学时".
        return text.substring(0,text.length()-1);
    }

    /**
     * 解析职级
     *
     * @return
     */
    private String coverLevel(List<DictDto> dictList, String key){
        // Returns the value of the first entry whose key equals the given key, or "" when none
        // matches, which leaves the cell blank.
        for(DictDto dto:dictList){
            if(dto.getDictKey().equals(key)){
                return  dto.getDictValue();
            }
        }
        return "";
    }

    @ResponseBody
    @RequestMapping("/userCourseDownload")
    public void userCourseDownload(UserCheckQuery query,Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        query.setQueryScopeCode(OrgScopeSessionUtils.getScopeCode(query.getQueryScopeCode(),request));
        query.setPageSize(-1);
        CheckBaseInfoBean checkBean=checkBaseInfoService.findCheckBaseInfoById(query.getCheckId()+"");
        List<UserCheckBean> list=checkCountService.findCheckUserList(query);
        ICheckTarget courseTarget=null;
        // There is no break, so when several beans support "Course" the last one in the injected
        // list wins; each row calls it, so one must exist.
        for(ICheckTarget target:checkTarget){
            if(target.support("Course")){
                courseTarget=target;
            }
        }
        List<String> tableHead=new ArrayList<>();
        // Eight fixed headers, matched in order by the eight fixed puts in the row loop.
        tableHead.add("姓名");tableHead.add("第一次学习时间");tableHead.add("累计学习时长(分钟)");tableHead.add("已选课程数据");
        tableHead.add("通过课程数");tableHead.add("自主选学");tableHead.add("考核进度");tableHead.add("考核状态");
        // Each downloadField entry is "header|fieldKey". The part before the bar becomes an extra
        // header here, and the part after selects the row value below; both loops walk the same
        // list, so the columns line up.
        if(PropertyUtil.objectNotEmpty(query.getDownloadField())){
            for(String colCode:query.getDownloadField()){
                tableHead.add(colCode.split("\\|")[0]);
            }
        }
        List<Map<Object,Object>> tableBody=new ArrayList<>();
        for(UserCheckBean userCheck :list){
            Map  map=new LinkedHashMap();
            map.put("name",userCheck.getBaseUserBean().getName());
            // Study figures are fetched from the course target with one call per row.
            StudyCountBean userStudy =courseTarget.findUserCheckStudy(userCheck.getUserId(),userCheck.getCheckId()+"");

            // A user with no first study time gets the placeholder 未开始学习 instead of a formatted
            // date.
            if (PropertyUtil.objectNotEmpty(userStudy.getFirstStudyTime())){
                map.put("firstStudyTime", DateUtils.getFormatedDate(userStudy.getFirstStudyTime(),"yyyy-MM-dd HH:mm:ss"));
            }else{
                map.put("firstStudyTime","未开始学习");
            }
            // Divided by 60 and truncated to fill the minutes column: 150 gives 2.
            map.put("systemTotalTime",(int)(userStudy.getSystemTotalTime()/60));
            map.put("totalCourse",userStudy.getTotalCourse());
            map.put("passTotalCourse",userStudy.getPassTotalCourse());
            // The self-selected column shows elective plus required course hours, e.g. 2 + 3 = 5.
            map.put("courseScore",userCheck.getCourseElective()+userCheck.getCourseRequired());
            map.put("checkProgress",userCheck.getCheckProgress());
            map.put("passState",userCheck.getPassState()==1?"通过":"未通过");
            if(PropertyUtil.objectNotEmpty(query.getDownloadField())){
                for(String colCode:query.getDownloadField()){
                    String[] split = colCode.split("\\|");
                    // Every requested fieldKey must be present in the user's field map; a missing
                    // key makes get return null and the getColValue call throws.
                    map.put(split[1],userCheck.getBaseUserBean().getUserFieldMap().get(split[1]).getColValue());
                }
            }
            tableBody.add(map);
        }
        ExcelExport.downloadExcelMap(response, checkBean.getCheckName()+"-人员统计", tableHead, tableBody);
    }


}
