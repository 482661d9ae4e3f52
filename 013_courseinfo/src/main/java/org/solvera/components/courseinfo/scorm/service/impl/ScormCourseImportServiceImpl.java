/*
 * Imports a SCORM package in two phases. resolveScormCourse stores the uploaded manifest under a
 * unique name (or reuses one already stored), parses it with ManifestFileHandler and fills the
 * command with title, item list, SCO map and SCO type; it reports problems through the command's
 * message instead of throwing. importScormCourse runs that resolution and, only when no message
 * was set, persists one item-info row per manifest item plus launch and student data rows for SCO
 * and asset items. saveScormCourse wraps the import and turns a message into an exception. The
 * command object carries all state between steps, and resolveScormCourse sets filePath at the end
 * so a repeat call reuses the stored file.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Vector;

import javax.annotation.Resource;

import org.adl.datamodels.SCODataManager;
import org.adl.datamodels.cmi.CMILaunchData;
import org.adl.datamodels.cmi.CMIStudentData;
import org.adl.parsers.dom.ADLItem;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.scorm.ScormUtil;
import org.solvera.components.courseinfo.scorm.bean.importbean.CourseWare;
import org.solvera.components.courseinfo.scorm.bean.importbean.CourseWareValidCommond;
import org.solvera.components.courseinfo.scorm.bean.importbean.ManifestFileHandler;
import org.solvera.components.courseinfo.scorm.dao.IScormDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiIteminfoEntity;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiLaunchDataEntity;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiStudentDataEntity;
import org.solvera.components.courseinfo.scorm.service.IScormCourseImportService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.xml.sax.InputSource;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormCourseImportServiceImpl")
public class ScormCourseImportServiceImpl implements IScormCourseImportService {

    /**
     * Used only to record the parse message before saveScormCourse throws.
     */
    private Log log = LogFactory.getLog(this.getClass());

    /**
     * Receives every row written by importScormCourse: item info, launch data and student data.
     */
    @Resource
    @Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormDao")
    private IScormDao scormDao;

    @Override
    public void saveScormCourse(CourseWareValidCommond validCommond) throws Exception{
        // A non-empty message means the import stopped before saving any row, and the exception
        // carries that message to the caller.
        CourseWareValidCommond returnValidCommond = importScormCourse(validCommond);
        if(!PropertyUtil.objectNotEmpty(returnValidCommond.getMessage())){
            System.out.println("Scorm解析成功");
        } else {
            log.error(returnValidCommond.getMessage());
            System.out.println("Scorm解析失败");
            throw new Exception("Scorm解析失败，" + returnValidCommond.getMessage());
        }
    }

    @Override
    public CourseWareValidCommond importScormCourse(CourseWareValidCommond validCommond) throws Exception {
        //导入scorm课件
        String scoPath = null;
        String scormTotalTime = null;
        // Resolution may write the manifest to disk and replaces the command's paths. A message,
        // not an exception, signals a parse failure, so the whole persistence block below is
        // skipped when one is set.
        validCommond = resolveScormCourse(validCommond);
        if(validCommond.getMessage() == null || "".equals(validCommond.getMessage())){
            //Scorm包解析完成，可以导入
            ADLItem tempItem = new ADLItem();
            ManifestFileHandler fileHandler = validCommond.getFileHandler();
            Vector items = fileHandler.getItems();
            // Each manifest item gets its own row, with a sequence equal to its position in the
            // vector (0 for the first), so manifest order is kept in the stored rows.
            for (int i = 0; i < items.size(); i++) {
                ScormCmiIteminfoEntity scormCmiItemInfo = new ScormCmiIteminfoEntity();
                tempItem = (ADLItem) items.elementAt(i);
                scormCmiItemInfo.setCourseNumber(validCommond.getCourseId());
                scormCmiItemInfo.setScormIdentifier(tempItem.getIdentifier());
                scormCmiItemInfo.setType(tempItem.getScormType());
                scormCmiItemInfo.setTitle(tempItem.getTitle());
                scormCmiItemInfo.setLaunch(tempItem.getLaunchLocation());
                scormCmiItemInfo.setParameterString(tempItem.getParameterString());
                scormCmiItemInfo.setDataFromLms(tempItem.getDataFromLMS());
                scormCmiItemInfo.setPreRequisites(tempItem.getPrerequisites());
                // Mastery score is fixed at "100" here and in the student data below rather than
                // taken from the item.
                scormCmiItemInfo.setMasteryScore("100");
                scormCmiItemInfo.setMaxtimeAllowed(tempItem.getMaxTimeAllowed());
                scormCmiItemInfo.setTimeLimitAction(tempItem.getTimeLimitAction());
                scormCmiItemInfo.setSequence(new Integer(i));
                scormCmiItemInfo.setTheLevel(tempItem.getLevel());
                //先保存第一个SCO的地址和他的SCO最大时间限制
                if(scoPath == null && "sco".equalsIgnoreCase(tempItem.getScormType())){
                    scoPath = tempItem.getLaunchLocation();
                    validCommond.setPath(scoPath);//把url保存一份
                }
                // Likewise the first item with a non-empty max time fixes the course total time,
                // and it need not be the same item as the first SCO.
                if(scormTotalTime == null && PropertyUtil.objectNotEmpty(tempItem.getMaxTimeAllowed())){
                    scormTotalTime = tempItem.getMaxTimeAllowed();
                    validCommond.setScormTotalTime(scormTotalTime);
                }
                //保存到数据库
                this.scormDao.saveCmiItemInfo(scormCmiItemInfo);


            // 初始化SCO运行状态基本数据
            if (tempItem.getScormType() != null && (tempItem.getScormType().equalsIgnoreCase("sco")
                    || tempItem.getScormType().equals("asset"))) {
                SCODataManager scoDataManager=new SCODataManager();
                // initScoData packs the item's data-from-LMS into a CMILaunchData, whose value is
                // read back below as the stored launch data.
                scoDataManager = this.initScoData("100", tempItem.getMaxTimeAllowed(), tempItem.getTimeLimitAction(), tempItem.getDataFromLMS());
                CMILaunchData cmiLaunchData = scoDataManager.getLaunchData();

                //保存launch data的值到数据库
                ScormCmiLaunchDataEntity scormCmiLaunchData = new ScormCmiLaunchDataEntity();
                scormCmiLaunchData.setCourseNumber(validCommond.getCourseId());
                scormCmiLaunchData.setScoId(tempItem.getIdentifier());
                scormCmiLaunchData.setLaunchData(cmiLaunchData.getLaunchData().getValue());
                scormDao.saveCmiLaunchData(scormCmiLaunchData);

                //初始化student data的数据到数据库
                ScormCmiStudentDataEntity scormCmiStudentData = new ScormCmiStudentDataEntity();
                scormCmiStudentData.setCourseNumber(validCommond.getCourseId());
                scormCmiStudentData.setScoId(tempItem.getIdentifier());
                scormCmiStudentData.setMasteryScore("100");
                scormCmiStudentData.setMaxTimeAllowed(tempItem.getMaxTimeAllowed());
                scormCmiStudentData.setTimeLimitAction(tempItem.getTimeLimitAction());
                scormDao.saveCmiStudentData(scormCmiStudentData);
            }
            }
            File file = new File(validCommond.getScormXmlPath());
            if (file.isFile() && file.exists()) {
            }
        }
        // Returned even on failure so the caller can read the message set during resolution.
        return validCommond;
    }

    @Override
    public CourseWareValidCommond resolveScormCourse(CourseWareValidCommond validCommond) throws Exception{
        CommonsMultipartFile cmf = validCommond.getScormXml();// 获取上传的IMS包的Content
        File scormFile;
        String fileName;
        // When a filePath is given, it is accepted only if it lies in the same directory as the
        // upload base path; otherwise the message is set and nothing is parsed.
        if(PropertyUtil.objectNotEmpty(validCommond.getFilePath())){
            // 已经上传过一次文件，无需再次转换，已经保存到硬盘中
            if (!isInUploadFolder(validCommond.getScormXmlPath(), validCommond.getFilePath())) {
                validCommond.setMessage("错误！文件路径无效");
                return validCommond;
            }
            // From here on, scormXmlPath holds the full file path rather than the base prefix.
            validCommond.setScormXmlPath(validCommond.getFilePath());
        } else {
            // 未上传过文件，需要转换
            Date date = new Date();
            // The base path is used as a plain string prefix, so with a base of /data/up/ the name
            // becomes milliseconds plus five random characters plus imsmanifest.xml, e.g.
            // /data/up/12345k3z9aimsmanifest.xml.
            String path = date.getTime() + getRandomString(5)+"imsmanifest.xml";
            validCommond.setScormXmlPath(validCommond.getScormXmlPath() + path);
        }
        // 解压xml或者根据上传的路径解析
        if (PropertyUtil.objectNotEmpty(cmf)) {// 有内容的时候，获取内容保存到上传路径
            // An uploaded stream overwrites whatever file sits at the computed path, and
            // try-with-resources closes the stream because InputStreamToFile does not.
            try (InputStream uploadStream = cmf.getInputStream()) {
                scormFile = InputStreamToFile(uploadStream, validCommond.getScormXmlPath());
            }
            fileName = cmf.getOriginalFilename();
        } else {// 无内容，根据路径生成File
            // Without upload content the manifest is read from the stored path, as on a repeat
            // call.
            scormFile = new File(validCommond.getScormXmlPath());
            fileName = scormFile.getName();
        }
        if (PropertyUtil.objectNotEmpty(validCommond.getScormXmlPath())) {
            //解析xml
            ManifestFileHandler fileHandler = null;
            String message = "";
            try {
                // The second argument is the file name with its last four characters cut off, e.g.
                // course.zip gives course. A name shorter than four characters throws and ends up
                // in the catch below.
                fileHandler = new ManifestFileHandler(
                        new InputSource(ScormUtil.getManifestFile(scormFile)),
                        fileName.substring(0, fileName.length() - 4));
                // 解析Manifest文件
                if (fileHandler.processManifest()) {
                    if (fileHandler.getMessage() == null && !"".equals(fileHandler)) {
                        //Scorm包解析成功
                        ADLItem tempItem = new ADLItem();
                        Vector items = fileHandler.getItems();
                        StringBuffer scoList = new StringBuffer();
                        // Maps title to launch location in manifest order. A repeated title keeps
                        // its first position but takes the later launch location.
                        LinkedHashMap<String, String> scoMap = new LinkedHashMap<>();
                        for (int i = 0; i < items.size(); i++) {
                            tempItem = (ADLItem) items.elementAt(i);
                            scoMap.put(tempItem.getTitle(),tempItem.getLaunchLocation());
                            scoList.append(tempItem.getTitle());
                            // Titles are joined with newlines and no trailing newline, so three
                            // items A, B and C give A\nB\nC.
                            if(i != items.size() - 1){
                                scoList.append("\n");
                            }
                        }
                        validCommond.setTitle(fileHandler.getCourseName());
                        validCommond.setScoList(scoList.toString());
                        validCommond.setFileHandler(fileHandler);
                        //判断单sco还是多sco
                        if(fileHandler.getScoNum() > 1){
                            validCommond.setScoType(CourseWare.MultipleSco);
                        } else {
                            validCommond.setScoType(CourseWare.SingleSco);
                        }
                        validCommond.setScoMap(scoMap);
                    } else {
                        message = fileHandler.getMessage();
                        validCommond.setMessage(message);
                    }
                } else {
                    message = "错误！请检查XML文件格式";
                    validCommond.setMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                validCommond.setMessage("错误！请检查XML文件格式");
            }

            // Recording the path lets a later call take the filePath branch and parse the stored
            // file without a new upload; this runs even when parsing failed.
            validCommond.setFilePath(validCommond.getScormXmlPath());
        }
        return validCommond;
    }

    private static boolean isInUploadFolder(String basePath, String filePath) throws IOException {
        // Both paths are reduced to their parent directories and compared in canonical form, so .
        // and .. segments are resolved. For example, base /data/up/ and file
        // /data/up/x/../123imsmanifest.xml both resolve to /data/up.
        File uploadDir = new File(basePath + "imsmanifest.xml").getAbsoluteFile().getParentFile();
        File targetDir = new File(filePath).getAbsoluteFile().getParentFile();
        return uploadDir != null && targetDir != null
                && uploadDir.getCanonicalFile().equals(targetDir.getCanonicalFile());
    }

    //初始化Data
    private SCODataManager initScoData(String masteryScore, String maxTimeAllowed, String timeLimitAction, String dataFromLms) {
        // Builds a fresh data manager in which only student data (mastery, max time, time-limit
        // action) and launch data are set.
        SCODataManager tempSCOData = new SCODataManager();

        // initialize student data mastery score, max time allowed, time limit
        // action
        CMIStudentData tempStudentData = new CMIStudentData();
        tempStudentData.setMasteryScore(masteryScore);
        tempStudentData.setMaxTimeAllowed(maxTimeAllowed);
        tempStudentData.setTimeLimitAction(timeLimitAction);
        tempSCOData.setStudentData(tempStudentData);

        // initialize launch data
        CMILaunchData tempLaunchData = new CMILaunchData();
        tempLaunchData.setLaunchData(dataFromLms);
        tempSCOData.setLaunchData(tempLaunchData);

        return tempSCOData;
    }

    /**
     * Replaces any regular file at path, then copies the whole stream into it; the stream is left
     * open for the caller to close.
     */
    public File InputStreamToFile(InputStream is, String path) throws IOException {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
        file.createNewFile();
        try (OutputStream os = new FileOutputStream(file)) {
            IOUtils.copy(is, os);
        }
        return file;
    }

    /**
     * 36 candidate characters: lowercase letters, then digits.
     */
    private static final char allowCharactor[] = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
    /**
     * 随机产生字符串
     * @param size 长度
     * @return 字符串
     */
    public static String getRandomString(int size){
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for(int i=0; i<size; i++){
            // The index is the absolute random int modulo 36, e.g. 40 gives 4 and so 'e'. A size
            // of 0 returns an empty string.
            buffer.append(allowCharactor[Math.abs(random.nextInt())%allowCharactor.length]);
        }
        return buffer.toString();
    }
}
