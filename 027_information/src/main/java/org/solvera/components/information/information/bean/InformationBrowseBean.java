/*
 * Wraps an InformationBrowseEntity recording one view of an article: the viewer's IP, the time of
 * the view and the article ID. Every accessor delegates to the entity, so the bean holds no data
 * of its own, and toEntity returns the same object the setters wrote to.
 */
package org.solvera.components.information.information.bean;

import java.util.Date;

import org.solvera.components.information.information.entity.InformationBrowseEntity;

/**
 * @Description 文章浏览信息表
 */
public class InformationBrowseBean {
    private InformationBrowseEntity informationBrowseEntity;
    
    public InformationBrowseEntity toEntity()
    {
        return informationBrowseEntity;
    }
    
    /**
     * Creating a new entity here lets the setters work on a bean built with no arguments.
     */
    public InformationBrowseBean(){
    	this.informationBrowseEntity=new InformationBrowseEntity();
    }
    
    /**
     * The entity is shared, not copied, and passing null makes every accessor throw
     * NullPointerException.
     */
    public InformationBrowseBean(InformationBrowseEntity informationBrowseEntity){
    	this.informationBrowseEntity=informationBrowseEntity;
    }

    /**
     * 文章浏览Id
     */
    public String getInformationBrowseId(){
    	return informationBrowseEntity.getInformationBrowseId();
    }
    public void setInformationBrowseId(String informationBrowseId){
    	informationBrowseEntity.setInformationBrowseId(informationBrowseId);
    }

    /**
     * 用户IP
     */
    public String getInformationBrowseIp(){
    	return informationBrowseEntity.getInformationBrowseIp();
    }
    public void setInformationBrowseIp(String informationBrowseIp){
    	informationBrowseEntity.setInformationBrowseIp(informationBrowseIp);
    }

    /**
     * 浏览时间
     */
    public Date getInformationBrowseTime(){
    	return informationBrowseEntity.getInformationBrowseTime();
    }
    public void setInformationBrowseTime(Date informationBrowseTime){
    	informationBrowseEntity.setInformationBrowseTime(informationBrowseTime);
    }

    /**
     * 资讯ID
     */
    public String getInformationId(){
    	return informationBrowseEntity.getInformationId();
    }
    public void setInformationId(String informationId){
    	informationBrowseEntity.setInformationId(informationId);
    }

}
