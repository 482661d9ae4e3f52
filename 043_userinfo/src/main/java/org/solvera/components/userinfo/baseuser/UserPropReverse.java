/*
 * Converts between an IUserProperty bean and a list of UserExtBean rows using reflection over the
 * fields that carry a UserProperty annotation. toExtList reads each annotated field through its
 * getter, and toUserProp writes matching rows back through setters. Rows are matched to fields by
 * colCode. Only String and Date fields carry values, with a Date stored as its epoch milliseconds
 * in text form. Any reflection or parse failure is rethrown wrapped in a RuntimeException.
 */
package org.solvera.components.userinfo.baseuser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.userinfo.baseuser.ext.IUserProperty;
import org.solvera.components.userinfo.baseuser.ext.UserProperty;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.string.StringUtils;

public class UserPropReverse {

	/**
	 * Returns null when userProp or its entityClass is null. Accessors are found by name and must
	 * be declared on that class itself, so a field weixin needs getWeixin.
	 */
	public static List<UserExtBean> toExtList(IUserProperty userProp)
	{
		if(userProp == null) return null;
		List<UserExtBean> list = new ArrayList<UserExtBean>();
		try {
			Class<?> c = userProp.entityClass();
			Field[] declaredFields = c!=null?c.getDeclaredFields():null;
			if(declaredFields==null) return null;
			for(Field f:declaredFields)
			{
				UserProperty annotation = f.getAnnotation(UserProperty.class);
				if(PropertyUtil.objectNotEmpty(annotation))
				{
					String colCode = annotation.colCode();
					String colName = annotation.colName();
					Method m = c.getDeclaredMethod("get"+StringUtils.firstLetterToUpperCase(f.getName()));
					Object obj = m.invoke(userProp);
					// A null value or any type other than String or Date stays as the empty
					// string; a Date 1000 ms after the epoch becomes "1000".
					String colValue = "";
					if(obj instanceof String){
						colValue = (String)obj;
					}
					if(obj instanceof Date){
						Date d = (Date)obj;
						colValue = d.getTime()+"";
					}
					list.add(new UserExtBean(colName, colCode, colValue));
				}
			}
			return list;
		}catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	};
	/**
	 * Builds c with its no-argument constructor, then checks every row against every annotated
	 * field by colCode. An empty or null list returns a fresh instance with nothing set.
	 */
	public static IUserProperty toUserProp(List<UserExtBean> extList,Class<?> c){
		IUserProperty prop = null;
		try {
			prop = (IUserProperty) c.newInstance();
			if(PropertyUtil.objectNotEmpty(extList)){
				for (UserExtBean ext : extList) {
					Field[] declaredFields = c!=null?c.getDeclaredFields():null;
					if(declaredFields==null) return null;
					for(Field f:declaredFields)
					{
						UserProperty annotation = f.getAnnotation(UserProperty.class);
						if(PropertyUtil.objectNotEmpty(annotation))
						{
							String colCode = annotation.colCode();
							if(ext.getColCode().equals(colCode)){
								Class<?> type = f.getType();
								Method m = c.getDeclaredMethod("set"+StringUtils.firstLetterToUpperCase(f.getName()),f.getType());
								if(type.equals(String.class)){
									m.invoke(prop,ext.getColValue());
								}
								if(type.equals(Date.class)){
									Date date = null;
									// An empty value sets the field to null; text that is not a
									// number fails in parseLong and ends in the RuntimeException
									// below.
									if(PropertyUtil.objectNotEmpty(ext.getColValue())){
										date = new Date(Long.parseLong(ext.getColValue()));
									}
									m.invoke(prop,date);
								}
								
							}
						}
					}
					
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		 
		return prop;
	}
}
