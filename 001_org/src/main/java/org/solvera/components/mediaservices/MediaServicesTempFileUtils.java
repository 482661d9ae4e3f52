/*
 * Builds scratch directories under the system temp directory, inside a "mediaservices" folder,
 * keyed by the current time in milliseconds.
 */
package org.solvera.components.mediaservices;

import java.io.File;

public class MediaServicesTempFileUtils {
    
    private static final String BASE_PATH = System.getProperty("java.io.tmpdir")+File.separator+"mediaservices";
    
    public static File creatTempFolder(String folderName){
        // Path is <tmpdir>/mediaservices/<millis>/<folderName>; mkdirs also creates any missing
        // parents.
        File folder = new File(BASE_PATH+File.separator+System.currentTimeMillis()+File.separator+folderName);
        if(!folder.exists()){
            folder.mkdirs();
        }
        return folder;
    }
    
    public static File creatTempFolder(){
        // Uses a second timestamp as the folder name, giving a path of the form
        // <tmpdir>/mediaservices/<millis>/<millis>.
        return creatTempFolder(String.valueOf(System.currentTimeMillis()));
    }
    
    public static File createTempFile(String fileName){
        // Only the File object is made, not the file itself; it sits in the timestamp directory,
        // next to the extra folder that creatTempFolder() also created.
        return new File(creatTempFolder().getParent(), fileName);
    }

}
