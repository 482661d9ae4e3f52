/*
 * Unpacks an uploaded AICC archive into the temporary folder, opens the inner AICC zip and checks
 * that it names an AU entry, then writes the paths and type that later steps read back into the
 * shared step map. The returned message carries a success flag, a message text and, once unpacking
 * has run, the map itself. The map must already hold filePath, fileTempParentPath and the file
 * details, since this command never sets them.
 */
package org.solvera.components.courseinfo.courseware.service.impl.aicc;

import java.io.File;
import java.util.Map;

import org.solvera.components.courseinfo.aicc.base.AICCConstants;
import org.solvera.components.courseinfo.aicc.base.AiccZipResource;
import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.IHandlerCommand;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.file.FileUtils;

public class AiccExtractorCommand implements IHandlerCommand{

    @Override
    public CoursewareHandlerMsg perform(Map<String, String> stepParaMap) {
        CoursewareHandlerMsg aiccExtarctorMsg = new CoursewareHandlerMsg();
        // These values are read before unpacking and written back unchanged on success, which
        // keeps them in the map for later steps.
        String fileSuff = stepParaMap.get("fileSuff");
        String srcFileName = stepParaMap.get("srcFileName");
        String fileTempParentPath = stepParaMap.get("fileTempParentPath");
        String fileSize = stepParaMap.get("fileSize");
        String newFileName = stepParaMap.get("newFileName");
        boolean flag = unzipAndCheck(stepParaMap);
        if(flag){
            AiccZipResource azr = null;
            // For fileTempParentPath /tmp/c and fileSuff zip this gives
            // /tmp/c/<AICC_FILE>/<AICC_FILE>.zip, a zip inside a folder of the same name in the
            // unpacked tree.
            String aiccPath = fileTempParentPath + "/" + AICCConstants.AICC_FILE + "/" + AICCConstants.AICC_FILE + "." + fileSuff;
            try{
                azr = new AiccZipResource(new File(aiccPath));
            }catch (Exception e){
                flag = false;
                aiccExtarctorMsg.setSuccess(false);
                aiccExtarctorMsg.setMsgInfo("aiss-file.zip文件无法打开，请检查文件是否损坏");
                e.printStackTrace();
            }
            // A package that opens but has no AU entry name fails here; success is not set on this
            // path but is taken from flag below.
            if(PropertyUtil.objectNotEmpty(azr) && !PropertyUtil.objectNotEmpty(azr.getAUEntryName())){
                flag = false;
                aiccExtarctorMsg.setMsgInfo("aiss-file.zip中的文件不完整");
            }
            if(flag){
                stepParaMap.put("srcFileName",srcFileName);
                stepParaMap.put("fileSuff",fileSuff);
                stepParaMap.put("newFilePath",fileTempParentPath);
                stepParaMap.put("newFileName",newFileName);
                stepParaMap.put("fileSize",fileSize);
                // AICCPath and mediaFileType are new keys; newFilePath points at the temp folder
                // rather than the uploaded file.
                stepParaMap.put("AICCPath",aiccPath);
                stepParaMap.put("mediaFileType","aicc");
                aiccExtarctorMsg.setMsgInfo("AICC媒体文件上传至远程服务器");
            }
            aiccExtarctorMsg.setPara(stepParaMap);
            aiccExtarctorMsg.setSuccess(flag);
        }
        return aiccExtarctorMsg;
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
