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
public class QuestionBean {
    @DatabaseField
    private String binding;
    @DatabaseField
    private String datamap;
    private Object event;
    @DatabaseField
    private String formulass;
    private Object helpvideofield;
    private Object hint;
    private Object instruction;
    @DatabaseField
    private Boolean ishidden;
    @DatabaseField
    private Boolean ismandatory;
    private Object length;
    private Object mandatorymessage;
    @DatabaseField
    private int next;
    @DatabaseField
    private int page;
    @DatabaseField
    private int queId;
    @DatabaseField
    private String question;
    private Object relatedpropertyname;
    private Object subform;
    private Object subtitle;
    private Object title;
    @DatabaseField
    private String type;
    @DatabaseField
    private String validationmessage;
    @DatabaseField
    private String validationmethod;
    @DatabaseField
    private String entity;
    @DatabaseField(generatedId = true)
    private Integer id;
    public String getBinding() {
        return binding;
    }
    public void setBinding(String binding) {
        this.binding = binding;
    }
    public String getDatamap() {
        return datamap;
    }
    public void setDatamap(String datamap) {
        this.datamap = datamap;
    }
    public Object getEvent() {
        return event;
    }
    public void setEvent(Object event) {
        this.event = event;
    }
    public String getFormulass() {
        return formulass;
    }
    public void setFormulass(String formulass) {
        this.formulass = formulass;
    }
    public Object getHelpvideofield() {
        return helpvideofield;
    }
    public void setHelpvideofield(Object helpvideofield) {
        this.helpvideofield = helpvideofield;
    }
    public Object getHint() {
        return hint;
    }
    public void setHint(Object hint) {
        this.hint = hint;
    }
    public Object getInstruction() {
        return instruction;
    }
    public void setInstruction(Object instruction) {
        this.instruction = instruction;
    }
    public Boolean getIshidden() {
        return ishidden;
    }
    public void setIshidden(Boolean ishidden) {
        this.ishidden = ishidden;
    }
    public Boolean getIsmandatory() {
        return ismandatory;
    }
    public void setIsmandatory(Boolean ismandatory) {
        this.ismandatory = ismandatory;
    }
    public Object getLength() {
        return length;
    }
    public void setLength(Object length) {
        this.length = length;
    }
    public Object getMandatorymessage() {
        return mandatorymessage;
    }
    public void setMandatorymessage(Object mandatorymessage) {
        this.mandatorymessage = mandatorymessage;
    }
    public int getNext() {
        return next;
    }
    public void setNext(int next) {
        this.next = next;
    }
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public int getQueId() {
        return queId;
    }
    public void setQueId(int queId) {
        this.queId = queId;
    }
    public String getQuestion() {
        return question;
    }
    public void setQuestion(String question) {
        this.question = question;
    }
    public Object getRelatedpropertyname() {
        return relatedpropertyname;
    }
    public void setRelatedpropertyname(Object relatedpropertyname) {
        this.relatedpropertyname = relatedpropertyname;
    }
    public Object getSubform() {
        return subform;
    }
    public void setSubform(Object subform) {
        this.subform = subform;
    }
    public Object getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }
    public Object getTitle() {
        return title;
    }
    public void setTitle(Object title) {
        this.title = title;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getValidationmessage() {
        return validationmessage;
    }
    public void setValidationmessage(String validationmessage) {
        this.validationmessage = validationmessage;
    }
    public String getValidationmethod() {
        return validationmethod;
    }
    public void setValidationmethod(String validationmethod) {
        this.validationmethod = validationmethod;
    }
    public String getEntity() {
        return entity;
    }
    public void setEntity(String entity) {
        this.entity = entity;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
}
