/*
 * Holds one ORMLite row that stores a long reference named idOfLastAnc alongside many text flags
 * and a few integer codes and counts. The ORM builds instances with the no-argument constructor
 * and maps each annotated field to a column of the same name. Application code goes through the
 * getters and setters, which store and return values as given, with no checks or conversion. The
 * toString method dumps every declared column except the inherited id and ends with a line break.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * With no table name given, ORMLite derives the table name from the class name, and the id used by
 * getId and setId comes from BaseEntity.
 */
@DatabaseTable
public class LastANCBean extends BaseEntity {

    /**
     * This is a primitive long, so it can never be null and is 0 on a freshly built bean. A stored
     * 0 therefore cannot be told apart from a reference that was never set.
     */
    @DatabaseField
    private long idOfLastAnc;
    /**
     * Every flag is a String rather than a boolean, so nothing here limits its values. Code that
     * compares a flag must match whatever text the writer stored, and null means the flag was
     * never set.
     */
    @DatabaseField
    private String chiranjeeviFormFlag;
    @DatabaseField
    private String clothFlag;
    /**
     * Like the flags, daiStatus and deliveryPackStatus are free text with no fixed set of values.
     */
    @DatabaseField
    private String daiStatus;
    @DatabaseField
    private String deliveryPackStatus;
    /**
     * The plan is split across two columns: deliveryPlanAt holds text, and deliveryPlanPlace below
     * holds an Integer code. Either can be null independently of the other.
     */
    @DatabaseField
    private String deliveryPlanAt;
    @DatabaseField
    private Integer deliveryPlanPlace;
    @DatabaseField
    private String earlyBreastfeedingFlag;
    @DatabaseField
    private String emergencyCallFlag;
    /**
     * This is a boxed Integer, so it is null until set, and no range check is applied to it.
     */
    @DatabaseField
    private Integer emergencyHospitalPlan;
    /**
     * The count is a boxed Integer, so null (nothing recorded) stays distinct from a recorded 0.
     * No check here stops negative values.
     */
    @DatabaseField
    private Integer totalIFATabletsTaken;
    @DatabaseField
    private String igsmyFormFlag;
    @DatabaseField
    private String jsyFormFlag;
    @DatabaseField
    private String kasturbaYojnaFormFlag;
    @DatabaseField
    private String kmcFlag;
    @DatabaseField
    private String moneyArrangementFlag;
    @DatabaseField
    private String newbornBathingFlag;
    @DatabaseField
    private String newbornComplicationsFlag;
    @DatabaseField
    private String personIdentificationFlag;
    @DatabaseField
    private String prelactealFeedsFlag;
    @DatabaseField
    private String roomFlag;
    @DatabaseField
    private String rsbyCardFlag;
    @DatabaseField
    private String wrappingFlag;

    /**
     * ORMLite requires this no-argument constructor to create an instance for each row it loads.
     */
    public LastANCBean() {
    }

    public long getIdOfLastAnc() {
        return idOfLastAnc;
    }

    /**
     * Like every setter in this class, this assigns directly without validation. Whatever value is
     * passed in is what gets persisted.
     */
    public void setIdOfLastAnc(long idOfLastAnc) {
        this.idOfLastAnc = idOfLastAnc;
    }

    public String getChiranjeeviFormFlag() {
        return chiranjeeviFormFlag;
    }

    public void setChiranjeeviFormFlag(String chiranjeeviFormFlag) {
        this.chiranjeeviFormFlag = chiranjeeviFormFlag;
    }

    public String getClothFlag() {
        return clothFlag;
    }

    public void setClothFlag(String clothFlag) {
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

    public String getEarlyBreastfeedingFlag() {
        return earlyBreastfeedingFlag;
    }

    public void setEarlyBreastfeedingFlag(String earlyBreastfeedingFlag) {
        this.earlyBreastfeedingFlag = earlyBreastfeedingFlag;
    }

    public String getEmergencyCallFlag() {
        return emergencyCallFlag;
    }

    public void setEmergencyCallFlag(String emergencyCallFlag) {
        this.emergencyCallFlag = emergencyCallFlag;
    }

    public Integer getEmergencyHospitalPlan() {
        return emergencyHospitalPlan;
    }

    public void setEmergencyHospitalPlan(Integer emergencyHospitalPlan) {
        this.emergencyHospitalPlan = emergencyHospitalPlan;
    }

    public Integer getTotalIFATabletsTaken() {
        return totalIFATabletsTaken;
    }

    public void setTotalIFATabletsTaken(Integer totalIFATabletsTaken) {
        this.totalIFATabletsTaken = totalIFATabletsTaken;
    }

    public String getIgsmyFormFlag() {
        return igsmyFormFlag;
    }

    public void setIgsmyFormFlag(String igsmyFormFlag) {
        this.igsmyFormFlag = igsmyFormFlag;
    }

    public String getJsyFormFlag() {
        return jsyFormFlag;
    }

    public void setJsyFormFlag(String jsyFormFlag) {
        this.jsyFormFlag = jsyFormFlag;
    }

    public String getKasturbaYojnaFormFlag() {
        return kasturbaYojnaFormFlag;
    }

    public void setKasturbaYojnaFormFlag(String kasturbaYojnaFormFlag) {
        this.kasturbaYojnaFormFlag = kasturbaYojnaFormFlag;
    }

    public String getKmcFlag() {
        return kmcFlag;
    }

    public void setKmcFlag(String kmcFlag) {
        this.kmcFlag = kmcFlag;
    }

    public String getMoneyArrangementFlag() {
        return moneyArrangementFlag;
    }

    public void setMoneyArrangementFlag(String moneyArrangementFlag) {
        this.moneyArrangementFlag = moneyArrangementFlag;
    }

    public String getNewbornBathingFlag() {
        return newbornBathingFlag;
    }

    public void setNewbornBathingFlag(String newbornBathingFlag) {
        this.newbornBathingFlag = newbornBathingFlag;
    }

    public String getNewbornComplicationsFlag() {
        return newbornComplicationsFlag;
    }

    public void setNewbornComplicationsFlag(String newbornComplicationsFlag) {
        this.newbornComplicationsFlag = newbornComplicationsFlag;
    }

    public String getPersonIdentificationFlag() {
        return personIdentificationFlag;
    }

    public void setPersonIdentificationFlag(String personIdentificationFlag) {
        this.personIdentificationFlag = personIdentificationFlag;
    }

    public String getPrelactealFeedsFlag() {
        return prelactealFeedsFlag;
    }

    public void setPrelactealFeedsFlag(String prelactealFeedsFlag) {
        this.prelactealFeedsFlag = prelactealFeedsFlag;
    }

    public String getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(String roomFlag) {
        this.roomFlag = roomFlag;
    }

    public String getRsbyCardFlag() {
        return rsbyCardFlag;
    }

    public void setRsbyCardFlag(String rsbyCardFlag) {
        this.rsbyCardFlag = rsbyCardFlag;
    }

    public String getWrappingFlag() {
        return wrappingFlag;
    }

    public void setWrappingFlag(String wrappingFlag) {
        this.wrappingFlag = wrappingFlag;
    }

    /**
     * These expose the id field inherited from BaseEntity, which is not declared in this class.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The output is a single line listing every declared column but not the id. The trailing "\n"
     * keeps beans that are logged or concatenated one after another on separate lines.
     */
    @Override
    public String toString() {
        return "LastANCBean{" + "idOfLastAnc=" + idOfLastAnc + ", chiranjeeviFormFlag=" + chiranjeeviFormFlag + ", clothFlag=" + clothFlag + ", daiStatus=" + daiStatus + ", deliveryPackStatus=" + deliveryPackStatus + ", deliveryPlanAt=" + deliveryPlanAt + ", deliveryPlanPlace=" + deliveryPlanPlace + ", earlyBreastfeedingFlag=" + earlyBreastfeedingFlag + ", emergencyCallFlag=" + emergencyCallFlag + ", emergencyHospitalPlan=" + emergencyHospitalPlan + ", totalIFATabletsTaken=" + totalIFATabletsTaken + ", igsmyFormFlag=" + igsmyFormFlag + ", jsyFormFlag=" + jsyFormFlag + ", kasturbaYojnaFormFlag=" + kasturbaYojnaFormFlag + ", kmcFlag=" + kmcFlag + ", moneyArrangementFlag=" + moneyArrangementFlag + ", newbornBathingFlag=" + newbornBathingFlag + ", newbornComplicationsFlag=" + newbornComplicationsFlag + ", personIdentificationFlag=" + personIdentificationFlag + ", prelactealFeedsFlag=" + prelactealFeedsFlag + ", roomFlag=" + roomFlag + ", rsbyCardFlag=" + rsbyCardFlag + ", wrappingFlag=" + wrappingFlag + '}' + "\n";
    }

}
