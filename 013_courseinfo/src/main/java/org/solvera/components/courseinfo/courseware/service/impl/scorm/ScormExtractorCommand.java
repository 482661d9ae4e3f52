/*
 * Unpacks an uploaded SCORM archive into the temporary folder, checks that imsmanifest.xml sits at
 * the top of the unpacked tree, and on success writes the manifest path, folder and type into the
 * shared step map for the next command.
 */
package org.solvera.components.courseinfo.courseware.service.impl.scorm;

import java.io.File;
import java.util.Map;

import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.IHandlerCommand;
import org.solvera.components.utils.file.FileUtils;

public class ScormExtractorCommand implements IHandlerCommand{

    @Override
    public CoursewareHandlerMsg perform(Map<String, String> stepParaMap) {
        CoursewareHandlerMsg scormExtarctorMsg = new CoursewareHandlerMsg();
        String fileSuff = stepParaMap.get("fileSuff");
        String srcFileName = stepParaMap.get("srcFileName");
        String fileTempParentPath = stepParaMap.get("fileTempParentPath");
        String fileSize = stepParaMap.get("fileSize");
        String newFileName = stepParaMap.get("newFileName");
        boolean flag = unzipAndCheck(stepParaMap);
        if(flag){
            // Unlike the AICC case, the manifest is expected directly under the temp folder:
            // /tmp/c gives /tmp/c/imsmanifest.xml, so a package wrapped in an extra top-level
            // folder fails.
            String scormPath = fileTempParentPath + "/" + "imsmanifest.xml";
            File parseFile = new File(scormPath);
            if(!parseFile.exists()){
                scormExtarctorMsg.setSuccess(false);
                scormExtarctorMsg.setMsgInfo("scorm解析文件不存在，请检查文件是否损坏");
                flag = false;
            }
            if(flag){
                stepParaMap.put("srcFileName",srcFileName);
                stepParaMap.put("fileSuff",fileSuff);
                stepParaMap.put("newFilePath",fileTempParentPath);
                stepParaMap.put("newFileName",newFileName);
                stepParaMap.put("fileSize",fileSize);
                stepParaMap.put("SCORMPath",scormPath);
                stepParaMap.put("mediaFileType","scorm");
                scormExtarctorMsg.setMsgInfo("SCORM媒体文件上传至远程服务器");
            }
            // The map is attached whether or not the manifest was found, and success is taken from
            // flag, so a missing manifest ends with success false and its error text.
            scormExtarctorMsg.setPara(stepParaMap);
            scormExtarctorMsg.setSuccess(flag);
        }
        return scormExtarctorMsg;
    }

    /**
     * 解压文件到临时目录，始终返回true
     */
    private boolean unzipAndCheck(Map<String,String> stepParaMap){
        File currentFile = new File(stepParaMap.get("filePath"));
        FileUtils.ectract(currentFile.getAbsolutePath(),stepParaMap.get("fileTempParentPath"));
        return true;
    }
}
