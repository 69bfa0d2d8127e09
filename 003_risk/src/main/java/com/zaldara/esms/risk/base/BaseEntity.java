package com.zaldara.esms.risk.base;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class BaseEntity implements Entity {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -7297351919663495129L;

    /**
     * New exactly while getId() returns null, so the identifier must stay unset until the entity
     * is saved.
     */
    public boolean isNew() {
        return (getId() == null);
    }

    /**
     * Declares that subclasses must override toString()
     */
    @Override
    public abstract String toString();

    /**
     * Declares that subclasses must override equals()
     */
    @Override
    public abstract boolean equals(Object object);

    /**
     * Declares that subclasses must override hashCode()
     */
    @Override
    public abstract int hashCode();

}
