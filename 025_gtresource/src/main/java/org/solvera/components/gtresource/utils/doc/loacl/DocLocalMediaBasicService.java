/*
 * Registers UploadToLocalServer as the only entry in the inherited stepList, so the upload work
 * for this service is done by that step. Neither the file check nor local staging is done in this
 * class.
 */
package org.solvera.components.gtresource.utils.doc.loacl;

import java.util.ArrayList;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaService;
import org.solvera.components.gtresource.utils.local.UploadToLocalServer;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Description:本地文档服务</p>
 *
 */
@Component("org.solvera.components.gtresource.utils.doc.loacl.DocLocalMediaBasicService")
public class DocLocalMediaBasicService extends MediaService {

	public DocLocalMediaBasicService() {
		init();
	}
	
    private void init(){
        stepList = new ArrayList<>();
        stepList.add(new UploadToLocalServer());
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
