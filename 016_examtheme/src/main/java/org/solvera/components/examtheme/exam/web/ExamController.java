/*
 * Handles the portal side of sitting an exam: starting a paper, saving answers along the way,
 * resuming, handing in the paper and viewing the score. Each request goes to the injected record
 * service. The page actions put the returned PaperInfo into the model under "paperInfo" for a JSP
 * view. The answer-saving and hand-in actions return a RecordDto as the response body. Handing in
 * parses the answer JSON here, while saving along the way passes the raw string to the service.
 */
package org.solvera.components.examtheme.exam.web;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.examtheme.exam.bean.RecordDetailsPo;
import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.components.examtheme.exam.service.IRecordProtalService;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller(value = "org.solvera.components.examtheme.exam.web.ExamController")
@RequestMapping(value = "/portal/exam")
public class ExamController {
	
	/**
	 * Chosen by qualifier name, so renaming the service implementation bean breaks this injection.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.exam.service.impl.RecordProtalServiceImpl")
	IRecordProtalService recordProtalService;

	/**
	 * 开始考试
	 * @param model
	 * @param recordDto
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/examBegin", method = RequestMethod.GET)
	public String examBegin(Model model,RecordDto recordDto) throws Exception {
		// The service builds the paper for a new attempt from the bound request parameters, and
		// paper.jsp renders it.
		PaperInfo paperInfo = recordProtalService.addExamBegin(recordDto);
		model.addAttribute("paperInfo", paperInfo);
		return "/exam/paper.jsp";
	}
	
	/**
	 * 保存答题明细
	 * @param model
	 * @param recordDto
	 * @param studentAns
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping(value = "/examTsDetails", method = RequestMethod.POST)
	public RecordDto examTsDetails(Model model,RecordDto recordDto,@RequestParam("studentAns")String studentAns) throws Exception {
		// The answer string goes to the service unparsed, and the RecordDto it returns is written
		// directly to the response body.
		return recordProtalService.addExamTsDetails(recordDto, studentAns);
	}
	
	/**
	 * 恢复考试进度
	 * @param model
	 * @param recordId
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/examGoto", method = RequestMethod.GET)
	public String examGoto(Model model,String recordId) throws Exception {
		// Rebuilds the paper for an existing record id and renders it with the same view as a
		// fresh start, so the candidate carries on with that attempt.
		PaperInfo paperInfo = recordProtalService.updateExamGoto(recordId);
		model.addAttribute("paperInfo", paperInfo);
		return "/exam/paper.jsp";
	}
	
	/**
	 * 交卷
	 * @param model
	 * @param recordDto
	 * @param studentAns
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping(value = "/examPaper", method = RequestMethod.POST)
	public RecordDto examPaper(Model model,RecordDto recordDto, @RequestParam("studentAns")String studentAns) throws Exception {
		
		List<RecordDetailsPo> detailsPoList = new ArrayList<RecordDetailsPo>();
		
		// An empty answer payload leaves the list empty, so a paper with no answers still reaches
		// the service.
		if (PropertyUtil.objectNotEmpty(studentAns)){
			// studentAns must be a JSON array whose items map onto RecordDetailsPo fields.
			detailsPoList = JSONUtils.strToObjList(studentAns, RecordDetailsPo.class);
			
		}
		RecordDto examResult = recordProtalService.addExamPaper(recordDto, detailsPoList);
		return examResult;
	}
	
	/**
	 * 查看成绩
	 * @param model
	 * @param recordId
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/findExamResult", method = RequestMethod.GET)
	public String findExamResult(Model model,String recordId) throws Exception{
		// findExamResult and examResult load the result through the same service call into
		// "paperInfo"; this one renders result.jsp.
		model.addAttribute("paperInfo",recordProtalService.findExamResult(recordId));
		return "/exam/result.jsp";
	}
	
	/**
	 * 查看成绩
	 */
	@RequestMapping("/examResult")
	public String examResult(Model model,String recordId) throws Exception{
		model.addAttribute("paperInfo", recordProtalService.findExamResult(recordId));
		return "";
	}
	
}
