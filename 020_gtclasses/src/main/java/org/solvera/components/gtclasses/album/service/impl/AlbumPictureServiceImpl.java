/*
 * Stores album pictures. An upload goes to the media service under an attachment group ID, and
 * that ID is then saved on the picture row, which is inserted or updated. Deletes list the
 * matching pictures, remove the rows, then remove each picture's attachment group. Lists get image
 * URLs keyed by the same group ID, so it ties row, media and attachments together.
 */
package org.solvera.components.gtclasses.album.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.album.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.bean.UploadAlbumPic;
import org.solvera.components.gtclasses.album.dao.IAlbumPictureDao;
import org.solvera.components.gtclasses.album.entity.AlbumPictureEntity;
import org.solvera.components.gtclasses.album.service.IAlbumPictureService;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.bean.ImageServiceBean;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * BasicAlbumServiceImpl injects this service by this bean name.
 */
@Service("org.solvera.components.gtclasses.album.service.impl.AlbumPictureServiceImpl")
public class AlbumPictureServiceImpl implements IAlbumPictureService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.album.dao.IAlbumPictureDao")
    private IAlbumPictureDao albumPictureDao;

    @Autowired
    @Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
    private IMediaServices mediaServices;

    @Autowired
    private IImageServices imageServices;

    /**
     * Removes attachment groups by each picture's stored group ID after its row is deleted.
     */
    @Autowired
    private IAttachmentService attachmentService;

    /**
     * 上传图片并保存相册图片信息
     * @param albumPic
     */
    @Override
    public AlbumPictureBean addAlbumPicture(UploadAlbumPic albumPic) throws Exception {
        // Spring's Assert.notNull throws IllegalArgumentException, so a missing file, size,
        // uploader or target album fails before anything is uploaded or saved.
        Assert.notNull(albumPic);
        Assert.notNull(albumPic.getFile());
        Assert.notNull(albumPic.getW());
        Assert.notNull(albumPic.getH());
        Assert.notNull(albumPic.getUploadUserId());
        Assert.notNull(albumPic.getAlbumPicture());
        Assert.notNull(albumPic.getAlbumPicture().getClassAlbumId());

        /////上传图片到媒资库
        //设置上传参数
        Map<String,String> params=new HashMap<>();
        // Width and height go to the media service as the strings received.
        params.put("w",albumPic.getW());
        params.put("h",albumPic.getH());
        params.put("thumb","true");
        params.put("isAsync","false");//同步上传
        //获取默认的图片服务商编码
        String serviceCode= ConfigHolder.getConfigValue("org.solvera.components.mediaservices","DEFULT_IMAGE_SERVICE");
        //如果groupId没有值，则生成新的groupId，确保一个资源对应一个附件组
        String groupId=albumPic.getGroupId();
        // A null or empty group ID, e.g. "", is replaced by a random UUID string, which becomes
        // both the upload group and pictureAttachId.
        if(groupId==null || "".equals(groupId)){
            groupId= UUID.randomUUID().toString();
        }
        // The upload runs before any database write; if it throws, no picture row is added or
        // changed.
        mediaServices.addUploadFile(albumPic.getFile(),
                serviceCode,
                groupId,
                params);

        /////上传完成之后，设置相册图片信息

        AlbumPictureBean albumPicture=albumPic.getAlbumPicture();
        if(albumPicture==null){
            albumPicture=new AlbumPictureBean();
        }
        // These values overwrite what the incoming bean carried, so re-uploading onto an existing
        // picture points it at the new group.
        albumPicture.setUploadUserId(albumPic.getUploadUserId());
        albumPicture.setUploadTime(new Date());
        albumPicture.setPictureAttachId(groupId);
        albumPicture.setPictureName(albumPic.getFile().getName());
        //如果没有相片ID则添加，否则更新
        if(albumPicture.getAlbumPictureId()==null || "".equals(albumPicture.getAlbumPictureId())){
            // A null or empty picture ID inserts and returns the rebuilt bean. Otherwise the
            // update's row count is dropped and the caller's own bean is returned.
            return this.addAlbumPicture(albumPicture);
        }else{
            this.updateAlbumPicture(albumPicture);
            return albumPicture;
        }
    }

    @Override
    public AlbumPictureBean addAlbumPicture(AlbumPictureBean albumPicture) {
        // The result is built from the entity after the insert, so it reflects the entity as the
        // DAO left it.
        AlbumPictureEntity albumPictureEntity = albumPicture.toEntity();
        albumPictureDao.addAlbumPicture(albumPictureEntity);
        return new AlbumPictureBean(albumPictureEntity);
    }

    @Override
    public int updateAlbumPicture(AlbumPictureBean albumPicture) {
        return albumPictureDao.updateAlbumPicture(albumPicture.toEntity());
    }

    @Override
    public int deleteAlbumPicture(String[] albumPictureIds) {
        //判断入参是否为空
        Assert.notNull(albumPictureIds);
        // Stays 0 when the IDs match no pictures, and then neither rows nor attachments are
        // touched.
        int res = 0;
        //判断相片信息是否为空
        AlbumPictureQuery query = new AlbumPictureQuery();
        // The list is read first because its pictureAttachId values are needed after the rows are
        // gone.
        query.setPageSize(-1);
        query.setQueryPictureIds(albumPictureIds);
        List<AlbumPictureBean> list = this.findAlbumPictureList(query);
        if(list == null || list.size() == 0){
            return res;
        }else{
            //删除相片信息
            res = albumPictureDao.deleteAlbumPicture(albumPictureIds);
            //删除附件信息
            for (AlbumPictureBean pic : list){
                // One attachment-group delete per picture found; the returned count is still the
                // DAO's row count.
                attachmentService.deleteAttachmentByGroupId(pic.getPictureAttachId());
            }
        }
        return res;
    }

    @Override
    public void deleteAlbumPictureByAlbumId(String albumId) {
        //判断入参是否为空
        Assert.notNull(albumId);

        //判断相片信息是否为空
        AlbumPictureQuery query = new AlbumPictureQuery();
        // Same read-then-delete order, selecting by album ID; an album with no pictures returns
        // without deleting anything.
        query.setPageSize(-1);
        query.setQueryClassAlbumId(albumId);
        List<AlbumPictureBean> list = this.findAlbumPictureList(query);
        if(list == null || list.size() == 0){
            return;
        }else{
            //删除相片信息
            albumPictureDao.deletePictureByAlbumId(albumId);
            //删除附件信息
            List<String> attrList = new ArrayList<String>();
            for (AlbumPictureBean pic : list){
                attrList.add(pic.getPictureAttachId());
                attachmentService.deleteAttachmentByGroupId(pic.getPictureAttachId());
            }
        }
    }

    @Override
    public List<AlbumPictureBean> findAlbumPictureList(AlbumPictureQuery albumPictureQuery) {
        // Both delete methods also call this, so the URL lookups run during deletes too.
        List<AlbumPictureBean> resultList = albumPictureDao.findAlbumPictureListByPage(albumPictureQuery);
        //为列表添加缩略图和原图地址
        if(resultList != null && resultList.size() != 0){
            for(AlbumPictureBean bean : resultList){
                // Pictures without a group ID stay undecorated; the rest cost two image service
                // calls each, e.g. three pictures mean six lookups.
                if(bean.getPictureAttachId()==null || "".equals(bean.getPictureAttachId())){
                    continue;
                }

                bean.setThumbUrl(imageServices.getMediaImageUrl(bean.getPictureAttachId(), ImageServiceBean.THUMB_CODE));
                bean.setOriginalUrl(imageServices.getMediaImageUrl(bean.getPictureAttachId(), ImageServiceBean.YT_CODE));
            }
        }
        return resultList;
    }

    @Override
    public AlbumPictureBean findAlbumPictureById(String albumPictureId) {
        // Returns the DAO row without the URLs that findAlbumPictureList adds.
        return albumPictureDao.findAlbumPictureById(albumPictureId);
    }

    @Override
    public List<AlbumPictureBean> findFirstImage(String[] classAlbumIds) {
        // This and findLastUploadUsers pass the ID array straight to the mapper, unchecked and
        // undecorated.
        return albumPictureDao.findFirstImage(classAlbumIds);
    }

    @Override
    public List<AlbumPictureBean> findLastUploadUsers(String[] classAlbumIds) {
        return albumPictureDao.findLastUploadUsers(classAlbumIds);
    }
}
