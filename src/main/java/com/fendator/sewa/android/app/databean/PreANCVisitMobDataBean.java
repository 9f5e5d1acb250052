/*
 * Holds one visit record as many independent fields set one by one, with no field derived from
 * another and no range or value checks. Most fields are boxed (Boolean, Integer, Long), so null
 * means unset. client, byUser, isActive and isArchive are primitives that start at 0 or false.
 * toString prints every field in declaration order.
 */
package com.fendator.sewa.android.app.databean;

public class PreANCVisitMobDataBean {

    /**
     * Boxed, so a record not yet given an id reads null rather than 0.
     */
    private Long id;
    /**
     * Primitive long: a bean whose client was never set reads 0, which cannot be told apart from a
     * real value of 0.
     */
    private long client;
    /**
     * Free text; any string, including an empty one or null, is stored as given.
     */
    private String daiStatus;
    /**
     * Each Boolean flag below has three states, true, false and null; testing one directly in an
     * if statement throws NullPointerException when it is null.
     */
    private Boolean clothFlag;
    private String deliveryPackStatus;
    private Boolean chiranjeeviFormFlag;
    private Boolean jsyFormFlag;
    private Boolean rsbyCardFlag;
    private Boolean igsmyFormFlag;
    private Boolean kasturbaYojnaFormFlag;
    /**
     * Integer code with no meaning or range defined in this class; any value, including a negative
     * one, is kept.
     */
    private Integer deliveryPlanAt;
    private Integer deliveryPlanPlace;
    private Boolean moneyArrangementFlag;
    private Boolean emergencyCallFlag;
    /**
     * Another Integer code with no values defined here.
     */
    private Integer emergencyHospitalPlan;
    private Boolean personIdentificationFlag;
    private Boolean newbornBathingFlag;
    private Boolean prelactealFeedsFlag;
    private Boolean earlyBreastfeedingFlag;
    private Boolean wrappingFlag;
    private Boolean newbornComplicationsFlag;
    private Boolean kmcFlag;
    private Boolean roomFlag;
    /**
     * Counts held as Integer with no lower or upper bound checked, so negative values and null
     * pass through.
     */
    private Integer ttInjTaken;
    private Integer ifaTabletsTaken;
    /**
     * Primitive like client, so 0 is the unset value. It is separate from lastModifiedBy, which is
     * a String, and nothing keeps the two in step.
     */
    private long byUser;

    /**
     * Primitive booleans start false, so a freshly built bean reads as inactive and not archived
     * until the setters say otherwise.
     */
    private boolean isActive;
    private boolean isArchive;
    /**
     * Long values with no unit fixed here; createdOn and lastModifiedOn are never compared, so a
     * modification time earlier than the creation time is accepted.
     */
    private Long createdOn;
    private String lastModifiedBy;
    private Long lastModifiedOn;

    /**
     * Returns 0 when never set, as the field is primitive.
     */
    public long getByUser() {
        return byUser;
    }

    public void setByUser(long byUser) {
        this.byUser = byUser;
    }

    public Boolean getChiranjeeviFormFlag() {
        return chiranjeeviFormFlag;
    }

    public void setChiranjeeviFormFlag(Boolean chiranjeeviFormFlag) {
        this.chiranjeeviFormFlag = chiranjeeviFormFlag;
    }

    public long getClient() {
        return client;
    }

    public void setClient(long client) {
        this.client = client;
    }

    public Boolean getClothFlag() {
        return clothFlag;
    }

    public void setClothFlag(Boolean clothFlag) {
        this.clothFlag = clothFlag;
    }

    /**
     * May return null; assigning the result to a long unboxes it and throws NullPointerException
     * in that case.
     */
    public Long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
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

    public Integer getDeliveryPlanAt() {
        return deliveryPlanAt;
    }

    public void setDeliveryPlanAt(Integer deliveryPlanAt) {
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The same unboxing rule applies: null comes back when the count was never set.
     */
    public Integer getIfaTabletsTaken() {
        return ifaTabletsTaken;
    }

    public void setIfaTabletsTaken(Integer ifaTabletsTaken) {
        this.ifaTabletsTaken = ifaTabletsTaken;
    }

    public Boolean getIgsmyFormFlag() {
        return igsmyFormFlag;
    }

    public void setIgsmyFormFlag(Boolean igsmyFormFlag) {
        this.igsmyFormFlag = igsmyFormFlag;
    }

    /**
     * The method name doubles the prefix, but JavaBeans introspection strips one "is" and sees a
     * property named isActive. That property pairs with setIsActive as one read-write property.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Follows the same naming as isIsActive, giving a property named isArchive paired with
     * setIsArchive.
     */
    public boolean isIsArchive() {
        return isArchive;
    }

    public void setIsArchive(boolean isArchive) {
        this.isArchive = isArchive;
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

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Long getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(Long lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public Boolean getMoneyArrangementFlag() {
        return moneyArrangementFlag;
    }

    public void setMoneyArrangementFlag(Boolean moneyArrangementFlag) {
        this.moneyArrangementFlag = moneyArrangementFlag;
    }

    public Boolean getNewbornBathingFlag() {
        return newbornBathingFlag;
    }

    public void setNewbornBathingFlag(Boolean newbornBathingFlag) {
        this.newbornBathingFlag = newbornBathingFlag;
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

    public Integer getTtInjTaken() {
        return ttInjTaken;
    }

    public void setTtInjTaken(Integer ttInjTaken) {
        this.ttInjTaken = ttInjTaken;
    }

    public Boolean getWrappingFlag() {
        return wrappingFlag;
    }

    public void setWrappingFlag(Boolean wrappingFlag) {
        this.wrappingFlag = wrappingFlag;
    }

    @Override
    public String toString() {
        // Concatenation turns null boxed fields into the text null and primitives into 0 or false,
        // so unset and default values both appear in the output.
        return "PreANCVisitMobDataBean{" + "id=" + id + ", client=" + client + ", daiStatus=" + daiStatus + ", clothFlag=" + clothFlag + ", deliveryPackStatus=" + deliveryPackStatus + ", chiranjeeviFormFlag=" + chiranjeeviFormFlag + ", jsyFormFlag=" + jsyFormFlag + ", rsbyCardFlag=" + rsbyCardFlag + ", igsmyFormFlag=" + igsmyFormFlag + ", kasturbaYojnaFormFlag=" + kasturbaYojnaFormFlag + ", deliveryPlanAt=" + deliveryPlanAt + ", deliveryPlanPlace=" + deliveryPlanPlace + ", moneyArrangementFlag=" + moneyArrangementFlag + ", emergencyCallFlag=" + emergencyCallFlag + ", emergencyHospitalPlan=" + emergencyHospitalPlan + ", personIdentificationFlag=" + personIdentificationFlag + ", newbornBathingFlag=" + newbornBathingFlag + ", prelactealFeedsFlag=" + prelactealFeedsFlag + ", earlyBreastfeedingFlag=" + earlyBreastfeedingFlag + ", wrappingFlag=" + wrappingFlag + ", newbornComplicationsFlag=" + newbornComplicationsFlag + ", kmcFlag=" + kmcFlag + ", roomFlag=" + roomFlag + ", ttInjTaken=" + ttInjTaken + ", ifaTabletsTaken=" + ifaTabletsTaken + ", byUser=" + byUser + ", isActive=" + isActive + ", isArchive=" + isArchive + ", createdOn=" + createdOn + ", lastModifiedBy=" + lastModifiedBy + ", lastModifiedOn=" + lastModifiedOn + '}';
    }

}
