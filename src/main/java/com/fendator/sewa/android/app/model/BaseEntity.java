/*
 * Shared ORMLite base that gives each model one Integer key in the _ID column. Callers must assign
 * the key, since it is not generated, and equality and hashing use it alone.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;

public abstract class BaseEntity {

    @DatabaseField(id = true, columnName = "_ID")
    protected Integer id;

    @Override
    public boolean equals(Object compareObj) {
        if (compareObj == null) {
            return false;
        }
        // Any subclass passes this check, so beans of different types that share a key compare
        // equal.
        if (!(compareObj instanceof BaseEntity)) {
            return false;
        }
        BaseEntity bObj = (BaseEntity) compareObj;
        if (bObj.id == id) {
            return true;
        } else if (bObj.id == null) {
            return id == null;
        } else {
            return bObj.id.equals(id);
        }
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
