/*
 * Imports question-bank entries from rows of the Excel template through two hooks of
 * DealDataAbstract. checkData walks all rows, resolves each row's classify name and question-type
 * label against the QUESTION classify cache and the question_type dictionary, and writes the
 * resolved ids back onto the row bean. It rejects unknown names, stored duplicates and bad answers
 * by clearing the execute flag and appending messages. modifySingleExcel reads the ids that
 * checkData stored on the same bean, so checkData must run on that bean first, then builds option
 * JSON, normalises answers and saves through IQuestionRepoService.
 */
package org.solvera.components.examtheme.questionrepository.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.question.bean.QuestionItem;
import org.solvera.components.examtheme.questionrepository.bean.QuestionRepoExcelBean;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoResult;
import org.solvera.components.examtheme.questionrepository.service.IQuestionRepoService;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("questionRepoImport")
public class QuestionImportServiceImpl extends DealDataAbstract {

    /*树缓存*/
    @Autowired
    @Qualifier("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
    private ClassifyCacheService classifyCacheService;

    /**
     * Used for the duplicate lookup in checkData and for saving in modifySingleExcel.
     */
    @Autowired
    @Qualifier("org.solvera.components.examtheme.questionrepository.service.impl.QuestionRepoServiceImpl")
    private IQuestionRepoService questionRepoService;

    //根据Excel内容获取其它信息
    private static Map<String,Integer> difficultyMap = new HashMap<>();
    static {
        // Maps the template's difficulty label to a stored level from 1 to 3; any other label, or
        // a blank cell, gives a null difficulty in modifySingleExcel.
        difficultyMap.put("简单",1);
        difficultyMap.put("中等",2);
        difficultyMap.put("困难",3);
    }

    /**
     * 获取试题类型的分类信息为了和Excel模版里的分类映射
     * @return
     */
    private Map<String,ClassifyDto> getClassify() {
        // Fetched on every checkData call, so each import sees the current cache contents.
        List<ClassifyDto> list = classifyCacheService.findClaByClaTypeCode("QUESTION");
        Map<String,ClassifyDto> classifyMap = new HashMap<>();
        for(ClassifyDto bean : list){
            // Names are the keys, so if two QUESTION classifies share a name the later one in the
            // list wins.
            classifyMap.put(bean.getClassifyName(),bean);
        }
        return classifyMap;
    }

    /**
     * 获取题型字典信息为了和Excel模版里的题型映射
     * @return
     */
    private Map<String,String> getQuestionType() {
        List<DictDto> questionTypeDictList = DictHelper.findListDictByCode("question_type");
        Map<String,String> questionTypeMap = new HashMap<>();
        for(DictDto bean : questionTypeDictList){
            // Keyed by the dictionary value, the label written in the template, to find the key;
            // checkData parses that key with Integer.parseInt, so a non-numeric key would throw.
            questionTypeMap.put(bean.getDictValue(),bean.getDictKey());
        }
        return questionTypeMap;
    }

    /**
     * 检测试题是否有重复，分类检测题型题干不能重复
     * @param fileImportDataBean
     * @return
     */
    @Override
    public boolean checkData(FileImportDataBean fileImportDataBean) {
        //分类信息
        Map<String,ClassifyDto> classifyMap = getClassify();
        //题型信息
        Map<String,String> questionTypeMap = getQuestionType();
        //返回信息
        StringBuffer errorMessage = new StringBuffer("");
        //模版里的数据
        List<QuestionRepoExcelBean> resultList = (List<QuestionRepoExcelBean>)fileImportDataBean.getExcelImportResult().getResultList();
        // Every row is checked even after a failure, so the message collects all problems, but
        // each row stops at its first error via continue; the flag is only ever set to false here,
        // so its starting value comes from the bean.
        for(QuestionRepoExcelBean bean : resultList){
            //比对分类
            ClassifyDto classifyDto = classifyMap.get(bean.getClassifyName());
            // An unmatched classify name leaves the row without a classify id, and its remaining
            // checks are skipped.
            if(!PropertyUtil.objectNotEmpty(classifyDto)){
                fileImportDataBean.setExcuteFlag(false);
                errorMessage.append("["+bean.getClassifyName()+"]"+"分类不存在,");
                continue;
            }else{
                // Stored on the row bean because modifySingleExcel reads it from there.
                bean.setClassifyId(classifyDto.getClassifyId());
            }
            //查库检测同一个分类下的试题
            QuestionRepoResult existQuestionRepo = questionRepoService.findQuestionRepo(bean.getClassifyId(),bean.getDescription());
            // Only entries already in the database are compared, by classify id and description;
            // rows within the same file are not compared with each other.
            if(PropertyUtil.objectNotEmpty(existQuestionRepo)){
                fileImportDataBean.setExcuteFlag(false);
                errorMessage.append("分类["+bean.getClassifyName()+"]"+"下["+bean.getDescription()+"]试题重复,");
                continue;
            }
            //比对题型
            String questionTypeValue = questionTypeMap.get(bean.getQuestionTypeStr());
            // An unknown type label also leaves questionType unset on the bean.
            if(!PropertyUtil.objectNotEmpty(questionTypeValue)){
                fileImportDataBean.setExcuteFlag(false);
                errorMessage.append("试题["+bean.getDescription()+"]题型不存在,");
                continue;
            }else{
                // Stored on the bean for modifySingleExcel, which copies it into the saved entity.
                bean.setQuestionType(Integer.parseInt(questionTypeValue));
            }
            //判断答案必填
            if(ExamConstants.TYPE_OPTIONS_SUBJECT.intValue() != Integer.parseInt(questionTypeValue)
                    && !PropertyUtil.objectNotEmpty(bean.getAnswer())){
                // Reached when the type is not TYPE_OPTIONS_SUBJECT and the answer is empty; only
                // that type may leave the answer blank.
                fileImportDataBean.setExcuteFlag(false);
                errorMessage.append("["+bean.getDescription()+"]答案必填,");
                continue;
            }
            //判断答案只能一个
            if(ExamConstants.TYPE_ONEOPTIONS.intValue() == Integer.parseInt(questionTypeValue)
                    && bean.getAnswer().length() > 1){
                // Reached for a TYPE_ONEOPTIONS row whose answer has more than one character, e.g.
                // "AB"; a single letter such as "B" passes.
                fileImportDataBean.setExcuteFlag(false);
                errorMessage.append("["+bean.getDescription()+"]单选题答案只能一个,");
                continue;
            }

        }
        // Set even when no row failed; otherwise every entry ends with a comma, including the
        // last.
        fileImportDataBean.setExcuteMsg(errorMessage);
        return fileImportDataBean.isExcuteFlag();
    }

    /**
     * Returns a fresh QuestionRepoExcelBean, the row type that checkData and modifySingleExcel
     * cast to.
     */
    @Override
    public ExcelBean<?> findRealExcelBean() {
        return new QuestionRepoExcelBean();
    }

    /**
     * 将单条Excel数据转为试题并保存
     * @param fileImportDataBean
     * @param singleExcelBean
     * @throws Exception
     */
    @Override
    public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
        // The cast assumes the row was built from the type findRealExcelBean returns.
        QuestionRepoExcelBean bean = (QuestionRepoExcelBean)singleExcelBean;
        //转实体
        QuestionRepoResult questionRepo = new QuestionRepoResult();
        questionRepo.setClassifyId(bean.getClassifyId());
        questionRepo.setQuestionType(bean.getQuestionType());
        // A label missing from difficultyMap yields a null difficulty rather than an error.
        questionRepo.setDifficulty(this.difficultyMap.get(bean.getDifficulty()));
        questionRepo.setDescription(bean.getDescription());
        questionRepo.setAnswer(bean.getAnswer());
        questionRepo.setAnswerParse(bean.getAnswerParse());
        // Imported entries start active.
        questionRepo.setActiveState(ExamConstants.ACTIVE_YES);
        SwbAuthUser swbUser = fileImportDataBean.getSwbUser();
        questionRepo.setModifyTime(new Date());
        // Only the modify fields are filled; swbUser must be non-null or this throws
        // NullPointerException.
        questionRepo.setModifyUserId(swbUser.getEntityID());
        questionRepo.setModifyUserName(swbUser.getUserName());
        //如果不是简答题组装选项
        if(questionRepo.getQuestionType() != ExamConstants.TYPE_OPTIONS_SUBJECT){
            List<QuestionItem> questionItemList = new ArrayList<>();
            QuestionItem item = new QuestionItem();
            // Options are added in letter order from A to G, skipping empty cells, and each keeps
            // its own letter; with only A and C filled the list is [A, C], not [A, B].
            if(PropertyUtil.objectNotEmpty(bean.getOptionA())){
                item = new QuestionItem();
                item.setOptionNum("A");
                item.setOption(bean.getOptionA());
                questionItemList.add(item);
            }
            if(PropertyUtil.objectNotEmpty(bean.getOptionB())){
                item = new QuestionItem();
                item.setOptionNum("B");
                item.setOption(bean.getOptionB());
                questionItemList.add(item);
            }
            if(PropertyUtil.objectNotEmpty(bean.getOptionC())){
                item = new QuestionItem();
                item.setOptionNum("C");
                item.setOption(bean.getOptionC());
                questionItemList.add(item);
            }
            if(PropertyUtil.objectNotEmpty(bean.getOptionD())){
                item = new QuestionItem();
                item.setOptionNum("D");
                item.setOption(bean.getOptionD());
                questionItemList.add(item);
            }
            if(PropertyUtil.objectNotEmpty(bean.getOptionE())){
                item = new QuestionItem();
                item.setOptionNum("E");
                item.setOption(bean.getOptionE());
                questionItemList.add(item);
            }
            if(PropertyUtil.objectNotEmpty(bean.getOptionF())){
                item = new QuestionItem();
                item.setOptionNum("F");
                item.setOption(bean.getOptionF());
                questionItemList.add(item);
            }
            if(PropertyUtil.objectNotEmpty(bean.getOptionG())){
                item = new QuestionItem();
                item.setOptionNum("G");
                item.setOption(bean.getOptionG());
                questionItemList.add(item);
            }
            //格式化为Json字符串
            questionRepo.setItemContent(JSONUtils.objToJson(questionItemList));
        }
        //如果是填空或多选题需要格式化答案
        if(ExamConstants.TYPE_OPTIONS_FILL.equals(questionRepo.getQuestionType())
                || ExamConstants.TYPE_MOREOPTIONS.equals(questionRepo.getQuestionType())){
            // Strips commas, splits into single characters and rejoins with commas: "ACD" and
            // "A,C,D" both become "A,C,D"; an empty answer stays empty, and a null answer would
            // throw here.
            String join = StringUtils.join(questionRepo.getAnswer().replaceAll("\\,","").split(""),",");
            questionRepo.setAnswer(join);
        }

        // addQuestionRepo returns the same entity, which is not needed here; any DAO failure
        // propagates out of this method.
        questionRepoService.addQuestionRepo(questionRepo);
    }
}
