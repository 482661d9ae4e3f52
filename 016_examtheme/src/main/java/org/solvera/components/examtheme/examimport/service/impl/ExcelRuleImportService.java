/*
 * Imports exam rules from spreadsheet rows read as ExamRuleExcelBean. Each row becomes an exam
 * paper with one config per question type, saved through the paper service. The rule is then
 * stored as a JSON attachment and as a paper cache entry. State passes through the
 * FileImportDataBean's other-parameter map: exam_theme_id and exam_title are read from it, and
 * exam_paper_id and exam_rule_id are written back after each save.
 */
package org.solvera.components.examtheme.examimport.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.examimport.bean.ExamRuleExcelBean;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaper.service.IExamPaperService;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exampaperconfig.service.IExamPaperConfigService;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("excelRuleImport")
public class ExcelRuleImportService extends DealDataAbstract{

	@Autowired
	@Qualifier("org.solvera.components.examtheme.exampaper.service.imp.ExamPaperService")
	private IExamPaperService examPaperService;
	
	@Autowired
	@Qualifier("org.solvera.components.examtheme.exampaperconfig.service.imp.ExamPaperConfigService")
	private IExamPaperConfigService examPaperConfigService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService  attachmentService;
	
	@Autowired
	@Qualifier("org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
	private IPaperCacheService papercacheService;
	
	/**
	 * Rows are not inspected here. A non-numeric list segment, or a score list shorter than the
	 * count list, only fails later in saveExamRuleToDB with NumberFormatException or
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		return true;
	}

	@Override
	public ExcelBean<?> findRealExcelBean() {
		return new ExamRuleExcelBean();
	}

	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
		// The cast relies on the row having been created from the type returned by
		// findRealExcelBean.
		ExamRuleExcelBean examRuleBean = (ExamRuleExcelBean)singleExcelBean;
		saveExamRuleToDB(fileImportDataBean,examRuleBean);
	}

	
	/**
	 * 方法说明：	根据参数进行试卷规则信息的保存,更新试卷信息对应的配置信息
	 * @param fileImportDataBean
	 * @param examRuleBean
	 */
	private void saveExamRuleToDB(FileImportDataBean fileImportDataBean,ExamRuleExcelBean examRuleBean) throws Exception{
		Map<String, String> otherParaMap = fileImportDataBean.getOtherParMap();
		ExamPaperInfo examPaperInfo = new ExamPaperInfo();
		// A missing key in the map yields null here, and the paper is saved with that null theme
		// id.
		examPaperInfo.setExamThemeId(otherParaMap.get("exam_theme_id"));
		examPaperInfo.setActiveState(ExamPaperInfo.YES);
		examPaperInfo.setPublishState(ExamPaperInfo.NO);
		examPaperInfo.setCalQuestionMode(ExamPaperInfo.CALQUESTIONMODE_RANDOM);
		examPaperInfo.setCreateDate(new Date());
		examPaperInfo.setScore(examRuleBean.getExamCountScore());
		examPaperInfo.setTitle(otherParaMap.get("exam_title"));
		examPaperInfo.setDescription(examRuleBean.getExamRuleDesc());
		examPaperInfo.setPaperCacheNum(2);//默认2份
		// The regex matches a literal slash, so "10/5/2" gives ["10","5","2"]; trailing empty
		// segments are dropped by String.split.
		String[] questionTypeCount = examRuleBean.getNumOfQuestionArr().split("\\/");
		String[] scoreForQuestion = examRuleBean.getScoreOfQustionArr().split("\\/");
		List<ExamPaperInfoConfig> examPaperConfigList = new ArrayList<ExamPaperInfoConfig>();
		ExamPaperInfoConfig examPaperConfig = null;
		// The loop bound comes from the count list only. With counts "10/5/2" and scores "2/4/5"
		// it builds type 1 with 10 questions at 2 points, type 2 with 5 at 4, and type 3 with 2 at
		// 5.
		int j = questionTypeCount.length;
		for(int i = 0 ; i < j ; i ++){
			examPaperConfig = new ExamPaperInfoConfig();
			examPaperConfig.setQuestionType(i + 1);
			examPaperConfig.setTypeQuestionNum(Integer.valueOf(questionTypeCount[i]));
			examPaperConfig.setTypeQuestionScore(Integer.valueOf(scoreForQuestion[i]));
			examPaperConfigList.add(examPaperConfig);
		}
		examPaperInfo.setConfigList(examPaperConfigList);
		// The paper is saved before the rule conversion below. A failure in the try block
		// therefore leaves this saved paper in place.
		examPaperService.addOrUpdate(examPaperInfo);
		// The id is read back from examPaperInfo after the save and published so later steps of
		// the same import can refer to the paper.
		fileImportDataBean.getOtherParMap().put("exam_paper_id", examPaperInfo.getExamPaperId());
		
		//考试规则
		ExamRuleBean examRule = new ExamRuleBean();
		try {
			// Commons BeanUtils takes the destination first. This fills the ExamRuleBean from
			// same-named properties of the spreadsheet row.
			BeanUtils.copyProperties(examRule,examRuleBean); 
			AttachmentBean  attachment = new AttachmentBean();
			attachment.setUpload_time(System.currentTimeMillis());
			// The rule goes into the default bucket as JSON. The attachment id assigned during the
			// save is what gets stored below as exam_rule_id.
			attachmentService.saveAttachmentJson(attachment, JSONUtils.objToJson(examRule), AttachmentBucketStorageConfig.getDefaultBucket());
			papercacheService.savePaperCache(examPaperInfo.getExamPaperId(), examRule);
			fileImportDataBean.getOtherParMap().put("exam_rule_id", attachment.getAttachid());
		} catch (Exception e) {
			e.printStackTrace();
			examRuleBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("考试规则实体转化或生成缓存失败,请确保不同试题类型数目与对应分数正确。<br/>"));
			throw e;
		}
	}
}
