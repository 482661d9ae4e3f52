/*
 * Paper entity used for cached papers: the paper-level fields are held in one inner ExamPaperInfo,
 * and every such getter and setter passes straight through to it. PaperInfo also carries the cache
 * code, the question type configs, the questions grouped by type and a record DTO.
 * PaperCacheServiceImpl fills a new instance with BeanUtils.copyProperties, which reaches the
 * inner object through the delegating setters. It then sets the configs and the question map and
 * hands the instance to the generator for serialization. A parsed cache comes back as a PaperInfo
 * with its cache code set by the service.
 */
package org.solvera.components.examtheme.papercache.bean;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.theme.entity.ExamTheme;

/**
 * 试卷缓存信息实体
 */
public class PaperInfo
{
	/**
	 * Created when the PaperInfo is built and never replaced, since no setter swaps it, so the
	 * delegating accessors below never meet a null inner object.
	 */
	private ExamPaperInfo examPaperInfo = new ExamPaperInfo();

	/* 试卷缓存代码(试卷生成时返回) */
	private String paperCacheCode;
	
	/* 试题配置列表 */
	private List<ExamPaperInfoConfig> paperConfigList;

	/* 试题列表,key为题型，value为试题列表 */
	private Map<Integer, List<Question>> questionTypeList;
	
	/**
	 * Held as given; nothing in this class reads or fills it.
	 */
	private RecordDto recordDto;
	
	/**
	 * From here to setExamTheme each accessor reads or writes the inner examPaperInfo, so a
	 * PaperInfo and its inner paper always agree on these values.
	 */
	public String getExamPaperId()
	{
		return examPaperInfo.getExamPaperId();
	}

	public void setExamPaperId(String examPaperId)
	{
		examPaperInfo.setExamPaperId(examPaperId);
	}

	public String getDifficulty()
	{
		return examPaperInfo.getDifficulty();
	}

	public void setDifficulty(String difficulty)
	{
		examPaperInfo.setDifficulty(difficulty);
	}

	public int getScore()
	{
		return examPaperInfo.getScore();
	}

	public void setScore(int score)
	{
		examPaperInfo.setScore(score);
	}

	public int getCalQuestionMode()
	{
		return examPaperInfo.getCalQuestionMode();
	}

	public void setCalQuestionMode(int calQuestionMode)
	{
		examPaperInfo.setCalQuestionMode(calQuestionMode);
	}

	public String getTitle()
	{
		return examPaperInfo.getTitle();
	}

	public void setTitle(String title)
	{
		examPaperInfo.setTitle(title);
	}

	public String getSubTitle()
	{
		return examPaperInfo.getSubTitle();
	}

	public void setSubTitle(String subTitle)
	{
		examPaperInfo.setSubTitle(subTitle);
	}

	public String getDescription()
	{
		return examPaperInfo.getDescription();
	}

	public void setDescription(String description)
	{
		examPaperInfo.setDescription(description);
	}

	public int getActiveState()
	{
		return examPaperInfo.getActiveState();
	}

	public void setActiveState(int activeState)
	{
		examPaperInfo.setActiveState(activeState);
	}

	public Date getCreateDate()
	{
		return examPaperInfo.getCreateDate();
	}

	public void setCreateDate(Date createDate)
	{
		examPaperInfo.setCreateDate(createDate);
	}

	public int getPublishState()
	{
		return examPaperInfo.getPublishState();
	}

	public void setPublishState(int publishState)
	{
		examPaperInfo.setPublishState(publishState);
	}

	public int getPassScore()
	{
		return examPaperInfo.getPassScore();
	}

	public void setPassScore(int passScore)
	{
		examPaperInfo.setPassScore(passScore);
	}

	public int getTotalExamTime()
	{
		return examPaperInfo.getTotalExamTime();
	}

	public void setTotalExamTime(int totalExamTime)
	{
		examPaperInfo.setTotalExamTime(totalExamTime);
	}

	public ExamTheme getExamTheme()
	{
		return examPaperInfo.getExamTheme();
	}

	public void setExamTheme(ExamTheme examTheme)
	{
		examPaperInfo.setExamTheme(examTheme);
	}

	/**
	 * @return the paperConfigList
	 */
	public List<ExamPaperInfoConfig> getPaperConfigList()
	{
		// Returned as stored, null until set; when the service generates several papers, every one
		// of them gets the same list instance.
		return paperConfigList;
	}

	/**
	 * @param paperConfigList
	 *            the paperConfigList to set
	 */
	public void setPaperConfigList(List<ExamPaperInfoConfig> paperConfigList)
	{
		this.paperConfigList = paperConfigList;
	}

	/**
	 * @return the questionTypeList
	 */
	public Map<Integer, List<Question>> getQuestionTypeList()
	{
		// Keyed by question type; the service fills it with a LinkedHashMap, so iteration follows
		// the sorted type order of the paper configs.
		return questionTypeList;
	}

	/**
	 * @param questionTypeList
	 *            the questionTypeList to set
	 */
	public void setQuestionTypeList(Map<Integer, List<Question>> questionTypeList)
	{
		this.questionTypeList = questionTypeList;
	}

	/**
	 * @return the paperCacheCode
	 */
	public String getPaperCacheCode()
	{
		// The service sets this to the attachment id the JSON was read from, tying the parsed
		// paper back to its stored cache.
		return paperCacheCode;
	}

	/**
	 * @param paperCacheCode
	 *            the paperCacheCode to set
	 */
	public void setPaperCacheCode(String paperCacheCode)
	{
		this.paperCacheCode = paperCacheCode;
	}

	/**
	 * @return the recordDto
	 */
	public RecordDto getRecordDto()
	{
		return recordDto;
	}

	/**
	 * @param recordDto
	 *            the recordDto to set
	 */
	public void setRecordDto(RecordDto recordDto)
	{
		this.recordDto = recordDto;
	}
	
	
}
