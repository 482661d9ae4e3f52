/*
 * Extends a record with its per-question detail rows.
 */
package org.solvera.components.gtexam.exam.bean.dto;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtexam.exam.bean.RecordPo;

public class RecordDto extends RecordPo{

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, so getDetailList returns non-null unless setDetailList(null) is
	 * called; the getter hands out the live list.
	 */
	private List<RecordDetailsDto> detailList = new ArrayList<RecordDetailsDto>();

	public List<RecordDetailsDto> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<RecordDetailsDto> detailList) {
		this.detailList = detailList;
	}
	
}
