/*
 * Spring MVC controller under /workbench/examtheme/question that handles entering, editing,
 * deleting, listing and Excel import of questions, plus download of an import template. All
 * persistence and parsing is passed to IQuestionService. The write handlers first stamp the
 * modifying user and time from the logged-in user onto the bean, then call the service. Each
 * handler returns an empty view name and passes its results through the Model or the bound query
 * object, and the only state kept between requests is the injected service.
 */
package org.solvera.components.examtheme.question.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exception.QuestionException;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.bean.QuestionQuery;
import org.solvera.components.examtheme.question.service.IQuestionService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller("org.solvera.components.examtheme.question.web.QuestionController")
@RequestMapping("/workbench/examtheme/question")
@ModuleResource(name="components.examtheme.question")
public class QuestionController {

	/**
	 * Injected by bean name, so a service registered under exactly this qualifier must exist in
	 * the context.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.question.service.impl.QuestionServiceImpl")
	private IQuestionService questionService;

	@RequestMapping(value="/addQuestion",method=RequestMethod.POST)
	public String addQuestion(Model model,HttpServletRequest request,@RequestBody Question question) throws Exception {
		// The user comes straight from the session attribute, and the question is bound from a
		// JSON body; the modify fields set here overwrite any values the client sent.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		question.setModifyUserId(thisUser.getSwbUserId());
		question.setModifyUserName(thisUser.getUserName());
		question.setModifyTime(new Date());
		questionService.addQuestion(question);
		return "";
	}

	@RequestMapping("/deleteQuestionById")
	public String deleteQuestionById(String questionId, Model model, HttpServletRequest request) throws Exception {
		questionService.deleteQuestionById(questionId);
		return "";
	}

	@RequestMapping("/importExcelQuestion")
	public String importExcelQuestion(Model model, HttpServletRequest request) throws Exception {
		QuestionQuery questionQuery = new QuestionQuery();
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		questionQuery.setModifyUserId(thisUser.getSwbUserId());
		questionQuery.setModifyUserName(thisUser.getUserName());
		// The target theme id and name come from request parameters and the user fields from the
		// session; the service reads all of them from this one shared query object.
		questionQuery.setImportExamThemeId(request.getParameter("importExamThemeId"));
		questionQuery.setThemeName(request.getParameter("themeName"));
		// The cast only works for multipart requests; each uploaded part is then handled in turn,
		// keyed by its form field name.
		MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = mRequest.getFileMap();
		Map<Integer,Integer> totalCountMap = new HashMap<Integer,Integer>();
		for (String key : fileMap.keySet()) {
			MultipartFile mFile = fileMap.get(key);
			//用一个临时文件来接受文件
			File target = File.createTempFile(key, ".xls");
			// The upload is copied to a temp file and reopened as a stream; the finally block
			// closes the stream and deletes the file even when parsing throws.
			mFile.transferTo(target);
			InputStream is = new FileInputStream(target);
			String result;
			try {
				//解析文件中的信息并返回异常信息
				result = questionService.saveExcelQuestions(is,questionQuery);
			} finally {
				is.close();
				target.delete();
			}
			// A non-empty result is error text from the service: it is returned as the message
			// with flag false, and any files not yet handled are skipped.
			if(PropertyUtil.objectNotEmpty(result)){
				model.addAttribute("message", result);
				model.addAttribute("flag", false);
				return "";
			}else{
				//添加返回消息
				for(Integer  quesType:questionQuery.getQuestionTypeCountMap().keySet()){
					// Counts per question type are read back from the query after each file; put
					// replaces any count already stored for the same type instead of adding to it.
					totalCountMap.put(quesType, questionQuery.getQuestionTypeCountMap().get(quesType));
				}
			}
		}
		// Builds a JSON object by hand, with question types as keys and counts as string values;
		// for example counts {1=5, 2=3} give {"1":"5","2":"3"}. The counter i finds the last entry
		// so no trailing comma is written, an empty map gives {}, and key order follows HashMap
		// iteration.
		StringBuffer totalCountJson = new StringBuffer("{");
		int i = 0;
		for(Integer allQuesType :totalCountMap.keySet()){
			i++;
			if(i==totalCountMap.size()){
				totalCountJson.append("\""+allQuesType+"\":\""+totalCountMap.get(allQuesType)+"\"");
			}else{
				totalCountJson.append("\""+allQuesType+"\":\""+totalCountMap.get(allQuesType)+"\",");
			}

		}
		totalCountJson.append("}");
		model.addAttribute("message",totalCountJson);
		model.addAttribute("examThemeId",questionQuery.getImportExamThemeId());
		model.addAttribute("flag", true);
		return "";
	}

	@RequestMapping("/fileModelDownload")
	public void fileDownload(HttpServletRequest request, HttpServletResponse response) {
		// Streams the Excel template from the classpath in 2048-byte chunks; try-with-resources
		// closes both streams, and an IOException is only printed, so the client may receive a
		// partial file.
		String fullPath = "/org/solvera/components/examtheme/workbench/question/";
		String fileName = "questionmodel.xls";
		response.setContentType("multipart/form-data");
		response.setHeader("Content-Disposition", "attachment;fileName=" + fileName);
		try (InputStream is = this.getClass().getResourceAsStream(fullPath + fileName);
				ServletOutputStream out = response.getOutputStream()) {
			int len = 2048;
			byte b[] = new byte[len];
			while ((len = is.read(b)) != -1) {
				out.write(b, 0, len);
			}
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@RequestMapping("/listQuestionByPage")
	public String listQuestionByPage(Model model, QuestionQuery questionQuery) throws Exception {
		List<ExamPaperInfoConfig> questionTypeList = new ArrayList<ExamPaperInfoConfig>();
		List<Question> resultList = new ArrayList<Question>();
		// Without a theme id no query runs and both lists stay empty; the results are stored on
		// the bound query object rather than added to the model directly.
		if(PropertyUtil.objectNotEmpty(questionQuery.getQueryExamThemeId())){
			resultList = questionService.listQuestionByPage(questionQuery);
			questionTypeList = questionService.groupQuestion(questionQuery);
		}
		questionQuery.setTypeCount(questionTypeList);
		questionQuery.setResultList(resultList);
		return "";
	}

	@RequestMapping("/findRepoQuestionId")
	public String findRepoQuestionId(Model model,String examThemeId) throws Exception {
		// A list is supplied in both branches, empty when no theme id is given, so the attribute
		// is always present.
		if(PropertyUtil.objectNotEmpty(examThemeId)){
			model.addAttribute("questionIds",questionService.findRepoQuestionIds(examThemeId));
		}else{
			model.addAttribute("questionIds",new ArrayList<String>());
		}
		return "";
	}

	@RequestMapping("/addQuestionRepo")
	public String addQuestionRepo(Model model,HttpServletRequest request,Question question) throws Exception {
        // Unlike the JSON handlers, this one binds the question from form parameters, gets the
        // user through SwbSessionUtils and stores its entity id; the repository question ids are
        // passed to the service as given.
        String[] repoQuestionId = request.getParameterValues("repoQuestionId");
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        question.setModifyTime(new Date());
        question.setModifyUserId(authUser.getEntityID());
        question.setModifyUserName(authUser.getUserName());
        questionService.addQuestion(question,repoQuestionId);
        model.addAttribute("examThemeId",question.getExamThemeId());
		return "";
	}

    @RequestMapping("/findQuestionByQuestionId")
    public String findQuestionByQuestionId(Model model,Question question) throws Exception {
        // Added without a name, so Spring derives the attribute name from the class of the
        // returned object.
        model.addAttribute(questionService.findQuestionByQuestionId(question.getQuestionId()));
	    return "";
    }
	@RequestMapping(value="/updateQuestion",method=RequestMethod.POST)
	public String updateQuestion(Model model,HttpServletRequest request,@RequestBody Question question) throws Exception {
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		question.setModifyUserId(thisUser.getSwbUserId());
		question.setModifyUserName(thisUser.getUserName());
		question.setModifyTime(new Date());
		// Failures are caught, not rethrown: a QuestionException shows its own message as an error
		// notice, any other exception shows a generic update-failed notice, and the same view name
		// is returned in every case.
		try {
			questionService.updateQuestion(question);
		} catch (QuestionException e) {
			e.printStackTrace();
			ClientMessage.addClientMessage(model, "温馨提示",e.getMessage(),ClientMessage.severity_level.error);
		}catch (Exception e){
			e.printStackTrace();
			ClientMessage.addClientMessage(model, "温馨提示","修改试题失败",ClientMessage.severity_level.error);
		}
		return "";
	}
}
