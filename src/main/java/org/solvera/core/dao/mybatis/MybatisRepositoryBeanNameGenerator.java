/*
 * Names scanned beans after the value of their MybatisRepository annotation, and otherwise falls
 * back to Spring's default annotation-based naming.
 */
package org.solvera.core.dao.mybatis;

import java.util.Map;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;

/**
 * @MybatisRepository 接口的 bean 名称取注解的 value
 */
public class MybatisRepositoryBeanNameGenerator extends AnnotationBeanNameGenerator {

	@Override
	public String generateBeanName(BeanDefinition definition, BeanDefinitionRegistry registry) {
		if (definition instanceof AnnotatedBeanDefinition) {
			Map<String, Object> attributes = ((AnnotatedBeanDefinition) definition).getMetadata()
					.getAnnotationAttributes(MybatisRepository.class.getName());
			// When the annotation is missing, the attributes are null; an empty value also falls
			// through. In both cases the default name is used, so no bean ever gets an empty name.
			if (attributes != null && attributes.get("value") != null && !"".equals(attributes.get("value"))) {
				return (String) attributes.get("value");
			}
		}
		return super.generateBeanName(definition, registry);
	}
}
