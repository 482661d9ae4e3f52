/*
 * Extracts an uploaded SCORM package into a temporary directory, checks that imsmanifest.xml sits
 * at its top level, and prepares the shared step parameter map for the next command. On success
 * perform writes newFilePath, SCORMPath (the manifest path) and mediaFileType "scorm" into the
 * map. It then attaches the map to the returned ResourceHandlerMsg.
 */
package org.solvera.components.resource.basic.service.impl.scorm;

import java.io.File;
import java.util.Map;

import org.solvera.components.resource.basic.service.IHandlerCommand;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;
import org.solvera.components.utils.file.FileUtils;

/**
 * <p>Title:ScormExtractorCommand</p>
 * <p>功能描述:〈Scorm资源处理命令〉</p>
 */
public class ScormExtractorCommand implements IHandlerCommand{

    @Override
    public ResourceHandlerMsg perform(Map<String,String> stepParaMap) {
    	
        ResourceHandlerMsg scormExtarctorMsg = new ResourceHandlerMsg();
        String fileSuff = stepParaMap.get("fileSuff");
        String srcFileName = stepParaMap.get("srcFileName");
        String fileTempParentPath=stepParaMap.get("fileTempParentPath");
        String fileSize=stepParaMap.get("fileSize");
        String newFileName = stepParaMap.get("newFileName");
        //解压文件
        boolean flag = unzipAndCheck(stepParaMap);
        
        if(flag){
        	//验证imsmanifest.xml是否存在
        	String scormPath = fileTempParentPath + "/" + "imsmanifest.xml";
        	File parseFile = new File(scormPath);
        	if(!parseFile.exists()){
           		// A missing manifest turns flag false, so the map keys below are not written and
           		// the message carries failure with this text.
           		scormExtarctorMsg.setSuccess(false);
           		scormExtarctorMsg.setMsgInfo("scorm解析文件不存在，请检查文件是否损坏");
           		flag = false;
        	}
        	if(flag){
	            stepParaMap.put("srcFileName", srcFileName);
	            stepParaMap.put("fileSuff", fileSuff);
	            stepParaMap.put("newFilePath", fileTempParentPath);
	            stepParaMap.put("newFileName", newFileName);
	            stepParaMap.put("fileSize", fileSize);
	            //保存解析文件路径
	            stepParaMap.put("SCORMPath",scormPath);
	            stepParaMap.put("mediaFileType", "scorm");
	            scormExtarctorMsg.setMsgInfo("SCORM媒体文件上传至远程服务器");
        	}
            
            // The map is attached only inside this branch, so if extraction reports false, the
            // returned message has no parameters or success value set here.
            scormExtarctorMsg.setPara(stepParaMap);
            scormExtarctorMsg.setSuccess(flag);
        }
        return scormExtarctorMsg;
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
