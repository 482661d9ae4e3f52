/*
 * Registers FTPUploadToServer as the only entry in the inherited stepList, so the actual upload
 * work for this service is done by that step. Neither the file check nor local staging is done in
 * this class.
 */
package org.solvera.components.gtresource.utils.doc.ftp;

import java.util.ArrayList;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaService;
import org.solvera.components.gtresource.utils.ftp.FTPUploadToServer;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Description:FTP文档媒体服务</p> 
 *
 */
@Component("org.solvera.components.gtresource.utils.doc.ftp.FTPDocMediaBasicService")
public class FTPDocMediaBasicService extends MediaService {

	public FTPDocMediaBasicService() {
		init();
	}
	
    private void init(){
        stepList = new ArrayList<>();
        stepList.add(new FTPUploadToServer());
    }
	
	/**此方法不进行处理，不报错即可**/
	@Override
	public UploadStepBean checkFileIsRight(MultipartFile file,MultMediaConfigBean multMediaConfigBean) {
		// Returns null instead of a result bean, so any caller reading success from the result has
		// to handle null.
		return null;
	}

	/**此方法不进行处理，不报错即可**/
	@Override
	public UploadStepBean uploadFileToLocal(MultipartFile file) {
		return null;
	}
}
