/*
 * Web entry points under /workbench/examtheme/cache pass request parameters to the
 * papercacheService bean and put its results into the Model. They generate a given number of
 * caches for a paper, list a paper's caches, and preview a paper by cache code or by paper id. The
 * generate handler catches failures and reports them through the message and flag attributes,
 * while the preview handlers let exceptions propagate.
 */
package org.solvera.components.examtheme.papercache.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.examtheme.exception.ConfigQuestioinException;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller("org.solvera.components.examtheme.papercache.web.PaperCacheController")
@RequestMapping("/workbench/examtheme/cache")
@ModuleResource(name="locale:paperCacheModuleName")
public class PaperCacheController {
	
	/**
	 * The qualifier selects the implementation bean by its full name, so it must match that bean's
	 * registered name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
	private IPaperCacheService papercacheService;
	
	/**
	 * 生成试卷缓存
	 * */
	@RequestMapping("/generatePaperCache")
	public String generatePaperCache(@RequestParam(required = true, name = "paperId") String paperId,
			@RequestParam(required = true, name = "cacheNum") int cacheNum, Model model, HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Only a ConfigQuestioinException sets message text; this module throws it when a question
		// type has fewer questions than the paper needs. Any other failure leaves flag false with
		// no message text.
		String message = "";
		boolean flag = true;
		try{
			papercacheService.savePaperCache(paperId, cacheNum);
		}catch(Exception e){
			flag = false;
			if(e instanceof ConfigQuestioinException){//	试卷问题变更，请重新配置试卷
				message =  "考试主题试题数量有变化，请重新配置试卷";
			}
		}
		model.addAttribute("message",message);
		model.addAttribute("flag",flag);
		return "";
	}
	
	/**
	 * 查询缓存
	 * */
	@RequestMapping("/queryPaperCache")
	public String queryPaperCache(@RequestParam(required = true, name = "paperId") String paperId,
			Model model, HttpServletRequest request,HttpServletResponse response){
		// The paper's cache list is exposed under the key paperCache.
		model.addAttribute("paperCache",papercacheService.queryPaperCacheList(paperId));
		return "";
	}
	
	/**
	 * 预览试卷
	 * @param paperCacheCode	{@link org.solvera.components.examtheme.papercache.bean.PaperCache#getPaperCacheCode()}
	 * */
	@RequestMapping("/previewPaper")
	public String previewPaper(@RequestParam(required = true, name = "paperCacheCode") String paperCacheCode,
			Model model, HttpServletRequest request,HttpServletResponse response) throws Exception{
		model.addAttribute("",papercacheService.queryPaperInfo(paperCacheCode));
		return "";
	}
	/**
	 * Looks up the paper by id rather than by cache code and exposes it under the key paperInfo.
	 */
	@RequestMapping("/previewBypaperId")
	public String previewPaperById(@RequestParam(required = true, name = "paperId") String paperId,
			Model model, HttpServletRequest request,HttpServletResponse response) throws Exception{
		// If the lookup throws, the exception propagates instead of rendering an empty PaperInfo.
		PaperInfo paperInfo = new PaperInfo();
		try {
			paperInfo = papercacheService.queryPaperInfoByPaperId(paperId);
		} catch(Exception e){
			throw e;
		}
		model.addAttribute("paperInfo",paperInfo);
		return "";
	}
}
