/*
 * Builds an HQL query and its ordered parameter list from an example entity. The caller supplies
 * an empty StringBuffer and list. entityToHQL walks the entity's declared fields by reflection and
 * skips collections, null or empty values and transient fields. For each remaining value it
 * appends one "and name=?" clause and adds the value to params, so the two stay in step.
 */
package com.zaldara.esms.risk.util;

import com.zaldara.esms.risk.base.BaseEntity;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkInfo;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;

import org.apache.commons.lang.StringUtils;

public class ObjectCorvertUtil {
	/**
	 * 将实体对象转换为查询该对象符合条件的HQL语句
	 * 
	 * 将实体以及实体各属性映射的Column的值为空过滤掉，
	 * 将其余实体对象属性值拼接成HQL语句
	 * 
	 * main方法下测试类的参考使用
	 * 
	 * 
	 * @param entity
	 *            传入的实体对象
	 * @param buff
	 *            存储拼接的HQL语句
	 * @param params
	 *            存储拼接的HQL语句中参数的顺序值
	 */
	public static <T extends BaseEntity> void entityToHQL(T entity,
			StringBuffer buff, List<Object> params) {
		try {
			// The runtime class is used, so its simple name becomes the entity after from; a
			// FlowLinkInfo gives "from FlowLinkInfo where 1=1".
			Class<? extends BaseEntity> clazz = entity.getClass();
			// The constant 1=1 condition lets every later clause start with "and", even when no
			// field matches.
			buff.append("from ").append(clazz.getSimpleName())
					.append(" where 1=1 ");
			// getDeclaredFields returns only fields declared on this class, not inherited ones, so
			// inherited fields never become conditions.
			for (Field field : clazz.getDeclaredFields()) {
				// 跳过关联多表，OneToMany，ManyToMany以及serialVersionUID
				if (field.getType() == Set.class
						|| field.getType() == List.class
						|| "serialVersionUID".equals(field.getName())) {
					continue;
				}
				// Needed so private fields can be read through field.get.
				field.setAccessible(true);
				//many to one 下的单表关联
				if(field.getType().getSuperclass() == BaseEntity.class){
					BaseEntity val = (BaseEntity) field.get(entity);
					if(val != null && val.getId() != null){
						buff.append("and ").append(field.getName())
						.append(".id").append("=? ");
						params.add(val.getId());
					}
					continue;
				}
				Annotation[] annotations = field.getDeclaredAnnotations();
				
				// 该实体字段没有注解时直接按属性值拼接
				if (annotations == null || annotations.length == 0) {
					Object argVal = field.get(entity);
					if (argVal == null || "".equals(argVal)) {
						continue;
					} else {
						buff.append("and ").append(field.getName())
								.append("=? ");
						params.add(argVal);
					}
				} else {
					//主键情况的单表
					for (Annotation annotation : annotations) {
						// Annotation types are matched by the text of their name, not by class.
						if (annotation.annotationType().toString().contains("javax.persistence.EmbeddedId")) {
							for (Field idfield : field.getType().getDeclaredFields()) {
								idfield.setAccessible(true);
								if ("serialVersionUID".equals(idfield.getName())) {
									continue;
								}
								// The first annotation of each key field is taken as its Column,
								// and key fields whose column name is empty are skipped.
								Column column = (Column) idfield.getDeclaredAnnotations()[0];
								if (StringUtils.isEmpty(column.name())) {
									continue;
								}
								// Key values are read from the entity's id object rather than from
								// the entity, and are written as fieldName.keyField=?.
								Object idArgVal =idfield.get(entity.getId());
								if (idArgVal == null
										|| "".equals(idArgVal)) {
									continue;
								} else {
									buff.append("and ").append(field.getName()).append(".").append(idfield.getName()).append("=? ");
									params.add(idArgVal);
								}
							}
						}
					}
					
					
					//普通单表情况下
					boolean isTransient = false;
					// Once a Transient annotation is seen the flag stays true, and such fields are
					// left out of the query.
					for (Annotation annotation : annotations) {
						if (!isTransient) {
							isTransient = annotation.annotationType().toString().contains("javax.persistence.Transient");
						}
					}
					if(isTransient){
						continue;
					}
					Object argVal = field.get(entity);
					if (argVal == null || "".equals(argVal)) {
						continue;
					} else {
						buff.append("and ").append(field.getName()).append("=? ");
						params.add(argVal);
					}
				}
			}
		} catch (Exception e) {
			// Reflection failures are rethrown unchecked. By then buff and params may already hold
			// part of the query.
			throw new RuntimeException(e);
		}

	}

	/**
	 * A manual check that fills a FlowLinkInfo with a type id, a name and an order value, then
	 * prints the resulting HQL and its parameters.
	 */
	public static void main(String[] args) {
		StringBuffer buff = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		FlowLinkInfo info = new FlowLinkInfo();
		FlowLinkType flowLinkType = new FlowLinkType();
		flowLinkType.setId(2);
		info.setFlowLinkType(flowLinkType);
		info.setLinkInfoName("2222");
		info.setOrderName(123);
		ObjectCorvertUtil.entityToHQL(info, buff, params);
		System.out.println(buff);
		System.out.println(params);
	}
}
