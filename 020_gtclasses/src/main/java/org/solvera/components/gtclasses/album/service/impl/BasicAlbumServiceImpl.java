/*
 * Manages class albums over the album mapper and cascades deletes to the album's pictures through
 * the picture service, which also removes their attachment groups. Album lists gain a thumbnail
 * URL from the image service for albums that have an attachment ID.
 */
package org.solvera.components.gtclasses.album.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.album.bean.BasicAlbumBean;
import org.solvera.components.gtclasses.album.bean.BasicAlbumQuery;
import org.solvera.components.gtclasses.album.dao.IBasicAlbumDao;
import org.solvera.components.gtclasses.album.entity.BasicAlbumEntity;
import org.solvera.components.gtclasses.album.service.IAlbumPictureService;
import org.solvera.components.gtclasses.album.service.IBasicAlbumService;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.mediaservices.serviceconfig.bean.ImageServiceBean;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.album.service.impl.BasicAlbumServiceImpl")
public class BasicAlbumServiceImpl implements IBasicAlbumService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.album.dao.IBasicAlbumDao")
    private IBasicAlbumDao basicAlbumDao;

    /**
     * Injected by the bean name declared on AlbumPictureServiceImpl.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.album.service.impl.AlbumPictureServiceImpl")
    private IAlbumPictureService albumPictureService;

    @Autowired
    private IImageServices imageServices;

    @Override
    public BasicAlbumBean addBasicAlbum(BasicAlbumBean basicAlbum) {
        // Returns a bean rebuilt from the entity after the insert, so it shows the entity as the
        // DAO left it.
        BasicAlbumEntity basicAlbumEntity = basicAlbum.toEntity();
        basicAlbumDao.addBasicAlbum(basicAlbumEntity);
        return new BasicAlbumBean(basicAlbumEntity);
    }

    @Override
    public int updateBasicAlbum(BasicAlbumBean basicAlbum) {
        return basicAlbumDao.updateBasicAlbum(basicAlbum.toEntity());
    }

    @Override
    public int deleteBasicAlbum(String[] basicAlbumIds) {
        // A null array returns 0 with nothing deleted. Otherwise every album's pictures go first.
        // For example, {"a","b"} runs two picture cleanups, then one album delete whose row count
        // is returned.
        if(basicAlbumIds!=null){
            for(String id:basicAlbumIds){
                albumPictureService.deleteAlbumPictureByAlbumId(id);
            }
            return basicAlbumDao.deleteBasicAlbum(basicAlbumIds);
        }else{
            return 0;
        }

    }

    @Override
    public void deleteBasicAlbum(String basicAlbumId) {
        // An ID that PropertyUtil.objectNotEmpty rejects raises IllegalArgumentException before
        // any delete.
        if(!PropertyUtil.objectNotEmpty(basicAlbumId)){
            throw new IllegalArgumentException("相册ID不能为空");
        }
        deleteBasicAlbum(new String[]{basicAlbumId});
        // Picture cleanup for this ID runs again here, after the array overload already ran it
        // once.
        albumPictureService.deleteAlbumPictureByAlbumId(basicAlbumId);
    }

    @Override
    public List<BasicAlbumBean> findBasicAlbumList(BasicAlbumQuery basicAlbumQuery) {
        List<BasicAlbumBean> list=basicAlbumDao.findBasicAlbumListByPage(basicAlbumQuery);
        //为相册设置缩略图
        for(BasicAlbumBean bean:list){
            // Only albums whose attachId passes PropertyUtil.objectNotEmpty get a thumbnail URL;
            // others keep what the mapper returned.
            if(PropertyUtil.objectNotEmpty(bean.getAttachId())){
                bean.setThumbUrl(imageServices.getMediaImageUrl(bean.getAttachId(),ImageServiceBean.THUMB_CODE));
            }
        }
        return list;
    }

    @Override
    public BasicAlbumBean findBasicAlbumById(String basicAlbumId) {
        // Returns the mapper row without the thumbnail URL that findBasicAlbumList adds.
        return basicAlbumDao.findBasicAlbumById(basicAlbumId);
    }
}
