/*
 * Unpacks an uploaded AICC package into the temporary directory named in the step map and marks
 * the map as an AICC media file. perform reads its inputs and delegates extraction to
 * unzipAndCheck. It then writes the results back into the same map, which it also attaches to the
 * returned message.
 */
package org.solvera.components.resource.resourceadmin.service.impl.aicc;

import java.io.File;
import java.util.Map;

import org.solvera.components.resource.resourceadmin.service.IHandlerCommand;
import org.solvera.components.resource.resourceadmin.service.ResourceHandlerMsg;
import org.solvera.components.utils.file.FileUtils;

public class AiccExtractorCommand implements IHandlerCommand {
    
    public ResourceHandlerMsg perform(Map<String, String> stepParaMap) {
        /*1.unzip
        * 2.check
        */
        ResourceHandlerMsg aiccExtarctorMsg = new ResourceHandlerMsg();
        String fileSuff = stepParaMap.get("fileSuff");
        String srcFileName = stepParaMap.get("srcFileName");
        String fileTempParentPath = stepParaMap.get("fileTempParentPath");
        String fileSize = stepParaMap.get("fileSize");
        String newFileName = stepParaMap.get("newFileName");
        // unzipAndCheck needs filePath and fileTempParentPath already in the map; a null filePath
        // makes the File constructor throw a NullPointerException.
        boolean flag = unzipAndCheck(stepParaMap);
        if (flag) {
            stepParaMap.put("srcFileName", srcFileName);
            stepParaMap.put("fileSuff", fileSuff);
            // newFilePath is set to the extraction directory rather than to the archive, so
            // readers of the map see the unpacked content.
            stepParaMap.put("newFilePath", fileTempParentPath);
            stepParaMap.put("newFileName", newFileName);
            stepParaMap.put("fileSize", fileSize);
            stepParaMap.put("mediaFileType", "aicc");
            aiccExtarctorMsg.setMsgInfo("AICC媒体文件上传至远程服务器");
        }
        aiccExtarctorMsg.setPara(stepParaMap);
        aiccExtarctorMsg.setSuccess(flag);
        return aiccExtarctorMsg;
    }

    /**
     * 解压缩检查
     *
     * @param stepParaMap
     * @return
     */
    private boolean unzipAndCheck(Map<String, String> stepParaMap) {
        // flag starts true and nothing here changes it, so the result is true whenever the
        // extraction call returns.
        boolean flag = true;
        File currentFile = new File(stepParaMap.get("filePath"));
        FileUtils.ectract(currentFile.getAbsolutePath(), stepParaMap.get("fileTempParentPath"));
        return flag;
    }
}
