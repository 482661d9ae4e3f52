/*
 * Wraps a CertificateStuEntity so service code can treat a student certificate record as a bean.
 * Each getter and setter reads or writes the matching field of the wrapped entity, and toEntity
 * hands that same instance to the data layer. The bean keeps no state of its own, so a change made
 * through either object is seen by the other.
 */
package org.solvera.components.certificate.stu.bean;

import java.util.Date;

import org.solvera.components.certificate.stu.entity.CertificateStuEntity;

/**
 * 颁发证书Bean
 */
public class CertificateStuBean {
	//颁发证书实体实例
	private CertificateStuEntity certificateStuEntity;
	
	/**
	 * Returns the wrapped instance itself, not a copy. This is why the service can pass it to the
	 * DAO and then wrap the same object again.
	 */
	public CertificateStuEntity toEntity()
    {
        return this.certificateStuEntity;
    }
	
    public CertificateStuBean()
    {
        // Starts from an empty entity so setters can be called straight away, as the batch issue
        // path does before saving.
        this.certificateStuEntity = new CertificateStuEntity();
    }

    public CertificateStuBean(CertificateStuEntity certificateStuEntity)
    {
        // Every accessor uses this entity without a null check, so callers must not pass null. The
        // bean then shares the entity with whoever created it.
        this.certificateStuEntity = certificateStuEntity;
    }
    
	/**
	 * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#getCertificateStuId()
	 */
    public String getCertificateStuId() {
        return certificateStuEntity.getCertificateStuId();
    }

    /**
     * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#setCertificateStuId(String)
     * @param certificateStuId
     */
    public void setCertificateStuId(String certificateStuId) {
    	certificateStuEntity.setCertificateStuId(certificateStuId);
    }
    
	/**
	 * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#getStuId()
	 */
    public String getStuId() {
        return certificateStuEntity.getStuId();
    }

    /**
     * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#setStuId(String)
     * @param stuId
     */
    public void setStuId(String stuId) {
    	certificateStuEntity.setStuId(stuId);
    }
    
	/**
	 * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#getIssueDate()
	 */
    public Date getIssueDate() {
        return certificateStuEntity.getIssueDate();
    }

    /**
     * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#setIssueDate(Date)
     * @param issueDate
     */
    public void setIssueDate(Date issueDate) {
    	certificateStuEntity.setIssueDate(issueDate);
    }
    
	/**
	 * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#getOthersParams()
	 */
    public String getOthersParams() {
        return certificateStuEntity.getOthersParams();
    }

    /**
     * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#setOthersParams(String)
     * @param othersParams
     */
    public void setOthersParams(String othersParams) {
    	certificateStuEntity.setOthersParams(othersParams);
    }
    
	/**
	 * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#getBgAttrId()
	 */
    public String getBgAttrId() {
        return certificateStuEntity.getBgAttrId();
    }

    /**
     * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#setBgAttrId(String)
     * @param bgAttrId
     */
    public void setBgAttrId(String bgAttrId) {
    	certificateStuEntity.setBgAttrId(bgAttrId);
    }
    
	/**
	 * @see org.solvera.components.certificate.stu.entity.CertificateStuEntity#getCertificateId()
	 */
    public String getCertificateId() {
        return certificateStuEntity.getCertificateId();
    }

    /**
     * @see CertificateStuEntity#setCertificateId
     * @param certificateId
     */
    public void setCertificateId(String certificateId) {
    	// Like the other setters, this writes straight through to the wrapped entity, so there is
    	// no separate copy to bring in line later.
    	certificateStuEntity.setCertificateId(certificateId);
    }

}
