package com.fendator.sewa.android.app.comparator;

import com.fendator.sewa.android.app.model.MyClientBean;

import java.util.Comparator;

/**
 * Sort keys for beneficiaries. getComparator chains several keys: the first key that tells two
 * beneficiaries apart decides their order. A null value sorts after any other value.
 */
public enum MyClientBeanComparator implements Comparator<MyClientBean> {

    /**
     * Women ("M") come before children ("C").
     */
    BENEFICIARY_TYPE {
        @Override
        public int compare(MyClientBean o1, MyClientBean o2) {
            if (o1.getClientIs() == null || o2.getClientIs() == null) {
                return ScheduleVisitComparator.compareNulls(o1.getClientIs(), o2.getClientIs());
            }
            return o2.getClientIs().compareTo(o1.getClientIs());
        }
    },
    BENEFICIARY_NAME {
        @Override
        public int compare(MyClientBean o1, MyClientBean o2) {
            if (o1.getBeneficiaryName() == null || o2.getBeneficiaryName() == null) {
                return ScheduleVisitComparator.compareNulls(o1.getBeneficiaryName(), o2.getBeneficiaryName());
            }
            return o1.getBeneficiaryName().compareToIgnoreCase(o2.getBeneficiaryName());
        }
    };

    public static Comparator<MyClientBean> getComparator(final MyClientBeanComparator... options) {
        return ScheduleVisitComparator.getComparator(options);
    }
}
