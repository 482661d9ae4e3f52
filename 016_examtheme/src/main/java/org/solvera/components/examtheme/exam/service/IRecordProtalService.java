/*
 * Defines the exam workflow offered to the portal. It covers starting an exam, saving answers in
 * progress against a record, jumping between questions and submitting a paper with its answer
 * details. It also reads results, a user's history, the latest or best attempt, and whether a
 * paper still has cached exams. Several calls declare a checked Exception, and findCheckExam
 * signals through an ExamException.
 */
package org.solvera.components.examtheme.exam.service;

import java.util.List;

import org.solvera.components.examtheme.exam.bean.RecordDetailsPo;
import org.solvera.components.examtheme.exam.bean.RecordDtoQuery;
import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.components.examtheme.exception.ExamException;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;

public interface IRecordProtalService {
    /**
     * <pre>
     * 描述：开始考试
     * </pre>
     */
    public PaperInfo addExamBegin(RecordDto dto) throws Exception;

    /**
     * <pre>
     * 描述：题目缓存到数据库
     * </pre>
     */
    public RecordDto addExamTsDetails(RecordDto dto,String recordId) throws Exception;

    /**
     * 描述:考试跳题
     */
    public PaperInfo updateExamGoto(String studentPaperId) throws Exception;

    /**
     * 描述:交卷并加入到到考试记录和详情表
     */
    public RecordDto addExamPaper(RecordDto dto,List<RecordDetailsPo> list) throws Exception;

    /**
     * 描述:根据paperId和studentId查找考试记录
     */
    public RecordDto findRecordByPaperIdAndStudenId(String paperId, String studentId);

    /**
     * 描述:查找成绩(可以查看考试去缓存字段中的值)
     */
    public PaperInfo findExamResult(String recordId) throws Exception;

    /**
     * <pre>
     * 描述：删除缓存时，验证该试卷是否有缓存
     * </pre>
     */
    List<String> findPaperCacheInExam(String paperId);

    /**
     * 描述:查找该用户的考试记录
     */
    List<RecordDto> findUserRecord(RecordDto recordDto);

    /**
     * 描述:查找最新的一次考试记录
     */
    RecordDto findLastRecord(RecordDto query);

    /**
     * 描述:判断考试能否被查找
     */
    void findCheckExam(RecordDto query) throws ExamException;

    /**
     * Unlike the other finders it takes a RecordDtoQuery rather than a RecordDto, matching the DAO
     * method of the same name.
     */
    RecordDto findMaxScore(RecordDtoQuery recordDtoQuery);
}
