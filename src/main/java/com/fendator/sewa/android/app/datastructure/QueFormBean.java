package com.fendator.sewa.android.app.datastructure;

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

public class QueFormBean {
    private String datamap;
    private int id;
    private String next;
    private String page;
    private String question;
    private String answer;
    private String binding;
    private Object event;
    private List<FormulaTagBean> formulas;
    private Object helpvideofield;
    private Object hint;
    private Object instruction;
    private String ishidden;
    private String ismandatory;
    private boolean isNextNull;
    private Object length;
    private Object mandatorymessage;
    private List<OptionTagBean> options;
    private Object relatedpropertyname;
    private Object subform;
    private Object subtitle;
    private Object title;
    private String type;
    private List<ValidationTagBean> validations;
    public String getDatamap() {
        return datamap;
    }
    public void setDatamap(String datamap) {
        this.datamap = datamap;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getNext() {
        return next;
    }
    public void setNext(String next) {
        this.next = next;
    }
    public String getPage() {
        return page;
    }
    public void setPage(String page) {
        this.page = page;
    }
    public String getQuestion() {
        return question;
    }
    public void setQuestion(String question) {
        this.question = question;
    }
    public String getAnswer() {
        return answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public String getBinding() {
        return binding;
    }
    public void setBinding(String binding) {
        this.binding = binding;
    }
    public Object getEvent() {
        return event;
    }
    public void setEvent(Object event) {
        this.event = event;
    }
    public List<FormulaTagBean> getFormulas() {
        return formulas;
    }
    public void setFormulas(List<FormulaTagBean> formulas) {
        this.formulas = formulas;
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
    public String getIshidden() {
        return ishidden;
    }
    public void setIshidden(String ishidden) {
        this.ishidden = ishidden;
    }
    public String getIsmandatory() {
        return ismandatory;
    }
    public void setIsmandatory(String ismandatory) {
        this.ismandatory = ismandatory;
    }
    public boolean getIsNextNull() {
        return isNextNull;
    }
    public void setIsNextNull(boolean isNextNull) {
        this.isNextNull = isNextNull;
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
    public List<OptionTagBean> getOptions() {
        return options;
    }
    public void setOptions(List<OptionTagBean> options) {
        this.options = options;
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
    public List<ValidationTagBean> getValidations() {
        return validations;
    }
    public void setValidations(List<ValidationTagBean> validations) {
        this.validations = validations;
    }
}
