/*
 * Implements the app-version service over the injected IAppVersionDao, passing most calls straight
 * through. insert sets version_state to 1 before storing, while save stores the bean unchanged.
 * Both update checks load one platform's versions newest first and return null when the client is
 * at or past the newest. Otherwise they return the newest bean with update_type set to incremental
 * if the client matches the second-newest entry, and to full if it does not. The name-based check
 * ranks dotted names with compareVersionNumber; the code-based check compares integers.
 */
package org.solvera.components.appversion.service.impl;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.solvera.components.appversion.dao.IAppVersionDao;
import org.solvera.components.appversion.service.AppVersionBean;
import org.solvera.components.appversion.service.AppVersionQueryBean;
import org.solvera.components.appversion.service.IAppVersionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.appversion.service.impl.AppVersionServiceImpl")
public class AppVersionServiceImpl implements IAppVersionService{

    /**
     * The qualifier must equal the value in IAppVersionDao's MybatisRepository annotation so the
     * mapper bean is found.
     */
    @Autowired
    @Qualifier("org.solvera.components.appversion.dao.IAppVersionDao")
    private IAppVersionDao appVersionDao;
    
	/**
	 * 新增app版本
	 */
	@Override
	public void insert(AppVersionBean avb) throws Exception {
        // This mutates the caller's bean; save skips this step and stores whatever state the bean
        // carries.
        avb.setVersion_state(1);
        appVersionDao.insert(avb);

	}

    /**
     * 保存，不修改版本状态
     *
     * @param avb
     * @throws Exception
     */
    @Override
    public void save(AppVersionBean avb) throws Exception {
        appVersionDao.insert(avb);
    }

    /**
	 * 修改app版本
	 */
	@Override
	public void update(AppVersionBean avb) throws Exception {
		appVersionDao.update(avb);
	}

	/**
	 * 通过id查找app版本
	 */
	@Override
	public AppVersionBean findByID(String versionId) throws Exception {
		return appVersionDao.findByID(versionId);
	}

	/**
	 * 通过id删除app版本
	 */
	@Override
	public AppVersionBean delete(String versionId) throws Exception {
		return appVersionDao.delete(versionId);
	}
    /**
     * 获取比客户端版本更新的最新App版本
     *
     * @param appType
     * @param versionNumber
     * @return
     */
    @Override
    @Deprecated
    public AppVersionBean getLastAppVersionByNumber(Integer appType, String versionNumber) throws Exception {
        List<AppVersionBean> avbList = appVersionDao.getAppVersionListOrderByNumber(appType);
        if(avbList == null || avbList.size() == 0){
            return null;
        }
        // 库中按文本排序，这里按版本名各段重新倒序，没有版本名的排在最后（与库中一致）
        Collections.sort(avbList, new Comparator<AppVersionBean>() {
            @Override
            public int compare(AppVersionBean a, AppVersionBean b) {
                // Null names sort last: for a null and b "1.0" this gives 1 - 0 = 1, so a goes
                // after b; two nulls give 0.
                if (a.getVersion_number() == null || b.getVersion_number() == null) {
                    return (a.getVersion_number() == null ? 1 : 0) - (b.getVersion_number() == null ? 1 : 0);
                }
                // The arguments are swapped to get descending order: for a "1.10" and b "1.9" the
                // result is negative, so 1.10 comes first.
                return compareVersionNumber(b.getVersion_number(), a.getVersion_number());
            }
        });
        //最新版本
        AppVersionBean avb = avbList.get(0);
        //客户端版本号大于或等于最新版本，不需要更新
        if(compareVersionNumber(versionNumber, avb.getVersion_number()) >= 0){
            // versionNumber must be non-null, because compareVersionNumber splits it before this
            // return can be reached.
            return null;
        }
        //客户端版本为次新版本时为増量更新，否则为全量更新
        if(avbList.size() > 1){
            AppVersionBean avbSecond = avbList.get(1);
            // This uses plain text equality, not segment comparison. For a client on "1.2" with
            // versions 1.3 and 1.2.0, the texts differ, so the update is FULL.
            if(versionNumber.compareTo(avbSecond.getVersion_number()) == 0){
                avb.setUpdate_type(AppVersionBean.APPVERSION_UPDATETYPE_INCREMENTAL);
            }else{
                avb.setUpdate_type(AppVersionBean.APPVERSION_UPDATETYPE_FULL);
            }
        }
        // With only one version, update_type keeps the value loaded from the row.
        return avb;
    }

    /**
     * 获取比客户端版本更新的最新App版本
     *
     * @param appType
     * @param versionCode
     * @return
     */
    @Override
    public AppVersionBean getLastAppVersionByCode(Integer appType, Integer versionCode) throws Exception {
        if(appType == null || versionCode == null){
            return null;
        }
        // Index 0 and index 1 below depend on the DAO returning rows in descending code order.
        List<AppVersionBean> avbList = appVersionDao.getAppVersionListOrderByCode(appType);

        if(avbList == null || avbList.size() == 0){
            return null;
        }

        //最新版本
        AppVersionBean avb = avbList.get(0);
        //客户端版本号大于或等于最新版本，不需要更新
        if(versionCode.compareTo(avb.getVersion_code()) >= 0){
            // Example: with newest code 7, client 7 or 8 gets null and client 5 continues.
            return null;
        }
        //客户端版本为次新版本时为増量更新，否则为全量更新
        if(avbList.size() > 1){
            AppVersionBean avbSecond = avbList.get(1);
            // Example: with codes [7, 6, 3], client 6 gets INCREMENTAL and client 3 or 4 gets
            // FULL.
            if(versionCode.equals(avbSecond.getVersion_code())){
                avb.setUpdate_type(AppVersionBean.APPVERSION_UPDATETYPE_INCREMENTAL);
            }else{
                avb.setUpdate_type(AppVersionBean.APPVERSION_UPDATETYPE_FULL);
            }
        }else if(avbList.size() == 1){
            // This branch runs only when the client code is below the single row's code, as
            // checked above, so FULL is always set here.
            AppVersionBean avbSecond = avbList.get(0);
            if(versionCode.compareTo(avbSecond.getVersion_code()) < 0){
                avb.setUpdate_type(AppVersionBean.APPVERSION_UPDATETYPE_FULL);
            }
        }
        return avb;
    }

    /**
     * 根据平台类型获取最新App版本
     *
     * @param appType
     * @return
     */
    @Override
    public AppVersionBean getLastAppVersionByType(Integer appType) throws Exception {
        return appVersionDao.getLastAppVersionByType(appType);
    }

    /**
	 * 分页查询app版本
	 */
	@Override
	public List<AppVersionBean> findListByPage(AppVersionQueryBean appVersionQueryBean) throws Exception {
		return appVersionDao.findListByPage(appVersionQueryBean);
	}

    /**
     * 更新状态
     *
     * @param version_ids
     * @param version_state
     */
    @Override
    public void updateState(String[] version_ids, Integer version_state) throws Exception {
        appVersionDao.updateState(version_ids, version_state);
    }

    /**
     * 按段比较版本名，数字段按数值比较，其余按文本比较
     */
    private static int compareVersionNumber(String a, String b) {
        // Missing trailing segments count as "0", so "1.2" equals "1.2.0"; an empty segment, as in
        // "1..2", falls to text comparison.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            if (sa.matches("\\d+") && sb.matches("\\d+")) {
                // BigInteger avoids overflow on long segments and makes "10" rank above "9" and
                // "01" equal "1".
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } else {
                // If either segment is non-numeric, the comparison is lexical: "2" is below
                // "2-beta", and "10" is below "9a".
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
