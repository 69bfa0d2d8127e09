package com.zaldara.esms.risk.util;

import com.zaldara.esms.risk.base.BaseEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;

import org.apache.commons.lang.StringUtils;

public class ObjectCorvertUtil {

    /**
     * Builds an HQL query on the entity's class, adding a condition for each non-empty field
     * and collecting the bound values in {@code params}.
     */
    public static <T extends BaseEntity> void entityToHQL(T entity, StringBuffer buff, List<Object> params) {
        try {
            Class<? extends BaseEntity> clazz = entity.getClass();
            // The "1=1" lets every added condition start with "and ", even when no field is set.
            buff.append("from ").append(clazz.getSimpleName()).append(" where 1=1 ");
            // Only fields declared on this class count; inherited fields never become conditions.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Collection fields never become conditions.
                if(field.getType() != Set.class && field.getType() != List.class
                        && !"serialVersionUID".equals(field.getName())){
                    field.setAccessible(true);
                    // Only direct subclasses of BaseEntity are matched by id; an unset association
                    // or id adds nothing.
                    if(field.getType().getSuperclass() == BaseEntity.class){
                        BaseEntity val = (BaseEntity)field.get(entity);
                        if(val != null && val.getId() != null) {
                            // Each "?" is appended together with its value, so params stays in
                            // placeholder order, e.g. "and name=? and owner.id=? " with ["a", 5].
                            buff.append("and ").append(field.getName()).append(".id").append("=? ");
                            params.add(val.getId());
                        }
                    }else{
                        Annotation[] annotations = field.getDeclaredAnnotations();
                        if(annotations == null || annotations.length == 0){
                            Object argVal = field.get(entity);
                            // Empty strings count as unset; primitive fields are never null, so a
                            // zero still adds a condition.
                            if(argVal != null && !"".equals(argVal)){
                                buff.append("and ").append(field.getName()).append("=? ");
                                params.add(argVal);
                            }
                        }else{
                            for (Annotation annotation : annotations) {
                                if(annotation.annotationType().toString().contains("javax.persistence.EmbeddedId")){
                                    Field[] idFields = field.getType().getDeclaredFields();
                                    for (Field idfield : idFields) {
                                        idfield.setAccessible(true);
                                        if(!"serialVersionUID".equals(idfield.getName())){
                                            // Each embedded-id field must carry @Column as its
                                            // first annotation.
                                            Column column = (Column) idfield.getDeclaredAnnotations()[0];
                                            if( !StringUtils.isEmpty(column.name())){
                                                // Values are read from the entity's own id, not from
                                                // the field itself.
                                                Object idArgVal = idfield.get(entity.getId());
                                                if(idArgVal != null && !"".equals(idArgVal)){
                                                    buff.append("and ").append(field.getName()).append(".").append(idfield.getName()).append("=? ");
                                                    params.add(idArgVal);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            boolean isTransient = false;
                            for (Annotation annotation : annotations) {
                                if(!isTransient){
                                    isTransient = annotation.annotationType().toString().contains("javax.persistence.Transient");
                                }
                            }
                            if (!isTransient){
                                Object argVal = field.get(entity);
                                if(argVal != null && !"".equals(argVal)){
                                    buff.append("and ").append(field.getName()).append("=? ");
                                    params.add(argVal);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // On failure, buff and params keep whatever was appended before the error.
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
    }

}
