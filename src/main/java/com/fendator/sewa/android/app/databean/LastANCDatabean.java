package com.fendator.sewa.android.app.databean;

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

public class LastANCDatabean {
    private Boolean chiranjeeviFormFlag;
    private Boolean clothFlag;
    private String daiStatus;
    private String deliveryPackStatus;
    private String deliveryPlanAt;
    private Integer deliveryPlanPlace;
    private Boolean earlyBreastfeedingFlag;
    private Boolean emergencyCallFlag;
    private Integer emergencyHospitalPlan;
    private long id;
    private Boolean igsmyFormFlag;
    private Boolean jsyFormFlag;
    private Boolean kasturbaYojnaFormFlag;
    private Boolean kmcFlag;
    private Boolean moneyArrangementFlag;
    private Boolean newbornComplicationsFlag;
    private Boolean personIdentificationFlag;
    private Boolean prelactealFeedsFlag;
    private Boolean roomFlag;
    private Boolean rsbyCardFlag;
    private Integer totalIFATabletTaken;
    private Boolean wrappingFlag;
    public Boolean getChiranjeeviFormFlag() {
        return chiranjeeviFormFlag;
    }
    public void setChiranjeeviFormFlag(Boolean chiranjeeviFormFlag) {
        this.chiranjeeviFormFlag = chiranjeeviFormFlag;
    }
    public Boolean getClothFlag() {
        return clothFlag;
    }
    public void setClothFlag(Boolean clothFlag) {
        this.clothFlag = clothFlag;
    }
    public String getDaiStatus() {
        return daiStatus;
    }
    public void setDaiStatus(String daiStatus) {
        this.daiStatus = daiStatus;
    }
    public String getDeliveryPackStatus() {
        return deliveryPackStatus;
    }
    public void setDeliveryPackStatus(String deliveryPackStatus) {
        this.deliveryPackStatus = deliveryPackStatus;
    }
    public String getDeliveryPlanAt() {
        return deliveryPlanAt;
    }
    public void setDeliveryPlanAt(String deliveryPlanAt) {
        this.deliveryPlanAt = deliveryPlanAt;
    }
    public Integer getDeliveryPlanPlace() {
        return deliveryPlanPlace;
    }
    public void setDeliveryPlanPlace(Integer deliveryPlanPlace) {
        this.deliveryPlanPlace = deliveryPlanPlace;
    }
    public Boolean getEarlyBreastfeedingFlag() {
        return earlyBreastfeedingFlag;
    }
    public void setEarlyBreastfeedingFlag(Boolean earlyBreastfeedingFlag) {
        this.earlyBreastfeedingFlag = earlyBreastfeedingFlag;
    }
    public Boolean getEmergencyCallFlag() {
        return emergencyCallFlag;
    }
    public void setEmergencyCallFlag(Boolean emergencyCallFlag) {
        this.emergencyCallFlag = emergencyCallFlag;
    }
    public Integer getEmergencyHospitalPlan() {
        return emergencyHospitalPlan;
    }
    public void setEmergencyHospitalPlan(Integer emergencyHospitalPlan) {
        this.emergencyHospitalPlan = emergencyHospitalPlan;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public Boolean getIgsmyFormFlag() {
        return igsmyFormFlag;
    }
    public void setIgsmyFormFlag(Boolean igsmyFormFlag) {
        this.igsmyFormFlag = igsmyFormFlag;
    }
    public Boolean getJsyFormFlag() {
        return jsyFormFlag;
    }
    public void setJsyFormFlag(Boolean jsyFormFlag) {
        this.jsyFormFlag = jsyFormFlag;
    }
    public Boolean getKasturbaYojnaFormFlag() {
        return kasturbaYojnaFormFlag;
    }
    public void setKasturbaYojnaFormFlag(Boolean kasturbaYojnaFormFlag) {
        this.kasturbaYojnaFormFlag = kasturbaYojnaFormFlag;
    }
    public Boolean getKmcFlag() {
        return kmcFlag;
    }
    public void setKmcFlag(Boolean kmcFlag) {
        this.kmcFlag = kmcFlag;
    }
    public Boolean getMoneyArrangementFlag() {
        return moneyArrangementFlag;
    }
    public void setMoneyArrangementFlag(Boolean moneyArrangementFlag) {
        this.moneyArrangementFlag = moneyArrangementFlag;
    }
    public Boolean getNewbornComplicationsFlag() {
        return newbornComplicationsFlag;
    }
    public void setNewbornComplicationsFlag(Boolean newbornComplicationsFlag) {
        this.newbornComplicationsFlag = newbornComplicationsFlag;
    }
    public Boolean getPersonIdentificationFlag() {
        return personIdentificationFlag;
    }
    public void setPersonIdentificationFlag(Boolean personIdentificationFlag) {
        this.personIdentificationFlag = personIdentificationFlag;
    }
    public Boolean getPrelactealFeedsFlag() {
        return prelactealFeedsFlag;
    }
    public void setPrelactealFeedsFlag(Boolean prelactealFeedsFlag) {
        this.prelactealFeedsFlag = prelactealFeedsFlag;
    }
    public Boolean getRoomFlag() {
        return roomFlag;
    }
    public void setRoomFlag(Boolean roomFlag) {
        this.roomFlag = roomFlag;
    }
    public Boolean getRsbyCardFlag() {
        return rsbyCardFlag;
    }
    public void setRsbyCardFlag(Boolean rsbyCardFlag) {
        this.rsbyCardFlag = rsbyCardFlag;
    }
    public Integer getTotalIFATabletTaken() {
        return totalIFATabletTaken;
    }
    public void setTotalIFATabletTaken(Integer totalIFATabletTaken) {
        this.totalIFATabletTaken = totalIFATabletTaken;
    }
    public Boolean getWrappingFlag() {
        return wrappingFlag;
    }
    public void setWrappingFlag(Boolean wrappingFlag) {
        this.wrappingFlag = wrappingFlag;
    }
}
