/*
 * Reports the state of one step of a multi-step upload: whether another step follows, the current
 * step number, a success flag, a message and a map of callback parameters. The constructors set
 * only some fields; the rest keep Java defaults (false, 0, null). The map starts empty.
 */
package org.solvera.components.gtresource.resource.bean;

import java.util.HashMap;
import java.util.Map;

public class UploadStepBean {
    /**
     * 是否有下一步
     */
    private boolean hasNext;
    /**
     * 当前步骤
     */
    private int currentStep;
    /**
     * 是否成功
     */
    private boolean isSuccess;
    /**
     * 消息
     */
    private String messageInfo;
    /**
     * 回调参数
     */
    private Map<String,String> callBackParaMap = new HashMap<String, String>();
    public UploadStepBean(){}
    /**
     * Leaves isSuccess false and messageInfo null, so a result built this way reads as
     * unsuccessful until setSuccess(true) is called.
     */
    public UploadStepBean(boolean hasNext,int currentStep){
        this.hasNext = hasNext;
        this.currentStep = currentStep;
    }
    public UploadStepBean(boolean hasNext,int currentStep,boolean isSuccess,String messageInfo){
        this.hasNext = hasNext;
        this.currentStep = currentStep;
        this.isSuccess = isSuccess;
        this.messageInfo = messageInfo;
    }
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    /**
     * The accessor pair isSuccess/setSuccess makes the JavaBeans property name "success", not
     * "isSuccess".
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * Returns the live map, so callers can add callback parameters to it directly.
     */
    public Map<String, String> getCallBackParaMap() {
        return callBackParaMap;
    }

    public void setCallBackParaMap(Map<String, String> callBackParaMap) {
        this.callBackParaMap = callBackParaMap;
    }
}
