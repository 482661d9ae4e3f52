/*
 * Runs one student's attempt at an exam paper from start to graded result, with each step keyed by
 * a stored record row. addExamBegin checks the attempt rules, creates the record and returns the
 * paper with its answers blanked. addExamTsDetails saves progress as temporary JSON answers, and
 * updateExamGoto rebuilds the paper from them on resume. addExamPaper grades every question with a
 * judge bean chosen by question type, stores the details and may notify result listeners.
 * findExamResult later lays the stored details over the cached paper. Time is shared state: each
 * sync or submit adds the seconds since lastTsTime to examUseTimes and then moves lastTsTime to
 * now.
 */
package org.solvera.components.examtheme.exam.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.exam.bean.RecordDetailsPo;
import org.solvera.components.examtheme.exam.bean.RecordDtoQuery;
import org.solvera.components.examtheme.exam.bean.RecordPo;
import org.solvera.components.examtheme.exam.bean.RecordTempPo;
import org.solvera.components.examtheme.exam.bean.dto.JudgeItem;
import org.solvera.components.examtheme.exam.bean.dto.RecordDetailsDto;
import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.components.examtheme.exam.dao.RecordDao;
import org.solvera.components.examtheme.exam.service.IJudgeCommon;
import org.solvera.components.examtheme.exam.service.IRecordProtalService;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exception.ExamException;
import org.solvera.components.examtheme.observable.ExamResultSubject;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.exam.service.impl.RecordProtalServiceImpl")
public class RecordProtalServiceImpl implements IRecordProtalService {

    Log logger = LogFactory.getLog(this.getClass());
    @Resource
    @Qualifier("org.solvera.components.examtheme.exam.dao.RecordDao")
    RecordDao recordDao;
    @Resource
    @Qualifier("org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
    IPaperCacheService paperCacheService;
    /**
     * Receives the result map that addExamPaper sends when the rule asks for score checking.
     */
    @Resource
    @Qualifier("org.solvera.components.examtheme.observable.ExamResultObservable")
    ExamResultSubject examResultSubject;

    /**
     * With a rule bean present, the attempt limits are checked first and the record takes its
     * total score, pass score and time from the rule. Then the call fails if the same paper, exam
     * type and student already has a record still in the answering state.
     */
    @Override
    public PaperInfo addExamBegin(RecordDto recordDto) throws Exception {
        //找到规则
        if(PropertyUtil.objectNotEmpty(recordDto.getExamRuleBean())){
            findCheckExam(recordDto);
            recordDto.setExamCountScore(new BigDecimal(recordDto.getExamRuleBean().getExamCountScore()));
            recordDto.setExamPassScore(new BigDecimal(recordDto.getExamRuleBean().getExamPassScore()));
            recordDto.setExamTimes(recordDto.getExamRuleBean().getExamTotalTime());
        }
        // A probe object that carries only the filter fields, so the caller's record is left
        // unchanged by the lookup.
        RecordDto recordBean = new RecordDto();
        recordBean.setPaperId(recordDto.getPaperId());
        recordBean.setExamType(recordDto.getExamType());
        recordBean.setStudentId(recordDto.getStudentId());
        recordBean.setExamState(ExamConstants.EXAM_RECORD_STATE_ANSWERING);
        List<RecordDto> userRecord = recordDao.findUserRecord(recordBean);
        if(PropertyUtil.objectNotEmpty(userRecord)){
            throw new ExamException("不能重复打开试卷");
        }
        // If no paper is found, no record is created and null is returned.
        PaperInfo paperInfo = paperCacheService.queryPaperInfoByPaperId(recordDto.getPaperId());

        if(PropertyUtil.objectNotEmpty(paperInfo)){
            for(ExamPaperInfoConfig paperConfig:paperInfo.getPaperConfigList()){
                List<Question> list = paperInfo.getQuestionTypeList().get(paperConfig.getQuestionType());
                for(Question question:list){
                    // The standard answers are blanked so the paper returned to the student holds
                    // no answer key.
                    question.setAnswer("");
                }
            }
            // The paper cache code stored here is what updateExamGoto, addExamPaper and
            // findExamResult later use to reload this same paper.
            recordDto.setPaperId(paperInfo.getExamPaperId());
            recordDto.setExamThemeId(paperInfo.getExamTheme().getExamThemeId());
            recordDto.setPaperCacheCode(paperInfo.getPaperCacheCode());
            //创建考试记录
            addExamTsDetails(recordDto,null);
            paperInfo.setRecordDto(recordDto);
        }
        return paperInfo;
    }

    /**
     * With a record id, the call updates time used and replaces the temporary answers. Without
     * one, it inserts a fresh answering record. The returned object is the stored record in the
     * first case and the caller's object in the second.
     */
    @Override
    public RecordDto addExamTsDetails(RecordDto recordDto,String recordTemp) throws Exception {
        Date systemTime = new Date();

        if( PropertyUtil.objectNotEmpty(recordDto.getRecordId()) ){
            //提交更新记录
            recordDto = recordDao.findRecordByRecordId(recordDto.getRecordId());
            // Seconds since the last sync: with the last sync at 10:00:00 and now at 10:02:30, 150
            // is added to the stored use time.
            int useTimes = (int) ((systemTime.getTime() - recordDto.getLastTsTime().getTime()) / 1000);
            recordDto.setExamUseTimes(useTimes+recordDto.getExamUseTimes());
            recordDto.setLastTsTime(systemTime);
            recordDto.setUpdateTime(systemTime);
            recordDao.updateRecord(recordDto);
            //更新那临时过程答案
            RecordTempPo recordTempPo = recordDao.findRecordTempByRecordId(recordDto.getRecordId());
            // The old temporary row is deleted before the new one is inserted, so this path leaves
            // one temporary row per record; a null recordTemp is stored as given.
            if( PropertyUtil.objectNotEmpty(recordTempPo) ){
                recordDao.deleteRecordTempByRecordId(recordDto.getRecordId());
            }
           RecordTempPo addRecordTemp = new RecordTempPo();
           addRecordTemp.setRecordId(recordDto.getRecordId());
           addRecordTemp.setRecordTempDetils(recordTemp);
           recordDao.addRecordTempDetails(addRecordTemp);
        }else{
            // A new attempt starts its clock here, with no time used yet.
            recordDto.setExamStartTime(systemTime);
            recordDto.setLastTsTime(systemTime);
            recordDto.setUpdateTime(systemTime);
            recordDto.setExamUseTimes(0);
            recordDto.setExamState(ExamConstants.EXAM_RECORD_STATE_ANSWERING);
            recordDao.addRecord(recordDto);
        }

        return recordDto;

    }

    /**
     * Resumes an attempt. It computes the remaining seconds, copies any saved answers onto the
     * cached questions and blanks the standard answers.
     */
    @Override
    public PaperInfo updateExamGoto(String recordId) throws Exception {
        //获得试卷
        RecordDto recordDto = recordDao.findRecordByRecordId(recordId);
        // examTimes is treated as minutes and use time as seconds; 30 minutes with 500 seconds
        // used leaves 1800 - 500 = 1300.
        recordDto.setOverTime((recordDto.getExamTimes()*60) - recordDto.getExamUseTimes() );

        RecordTempPo recordTemp = recordDao.findRecordTempByRecordId(recordDto.getRecordId());
        List<RecordDetailsPo> detailsList = new ArrayList<>();
        // With no temporary row, or an empty one, the paper comes back with no restored answers.
        if(PropertyUtil.objectNotEmpty(recordTemp) && PropertyUtil.objectNotEmpty(recordTemp.getRecordTempDetils()) ){
            detailsList = JSONUtils.strToObjList(recordTemp.getRecordTempDetils(), RecordDetailsPo.class);
        }
        Map<String,RecordDetailsPo> detailsMap = new HashMap<>();
        for(RecordDetailsPo detailsPo:detailsList){
            // If a question id repeats, the later entry wins.
            detailsMap.put(detailsPo.getQuestionId(),detailsPo);
        }
        PaperInfo paperInfo = paperCacheService.queryPaperInfo(recordDto.getPaperCacheCode());
        if(PropertyUtil.objectNotEmpty(paperInfo)){
            paperInfo.setRecordDto(recordDto);
            for(ExamPaperInfoConfig paperConfig:paperInfo.getPaperConfigList()){
                List<Question> list = paperInfo.getQuestionTypeList().get(paperConfig.getQuestionType());
                for(Question question:list) {
                    RecordDetailsPo recordDetailsPo = detailsMap.get(question.getQuestionId());
                    if(PropertyUtil.objectNotEmpty(recordDetailsPo)){
                        question.setStudentAnswer(recordDetailsPo.getStudentAnswer());
                    }
                    // This runs after restoring, so student answers survive while the answer key
                    // is removed.
                    question.setAnswer("");
                }
            }
        }
        // Only lastTsTime is written, and examUseTimes is left alone, so the gap between the last
        // sync and this resume is not added to time used.
        RecordPo recordPo = new RecordPo();
        recordPo.setRecordId(recordId);
        recordPo.setLastTsTime(new Date());
        recordDao.updateRecord(recordPo);
        return paperInfo;
    }

    /**
     * Grades and closes an attempt using the stored record, the caller's rule bean and the
     * submitted answers.
     */
    @Override
    public RecordDto addExamPaper(RecordDto record, List<RecordDetailsPo> detailsPoList) throws Exception {
        RecordDto recordDto = recordDao.findRecordByRecordId(record.getRecordId());
        Date systemTime = new Date();
        // The rule comes from the caller and is not stored, so it must be set before findCheckExam
        // re-applies the attempt limits.
        recordDto.setExamRuleBean(record.getExamRuleBean());
        findCheckExam(recordDto);
        // A record already in the submit state cannot be graded again.
        if(PropertyUtil.objectNotEmpty(recordDto) && ExamConstants.EXAM_RECORD_STATE_SUBMIT == recordDto.getExamState()){
            throw new ExamException("你已经提交试卷不能重复提交");
        }
        Map<String,RecordDetailsPo> detailsMap = new HashMap<>();
        for(RecordDetailsPo detailsPo:detailsPoList){
            detailsMap.put(detailsPo.getQuestionId(),detailsPo);
        }

        Integer examAnswerCount = 0;
        Integer examAnswerNum = 0;
        BigDecimal examCountScore = new BigDecimal(0);

        PaperInfo queryPaperInfo = paperCacheService.queryPaperInfo(recordDto.getPaperCacheCode());
        List<RecordDetailsPo> studentList = new ArrayList<>();
        //遍历题型
        for(ExamPaperInfoConfig examPaperInfoConfig :queryPaperInfo.getPaperConfigList()){
            List<Question> list = queryPaperInfo.getQuestionTypeList().get(examPaperInfoConfig.getQuestionType());
            //遍历试题
            for(Question question:list){
                // Every question in the paper counts toward the total, whether answered or not.
                ++examAnswerCount;
                RecordDetailsPo studengPo = new RecordDetailsPo();
                studengPo.setRecordId(recordDto.getRecordId());
                studengPo.setQuestionId(question.getQuestionId());
                // Each question is worth its type's configured score.
                studengPo.setQuestionScore(new BigDecimal(examPaperInfoConfig.getTypeQuestionScore()));
                // These defaults stand for any unanswered question: not correct, scored 0, but
                // still saved as a detail row.
                studengPo.setIsCorrect(ExamConstants.EXAM_QUESTION_IS_CORRECT_NO);
                studengPo.setStandardAnswer(question.getAnswer());
                studengPo.setGetScore(new BigDecimal(0));
                RecordDetailsPo detailsPo = detailsMap.get(question.getQuestionId());
                if(PropertyUtil.objectNotEmpty(detailsPo)){
                    studengPo.setStudentAnswer(detailsPo.getStudentAnswer());
                    JudgeItem judgeItem = new JudgeItem();
                    judgeItem.setQuestionType(examPaperInfoConfig.getQuestionType());
                    judgeItem.setStudentAnswer(studengPo.getStudentAnswer());
                    judgeItem.setTrueAnswer(studengPo.getStandardAnswer());
                    judgeItem.setQuestionScore(studengPo.getQuestionScore());
                    judgeItem.setQuestionMissScore(new BigDecimal(examPaperInfoConfig.getTypeQuestionMissScore()));
                    // Automatic grading runs when there is no rule or autoRead is not 2. With
                    // autoRead equal to 2, answers are stored with score 0 and the total is not
                    // increased.
                    if(!PropertyUtil.objectNotEmpty(recordDto.getExamRuleBean()) || recordDto.getExamRuleBean().getAutoRead() != 2 ){
                        // The judge bean is found by name plus question type, so type 3 goes to
                        // TrueFalseQuestion. A type with no bean under that name makes the lookup
                        // fail.
                        IJudgeCommon judgeCommon = (IJudgeCommon) SpringBeanUtils.getBean("org.solvera.components.examtheme.exam.service.JudgeCommon_" + examPaperInfoConfig.getQuestionType());
                        BigDecimal studentScore = judgeCommon.judgeQuestion(judgeItem);
                        studengPo.setGetScore(studentScore);
                        // Any positive score, including a partial one, counts as correct and adds
                        // to examAnswerNum.
                        if(studentScore.compareTo(new BigDecimal(0)) > 0){
                            ++examAnswerNum;
                            studengPo.setIsCorrect(ExamConstants.EXAM_QUESTION_IS_CORRECT_YES);
                        }
                        examCountScore = examCountScore.add(studengPo.getGetScore());
                    }
                }
                studentList.add(studengPo);
            }
        }
        // The same time accounting as a sync: the seconds since the last sync or resume are added
        // on.
        int useTimes = (int) ((systemTime.getTime() - recordDto.getLastTsTime().getTime() ) / 1000);
        recordDto.setExamUseTimes(useTimes + recordDto.getExamUseTimes());
        recordDto.setExamEndTime(systemTime);
        recordDto.setExamState(ExamConstants.EXAM_RECORD_STATE_SUBMIT);
        recordDto.setExamAnswerNum(examAnswerNum);
        recordDto.setExamAnswerCount(examAnswerCount);
        recordDto.setExamGetScore(examCountScore);
        recordDto.setUpdateTime(systemTime);
        // The temporary answers are dropped, then detail rows are inserted, then the record is
        // updated to its final state.
        recordDao.deleteRecordTempByRecordId(recordDto.getRecordId());
        recordDao.addRecordDtails(studentList);
        recordDao.updateRecord(recordDto);
        //给监听者发送变化
        if(PropertyUtil.objectNotEmpty(recordDto.getExamRuleBean()) && recordDto.getExamRuleBean().getScoreCheck() == 1){
            Map<String,Object> map = new HashMap<>();
            map.put("examType",recordDto.getExamType());
            map.put("paperId",recordDto.getPaperId());
            map.put("userId",recordDto.getStudentId());
            map.put("getScore",recordDto.getExamGetScore());
            // "1" means passed and "2" means failed: a score of 58 against a pass score of 60
            // gives -2, so "2"; a score of 60 gives "1".
            map.put("isPass", recordDto.getExamGetScore().subtract(recordDto.getExamPassScore()).compareTo(new BigDecimal(0))  >= 0?"1":"2" );
            examResultSubject.notifyListeners(map);
        }
        return recordDto;
    }

    /**
     * Only records still in the answering state are matched.
     */
    @Override
    public RecordDto findRecordByPaperIdAndStudenId(String paperId, String studentId) {
        RecordDto recordDto = new RecordDto();
        recordDto.setPaperId(paperId);
        recordDto.setStudentId(studentId);
        recordDto.setExamState(ExamConstants.EXAM_RECORD_STATE_ANSWERING);
        return recordDao.findRecordByPaperIdAndStudenId(recordDto);
    }

    @Override
    public  List<String> findPaperCacheInExam(String paperId) {
        return recordDao.findPaperCacheInExam(paperId);
    }

    /**
     * Unlike a resume, standard answers are kept here, and each question gets its stored student
     * answer and correctness. If the paper is not in the cache, null is returned.
     */
    @Override
    public PaperInfo findExamResult(String recordId) throws Exception {
        //获取考试记录
        RecordDto recordDto = recordDao.findRecordByRecordId(recordId);
        PaperInfo paperInfo = paperCacheService.queryPaperInfo(recordDto.getPaperCacheCode());
        if(PropertyUtil.objectNotEmpty(paperInfo)){
            paperInfo.setRecordDto(recordDto);
        }
        List<RecordDetailsDto> recordDetailsList = recordDao.findRecordDtailsByRecordId(recordDto.getRecordId());
        Map<String,RecordDetailsPo> detailsMap = new HashMap<>();
        for(RecordDetailsPo detailsPo:recordDetailsList){
            detailsMap.put(detailsPo.getQuestionId(),detailsPo);
        }
        if(PropertyUtil.objectNotEmpty(paperInfo)){
            for(ExamPaperInfoConfig paperConfig:paperInfo.getPaperConfigList()){
                List<Question> list = paperInfo.getQuestionTypeList().get(paperConfig.getQuestionType());
                for(Question question:list) {
                    RecordDetailsPo recordDetailsPo = detailsMap.get(question.getQuestionId());
                    if(PropertyUtil.objectNotEmpty(recordDetailsPo)){
                        question.setStudentAnswer(recordDetailsPo.getStudentAnswer());
                        question.setIsCorrect(recordDetailsPo.getIsCorrect());
                    }
                }
            }
        }
        return paperInfo;
    }

    @Override
    public List<RecordDto> findUserRecord(RecordDto recordDto) {
        return recordDao.findUserRecord(recordDto);
    }

    @Override
    public RecordDto findLastRecord(RecordDto recordDto) {
        return recordDao.findLastRecord(recordDto);
    }

    /**
     * Counts this student's submitted records for the same paper and exam type, and does nothing
     * when no rule bean is set.
     */
    @Override
    public void findCheckExam(RecordDto recordDto) throws ExamException {
        RecordDto recordBean = new RecordDto();
        recordBean.setPaperId(recordDto.getPaperId());
        recordBean.setExamType(recordDto.getExamType());
        recordBean.setStudentId(recordDto.getStudentId());
        recordBean.setExamState(ExamConstants.EXAM_RECORD_STATE_SUBMIT);
        List<RecordDto> userRecord = recordDao.findUserRecord(recordBean);
        if(PropertyUtil.objectNotEmpty(recordDto.getExamRuleBean())) {
            // An examTotal of 0 or less means no limit; with examTotal 3 and 3 submitted records,
            // a fourth attempt is refused.
            if(PropertyUtil.objectNotEmpty(userRecord) && recordDto.getExamRuleBean().getExamTotal()>0
                    && userRecord.size()>=recordDto.getExamRuleBean().getExamTotal()){
                throw new ExamException("你已经超过考试次数");
            }
            // With passGoExam set to 2, any earlier passed attempt blocks a new one.
            if(2 == recordDto.getExamRuleBean().getPassGoExam()){
                for(RecordDto record:userRecord){
                    // Each record is judged against the pass score stored with that record, not
                    // the current rule.
                    if(record.getExamGetScore().compareTo(record.getExamPassScore()) >=0 ){
                        throw new ExamException("考试通过后不能继续考试");
                    }
                }
            }
        }
    }

    @Override
    public RecordDto findMaxScore(RecordDtoQuery query) {
        return  recordDao.findMaxScore(query);
    }
}
