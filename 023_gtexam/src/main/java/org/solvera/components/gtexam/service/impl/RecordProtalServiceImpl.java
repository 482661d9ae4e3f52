/*
 * Implements the portal service with fixed results: examGoto and examPaper return null and
 * examTsDetails returns false for any input, so callers must handle null.
 */
package org.solvera.components.gtexam.service.impl;

import java.util.List;

import org.solvera.components.gtexam.exam.bean.dto.RecordDto;
import org.solvera.components.gtexam.service.RecordProtalService;

public class RecordProtalServiceImpl implements RecordProtalService{

	@Override
	public List<RecordDto> examGoto(RecordDto recordDto) {
		return null;
	}

	@Override
	public RecordDto examPaper(RecordDto recordDto) {
		return null;
	}

	@Override
	public boolean examTsDetails(RecordDto recordDto,
			List<Object> questionsList) {
		return false;
	}

}
