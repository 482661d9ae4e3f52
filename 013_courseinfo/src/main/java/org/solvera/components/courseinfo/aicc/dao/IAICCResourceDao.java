package org.solvera.components.courseinfo.aicc.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccCsPrefEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccCsStructureEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccCsSysInfoEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccDesStructureEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * AICC 课件结构（按课件保存）与学员学习状态
 */
@MybatisRepository("org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao")
public interface IAICCResourceDao {

	public void saveAICCAu(AiccAuSysInfoEntity au);

	public void saveAICCCsSys(AiccCsSysInfoEntity crs);

	public void saveAiccCsStructrue(AiccCsStructureEntity cst);

	public void saveAiccDescStructure(AiccDesStructureEntity des);

	public List<AiccAuSysInfoEntity> findAICCAuByResourceId(@Param("resourceId") String resourceId);

	public List<AiccCsPrefEntity> findAICCCsPrefByResourceId(@Param("resourceId") String resourceId,
			@Param("studentId") String studentId, @Param("sessionId") String sessionId);

	public void saveAiccCsPref(AiccCsPrefEntity pref);

	public void modifyAiccCsPref(AiccCsPrefEntity pref);
}
