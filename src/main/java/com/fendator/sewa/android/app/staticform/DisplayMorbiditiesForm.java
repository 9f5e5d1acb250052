package com.fendator.sewa.android.app.staticform;

import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.beans.IdentifiedMorbidityDetails;

import java.util.Comparator;

/**
 * Orderings shared by the morbidity review screens.
 */
public class DisplayMorbiditiesForm {

    /**
     * BeneficiaryMorbidityDetails keeps no type, only the beneficiary's name, so the beneficiaries
     * of one review are ordered by that name.
     */
    public static Comparator<BeneficiaryMorbidityDetails> sortBeneficiaryMorbidityDetailsByBeneficiaryType = new Comparator<BeneficiaryMorbidityDetails>() {
        @Override
        public int compare(BeneficiaryMorbidityDetails first, BeneficiaryMorbidityDetails second) {
            String firstName = first.getBeneficiaryName() == null ? "" : first.getBeneficiaryName();
            String secondName = second.getBeneficiaryName() == null ? "" : second.getBeneficiaryName();
            return firstName.compareToIgnoreCase(secondName);
        }
    };

    /**
     * Highest risk first: R (red), then Y (yellow), then G (green), then anything else. The review
     * screens take the colour of the first entry as the beneficiary's overall status.
     */
    public static Comparator<IdentifiedMorbidityDetails> sortIdentifiedMorbiditiesByRiskFactor = new Comparator<IdentifiedMorbidityDetails>() {
        @Override
        public int compare(IdentifiedMorbidityDetails first, IdentifiedMorbidityDetails second) {
            return rank(first.getRiskFactorOfIdentifiedMorbidities()) - rank(second.getRiskFactorOfIdentifiedMorbidities());
        }

        private int rank(String riskFactor) {
            if ("R".equalsIgnoreCase(riskFactor)) {
                return 0;
            } else if ("Y".equalsIgnoreCase(riskFactor)) {
                return 1;
            } else if ("G".equalsIgnoreCase(riskFactor)) {
                return 2;
            }
            return 3;
        }
    };
}
