/*
 * Base type for one step of a multi-step upload; MediaService keeps instances in stepList and
 * calls excuteStep on them in list order.
 */
package org.solvera.components.gtresource.utils;

import java.util.Map;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;

/**
 * 资源上传相关的步骤，完成不同的操作
 *
 */
public class MediaStepBean {

    /**
     * Not read by MediaService, which picks steps by list position from the parameter map.
     */
    private int currentStep;

    public MediaStepBean() {

    }

    public MediaStepBean(int currentStep) {
        this.currentStep = currentStep;
    }

    /**
     * 执行步骤
     * @return
     */
    protected UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto, MultMediaConfigBean multMediaConfigBean,
                                     Map<String, String> stepParaMap) {
        // Subclasses override this; the base returns null, which carries no success flag or
        // message.
        return null;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
