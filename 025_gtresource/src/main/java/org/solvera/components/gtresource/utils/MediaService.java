/*
 * Runs a multi-step upload. doUpload validates the file through checkFileIsRight and stores it
 * through uploadFileToLocal. When a subclass has filled stepList, it also marks more work and
 * seeds "currentStep" as "0" in the callback map. Each later excuteStep call runs the step at that
 * index and advances the counter in the same map, so callers must pass the map back between calls.
 * Subclasses supply the two abstract methods and build stepList.
 */
package org.solvera.components.gtresource.utils;

import java.util.List;
import java.util.Map;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.springframework.web.multipart.MultipartFile;

/**
 * 资源主体服务
 *
 */
public abstract class MediaService {

    /**
     * Ordered steps run by excuteStep, where list position is the step number; null or empty means
     * doUpload finishes in one call.
     */
    protected List<MediaStepBean> stepList = null;

    /**
     * 第一次上传，返回上传状态
     * @param file
     * @param multMediaConfigBean
     * @return
     */
    public UploadStepBean doUpload(MultipartFile file, MultMediaConfigBean multMediaConfigBean) {
        UploadStepBean uploadStepBean = checkFileIsRight(file, multMediaConfigBean);
        if (!uploadStepBean.isSuccess()) {
            return uploadStepBean;
        }

        // The check result is replaced by the bean from uploadFileToLocal, whose callback map
        // carries the values the steps read.
        uploadStepBean = uploadFileToLocal(file);
        // -1 marks the bean as the initial upload, before any step has run.
        uploadStepBean.setCurrentStep(-1);
        if (null != stepList && !stepList.isEmpty()) {
            uploadStepBean.setHasNext(true);
            uploadStepBean.getCallBackParaMap().put("currentStep", "0");
        } else {
            uploadStepBean.setHasNext(false);
        }

        return uploadStepBean;
    }

    /**
     * 根据不同的步骤执行不同的任务
     * @param resourceInfoDto
     * @param multMediaConfigBean
     * @param stepParaMap
     * @return  没有可执行的步骤时返回null
     */
    public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto, MultMediaConfigBean multMediaConfigBean,
                                     Map<String, String> stepParaMap) {
        if (null == stepList || stepList.isEmpty()) {
            return null;
        }

        // A missing or non-numeric value makes Integer.valueOf throw, and an index past the list
        // end makes get throw. Trace with two steps: "0" runs step 0 and stores "1"; "1" runs step
        // 1, then 1 >= size-1 ends the chain with hasNext false.
        int currentStep = Integer.valueOf(stepParaMap.get("currentStep"));
        MediaStepBean mediaStepBean = stepList.get(currentStep);
        if (null != mediaStepBean) {
            UploadStepBean uploadStepBean = mediaStepBean.excuteStep(resourceInfoDto, multMediaConfigBean, stepParaMap);
            if (currentStep >= stepList.size() - 1) {
                uploadStepBean.setHasNext(false);
            } else {
                uploadStepBean.setHasNext(true);
                uploadStepBean.setCurrentStep(currentStep + 1);
                stepParaMap.put("currentStep", currentStep + 1 + "");
            }

            return uploadStepBean;
        }

        return null;
    }

    /**
     * 校验文件是否正确
     * @param mFile
     * @param multMediaConfigBean
     * @return
     */
    public abstract UploadStepBean checkFileIsRight(MultipartFile mFile, MultMediaConfigBean multMediaConfigBean);

    /**
     * 文件上传到本地进行解析入库等操作
     * @param file
     * @return
     */
    public abstract UploadStepBean uploadFileToLocal(MultipartFile file);
}
