/*
 * Unpacks zip archives into a directory and recognizes voice files by extension. ectract streams
 * each entry to a file under the target directory; commons-io creates any missing parent folders.
 * Any IOException is turned into a RuntimeException that carries the zip path.
 */
package org.solvera.components.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * 文件工具类
 */
public class FileUtils {

    /** 语音文件扩展名 */
    private static final List<String> VOICE_TYPES = Arrays.asList("amr", "mp3", "wav", "aac", "3gp");

    /**
     * 解压zip到destDir. Entry names without the UTF-8 flag are read as GBK, so Chinese names
     * from Windows zips survive. IO errors are thrown unchecked.
     */
    public static void ectract(String zipPath, String destDir) {
        ZipFile zip = null;
        try {
            // Entry names without the UTF-8 flag are decoded with the GBK charset given here.
            zip = new ZipFile(new File(zipPath), "GBK");
            String destPath = new File(destDir).getCanonicalPath();
            Enumeration<ZipEntry> entries = zip.getEntries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                String targetPath = target.getCanonicalPath();
                // Canonical paths resolve ".." and symbolic links, so an entry such as "../x" that
                // would land outside destDir stops the whole extraction. Entries already written
                // stay on disk.
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("压缩条目路径超出目标目录：" + entry.getName());
                }
                if (entry.isDirectory()) {
                    // Directory entries only create folders. Files inside them are written by
                    // their own entries.
                    target.mkdirs();
                    continue;
                }
                InputStream in = zip.getInputStream(entry);
                try {
                    org.apache.commons.io.FileUtils.copyInputStreamToFile(in, target);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("解压文件失败：" + zipPath, e);
        } finally {
            // Closes the archive on success and on failure alike.
            ZipFile.closeQuietly(zip);
        }
    }

    /**
     * 根据文件名判断是否为语音文件 (amr, mp3, wav, aac, 3gp; case ignored).
     */
    public static boolean checkIsVoiceByFileName(String name) {
        String ext = org.apache.commons.io.FilenameUtils.getExtension(name);
        // getExtension returns the text after the last dot, or an empty string when there is none,
        // and an empty string matches no listed type. A null name makes toLowerCase fail.
        return VOICE_TYPES.contains(ext.toLowerCase());
    }
}
