/*
 * Declares the persistence operations for exam records, their answer details and a temporary store
 * kept per record, with the SQL supplied by the MyBatis mapping bound to this interface. Records
 * are found by id, by paper and student, or as the latest or highest-scoring entry. Details are
 * written one at a time or as a list.
 */
package org.solvera.components.examtheme.exam.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.exam.bean.RecordDetailsPo;
import org.solvera.components.examtheme.exam.bean.RecordDtoQuery;
import org.solvera.components.examtheme.exam.bean.RecordPo;
import org.solvera.components.examtheme.exam.bean.RecordTempPo;
import org.solvera.components.examtheme.exam.bean.dto.RecordDetailsDto;
import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.examtheme.exam.dao.RecordDao")
public interface RecordDao {
    public void addRecord(RecordPo Record);

    public int updateRecord(RecordPo recordPo);

    public RecordDto findRecordByRecordId(String recordId);

    public RecordDto findRecordByPaperIdAndStudenId(RecordDto dto);

    public List<RecordDto> findRecordAll(RecordDto dto);

    public void addRecordDtails(List<RecordDetailsPo> list);

    public void addRecordDtailsPo(RecordDetailsPo recordDetailsPo);

    /**
     * Like updateRecord and updateRecordDtails, this returns the number of affected rows that
     * MyBatis reports.
     */
    public int deleteDtailsByRecordId(String recordId);

    public int updateRecordDtails(List<RecordDetailsPo> list);

    public List<RecordDetailsDto> findRecordDtailsByRecordId(String recordId);

    List<String> findPaperCacheInExam(String paperId);

    void addRecordTempDetails(RecordTempPo recordTempPo);

    void deleteRecordTempByRecordId(String recordId);

    RecordTempPo findRecordTempByRecordId(String recordId);

    List<RecordDto> findUserRecord(RecordDto dto);

    RecordDto findLastRecord(RecordDto query);

    RecordDto findMaxScore(@Param("query") RecordDtoQuery recordDtoQuery);
}
