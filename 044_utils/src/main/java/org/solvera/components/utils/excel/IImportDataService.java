package org.solvera.components.utils.excel;

import java.util.List;

/**
 * @description excel导入实现接口
 */
public interface IImportDataService {
    /**
     * excel导入实现接口
     *
     * @param list 导入数据的list
     */
    public void importDataFrmExcel(List list);
}
