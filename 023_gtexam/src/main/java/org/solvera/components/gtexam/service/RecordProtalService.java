/*
 * Declares the exam portal steps: entering an exam, creating the answer record on first entry, and
 * submitting answers with an untyped question list.
 */
package org.solvera.components.gtexam.service;

import java.util.List;

import org.solvera.components.gtexam.exam.bean.dto.RecordDto;

public interface RecordProtalService {
	
	/**
	 * 跳转考试入口
	 */
	public List<RecordDto> examGoto(RecordDto recordDto);
	
	/**
	 * 初次进入考试，生成考试答题记录
	 */
	public RecordDto examPaper(RecordDto recordDto);
	
	/**
	 * 考试提交
	 */
	public boolean examTsDetails(RecordDto recordDto,List<Object> questionsList);
	
}
