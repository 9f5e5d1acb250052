package com.fendator.sewa.android.app.model;

import java.util.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import android.graphics.*;
import android.os.*;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fendator.sewa.android.app.activity.*;
import com.fendator.sewa.android.app.component.*;
import com.fendator.sewa.android.app.component.listeners.*;
import com.fendator.sewa.android.app.core.*;
import com.fendator.sewa.android.app.core.impl.*;
import com.fendator.sewa.android.app.databean.*;
import com.fendator.sewa.android.app.datastructure.*;
import com.fendator.sewa.android.app.db.*;
import com.fendator.sewa.android.app.db.dao.*;
import com.fendator.sewa.android.app.model.*;
import com.fendator.sewa.android.app.util.*;
import com.fendator.sewa.android.app.staticform.*;
import com.fendator.sewa.android.app.transformer.*;
import com.fendator.sewa.android.app.restclient.*;
import com.fendator.sewa.android.app.restclient.impl.*;
import com.fendator.sewa.android.app.morbidities.beans.*;
import com.fendator.sewa.android.app.morbidities.constants.*;
import com.fendator.sewa.android.app.comparator.*;
import com.fendator.sewa.android.app.thread.*;

@DatabaseTable
public class ListValueBean {
    private Object field;
    private Object fieldType;
    private Object formCode;
    @DatabaseField
    private Integer idOfValue;
    @DatabaseField
    private String value;
    private Object isDownloaded;
    @DatabaseField(generatedId = true)
    private Integer id;
    public Object getField() {
        return field;
    }
    public void setField(Object field) {
        this.field = field;
    }
    public Object getFieldType() {
        return fieldType;
    }
    public void setFieldType(Object fieldType) {
        this.fieldType = fieldType;
    }
    public Object getFormCode() {
        return formCode;
    }
    public void setFormCode(Object formCode) {
        this.formCode = formCode;
    }
    public Integer getIdOfValue() {
        return idOfValue;
    }
    public void setIdOfValue(Integer idOfValue) {
        this.idOfValue = idOfValue;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public Object getIsDownloaded() {
        return isDownloaded;
    }
    public void setIsDownloaded(Object isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
}
