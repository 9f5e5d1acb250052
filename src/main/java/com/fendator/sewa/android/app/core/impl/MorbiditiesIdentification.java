package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.beans.IdentifiedMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the morbidities recorded on a Mamta day form.
 */
public class MorbiditiesIdentification {

    /**
     * The vector holds one entry per beneficiary, entries separated by "@#", each written as
     * "name:code,code". For example "Asha Ben:ANM,PIH@#Baby of Asha Ben:LBW". Codes that
     * MorbiditiesConstant does not know are left out; each known one gets its risk factor.
     */
    public List<BeneficiaryMorbidityDetails> findAvailableMAMTAdayMorbidities(String morbidityVector) {
        List<BeneficiaryMorbidityDetails> beneficiaryMorbidityDetails = new ArrayList<>();
        for (String entry : morbidityVector.split("@#")) {
            int separator = entry.lastIndexOf(':');
            if (separator < 0) {
                continue;
            }
            List<IdentifiedMorbidityDetails> identifiedMorbidities = new ArrayList<>();
            for (String code : entry.substring(separator + 1).split(",")) {
                String riskFactor = MorbiditiesConstant.getMorbidityCodeAsKEYandRiskFactorAsVALUE(code.trim());
                if (riskFactor != null) {
                    IdentifiedMorbidityDetails identifiedMorbidity = new IdentifiedMorbidityDetails();
                    identifiedMorbidity.setMorbidityCode(code.trim());
                    identifiedMorbidity.setRiskFactorOfIdentifiedMorbidities(riskFactor);
                    identifiedMorbidities.add(identifiedMorbidity);
                }
            }
            BeneficiaryMorbidityDetails details = new BeneficiaryMorbidityDetails();
            details.setBeneficiaryName(entry.substring(0, separator));
            details.setIdentifieldMorbidities(identifiedMorbidities);
            beneficiaryMorbidityDetails.add(details);
        }
        return beneficiaryMorbidityDetails;
    }
}
