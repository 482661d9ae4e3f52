/*
 * Carries the outcome of one chain step from IHandlerCommand.perform through doCommand back to
 * ResourceBasicServiceImpl.modifyFileStep. Commands set isSuccess, msgInfo and isSynchronize, and
 * AbstractResourceHandler then sets hasNext. The booleans default to false, so a command that
 * never calls setSynchronize reports an asynchronous upload, and the service then marks the
 * resource UPLOADING.
 */
package org.solvera.components.resource.resourceadmin.service;

import java.util.Map;

public class ResourceHandlerMsg {
	
	private int currentCommand;
	
	/**
	 * 从该请求获取的参数列表
	 */
	private Map<String,String> para;
	
	/**
	 * 执行结果是否成功
	 */
	private boolean isSuccess;
	
	/**
	 * 执行该请求需要返回的信息
	 */
	private String msgInfo;
	
	/**
	 * 是否还有下个指令
	 */
	private boolean hasNext;
	
	/**
	 * 是否为同步操作
	 */
	private boolean isSynchronize;
	/**
	 * 媒体编码
	 */
	private String mediaCode;

	public int getCurrentCommand() {
		return currentCommand;
	}

	public void setCurrentCommand(int currentCommand) {
		this.currentCommand = currentCommand;
	}

	public Map<String,String> getPara() {
		return para;
	}

	public void setPara(Map<String,String> para) {
		this.para = para;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getMsgInfo() {
		return msgInfo;
	}

	public void setMsgInfo(String msgInfo) {
		this.msgInfo = msgInfo;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public boolean isSynchronize() {
		return isSynchronize;
	}

	public void setSynchronize(boolean isSynchronize) {
		this.isSynchronize = isSynchronize;
	}

	public String getMediaCode() {
		return mediaCode;
	}

	public void setMediaCode(String mediaCode) {
		this.mediaCode = mediaCode;
	}


}
