/*
 * Extracts an uploaded AICC package into a temporary directory and prepares the shared step
 * parameter map for the next command. perform reads the incoming keys and runs unzipAndCheck. On
 * success it writes newFilePath (the extraction directory) and mediaFileType "aicc", then returns
 * the map inside a ResourceHandlerMsg.
 */
package org.solvera.components.resource.basic.service.impl.aicc;

import java.io.File;
import java.util.Map;

import org.solvera.components.resource.basic.service.IHandlerCommand;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;
import org.solvera.components.utils.file.FileUtils;

/**
 * <p>Title:AiccExtractorCommand</p>
 * <p>功能描述:〈AICC资源处理命令〉</p>
 */
public class AiccExtractorCommand implements IHandlerCommand{

    @Override
    public ResourceHandlerMsg perform(Map<String,String> stepParaMap) {
        // The values are read before extraction, and the same strings are written back under their
        // keys once extraction reports success.
        ResourceHandlerMsg aiccExtarctorMsg = new ResourceHandlerMsg();
        String fileSuff = stepParaMap.get("fileSuff");
        String srcFileName = stepParaMap.get("srcFileName");
        String fileTempParentPath=stepParaMap.get("fileTempParentPath");
        String fileSize=stepParaMap.get("fileSize");
        String newFileName = stepParaMap.get("newFileName");
        boolean flag = unzipAndCheck(stepParaMap);
        if(flag){
            stepParaMap.put("srcFileName", srcFileName);
            stepParaMap.put("fileSuff", fileSuff);
            // newFilePath points at the directory the archive was unpacked into, not at the
            // uploaded archive itself.
            stepParaMap.put("newFilePath", fileTempParentPath);
            stepParaMap.put("newFileName", newFileName);
            stepParaMap.put("fileSize", fileSize);
            stepParaMap.put("mediaFileType", "aicc");
            aiccExtarctorMsg.setMsgInfo("AICC媒体文件上传至远程服务器");
        }
        // The map is attached whether or not flag is true, so the next reader of the message gets
        // the parameters in both cases.
        aiccExtarctorMsg.setPara(stepParaMap);
        aiccExtarctorMsg.setSuccess(flag);
        return aiccExtarctorMsg;
    }

    /**
     * 解压zip文档
     */
    private boolean unzipAndCheck(Map<String,String> stepParaMap){
        // Extracts the archive at filePath into fileTempParentPath and returns true once the
        // extract call returns.
        File currentFile = new File(stepParaMap.get("filePath"));
        FileUtils.ectract(currentFile.getAbsolutePath(), stepParaMap.get("fileTempParentPath"));


        return true;
    }

}
