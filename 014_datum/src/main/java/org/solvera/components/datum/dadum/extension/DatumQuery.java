package org.solvera.components.datum.dadum.extension;

import org.solvera.components.datum.dadum.bean.DatumQueryBasic;

/**
 * <p>Name: DatumQuery</p>
 * <p>Description: 资料基本信息查询项 关联数据库gt_datum表</p>
 */
public class DatumQuery extends DatumQueryBasic<DatumResult> {
	
}
