/*
 * Carries paging input (current page and page size, defaulting to 1 and 10) and optional sort
 * fields, plus paging output slots for the total count and the rows of the page, which are plain
 * holders set from outside.
 */
package org.solvera.core.service;

import java.io.Serializable;
import java.util.List;

/**
 * 查询条件基类。...ByPage 语句由框架统计 count 并按 currentPage/pageSize 追加 LIMIT；
 * pageSize 为 -1 时取全部行。
 */
public class Query<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_CURRENT_PAGE = 1;
	private static final int DEFAULT_PAGE_SIZE = 10;

	private int currentPage = DEFAULT_CURRENT_PAGE;
	private int pageSize = DEFAULT_PAGE_SIZE;
	private int count;
	private List<T> resultList;
	private SortField[] sortFields;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		// Zero maps back to page 1; negative values are stored unchanged.
		this.currentPage = currentPage == 0 ? DEFAULT_CURRENT_PAGE : currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		// Zero maps back to 10, while -1 and other negatives pass through, which keeps the
		// take-all value usable.
		this.pageSize = pageSize == 0 ? DEFAULT_PAGE_SIZE : pageSize;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<T> getResultList() {
		return resultList;
	}

	public void setResultList(List<T> resultList) {
		this.resultList = resultList;
	}

	public SortField[] getSortFields() {
		return sortFields;
	}

	public void setSortFields(SortField[] sortFields) {
		this.sortFields = sortFields;
	}
}
