/*
 * Holds the bookkeeping for one OpenOffice instance: its index, port, running flag, OfficeManager
 * and a count of waiting requests. addWaiting and minusWaiting change that count, and compareTo
 * orders instances by it so the least-loaded one sorts first.
 */
package org.artofsolving.jodconverter.office;

import java.io.Serializable;

/**
 * openoffice服务缓存信息
 */
public class SofficeProcesser implements Serializable,Comparable<SofficeProcesser>{
	private static final long serialVersionUID = 3971012288250228981L;
	private int port;
	private int idx;
	/**
	 * Number of requests queued on this instance; it starts at 0 with either constructor unless
	 * one is passed in.
	 */
	private int waitingNum;
	private boolean running;
	private OfficeManager officeManager;
	
	public SofficeProcesser(int idx, int port){
		this.idx = idx;
		this.port = port;
	}
	
	/**
	 * Leaves idx at 0 and officeManager null; only the first constructor sets idx.
	 */
	public SofficeProcesser(int port,boolean running,int waitingNum){
		this.port = port;
		this.waitingNum = waitingNum;
		this.running = running;
	}
	
	public void addWaiting(){
		waitingNum++;
	}

	/**
	 * Returns the count after the decrement, so a count of 1 yields 0.
	 */
	public int minusWaiting(){
		waitingNum--;
		return waitingNum;
	}
	
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public int getWaitingNum() {
		return waitingNum;
	}
	public void setWaitingNum(int waitingNum) {
		this.waitingNum = waitingNum;
	}
	@Override
	public int compareTo(SofficeProcesser o) {
		return waitingNum - o.waitingNum;
	}
	
	public OfficeManager getOfficeManager() {
		return officeManager;
	}
	public void setOfficeManager(OfficeManager officeManager) {
		this.officeManager = officeManager;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}
	
	
	
}
