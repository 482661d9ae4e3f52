/*
 * Filter criteria for ledger searches. It inherits paging from Query and is passed both to the
 * page query and to the total sum, and every filter field is nullable.
 */
package org.solvera.components.wallet.balancepayment.bean;

import org.solvera.core.service.Query;

public class BalancePaymentQueryBean extends Query<BalancePayment>{

	//支付方式
	private String searchPayWay;
	//支付时间开始
	private Long searchDealTimeStart;
	//支付时间结束
	private Long searchDealTimeEnd;
	//用户ID
	private String searchUserId;
	//交易类型
	private String searchDealType;
	
	
	public String getSearchPayWay() {
		return searchPayWay;
	}
	public void setSearchPayWay(String searchPayWay) {
		this.searchPayWay = searchPayWay;
	}
	public Long getSearchDealTimeStart() {
		return searchDealTimeStart;
	}
	public void setSearchDealTimeStart(Long searchDealTimeStart) {
		this.searchDealTimeStart = searchDealTimeStart;
	}
	public Long getSearchDealTimeEnd() {
		return searchDealTimeEnd;
	}
	public void setSearchDealTimeEnd(Long searchDealTimeEnd) {
		this.searchDealTimeEnd = searchDealTimeEnd;
	}
	public String getSearchUserId() {
		return searchUserId;
	}
	public void setSearchUserId(String searchUserId) {
		this.searchUserId = searchUserId;
	}
	/**
	 * censusTotal compares this field with the CONSUME name. On a match it overwrites the field
	 * with REFUND on this same object.
	 */
	public String getSearchDealType() {
		return searchDealType;
	}
	public void setSearchDealType(String searchDealType) {
		this.searchDealType = searchDealType;
	}
}
