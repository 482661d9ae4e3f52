/*
 * Spring MVC controller under /workbench/facecoursearrangement that turns requests into service
 * calls. Each handler returns an empty view name and passes its data back through the Model or
 * through the query's result list. The preAdd and find-by-id handlers generate a web token that
 * saveOrUpdateFaceCourseArrangement verifies, so a save is expected to follow one of those form
 * loads. The export handler lists a class's arrangements and builds a header list and row maps. It
 * translates time-slot codes through the face_course_time_slot dictionary and streams the result
 * as an Excel file named after the class.
 */
package org.solvera.components.gtclasses.facecoursearrangement.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementQuery;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementUtils;
import org.solvera.components.gtclasses.facecoursearrangement.service.IFaceCourseArrangementService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 
 * Class Name: FaceCourseArrangementController
 * @description 面授课程安排
 *
 */
@RequestMapping("/workbench/facecoursearrangement")
@Controller("org.solvera.components.gtclasses.facecoursearrangement.web.FaceCourseArrangementController")
@ModuleResource(name="面授课程安排管理",code="facecoursearrangement")
public class FaceCourseArrangementController {
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.facecoursearrangement.service.impl.FaceCourseArrangementServiceImpl")
	private IFaceCourseArrangementService faceCourseArrangementService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
	private IClassBasicInfoService classBasicInfoService;
	/**
	 * Date request parameters are parsed strictly as yyyy-MM-dd. Because the editor is built with
	 * allowEmpty set to true, an empty value binds to null, while a slash-separated value fails
	 * binding.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		binder.registerCustomEditor(Date.class, new CustomDateEditor (
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 * 
	 * findFaceCourseArrangementList:面授课程安排列表查询
	 *
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findFaceCourseArrangementList")
	@ModuleOperating(code="facecoursearrangement.find",name="列表查询",type=OperatingType.FindList)
	public String findList(@ModelQuery("query")FaceCourseArrangementQuery query,HttpServletRequest request,Model model)throws Exception {
		// The result is handed back by storing it on the query object, not in the Model.
		List<FaceCourseArrangementBean> resultList = faceCourseArrangementService
				.findFaceCourseArrangementList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	* 课程安排 生成前端的表格数据
	*/
	@RequestMapping(value="/findFaceCourseArrangementTab")
	@ModuleOperating(code="facecoursearrangement.find",name="课程表列表查询",type=OperatingType.FindList)
	public String findFaceCourseArrangementTab(@ModelQuery("query")FaceCourseArrangementQuery query,HttpServletRequest request,Model model) throws Exception {
		// All table-building work is delegated to FaceCourseArrangementUtils, which writes
		// straight into the Model.
		FaceCourseArrangementUtils.fillCourseArrangementTab(query, model);
		return "";
	}

	/**
	 * 
	 * preAdd:添加面授课程安排页面
	 *
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=TokenHandleType.GENERATE,verifymethod="/saveOrUpdateFaceCourseArrangement")
	public String preAdd(Model model, HttpServletRequest request)throws Exception {
		// An empty bean is added under Spring's generated attribute name,
		// faceCourseArrangementBean.
		FaceCourseArrangementBean  faceCourseArrangement = new FaceCourseArrangementBean();
		model.addAttribute(faceCourseArrangement);
		return "";
	}

	/** 
	 * saveOrUpdateInfo:保存面授课程安排
	 *
	 * @param faceCourseArrangement:实体类对象
	 * @param model:model对象
	 * @param request:request对象
	 * @return 
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping("/saveOrUpdateFaceCourseArrangement")
	@WebToken(handle=TokenHandleType.VERIFY)
	@ModuleOperating(code="facecoursearrangement.manage",name="新增或更新",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException=true)FaceCourseArrangementBean faceCourseArrangement,Model model,HttpServletRequest request) throws Exception {
		// Insert versus update is decided by faceCourseArrangeId. A null, empty or whitespace-only
		// value means insert.
		String faceCourseArrangementId = faceCourseArrangement.getFaceCourseArrangeId();
		/**
		 * 不为空时进入更新方法
		 * 为空时添加记录
		 * */  
		if(faceCourseArrangementId != null && !"".equals(faceCourseArrangementId.trim())){
			// The update count is discarded, so on this path nothing is added to the Model.
			faceCourseArrangementService.updateFaceCourseArrangement(faceCourseArrangement);
		}else{
			// The returned bean is the same instance that was submitted, added to the Model after
			// the insert.
			FaceCourseArrangementBean result = faceCourseArrangementService.addFaceCourseArrangement(faceCourseArrangement);
			model.addAttribute(result);
		}
		return "";
	}
	/**
	 * 
	 * deleteFaceCourseArrangementByIds:删除面授课程安排(根据标识符删除)
	 *
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteFaceCourseArrangementByIds")
	@ModuleOperating(code="facecoursearrangement.manage",name="删除",type=OperatingType.Delete)
	public String deleteFaceCourseArrangementByIds(HttpServletRequest request,Model model)throws Exception {
		// Ids arrive as the repeated parameter "ids". When none are sent, nothing is deleted and
		// the Model stays empty.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null&&ids.length>0){
			int delCol =faceCourseArrangementService.deleteFaceCourseArrangement(ids);
			// The Integer count is added under Spring's generated name, integer.
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 
	 * findFaceCourseArrangement:根据id查询面授课程安排
	 *
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findFaceCourseArrangement")
	@WebToken(handle=TokenHandleType.GENERATE,verifymethod="/saveOrUpdateFaceCourseArrangement")
	@ModuleOperating(code="facecoursearrangement.find",name="查询",type=OperatingType.Find)
	public String findFaceCourseArrangement(Model model,String id,HttpServletRequest request)throws Exception {
		FaceCourseArrangementBean faceCourseArrangement = faceCourseArrangementService.findFaceCourseArrangementById(id);
		// An unknown id leaves the Model without an arrangement rather than causing an error.
		if (faceCourseArrangement != null) {
			model.addAttribute(faceCourseArrangement);
		}
		return "";
	}
	
	/**
	 * 
	 * deleteAllFaceCourseArrangementsByClasId:删除当前班级的所有面授课程安排(根据班级id删除)
	 *
	 * @param request
	 * @param model
	 * @param classId
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteAllFaceCourseArrangementsByClasId")
	@ModuleOperating(code="facecoursearrangement.manage",name="删除",type=OperatingType.Delete)
	public String deleteAllFaceCourseArrangementsByClasId(HttpServletRequest request,Model model,String classId)throws Exception {
		// A class id that PropertyUtil.objectNotEmpty rejects skips the delete entirely, so the
		// service's own null check is never reached from here.
		if(PropertyUtil.objectNotEmpty(classId)){
			int delCol = faceCourseArrangementService.deleteFaceCourseArrangementByClassID(classId);
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 导出当前班级的所有面授课程安排
	 * @param faceCourseArrangementQuery
	 * @param request
	 * @param response
	 * @param model
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/exportAllFaceCourseArrangementsByClasId")
	@ModuleOperating(code="facecoursearrangement.manage",name="导出",type=OperatingType.None)
	public void exportAllFaceCourseArrangementsByClasId(@ModelQuery("query")FaceCourseArrangementQuery faceCourseArrangementQuery, HttpServletRequest request,HttpServletResponse response,Model model)throws Exception{
		//1.获取面授课程安排数据
		String className =  classBasicInfoService.findClassBasicInfoById(faceCourseArrangementQuery.getQueryClassId()).getClassInfoName();
		// Only the page size is changed on the caller's query, so its other filters, such as the
		// class id, still apply to the listing.
		faceCourseArrangementQuery.setPageSize(-1);
		List<FaceCourseArrangementBean> messyFaceCourseArrangementList = faceCourseArrangementService.findFaceCourseArrangementList(faceCourseArrangementQuery);
		//2.构建表头和表格数据
		List<String> tableHead =new ArrayList<String>();
		// The nine headers must stay in the same order as the nine puts into each row's
		// LinkedHashMap, which keeps insertion order. Adding a column means changing both places.
		tableHead.add("培训日期");
		tableHead.add("课程名称");
		tableHead.add("教师姓名");
		tableHead.add("时间段");
		tableHead.add("培训开始时间");
		tableHead.add("培训结束时间");
		tableHead.add("培训地点");
		tableHead.add("节次");
		tableHead.add("课时");

		List<Map<Object,Object>> tableBody = new ArrayList<>();
		// The dictionary is loaded once before the loop, not once per row.
		List<DictDto> timeSlotList = DictHelper.findListDictByCode("face_course_time_slot");
		for(FaceCourseArrangementBean faceCourseArrangementBean:messyFaceCourseArrangementList) {
			Map<Object,Object> dataMap = new LinkedHashMap<>();
			dataMap.put("trainingDate", DateUtils.getFormatedDate(faceCourseArrangementBean.getTrainingDate(), "yyyy/MM/dd"));//每行数据放入一个map对象，按表头顺序存放各列的值
			dataMap.put("courseName", faceCourseArrangementBean.getFaceCourseName());
			dataMap.put("teacherName", faceCourseArrangementBean.getTeacherName());
			// A slot code with no dictionary entry leaves an empty (null) cell, unlike the
			// service's "无" fallback.
			String timeSlot = fillTimeSlot(timeSlotList, faceCourseArrangementBean.getTimeSlot());
			dataMap.put("timeSlot", timeSlot);
			dataMap.put("startTime", faceCourseArrangementBean.getStartTime());
			dataMap.put("endTime", faceCourseArrangementBean.getEndTime());
			dataMap.put("trainLocation", faceCourseArrangementBean.getLocation());
			dataMap.put("trainSer", faceCourseArrangementBean.getCourseSectionSer());
			dataMap.put("courseScore", faceCourseArrangementBean.getCourseScore());
			tableBody.add(dataMap);
		}
		//3.设置Excel的title
		String fileName = "班级名称为"+className+"的课程表";
		//4.导出Excel文件
		ExcelExport.downloadExcelMap(response, fileName, tableHead, tableBody);
	}


	// 根据字典将时间段编码转换为显示名称
	private String fillTimeSlot(List<DictDto> timeSlotList, String timeSlot){
		// A null code returns null without scanning the dictionary.
		if(timeSlot == null){
			return null;
		}
		// Linear scan with a case-sensitive key comparison; the first entry whose key equals the
		// code supplies the display value.
		for(DictDto dict:timeSlotList){
			if(timeSlot.equals(dict.getDictKey())){
				return dict.getDictValue();
			}
		}
		return null;
	}



}
