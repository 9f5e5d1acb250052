/*
 * Builds one shared morbidity review screen for the activity, then fills the shared property table
 * that later dynamic forms read. The constructor builds the view tree once. It sorts the
 * beneficiary morbidity list from MorbiditiesConstant and shows, for each beneficiary, an overall
 * colour and numbered morbidity names. When a notification bean is set, it adds the diagnosis the
 * DAO has stored, then asks two yes/no questions. Next joins the two answers into
 * SewaUtil.familyUnderstandInMorbidity and calls activity.loadDynamicForm on a worker thread. The
 * prepareHashTable methods rely on state left by that build (overAllstatus and the trimmed
 * morbidity codes) to write status, call numbers, disease names and counts, plus age-based dosages
 * for CC.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.DisplayMorbiditiesERTActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyListInColorComponent;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.beans.IdentifiedMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Collections;
import java.util.List;

/**
 * Lazily created singleton. Screen building and the three prepareHashTable methods share its
 * fields, so the prepare methods give meaningful values only after the constructor has run the
 * build.
 */
public class DisplayMorbiditiesERTForm {

    private final MyClientERTDao myClientERTDao;
    /**
     * Held until resetForm clears it. Until then every getInstance call returns this object,
     * whatever activity or DAO is passed.
     */
    private static DisplayMorbiditiesERTForm myform;
    private final DisplayMorbiditiesERTActivity activity;
    private final LinearLayout globle_layout;
    private LinearLayout parentLayout;
    /**
     * Same list object as MorbiditiesConstant.morbidities, not a copy, so the in-place sorts below
     * also reorder the constant's list for every other reader.
     */
    private final List<BeneficiaryMorbidityDetails> beneficiarysMorbidityDetails = MorbiditiesConstant.morbidities;
    /**
     * Each answer stays null until its radio group is first checked, then becomes "T" for the
     * button with id 1 or "F" otherwise.
     */
    private String agreeWithAnswer;
    private String referralAnswer;
    /**
     * Ends up as "NMF", "R", "Y" or "G" from the last beneficiary whose morbidity list is
     * non-null, and stays null if no such beneficiary exists.
     */
    private String overAllstatus;
    private RadioGroup agreeRadioGroup;
    private RadioGroup referralRadioGroup;
    private MyProcessDialog processDialog;
    /**
     * True once any beneficiary has a non-empty morbidity list. When false, Next just finishes the
     * activity.
     */
    private boolean isMorbidityFound;
    /**
     * Set true under the same condition as isMorbidityFound, and never set back to false on this
     * instance. While false, the referral answer is forced to No.
     */
    private boolean flag = false;

    /**
     * Builds the whole screen at construction, so it reflects the morbidity list as it is at the
     * first getInstance call after a reset.
     */
    private DisplayMorbiditiesERTForm(DisplayMorbiditiesERTActivity activity, MyClientERTDao myClientERTDao) {
        this.activity = activity;
        this.myClientERTDao = myClientERTDao;
        globle_layout = MyComponentGenerator.getLinearLayout(activity, -1, 1, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        setViewAsMobidityScreenERT();
    }

    /**
     * Synchronized so two concurrent first calls cannot create two instances. Only the arguments
     * of the creating call are kept.
     */
    public synchronized static DisplayMorbiditiesERTForm getInstance(DisplayMorbiditiesERTActivity value_activity, MyClientERTDao myClientERTDao) {
        if (myform == null) {
            myform = new DisplayMorbiditiesERTForm(value_activity, myClientERTDao);
        }
        return (myform);
    }

    public LinearLayout getLayout() {
        return this.globle_layout;
    }

    /**
     * Only drops the static reference and the notification bean. Whoever still holds the old
     * instance can keep using it, and the next getInstance builds a new screen.
     */
    public void resetForm() {
        myform = null;
        SharedStructureData.notificationMobDataBean = null;
    }

    /**
     * parentLayout is built at most once per instance. Later calls only reattach it to the outer
     * layout.
     */
    private void setViewAsMobidityScreenERT() {
        if (parentLayout == null) {
            buildMorbidityScreen();
        }
        this.globle_layout.removeAllViews();
        this.globle_layout.addView(parentLayout);
    }

    /**
     * Fills a scrollable vertical form and adds the action button below the scroll view, directly
     * in parentLayout, so it stays visible while the form scrolls.
     */
    private void buildMorbidityScreen() {
        parentLayout = MyComponentGenerator.getLinearLayout(activity, -1, 1, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        parentLayout.setBackgroundResource(SewaUtil.BODY_GRADIENT);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 200));
        LinearLayout formLayout = new LinearLayout(activity);
        formLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setPadding(5, 5, 5, 5);
        scrollView.addView(formLayout);
        parentLayout.addView(scrollView);
        List<IdentifiedMorbidityDetails> identifieldMorbidities;
        isMorbidityFound = false;
        // With no beneficiaries there are no questions, only a message and a Cancel button that
        // closes the activity. Both answers and overAllstatus stay null in this case.
        if (beneficiarysMorbidityDetails == null || beneficiarysMorbidityDetails.isEmpty()) {
            formLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("No morbidity found")));
            final Button nextButton = MyComponentGenerator.getButton(activity, UtilBean.getMyLabel("Cancel"), LayoutParams.FILL_PARENT, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.1f));
            nextButton.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {
                    activity.finish();
                }
            });
            parentLayout.addView(nextButton);
        } else {
            // Sorts in place with the comparator defined in DisplayMorbiditiesForm, which fixes
            // the order in which beneficiaries are shown.
            Collections.sort(beneficiarysMorbidityDetails, DisplayMorbiditiesForm.sortBeneficiaryMorbidityDetailsByBeneficiaryType);
            if (beneficiarysMorbidityDetails.size() > 0) {
                formLayout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Current Diagnosis:")));
            }
            for (BeneficiaryMorbidityDetails beneficiarysMorbidityDetail : beneficiarysMorbidityDetails) {
                identifieldMorbidities = beneficiarysMorbidityDetail.getIdentifieldMorbidities();
                if (identifieldMorbidities != null) {
                    // After this sort, element 0 alone decides the beneficiary's overall colour
                    // and status.
                    Collections.sort(identifieldMorbidities, DisplayMorbiditiesForm.sortIdentifiedMorbiditiesByRiskFactor);
                    String qustion_label = UtilBean.getMyLabel("No morbidity found");
                    // Reset for each beneficiary, so the field keeps only the last one's value.
                    // Example: the first beneficiary is red and the second has an empty list, so
                    // overAllstatus ends as "NMF".
                    overAllstatus = "NMF";
                    if (identifieldMorbidities != null && identifieldMorbidities.isEmpty() == false) {
                        // A risk letter other than R, Y or G leaves the label as "No morbidity
                        // found" and the status "NMF", but flag is still set true.
                        if (identifieldMorbidities.get(0).getRiskFactorOfIdentifiedMorbidities().equalsIgnoreCase("R")) {
                            qustion_label = "Red";
                            overAllstatus = "R";
                        } else if (identifieldMorbidities.get(0).getRiskFactorOfIdentifiedMorbidities().equalsIgnoreCase("Y")) {
                            qustion_label = "Yellow";
                            overAllstatus = "Y";
                        } else if (identifieldMorbidities.get(0).getRiskFactorOfIdentifiedMorbidities().equalsIgnoreCase("G")) {
                            qustion_label = "Green";
                            overAllstatus = "G";
                        }
                        flag = true;
                    }
                    final TextView overAll_textView = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel(qustion_label));
                    // The colour is chosen from the untranslated label ("Red", "Yellow", "Green"),
                    // not from the translated text shown.
                    SewaUtil.setColor(overAll_textView, qustion_label);
                    formLayout.addView(overAll_textView);
                    if (identifieldMorbidities != null && identifieldMorbidities.isEmpty() == false) {
                        isMorbidityFound = true;
                        // Numbering restarts at 1 for each beneficiary.
                        int morbidityNo = 1;
                        for (IdentifiedMorbidityDetails identifieldMorbidity : identifieldMorbidities) {
                            StringBuilder what_s = new StringBuilder(String.valueOf(morbidityNo)).append(". ");
                            // Keeps only the text before the first "-" and writes it back into the
                            // bean. For example "ABC-2" becomes "ABC", and the prepare methods
                            // later report that trimmed code as diseaseName.
                            String[] codeParts = UtilBean.split(identifieldMorbidity.getMorbidityCode(), "-");
                            if (codeParts != null && codeParts.length > 0 && codeParts[0] != null) {
                                identifieldMorbidity.setMorbidityCode(codeParts[0]);
                            }
                            // The trimmed code is mapped to a morbidity name through
                            // MorbiditiesConstant, then passed through the label lookup for
                            // display.
                            what_s.append(UtilBean.getMyLabel(MorbiditiesConstant.getMorbidityCodeAsKEYandMorbidityNameAsVALUE(identifieldMorbidity.getMorbidityCode())));
                            final TextView identifieldMorbidity_textView = MyComponentGenerator.generateQuestionView(null, null, activity, what_s.toString());
                            SewaUtil.setColor(identifieldMorbidity_textView, identifieldMorbidity.getRiskFactorOfIdentifiedMorbidities());
                            formLayout.addView(identifieldMorbidity_textView);
                            morbidityNo++;
                        }
                    }
                }
            }
            // The stored diagnosis is shown only when a notification bean was set before this
            // screen was built.
            if (SharedStructureData.notificationMobDataBean != null) {
                MyClientERTBean myClientERTBean = new MyClientERTBean();
                myClientERTBean.setActualId(SharedStructureData.notificationMobDataBean.getBeneficiaryId());
                // A null or false isChild looks up the record as "M", and true looks it up as "C".
                myClientERTBean.setClientIs(SharedStructureData.notificationMobDataBean.getIsChild() != null && SharedStructureData.notificationMobDataBean.getIsChild() != false ? "C" : "M");
                myClientERTBean = myClientERTDao.getMyClientERTByFilter(myClientERTBean);
                formLayout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Asha's diagnosis:")));
                // The subtitle is added even when the DAO finds no record or the record has no
                // stored diagnosis. In that case nothing appears under it.
                if (myClientERTBean != null && myClientERTBean.getAshasDiagnosisWith() != null) {
                    formLayout.addView(new MyListInColorComponent(activity, SewaUtil.getLICMapValueFromLastDaignosis(myClientERTBean.getAshasDiagnosisWith())).getListView());
                }
            }
            formLayout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Do you agree with the diagnosis?")));
            // The listener treats checked id 1 as Yes and any other id as No, which matches the
            // ids 1 and 2 given to the buttons here.
            agreeRadioGroup = new android.widget.RadioGroup(activity);
            RadioButton rbyes = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes"), 1);
            RadioButton rbno = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No"), 2);
            // This one LayoutParams object is reused for all four radio buttons in both groups.
            android.widget.RadioGroup.LayoutParams params = new android.widget.RadioGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
            agreeRadioGroup.addView(rbyes, params);
            agreeRadioGroup.addView(rbno, params);
            agreeRadioGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup arg0, int checkedid) {
                    if (checkedid == 1) {
                        agreeWithAnswer = "T";
                    } else {
                        agreeWithAnswer = "F";
                    }
                }
            });
            formLayout.addView(agreeRadioGroup);

            formLayout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Is the referral required?")));
            referralRadioGroup = new android.widget.RadioGroup(activity);
            RadioButton rbreferralyes = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes"), 1);
            RadioButton rbreferralno = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No"), 2);
            referralRadioGroup.addView(rbreferralyes, params);
            referralRadioGroup.addView(rbreferralno, params);
            referralRadioGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup arg0, int checkedid) {
                    if (checkedid == 1) {
                        referralAnswer = "T";
                    } else {
                        referralAnswer = "F";
                    }
                    // The referral answer is also pushed into the shared table on every change,
                    // not only when Next is pressed.
                    SharedStructureData.relatedPropertyHashTable.put("refereRequired", referralAnswer);
                }
            });
            formLayout.addView(referralRadioGroup);

            // setChecked runs after the listener is attached, so it fires the listener.
            // referralAnswer becomes "F" and "refereRequired" is stored as "F" without any user
            // input.
            if (!flag) {
                rbreferralno.setChecked(true);
                referralRadioGroup.setEnabled(false);
                rbreferralyes.setEnabled(false);
                rbreferralno.setEnabled(false);
            }

            final Button nextButton = MyComponentGenerator.getButton(activity, UtilBean.getMyLabel("Next").toUpperCase(), LayoutParams.FILL_PARENT, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.1f));
            nextButton.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {
                    // Checks run in order: no morbidity ends the screen, then each unanswered
                    // question shows a toast and stops. The form loads only when both answers are
                    // set.
                    if (!isMorbidityFound) {
                        activity.finish();
                    } else if (agreeWithAnswer == null) {
                        SewaUtil.generateToast(activity, UtilBean.getMyLabel("Do you agree with ASHA's diagnosis?"));
                    } else if (referralAnswer == null) {
                        SewaUtil.generateToast(activity, UtilBean.getMyLabel("Is referral required?"));
                    } else {
                        // The dialog is shown on the click thread before the worker starts. The
                        // worker dismisses it after loadDynamicForm returns.
                        processDialog = new MyProcessDialog(activity, "Please wait.... ");
                        processDialog.show();
                        Thread th = new Thread() {
                            public void run() {
                                // For example, agreeing and not referring gives "T-F".
                                SewaUtil.familyUnderstandInMorbidity = new StringBuilder(agreeWithAnswer).append("-").append(referralAnswer).toString();
                                activity.loadDynamicForm();
                                processDialog.dismiss();
                            }
                        };
                        th.start();
                    }
                }
            });
            parentLayout.addView(nextButton);
        }
    }

    /**
     * Writes the overall status, the fixed call values and the disease keys into the shared table.
     * It iterates the same shared list as the build, so it expects that list to be non-null.
     */
    public void prepareHashTableForPNCMorbidity() {
        List<IdentifiedMorbidityDetails> identifieldMorbidities;
        SharedStructureData.relatedPropertyHashTable.put("overallStatus", overAllstatus);
        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");
        // A PM phone that is null, or the literal text "null" in any case, is replaced by the
        // fixed fallback value.
        if (SewaTransformer.loginBean.getPhoneNoOfPM() == null || SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
        } else {
            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
        }
        // Each beneficiary with a non-null list rewrites the same keys, so the table ends with the
        // values of the last such beneficiary.
        for (BeneficiaryMorbidityDetails beneficiarysMorbidityDetail : beneficiarysMorbidityDetails) {
            identifieldMorbidities = beneficiarysMorbidityDetail.getIdentifieldMorbidities();
            if (identifieldMorbidities != null) {
                Collections.sort(identifieldMorbidities, DisplayMorbiditiesForm.sortIdentifiedMorbiditiesByRiskFactor);
                int i = 0;
                int countOfdisease = 0;
                String diseaseName;
                for (IdentifiedMorbidityDetails identifieldMorbidity : identifieldMorbidities) {
                    diseaseName = identifieldMorbidity.getMorbidityCode();
                    // Key names follow the sorted index. For example, a list sorted as R, R, Y
                    // gives diseaseName, diseaseName1 and diseaseName2, with remainingDisease "3"
                    // and remainingRedDisease "2". Higher-numbered keys left by a longer earlier
                    // list are not removed.
                    if (i == 0) {
                        SharedStructureData.relatedPropertyHashTable.put("diseaseName", diseaseName);
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("diseaseName" + String.valueOf(i), diseaseName);
                    }
                    //count of red disease
                    if (identifieldMorbidity.getRiskFactorOfIdentifiedMorbidities().equalsIgnoreCase("R")) {
                        ++countOfdisease;
                    }
                    i++;
                }
                // remainingDisease holds the full list size, counting every morbidity, not only
                // the ones left after the first.
                SharedStructureData.relatedPropertyHashTable.put("remainingDisease", String.valueOf((identifieldMorbidities.size())));
                SharedStructureData.relatedPropertyHashTable.put("remainingRedDisease", String.valueOf(countOfdisease));
            }
        }
    }

    /**
     * Writes the same keys with the same logic as prepareHashTableForPNCMorbidity, so a change to
     * one usually needs the same change in the other.
     */
    public void prepareHashTableForANCMorbidity() {
        List<IdentifiedMorbidityDetails> identifieldMorbidities;
        SharedStructureData.relatedPropertyHashTable.put("overallStatus", overAllstatus);
        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");
        if (SewaTransformer.loginBean.getPhoneNoOfPM() == null || SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
        } else {
            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
        }
        for (BeneficiaryMorbidityDetails beneficiarysMorbidityDetail : beneficiarysMorbidityDetails) {
            identifieldMorbidities = beneficiarysMorbidityDetail.getIdentifieldMorbidities();
            if (identifieldMorbidities != null) {
                Collections.sort(identifieldMorbidities, DisplayMorbiditiesForm.sortIdentifiedMorbiditiesByRiskFactor);
                int i = 0;
                int countOfdisease = 0;
                String diseaseName;
                for (IdentifiedMorbidityDetails identifieldMorbidity : identifieldMorbidities) {
                    diseaseName = identifieldMorbidity.getMorbidityCode();
                    if (i == 0) {
                        SharedStructureData.relatedPropertyHashTable.put("diseaseName", diseaseName);
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("diseaseName" + String.valueOf(i), diseaseName);
                    }
                    //count of red disease
                    if (identifieldMorbidity.getRiskFactorOfIdentifiedMorbidities().equalsIgnoreCase("R")) {
                        ++countOfdisease;
                    }
                    i++;
                }
                SharedStructureData.relatedPropertyHashTable.put("remainingDisease", String.valueOf((identifieldMorbidities.size())));
                SharedStructureData.relatedPropertyHashTable.put("remainingRedDisease", String.valueOf(countOfdisease));
            }
        }
    }

    /**
     * Like the PNC and ANC versions but without callPM. For each beneficiary with a non-null list
     * it also derives an age in months and stores dosage strings computed from it.
     */
    public void prepareHashTableForCCMorbidity() {
        List<IdentifiedMorbidityDetails> identifieldMorbidities;
        SharedStructureData.relatedPropertyHashTable.put("overallStatus", overAllstatus);
        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");
        for (BeneficiaryMorbidityDetails beneficiarysMorbidityDetail : beneficiarysMorbidityDetails) {
            identifieldMorbidities = beneficiarysMorbidityDetail.getIdentifieldMorbidities();
            if (identifieldMorbidities != null) {
                Collections.sort(identifieldMorbidities, DisplayMorbiditiesForm.sortIdentifiedMorbiditiesByRiskFactor);
                int i = 0;
                int countOfdisease = 0;
                String diseaseName;
                for (IdentifiedMorbidityDetails identifieldMorbidity : identifieldMorbidities) {
                    diseaseName = identifieldMorbidity.getMorbidityCode();
                    if (i == 0) {
                        SharedStructureData.relatedPropertyHashTable.put("diseaseName", diseaseName);
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("diseaseName" + String.valueOf(i), diseaseName);
                    }
                    //count of red disease
                    if (identifieldMorbidity.getRiskFactorOfIdentifiedMorbidities().equalsIgnoreCase("R")) {
                        ++countOfdisease;
                    }
                    i++;
                }
                SharedStructureData.relatedPropertyHashTable.put("remainingDisease", String.valueOf((identifieldMorbidities.size())));
                SharedStructureData.relatedPropertyHashTable.put("remainingRedDisease", String.valueOf(countOfdisease));
                // "age" may be missing, in which case it stays null. If it is present but not
                // numeric, Integer.valueOf throws NumberFormatException.
                String ageValue = SharedStructureData.relatedPropertyHashTable.get("age");
                Integer age = ageValue != null ? Integer.valueOf(ageValue) : null;
                int ageInMonth = 0;
                // ageFromECR is expected as "years-months". For example "2-5" gives 2 * 12 + 5 =
                // 29 months, and a value without two numeric parts fails to parse.
                String ageFromECR = SharedStructureData.relatedPropertyHashTable.get("ageFromECR");
                if (ageFromECR != null) {
                    // The raw ECR age text is copied to childCurrentAge unchanged, before it is
                    // parsed.
                    SharedStructureData.relatedPropertyHashTable.put("childCurrentAge", ageFromECR);
                }
                if (ageFromECR != null) {
                    String arr[] = UtilBean.split(ageFromECR, "-");
                    ageInMonth = (Integer.parseInt(arr[0])) * 12 + Integer.parseInt(arr[1]);
                }
                // A present "age" value is used directly as the month count and overrides the ECR
                // value. With neither key present, ageInMonth stays 0 for every dosage lookup.
                if (age != null) {
                    ageInMonth = age;
                }
                // Each dosage is stored only when its helper returns non-null. A null result
                // leaves any value already under that key in place.
                String ironFolicAcidDosage = UtilBean.getIronFolicAcidTablet(ageInMonth);
                if (ironFolicAcidDosage != null) {
                    SharedStructureData.relatedPropertyHashTable.put("ironFolicAcidTabletDosage", ironFolicAcidDosage);
                }
                String chloroqineDosage = UtilBean.getChlorquineTabletDosage(ageInMonth);
                // Unlike the other dosages, the chloroquine value is stored without a null check.
                SharedStructureData.relatedPropertyHashTable.put("chloroquineDosage", chloroqineDosage);

                String pcmDosage = UtilBean.getPCMTabletDosage(ageInMonth);
                if (pcmDosage != null) {
                    SharedStructureData.relatedPropertyHashTable.put("pcmDosage", pcmDosage);
                }
                String vitaminADosage = UtilBean.getVitaminADosage(ageInMonth);
                if (vitaminADosage != null) {
                    SharedStructureData.relatedPropertyHashTable.put("vitaminADosage", vitaminADosage);
                }
                String orsnoDosage = UtilBean.getDosageForDiarrhoeaWithoutDehydration(ageInMonth);
                if (orsnoDosage != null) {
                    SharedStructureData.relatedPropertyHashTable.put("orsnoDosage", orsnoDosage);
                }
                String orssomeDosage = UtilBean.getDosageForDiarrhoeaWithDehydration(ageInMonth);
                if (orssomeDosage != null) {
                    SharedStructureData.relatedPropertyHashTable.put("orssomeDosage", orssomeDosage);
                }
            }
        }
    }
}
