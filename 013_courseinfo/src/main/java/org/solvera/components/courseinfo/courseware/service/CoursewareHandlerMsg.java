/*
 * Result of one step in a courseware handling chain: the command code, its string parameters, a
 * success flag with message text, hasNext and synchronize flags, and a media code. The primitive
 * fields start at 0 or false, so a message that is never filled in reads as failed with no next
 * step.
 */
package org.solvera.components.courseinfo.courseware.service;

import java.util.Map;

/**
 * 课件处理链一步的执行结果（与资源组件的ResourceHandlerMsg成员相同）
 */
public class CoursewareHandlerMsg {

	private int currentCommand;
	/**
	 * The setter stores the caller's map by reference, so later changes the caller makes to it
	 * show through here.
	 */
	private Map<String,String> para;
	private boolean success;
	private String msgInfo;
	private boolean hasNext;
	private boolean synchronize;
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
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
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
		return synchronize;
	}

	public void setSynchronize(boolean synchronize) {
		this.synchronize = synchronize;
	}

	public String getMediaCode() {
		return mediaCode;
	}

	public void setMediaCode(String mediaCode) {
		this.mediaCode = mediaCode;
	}

}
