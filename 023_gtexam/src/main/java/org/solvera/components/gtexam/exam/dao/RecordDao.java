/*
 * MyBatis mapper for answer records and their detail rows; inserting and updating a record take
 * the plain RecordPo, while the lookup by paper id returns a RecordDto.
 */
package org.solvera.components.gtexam.exam.dao;

import java.util.List;

import org.solvera.components.gtexam.exam.bean.RecordDetailsPo;
import org.solvera.components.gtexam.exam.bean.RecordPo;
import org.solvera.components.gtexam.exam.bean.dto.RecordDto;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The int results of the update and delete methods are the affected row counts that MyBatis
 * reports.
 */
@MybatisRepository("org.solvera.components.gtexam.exam.dao.RecordDao")
public interface RecordDao {
	
	/**
	 * 新增记录
	 */
	public void addRecord(RecordPo recordPo);
	
	/**
	 * 修改记录
	 */
	public int updateRecord(RecordPo recordPo);
	
	/**
	 * 根据试卷id查询答题记录
	 */
	public RecordDto findRecordByPaperId(String paperId);
	
	/**
	 * 新增记录详情
	 */
	public void addRecordDtails(List<RecordDetailsPo> detailsList);
	
	/**
	 * 删除记录详情
	 */
	public int deleteDtailsByRecordId(String paperRecordId);
	
	/**
	 * 修改记录详情
	 */
	public int updateRecordDtails(List<RecordDetailsPo> detailsList);
	
}
