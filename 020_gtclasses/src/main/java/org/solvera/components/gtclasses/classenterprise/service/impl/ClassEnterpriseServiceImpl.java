/*
 * Stores and manages the links between classes and enterprises, and moves a link into the
 * awaiting-payment state when an order is created. Reads and writes go straight to the MyBatis
 * DAO. Creating an order is the one step that does more: it loads the record, changes its state,
 * saves it, and then sends its key values to the listeners registered on the subject.
 */
package org.solvera.components.gtclasses.classenterprise.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterprise;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterpriseQuery;
import org.solvera.components.gtclasses.classenterprise.dao.IClassEnterpriseDao;
import org.solvera.components.gtclasses.classenterprise.service.IClassEnterpriseService;
import org.solvera.components.gtclasses.subject.ClassEnterpriseSubject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title: ClassEnterpriseServiceImpl.java
 */
@Service("org.solvera.components.gtclasses.classenterprise.service.impl.ClassEnterpriseServiceImpl")
public class ClassEnterpriseServiceImpl implements IClassEnterpriseService {
    /**
     * Every read and write in this service goes through this DAO. The service adds no caching or
     * checks of its own.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classenterprise.dao.IClassEnterpriseDao")
    private IClassEnterpriseDao classEnterpriseDao;

    /**
     * This subject is used only by updateCreateOrder, to tell its listeners that an order was
     * created for a class and enterprise.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.subject.ClassEnterpriseSubject")
    private ClassEnterpriseSubject classEnterpriseSubject;

    @Override
    public ClassEnterprise addClassEnterprise(ClassEnterprise classEnterprise) {
        classEnterpriseDao.addClassEnterprise(classEnterprise);
        return classEnterprise;
    }

    @Override
    public int addClassEnterprise(List<ClassEnterprise> classEnterprise) {
        // The count goes up once for each bean handed to the DAO, so the result equals the list
        // size. An empty list returns 0, and a null list throws NullPointerException in the
        // for-each.
        int i=0;
        for(ClassEnterprise bean : classEnterprise){
            classEnterpriseDao.addClassEnterprise(bean);
            i++;
        }
        return i;
    }

    @Override
    public int deleteClassEnterprise(String[] classEnterpriseIds) {
        return classEnterpriseDao.deleteClassEnterprise(classEnterpriseIds);
    }

    @Override
    public int updateClassEnterprise(ClassEnterprise classEnterprise) {
        return classEnterpriseDao.updateClassEnterprise(classEnterprise);
    }

    @Override
    public List<ClassEnterprise> findList(ClassEnterpriseQuery classEnterpriseQuery) {
        return classEnterpriseDao.findListByPage(classEnterpriseQuery);
    }

    @Override
    public List<String> findEnterpriseIdsByClassId(String classId) {
        return classEnterpriseDao.findEnterpriseIdsByClassId(classId);
    }

    @Override
    public ClassEnterprise findClassEnterpriseById(String classEnterpriseId) {
        return classEnterpriseDao.findClassEnterpriseById(classEnterpriseId);
    }

    @Override
    public ClassEnterprise findClassEnterprise(String enterpriseId, String classId) {
        // The query object carries only the class id and the enterprise id, and the DAO uses it to
        // find the single matching link.
        ClassEnterpriseQuery classEnterpriseQuery = new ClassEnterpriseQuery();
        classEnterpriseQuery.setQueryClassId(classId);
        classEnterpriseQuery.setQueryEnterpriseId(enterpriseId);
        return classEnterpriseDao.findClassEnterprise(classEnterpriseQuery);
    }

    @Override
    public void updateCreateOrder(String classEnterpriseId) {
        ClassEnterprise classEnterprise = findClassEnterpriseById(classEnterpriseId);
        // The new state is saved before the listeners are notified, so the state change happens
        // even if a listener fails afterwards.
        classEnterprise.setState(ClassConstant.UN_PAY);//待支付
        updateClassEnterprise(classEnterprise);
        Map<String,String> map = new HashMap<>();
        map.put("classId",classEnterprise.getClassId());
        map.put("enterpriseId",classEnterprise.getEnterpriseId());
        // Adding "" turns price and planPerson into their text form, so the listeners receive
        // every entry as a String.
        map.put("price",classEnterprise.getPrice()+"");
        map.put("planPerson",classEnterprise.getPlanPerson()+"");
        classEnterpriseSubject.notifyListeners(map);
    }

    @Override
    public List<ClassEnterprise> findEnterpriseClass(ClassEnterpriseQuery classEnterpriseQuery) {
        // This uses the paged DAO query, so paging settings carried by the query object apply
        // here.
        return classEnterpriseDao.findEnterpriseClassByPage(classEnterpriseQuery);
    }
}
