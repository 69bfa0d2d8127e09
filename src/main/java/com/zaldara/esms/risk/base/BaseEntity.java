/*
 * Abstract mapped superclass for persisted entities: isNew treats an entity as unsaved while getId
 * returns null, and subclasses must supply equals, hashCode and toString.
 */
package com.zaldara.esms.risk.base;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * 所有实体类的父类
 * 
 */
@MappedSuperclass
public abstract class BaseEntity implements Entity {
    private static final long serialVersionUID = -7297351919663495129L;
    @Transient
	public boolean isNew() {
		return null == getId();
	}
	
	@Override
	public abstract boolean equals(Object o);
	@Override
    public abstract int hashCode();
	@Override
    public abstract String toString();
}
