/*
 * Unpacks an uploaded SCORM package into the temporary directory from the step map, then requires
 * an imsmanifest.xml at that directory's top level before accepting it. On success it records the
 * manifest path under SCORMPath, points newFilePath at the extraction directory and sets
 * mediaFileType to scorm. All of these go into the shared map, which is attached to the returned
 * message.
 */
package org.solvera.components.resource.resourceadmin.service.impl.scorm;

import java.io.File;
import java.util.Map;

import org.solvera.components.resource.resourceadmin.service.IHandlerCommand;
import org.solvera.components.resource.resourceadmin.service.ResourceHandlerMsg;
import org.solvera.components.utils.file.FileUtils;

public class ScormExtractorCommand implements IHandlerCommand {
    /**
     * 解压SCORM包，检查imsmanifest.xml是否存在，并设置媒体文件的属性信息
     */
    public ResourceHandlerMsg perform(Map<String, String> stepParaMap) {
        /*1、unzip,包含check
        */
        ResourceHandlerMsg scormExtarctorMsg = new ResourceHandlerMsg();
        String fileSuff = stepParaMap.get("fileSuff");
        String srcFileName = stepParaMap.get("srcFileName");
        String fileTempParentPath = stepParaMap.get("fileTempParentPath");
        String fileSize = stepParaMap.get("fileSize");
        String newFileName = stepParaMap.get("newFileName");
        boolean flag = unzipAndCheck(stepParaMap);
        if (flag) {
            // The path is built by plain concatenation, so with fileTempParentPath /tmp/x it is
            // /tmp/x/imsmanifest.xml; a manifest inside a subfolder of the archive is not found.
            String scormPath = new StringBuilder().append(fileTempParentPath).append("/").append("imsmanifest.xml").toString();
            //判断manifest文件是否存在
            File parseFile = new File(scormPath);
            // A missing manifest turns the step into a failure with an explanatory message, and
            // the map is left without the scorm keys.
            if(!parseFile.exists()){
                scormExtarctorMsg.setSuccess(false);
                scormExtarctorMsg.setMsgInfo("scorm解析文件不存在，请检查文件是否损坏");
                flag = false;
            }
            if (flag) {
                stepParaMap.put("srcFileName", srcFileName);
                stepParaMap.put("fileSuff", fileSuff);
                stepParaMap.put("newFilePath", fileTempParentPath);
                stepParaMap.put("newFileName", newFileName);
                stepParaMap.put("fileSize", fileSize);
                stepParaMap.put("SCORMPath", scormPath);
                stepParaMap.put("mediaFileType", "scorm");
                scormExtarctorMsg.setMsgInfo("SCORM媒体文件上传至远程服务器");
            }
            scormExtarctorMsg.setPara(stepParaMap);
            scormExtarctorMsg.setSuccess(flag);
        }
        return scormExtarctorMsg;
    }

    /**
     * 解压缩检查,并保存至临时路径
     *
     * @param stepParaMap
     * @return
     */
    private boolean unzipAndCheck(Map<String, String> stepParaMap) {
        boolean flag = true;
        // Needs filePath and fileTempParentPath in the map; that directory is where perform then
        // looks for the manifest.
        File currentFile = new File(stepParaMap.get("filePath"));
        FileUtils.ectract(currentFile.getAbsolutePath(), stepParaMap.get("fileTempParentPath"));
        return flag;
    }

}
