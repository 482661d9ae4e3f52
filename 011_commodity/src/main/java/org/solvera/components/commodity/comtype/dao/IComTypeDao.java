/*
 * MyBatis mapper for commodity types. Writes take a ComTypeEntity and reads return ComTypeBean
 * objects. The bean annotation registers it under its full interface name, which is the qualifier
 * the service uses to inject it.
 */
package org.solvera.components.commodity.comtype.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.comtype.bean.ComTypeQuery;
import org.solvera.components.commodity.comtype.entity.ComTypeEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 商品类型dao接口
 * 
 */
@MybatisRepository("org.solvera.components.commodity.comtype.dao.IComTypeDao")
public interface IComTypeDao {
	 public void addComType(ComTypeEntity comTypeEntity);
	 
	 public void updateComType(ComTypeEntity comTypeEntity);
	 
	 public void deleteComTypeById(String comTypeId);
	 
	 /**
	  * The mapped statement sees this value as a parameter named id.
	  */
	 public ComTypeBean findComTypeById(@Param("id") String comTypeId);
	 
	 public List<ComTypeBean> findComTypeListByPage(ComTypeQuery comTypeQuery);
	 
	 public List<ComTypeBean> findComTypeList();
	 
	 public ComTypeBean findComTypeByClassifyId(String classifyId);
}
