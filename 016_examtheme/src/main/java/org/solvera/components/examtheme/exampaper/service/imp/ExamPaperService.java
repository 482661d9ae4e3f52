/*
 * Spring service that forwards exam paper reads, writes and batch state updates straight to the
 * MyBatis mapper, with its own logic only in addOrUpdate. That method writes the paper row, then
 * saves the config list, then rebuilds the paper caches. A paper saved this way ends with exactly
 * paperCacheNum fresh cache rows. Collaborators are injected by bean-name qualifiers, which must
 * match the names the other components register under.
 */
package org.solvera.components.examtheme.exampaper.service.imp;

import java.util.List;

import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperQuery;
import org.solvera.components.examtheme.exampaper.dao.IExamPaperDao;
import org.solvera.components.examtheme.exampaper.service.IExamPaperService;
import org.solvera.components.examtheme.exampaperconfig.service.IExamPaperConfigService;
import org.solvera.components.examtheme.papercache.bean.PaperCache;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.exampaper.service.imp.ExamPaperService")
public class ExamPaperService implements IExamPaperService {
    @Autowired
    @Qualifier("org.solvera.components.examtheme.exampaper.dao.IExamPaperDao")
    private IExamPaperDao examPaperDao;
    @Autowired
    @Qualifier("org.solvera.components.examtheme.exampaperconfig.service.imp.ExamPaperConfigService")
    private IExamPaperConfigService examPaperConfigService;
    @Autowired
    @Qualifier("org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
    private IPaperCacheService papercacheService;
    @Override
    public void addExamPaper(ExamPaperInfo examPaperInfo) {
        examPaperDao.addExamPaper(examPaperInfo);
    }

    @Override
    public void updateExamPaper(ExamPaperInfo examPaperInfo) {
        examPaperDao.updateExamPaper(examPaperInfo);
    }

    @Override
    public List<ExamPaperInfo> listExamPaperInfoByPage(ExamPaperQuery examPaperQuery) {
        return examPaperDao.listExamPaperInfoByPage(examPaperQuery);
    }

    @Override
    public ExamPaperInfo queryExamPaperInfo(String examPaperId) {
        return examPaperDao.queryExamPaperInfo(examPaperId);
    }

    @Override
    public void updatePublishState(String[] ids, int publishState) {
        examPaperDao.updatePublishState(ids,publishState);

    }

    @Override
    public void updateActiveState(String[] ids, int activeState) {
        examPaperDao.updateActiveState(ids,activeState);
    }

    @Override
    public void addOrUpdate(ExamPaperInfo examPaperInfo) {
        // A non-empty id means the paper exists and is updated; a null or empty id inserts a new
        // row.
        if(PropertyUtil.objectNotEmpty(examPaperInfo.getExamPaperId())){
            examPaperDao.updateExamPaper(examPaperInfo);
        }else{
            examPaperDao.addExamPaper(examPaperInfo);
        }
        // Configs and caches are keyed by getExamPaperId() read after the write, so for a new
        // paper the id has to be on the bean by the time addExamPaper returns.
        examPaperConfigService.addExamPaperConfigList(examPaperInfo.getExamPaperId(),examPaperInfo.getConfigList());
        // Existing caches are dropped before recreating, so the count afterwards equals
        // paperCacheNum rather than adding to it. For example, 2 existing caches and paperCacheNum
        // 3 gives 3 rows, and paperCacheNum 0 or less leaves none.
        papercacheService.deletePaperCache(examPaperInfo.getExamPaperId());
        for(int i =1;i<=examPaperInfo.getPaperCacheNum();i++){
            // Each cache row starts with only its paper id set.
            PaperCache paperCache =new PaperCache();
            paperCache.setPaperId(examPaperInfo.getExamPaperId());
            papercacheService.savePaperCache(paperCache);
        }
    }
}
