/*
 * Holds four counts of checks: all checks, checks in progress, checks not yet started and checks
 * that have ended. Each count is set on its own, so sumCheck is not computed from the other three,
 * and nothing keeps them adding up to it.
 */
package org.solvera.components.gtchecks.countcheck.bean;

/**  
 * 描述：考核  实体类
 */
public class CheckNumBean {
	private Integer sumCheck;// 全部考核数量
	private Integer sumChecking;//进行中考核数量
	private Integer sumCheckBe;//待开始考核数量
	private Integer sumCheckEnd;//已结束考核数量
	
	public Integer getSumCheck() {
		return sumCheck;
	}
	public void setSumCheck(Integer sumCheck) {
		this.sumCheck = sumCheck;
	}
	public Integer getSumChecking() {
		return sumChecking;
	}
	public void setSumChecking(Integer sumChecking) {
		this.sumChecking = sumChecking;
	}
	public Integer getSumCheckBe() {
		return sumCheckBe;
	}
	public void setSumCheckBe(Integer sumCheckBe) {
		this.sumCheckBe = sumCheckBe;
	}
	public Integer getSumCheckEnd() {
		return sumCheckEnd;
	}
	public void setSumCheckEnd(Integer sumCheckEnd) {
		this.sumCheckEnd = sumCheckEnd;
	}
}
