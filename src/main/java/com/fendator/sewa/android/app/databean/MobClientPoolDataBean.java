/*
 * Gathers one batch of client-pool results into four lists and a Boolean flag, all filled by
 * setters and read back by getters. Only the Map overload of setLastANCDatabeans does any work. It
 * appends the map's values to the ANC list instead of replacing it, so calling it after the List
 * setter, or twice, grows one shared list. toString reports the four lists but not the flag.
 */
package com.fendator.sewa.android.app.databean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobClientPoolDataBean {
   
    private List<BeneficiaryGeneralInfoDatabean> beneficiaryGeneralInfoDatabeans;
    private List<LastANCDatabean> lastANCDatabeans;
    private List<PersonDeathDetailMobDataBean> personDeathDetailMobDataBeans;
    private List<MigratedBeneficiaryDataBean> migratedBeneficiaryDataBeans;
    /**
     * Boxed, so it stays null until set; unboxing it as a boolean while it is null throws
     * NullPointerException.
     */
    private Boolean isNextCallRequired;
    
    public MobClientPoolDataBean() {
    }

    public List<BeneficiaryGeneralInfoDatabean> getBeneficiaryGeneralInfoDatabeans() {
        return beneficiaryGeneralInfoDatabeans;
    }

    public void setBeneficiaryGeneralInfoDatabeans(List<BeneficiaryGeneralInfoDatabean> beneficiaryGeneralInfoDatabeans) {
        this.beneficiaryGeneralInfoDatabeans = beneficiaryGeneralInfoDatabeans;
    }

    public List<LastANCDatabean> getLastANCDatabeans() {
        return lastANCDatabeans;
    }

    public void setLastANCDatabeans(List<LastANCDatabean> lastANCDatabeans) {
        this.lastANCDatabeans = lastANCDatabeans;
    }
    
    /**
     * Walks the map's entries and appends each value to lastANCDatabeans, creating the ArrayList
     * on the first entry only; keys are printed and then dropped. A list passed earlier to the
     * List setter is extended in place, so the caller's list changes too. An empty map leaves a
     * null field null, and a null map fails at entrySet. Example: a list of 2 already set plus a
     * map of 3 gives 5 items, the last 3 in the map's iteration order.
     */
    public void setLastANCDatabeans(Map<Long, LastANCDatabean> lastANCDatabeans) {
        final Set s = lastANCDatabeans.entrySet();
        final Iterator it = s.iterator();
        while (it.hasNext()) {
            final Map.Entry entry = (Map.Entry) it.next();
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            System.out.println("Key : " + key + " Value : " + value);
            if (this.lastANCDatabeans == null) {
                this.lastANCDatabeans = new ArrayList<>();
            }
            this.lastANCDatabeans.add((LastANCDatabean) entry.getValue());
        }
    }

    public List<PersonDeathDetailMobDataBean> getPersonDeathDetailMobDataBeans() {
        return personDeathDetailMobDataBeans;
    }

    public void setPersonDeathDetailMobDataBeans(List<PersonDeathDetailMobDataBean> personDeathDetailMobDataBeans) {
        this.personDeathDetailMobDataBeans = personDeathDetailMobDataBeans;
    }

    public List<MigratedBeneficiaryDataBean> getMigratedBeneficiaryDataBeans() {
        return migratedBeneficiaryDataBeans;
    }

    public void setMigratedBeneficiaryDataBeans(List<MigratedBeneficiaryDataBean> migratedBeneficiaryDataBeans) {
        this.migratedBeneficiaryDataBeans = migratedBeneficiaryDataBeans;
    }

    public Boolean getIsNextCallRequired() {
        return isNextCallRequired;
    }

    public void setIsNextCallRequired(Boolean isNextCallRequired) {
        this.isNextCallRequired = isNextCallRequired;
    }

    @Override
    public String toString() {
        return "MobClientPoolDataBean{" + "beneficiaryGeneralInfoDatabeans=" + beneficiaryGeneralInfoDatabeans + ", lastANCDatabeans=" + lastANCDatabeans + ", personDeathDetailMobDataBeans=" + personDeathDetailMobDataBeans + ", migratedBeneficiaryDataBeans=" + migratedBeneficiaryDataBeans + '}';
    }

    
    
}
