/*
 * Outcome of running one handler command: the success flag and message, the step index, a
 * parameter map, whether another step follows, a synchronize flag and a media code.
 */
package org.solvera.components.resource.basic.service;

import java.util.Map;

public class ResourceHandlerMsg {
	/**
	 * AbstractResourceHandler.doCommand does not set this field; it reads the step from the map's
	 * currentCommand entry instead.
	 */
	private int currentCommand;
	private Map<String,String> para;
	/**
	 * Boolean fields default to false, so a message that is never updated reports failure and no
	 * next step.
	 */
	private boolean isSuccess;
	private String msgInfo;
	/**
	 * Set by AbstractResourceHandler.doCommand, and true only when the step succeeded and is not
	 * the last one in the list.
	 */
	private boolean hasNext;
	/**
	 * MediaServiceCommand sets this for the OTHER, picture and scorm-media cases; in its last
	 * branch it sets it only for the video type.
	 */
	private boolean isSynchronize;	
	private String mediaCode;
	/**
	 *获取当前所在的指令数
	 * @return 当前数
	 */
	public int getCurrentCommand() {
		return currentCommand;
	}

	/**
	 * 设置当前指令数
	 * @param currentCommand 当前指令数
	 */
	public void setCurrentCommand(int currentCommand) {
		this.currentCommand = currentCommand;
	}

	/**
	 *获取传递的map
	 * @return map
	 */
	public Map<String, String> getPara() {
		return para;
	}

	/**
	 * 设置传递的map
	 * @param para map
	 */
	public void setPara(Map<String, String> para) {
		this.para = para;
	}

	/**
	 * 判断是否处理成功
	 * @return 成功或者失败
	 */
	public boolean isSuccess() {
		return isSuccess;
	}

	/**
	 * 设置成功或者失败
	 * @param isSuccess 成功或者失败 
	 */
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * 获取提示信息
	 * @return 提示信息
	 */
	public String getMsgInfo() {
		return msgInfo;
	}

	/**
	 * 设置提示信息
	 * @param msgInfo 提示信息
	 */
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
