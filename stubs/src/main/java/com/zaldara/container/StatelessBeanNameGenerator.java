package com.zaldara.container;

import javax.ejb.Stateless;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.util.ClassUtils;

/**
 * Part of the stand-in for the EJB container (ejb-container.xml): names each @Stateless bean by
 * its EJB name, the annotation's name, else the simple class name.
 */
public class StatelessBeanNameGenerator extends AnnotationBeanNameGenerator {

	@Override
	public String generateBeanName(BeanDefinition definition, BeanDefinitionRegistry registry) {
		try {
			Class<?> type = ClassUtils.forName(definition.getBeanClassName(), null);
			Stateless stateless = type.getAnnotation(Stateless.class);
			if (stateless != null) {
				return stateless.name().isEmpty() ? type.getSimpleName() : stateless.name();
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return super.generateBeanName(definition, registry);
	}
}
