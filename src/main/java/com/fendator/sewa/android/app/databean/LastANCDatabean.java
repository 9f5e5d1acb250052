package com.fendator.sewa.android.app.databean;

/**
 * The last ANC visit of a beneficiary as the server sends it in the Asha's data pool: the visit
 * fields of PreANCVisitMobDataBean, with id holding the beneficiary id, plus the total IFA tablets
 * taken over the pregnancy.
 */
public class LastANCDatabean extends PreANCVisitMobDataBean {

    private Integer totalIFATabletTaken;

    public Integer getTotalIFATabletTaken() {
        return totalIFATabletTaken;
    }
}
