package org.solvera.components.examtheme.papercache.bean;

/**
 * One row per generated copy of a paper. paperCacheCode holds the attachment id of that copy's
 * saved JSON, and paperId groups the copies of one paper.
 */
public class PaperCache
{
	
	/*唯一id*/
	private String paperCacheId;
	
	/*试卷Id*/
	private String paperId;
	
	/*试卷代码*/
	private String paperCacheCode;

	/**
	 * @return the paperCacheId
	 */
	public String getPaperCacheId()
	{
		return paperCacheId;
	}

	/**
	 * @param paperCacheId the paperCacheId to set
	 */
	public void setPaperCacheId(String paperCacheId)
	{
		this.paperCacheId = paperCacheId;
	}

	/**
	 * @return the paperId
	 */
	public String getPaperId()
	{
		return paperId;
	}

	/**
	 * @param paperId the paperId to set
	 */
	public void setPaperId(String paperId)
	{
		this.paperId = paperId;
	}

	/**
	 * @return the paperCacheCode
	 */
	public String getPaperCacheCode()
	{
		return paperCacheCode;
	}

	/**
	 * @param paperCacheCode the paperCacheCode to set
	 */
	public void setPaperCacheCode(String paperCacheCode)
	{
		this.paperCacheCode = paperCacheCode;
	}

}
