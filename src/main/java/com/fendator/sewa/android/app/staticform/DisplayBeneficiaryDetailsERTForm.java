/*
 * Shows one beneficiary's details for a notification task as a read-only screen, and on the next
 * button fills a shared property table and opens the follow-on form. The constructor reads the
 * notification stored in SharedStructureData, looks up the matching MyClientERTBean through
 * MyClientERTDao and builds the body panel once. onClick later reuses the two beans stored during
 * that build. setSharedPropertyFromSchedule clears and refills
 * SharedStructureData.relatedPropertyHashTable from the task code, the client type and the
 * record's flags, and returns the navigation id passed to activity.changeActivity. A single static
 * instance lives until resetForm clears it, so the shared notification must be set before
 * getInstance is first called.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.activity.DisplayBeneficiaryDetailsERTActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyListInColorComponent;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Date;

/**
 * Acts as its own click listener. The template builder is passed this instance, and onClick tells
 * the next and back buttons apart by their DynamicUtils ids.
 */
public class DisplayBeneficiaryDetailsERTForm implements View.OnClickListener {
    
    private final DisplayBeneficiaryDetailsERTActivity activity;
    private LinearLayout bodyLayoutContainer;
    /**
     * Single cached form returned by every getInstance call; it keeps the activity and DAO from
     * the first call until resetForm sets it back to null.
     */
    private static DisplayBeneficiaryDetailsERTForm myform;
    private final LinearLayout global_panel;
    private MyProcessDialog processDialog;
    /**
     * Copied from SharedStructureData during construction; onClick and
     * setSharedPropertyFromSchedule read this copy, so resetForm clearing the shared field does
     * not change an already built form.
     */
    private NotificationMobDataBean notificationMobDataBean;
    private final MyClientERTDao myClientERTDao;
    /**
     * Starts as a filter bean and is replaced by the DAO result, so it is null when no record
     * matches; the next button then shows a toast instead of navigating.
     */
    private MyClientERTBean myClientERTByUniqueId;
    /**
     * Starts true and is set false only for PDERT tasks while the panel is built, which swaps the
     * referral question for the discharge date.
     */
    private boolean referralFlag = true;

    /**
     * Builds the whole view up front: first the template panel, then the body container found
     * inside it, then the details panel added to that container. Everything this form shows is
     * fixed at construction.
     */
    private DisplayBeneficiaryDetailsERTForm(DisplayBeneficiaryDetailsERTActivity activity, MyClientERTDao myClientERTDao) {
        this.activity = activity;
        this.myClientERTDao = myClientERTDao;
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        }
        bodyLayoutContainer.addView(displayBeneficiaryDetailsERT());
    }

    /**
     * Lazy creation under the class lock. While an instance exists, later arguments are ignored,
     * e.g. a second activity gets the panel built for the first until resetForm runs.
     */
    public static synchronized DisplayBeneficiaryDetailsERTForm getInstance(DisplayBeneficiaryDetailsERTActivity activity, MyClientERTDao myClientERTDao) {
        if (myform == null) {
            myform = new DisplayBeneficiaryDetailsERTForm(activity, myClientERTDao);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Clears both the cached form and the shared notification, so the next getInstance builds a
     * fresh panel, and that panel shows the login-again message unless the notification is set
     * again first.
     */
    public void resetForm() {
        myform = null;
        SharedStructureData.notificationMobDataBean = null;
    }
    //it will display complete task information which related to ALERTER task 

    private LinearLayout displayBeneficiaryDetailsERT() {
        // Builds a vertical panel of title, sub-title, question and answer views. When the shared
        // notification or the matching record is missing, the panel holds only the login-again
        // message. It also sets the two bean fields and referralFlag that onClick depends on.
        LinearLayout complete_answer_Panel;
        LinearLayout.LayoutParams fullSizeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        complete_answer_Panel = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, fullSizeParams);
        notificationMobDataBean = SharedStructureData.notificationMobDataBean;
        if (notificationMobDataBean != null) {
            // A null isChild is written back as FALSE on the shared bean itself, so the client is
            // looked up as a mother and the equals call below cannot fail on null.
            if (notificationMobDataBean.getIsChild() == null) {
                notificationMobDataBean.setIsChild(Boolean.FALSE);
            }
            // The filter carries only actualId and clientIs, e.g. a notification for beneficiary
            // id 42 with isChild TRUE looks up the record with actual id 42 and client type "C".
            myClientERTByUniqueId = new MyClientERTBean();
            myClientERTByUniqueId.setActualId(notificationMobDataBean.getBeneficiaryId());

            if (notificationMobDataBean.getIsChild().equals(Boolean.TRUE)) {
                myClientERTByUniqueId.setClientIs("C");
            } else {
                myClientERTByUniqueId.setClientIs("M");//it should be short code of mother
            }
            //find record from myClientERT database table
            myClientERTByUniqueId = myClientERTDao.getMyClientERTByFilter(myClientERTByUniqueId);
            // Null here means the DAO found no record for that id and client type, which leads to
            // the message at the end.
            if (myClientERTByUniqueId != null) {
                // The title depends on client type and task code; any other task, MRERT included,
                // adds no title, but the details below still appear.
                if (myClientERTByUniqueId.getClientIs().equalsIgnoreCase("M")) {
                    if (notificationMobDataBean.getTask().equalsIgnoreCase("HRERT")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("High risk case - woman")));
                    } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PDERT")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Post discharge - woman")));
                        // PDERT is the only task that clears referralFlag, so the referral block
                        // below becomes a discharge date block.
                        referralFlag = false;
                    } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FUERT")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Follow up - woman")));
                    }
                } else if (myClientERTByUniqueId.getClientIs().equalsIgnoreCase("C")) {
                    if (notificationMobDataBean.getTask().equalsIgnoreCase("HRERT")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("High risk case - child")));
                    } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PDERT")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Post discharge - child")));
                        referralFlag = false;
                    } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FUERT")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Follow up - child")));
                    }
                }

                complete_answer_Panel.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Beneficiary details")));
                //set beneficiary name
                complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myClientERTByUniqueId.getBeneficiaryName())));
                //set phone number
                String phoneNumber = myClientERTByUniqueId.getPhNoBeneficiary() != null && !myClientERTByUniqueId.getPhNoBeneficiary().equalsIgnoreCase("null") ? myClientERTByUniqueId.getPhNoBeneficiary() : UtilBean.getMyLabel("(Phone No. not available)");
                // phoneNumber holds the stored number unless it is null or the text "null" in any
                // letter case; in those cases it holds the placeholder label, which then goes
                // through getMyLabel a second time here.
                complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(phoneNumber.toString())));
                //set beneficiary address
                complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myClientERTByUniqueId.getBeneficiaryAddress())));
                // The referral answer falls back to "Not available" when null or empty; the PDERT
                // path shows the discharge date instead, treating only null as missing.
                if (referralFlag) {
                    complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Referral done?").trim()));
                    if (myClientERTByUniqueId.getReferalDone() != null && !myClientERTByUniqueId.getReferalDone().equalsIgnoreCase("")) {
                        complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myClientERTByUniqueId.getReferalDone())));
                    } else {
                        complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
                    }
                } else {
                    complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Discharge on:")));
                    //set Discharge on date
                    if (myClientERTByUniqueId.getDischargeOn() != null) {
                        boolean fullDate = false;
                        boolean isDosageView = true;
                        // lmpDate here holds the formatted getDischargeOn value; its third
                        // argument is false, while the diagnosis date below passes true.
                        String lmpDate = UtilBean.convertDateToString(myClientERTByUniqueId.getDischargeOn(), fullDate, false, isDosageView);
                        complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(lmpDate)));
                    } else {
                        complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
                    }
                }

                //set Last Diagnosed 
                complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Last diagnosed with:")));
                // The stored diagnosis value is converted by SewaUtil into the map shown as a
                // coloured list; a null value shows "Not applicable" rather than "Not available".
                if (myClientERTByUniqueId.getAshasDiagnosisWith() != null) {
                    MyListInColorComponent myListInColorComponent = new MyListInColorComponent(activity, SewaUtil.getLICMapValueFromLastDaignosis(myClientERTByUniqueId.getAshasDiagnosisWith()));
                    complete_answer_Panel.addView(myListInColorComponent.getListView());
                } else {
                    complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not applicable")));
                }

                //set diagnosed On date
                complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Diagnosed on:")));
                // Zero counts as no date, so both null and 0 show "Not available".
                if (myClientERTByUniqueId.getDisgnosisOn() != null && myClientERTByUniqueId.getDisgnosisOn() != 0) {
                    boolean fullDate = false;
                    boolean isDosageView = true;
                    String disgnosedOn = UtilBean.convertDateToString(myClientERTByUniqueId.getDisgnosisOn(), fullDate, true, isDosageView);
                    complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(disgnosedOn)));
                } else {
                    complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
                }

                ///set associated asha name
                complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Associated ASHA:")));
                // Name, address and ASHA name go straight to getMyLabel with no missing-value
                // fallback, unlike the phone number and the dates.
                complete_answer_Panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myClientERTByUniqueId.getAshaName())));

            } else {
                // Reached when the notification exists but no record matches its id and client
                // type; the text is the same as for a missing notification.
                complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Client data not available. do login again")));
            }
        } else {
            complete_answer_Panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Client data not available. do login again")));
        }
        return complete_answer_Panel;
    }

    /**
     * Disables the clicked view while handling it and enables it again before returning. The
     * navigation work runs on a separate thread, so the view is enabled again before that thread
     * finishes.
     */
    @Override
    public void onClick(View v) {
        ///disable button
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            //if shared bean and ERT Beneficiary bean are not null then only set shared variable
            if (notificationMobDataBean != null && myClientERTByUniqueId != null) {
                processDialog = new MyProcessDialog(activity, "Please wait.... ");
                processDialog.show();
                // Worker order: fill the shared table, open the next form only if an id came back,
                // finish this activity, then dismiss the dialog. A null id, e.g. from an
                // unrecognised task code, just closes this screen.
                Thread thread = new Thread() {
                    @Override
                    public void run() {

                        String nextFormName = setSharedPropertyFromSchedule();
                        ///navigate to particular form with naviagation id which return from setSharedPropertyFOrSchedule method
                        if (nextFormName != null) {
                            activity.changeActivity(nextFormName);
                        }
                        activity.finish();
                        processDialog.dismiss();
                    }
                };
                thread.start();

            } else {
                SewaUtil.generateToast(activity, "Client data not available. do login again");
                activity.finish();
            }
        } else if (v.getId() == DynamicUtils.ID_BACK_BUTTON) {
            // Back closes the screen without touching the shared property table.
            activity.finish();
        }
        v.setEnabled(true);
    }

    /**
     * Returns the navigation id for the next form after refilling the shared table. HRERT and
     * MRERT give RYWANC, RYWPNC, RYCCC or RYCPNC; PDERT gives PDW, PDC or PDNB; FUERT gives FUW or
     * FUCHILD. Null comes back when a bean is missing or the task is none of these.
     */
    private String setSharedPropertyFromSchedule() {
        String navigaionId;
        if (notificationMobDataBean != null && myClientERTByUniqueId != null) {
            // Clearing first means every key describes this beneficiary; keys a path does not
            // write are absent rather than left over from an earlier form.
            SharedStructureData.relatedPropertyHashTable.clear();
            // These keys are written for every task: local id, actualId under checkSum,
            // beneficiary name and notification id.
            SharedStructureData.relatedPropertyHashTable.put("beneficiaryUniqueId", String.valueOf(myClientERTByUniqueId.getId()));
            SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(myClientERTByUniqueId.getActualId()));
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientERTByUniqueId.getBeneficiaryName());
            SharedStructureData.relatedPropertyHashTable.put("notificationId", notificationMobDataBean.getId().toString());
            //for HRERT and MRERT
            if (notificationMobDataBean.getTask().equalsIgnoreCase("HRERT") || notificationMobDataBean.getTask().equalsIgnoreCase("MRERT")) {
                // Any client type other than "M" takes the child branch here, whereas the display
                // titles only "M" and "C".
                if (myClientERTByUniqueId.getClientIs().equalsIgnoreCase("M")) {
                    if (notificationMobDataBean.getTask().equalsIgnoreCase("HRERT")) {
                        SharedStructureData.relatedPropertyHashTable.put("riskStatusOfBeneficiary", UtilBean.getMyLabel("High Risk Case - Woman"));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("riskStatusOfBeneficiary", UtilBean.getMyLabel("Moderate Risk Case - Woman"));
                    }
                    if (myClientERTByUniqueId.getDobDate() != null && myClientERTByUniqueId.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClientERTByUniqueId.getDobDate().toString());
                    }
                    // The pregnant flag is compared as the text "true" in any case; pregnant
                    // mothers go to RYWANC, others to RYWPNC with only the callPM key added.
                    if (myClientERTByUniqueId.getIsPregnantFlag().equalsIgnoreCase("true")) {
                        // Days since LMP are the millisecond difference divided by 86,400,000 and
                        // truncated. LMP 170 days ago gives 170 > 168, so isAfter24thWeek is T;
                        // exactly 168 gives F; a null LMP gives 0, so F.
                        long difference = myClientERTByUniqueId.getLMPDate() == null ? 0 : new Date().getTime() - myClientERTByUniqueId.getLMPDate();
                        int lmpDiff = (int) (difference / (24 * 60 * 60 * 1000));
                        if (lmpDiff > 168) {
                            SharedStructureData.relatedPropertyHashTable.put("isAfter24thWeek", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("isAfter24thWeek", "F");
                        }
                        SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", String.valueOf(myClientERTByUniqueId.getIfaTabletsGiven()));
                        // callPM falls back to "111" when the login bean has no PM phone or holds
                        // the text "null"; every branch that writes callPM repeats this rule.
                        if (SewaTransformer.loginBean.getPhoneNoOfPM() != null && !SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
                        }

                        // callHospital is always the fixed value "108" on the paths that write it.
                        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");
                        // lmpDiff is reused for the noOfDayFromDate result with 7, or 0 for a null
                        // LMP. Below 17 sets upto16week T, above 20 sets after20week T, and 17
                        // through 20, e.g. 18, leaves both F. A null LMP gives 0, so upto16week T
                        // and after20week F.
                        lmpDiff = myClientERTByUniqueId.getLMPDate() == null ? 0 : UtilBean.noOfDayFromDate(myClientERTByUniqueId.getLMPDate(), 7);
                        if (lmpDiff < 17) {
                            SharedStructureData.relatedPropertyHashTable.put("upto16week", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("upto16week", "F");
                        }
                        if (lmpDiff > 20) {
                            SharedStructureData.relatedPropertyHashTable.put("after20week", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("after20week", "F");
                        }
                        // A null given flag counts as not given, so fhwalreadygiven is F.
                        if (myClientERTByUniqueId.isIsFhwGiven() != null && myClientERTByUniqueId.isIsFhwGiven()) {
                            SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "F");
                        }
                        navigaionId = "RYWANC";
                    } else {
                        if (SewaTransformer.loginBean.getPhoneNoOfPM() != null && !SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
                        }

                        navigaionId = "RYWPNC";
                    }
                } else {
                    if (notificationMobDataBean.getTask().equalsIgnoreCase("HRERT")) {
                        SharedStructureData.relatedPropertyHashTable.put("riskStatusOfBeneficiary", UtilBean.getMyLabel("High Risk Case - Child"));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("riskStatusOfBeneficiary", UtilBean.getMyLabel("Moderate Risk Case - Child"));

                    }
                    // A child whose newborn flag is not the text "true" goes to RYCCC; a newborn
                    // goes to RYCPNC. A weight that is null or prints as "0" leaves prevWeight
                    // absent.
                    if (!myClientERTByUniqueId.getIsNewBornFlag().equalsIgnoreCase("true")) {
                        if (myClientERTByUniqueId.getLastKnownWeightOfChild() != null && !myClientERTByUniqueId.getLastKnownWeightOfChild().toString().equalsIgnoreCase("0")) {
                            SharedStructureData.relatedPropertyHashTable.put("prevWeight", myClientERTByUniqueId.getLastKnownWeightOfChild().toString());
                        }
                        String remainingChildVac = myClientERTByUniqueId.getRemainingVaccinations();
                        if (remainingChildVac != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingChildVac);
                        }

                        SharedStructureData.relatedPropertyHashTable.put("childCurrentAge", myClientERTByUniqueId.getAge());
                        SharedStructureData.relatedPropertyHashTable.put("gender", myClientERTByUniqueId.getGender());

                        // Age in months is first part times 12 plus second part of the "-" split,
                        // e.g. "2-5-10" gives 29; a null age gives 0. The age key is written
                        // either way.
                        int age = 0;
                        if (myClientERTByUniqueId.getAge() != null) {
                            String[] strings = UtilBean.split(myClientERTByUniqueId.getAge(), "-");
                            age = (Integer.parseInt(strings[0]) * 12) + Integer.parseInt(strings[1]);

                        }
                        SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(age));
                        if (myClientERTByUniqueId.getDobDate() != null && myClientERTByUniqueId.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", myClientERTByUniqueId.getDobDate().toString());
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", myClientERTByUniqueId.getDobDate().toString());
                        }
                        SharedStructureData.relatedPropertyHashTable.put("nameOfChild", myClientERTByUniqueId.getBeneficiaryName());
                        if (SewaTransformer.loginBean.getPhoneNoOfPM() != null && !SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
                        }
                        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");

                        navigaionId = "RYCCC";
                    } else {
                        // ageislessthan4 is preset to F so the key exists even when age is null;
                        // it is recomputed below when an age string is present.
                        SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                        // A flag other than true or false writes neither key here; isChildAlive is
                        // written again near the end of this branch in every case.
                        if (myClientERTByUniqueId.getIsAliveFlag().equalsIgnoreCase("true")) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");

                        } else if (myClientERTByUniqueId.getIsAliveFlag().equalsIgnoreCase("false")) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");

                        }
                        // The mother is found by the child's parentId as actualId with client type
                        // "M". If none is found, the mother keys stay absent; otherwise
                        // dobDateForDeathVisitM comes from her record.
                        MyClientERTBean myClientERTMotherRecord = new MyClientERTBean();
                        myClientERTMotherRecord.setActualId(myClientERTByUniqueId.getParentId());
                        myClientERTMotherRecord.setClientIs("M");
                        myClientERTMotherRecord = myClientERTDao.getMyClientERTByFilter(myClientERTMotherRecord);
                        if (myClientERTMotherRecord != null) {
                            if (myClientERTMotherRecord.getIsAliveFlag().equalsIgnoreCase("true")) {
                                SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");

                            } else if (myClientERTMotherRecord.getIsAliveFlag().equalsIgnoreCase("false")) {
                                SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                            }
                            if (myClientERTMotherRecord.getDobDate() != null && myClientERTMotherRecord.getDobDate() != 0) {
                                SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClientERTMotherRecord.getDobDate().toString());
                            }
                        }

                        if (myClientERTByUniqueId.getDobDate() != null && myClientERTByUniqueId.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", myClientERTByUniqueId.getDobDate().toString());
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", myClientERTByUniqueId.getDobDate().toString());
                        }
                        // In this branch the weight is stored under childLastWeight instead of
                        // prevWeight.
                        if (myClientERTByUniqueId.getLastKnownWeightOfChild() != null && !myClientERTByUniqueId.getLastKnownWeightOfChild().toString().equalsIgnoreCase("0")) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight", myClientERTByUniqueId.getLastKnownWeightOfChild().toString());
                        }
                        String remainingChildVac = myClientERTByUniqueId.getRemainingVaccinations();
                        if (remainingChildVac != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingChildVac);
                        }
                        SharedStructureData.relatedPropertyHashTable.put("childCurrentAge", myClientERTByUniqueId.getAge());
                        SharedStructureData.relatedPropertyHashTable.put("gender", myClientERTByUniqueId.getGender());
                        int age = 0;
                        if (myClientERTByUniqueId.getAge() != null) {

                            String[] strings = UtilBean.split(myClientERTByUniqueId.getAge(), "-");
                            // This path also reads a third, day part, so the age string must have
                            // three parts here, while the non-newborn paths read only two.
                            age = (Integer.parseInt(strings[0]) * 12) + Integer.parseInt(strings[1]);
                            int days = Integer.parseInt(strings[2]);

                            // "0-0-3" gives age 0 and days 3, so T; "0-0-5" gives F; "0-1-2" gives
                            // age 1, so F.
                            if (Integer.parseInt(strings[0]) == 0 && age == 0 && days <= 4) {
                                SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                            }

                        }
                        SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(age));

                        if (myClientERTByUniqueId.getSepsisConditionString() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition", myClientERTByUniqueId.getSepsisConditionString());
                        }

                        if (SewaTransformer.loginBean.getPhoneNoOfPM() != null && !SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
                        }

                        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");

                        // This put replaces the isChildAlive written from isAliveFlag: only an
                        // explicit FALSE death-reported value gives T, and null or TRUE gives F.
                        if (myClientERTByUniqueId.isIsDeathReported() != null && !myClientERTByUniqueId.isIsDeathReported()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                        }
                        navigaionId = "RYCPNC";
                    }
                }

            } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PDERT")) {
                //for PDERT
                if (myClientERTByUniqueId.getClientIs().equalsIgnoreCase("M")) {
                    // For PDERT mothers the pregnant flag picks ANC or PNC for
                    // beneficiaryOfANCorPNC; no phone keys are written on this path, and the id is
                    // PDW.
                    if (myClientERTByUniqueId.getIsPregnantFlag().equalsIgnoreCase("true")) {
                        SharedStructureData.relatedPropertyHashTable.put("beneficiaryOfANCorPNC", "ANC");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("beneficiaryOfANCorPNC", "PNC");
                    }
                    if (myClientERTByUniqueId.getDobDate() != null && myClientERTByUniqueId.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClientERTByUniqueId.getDobDate().toString());
                    }
                    navigaionId = "PDW";
                } else {//it is child
                    // Gender is written for both PDERT child paths before the newborn split.
                    SharedStructureData.relatedPropertyHashTable.put("gender", myClientERTByUniqueId.getGender());
                    // The non-newborn PDERT child goes to PDC. Unlike the HRERT and MRERT
                    // non-newborn path, it writes no childCurrentAge or nameOfChild.
                    if (!myClientERTByUniqueId.getIsNewBornFlag().equalsIgnoreCase("true")) {
                        if (myClientERTByUniqueId.getLastKnownWeightOfChild() != null && !myClientERTByUniqueId.getLastKnownWeightOfChild().toString().equalsIgnoreCase("0")) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight", myClientERTByUniqueId.getLastKnownWeightOfChild().toString());
                        }
                        if (myClientERTByUniqueId.getDobDate() != null && myClientERTByUniqueId.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", myClientERTByUniqueId.getDobDate().toString());
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", myClientERTByUniqueId.getDobDate().toString());
                        }
                        String remainingChildVac = myClientERTByUniqueId.getRemainingVaccinations();
                        if (remainingChildVac != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingChildVac);
                        }
                        int age = 0;
                        if (myClientERTByUniqueId.getAge() != null) {

                            String[] strings = UtilBean.split(myClientERTByUniqueId.getAge(), "-");
                            age = (Integer.parseInt(strings[0]) * 12) + Integer.parseInt(strings[1]);

                        }
                        SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(age));
                        if (SewaTransformer.loginBean.getPhoneNoOfPM() != null && !SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
                        }

                        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");

                        navigaionId = "PDC";
                    } else {
                        // The newborn PDERT path mirrors the RYCPNC one, except that isAliveFlag
                        // sets only isChildDeathReported; isChildAlive comes solely from the
                        // death-reported value at the end. The id is PDNB.
                        SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                        if (myClientERTByUniqueId.getLastKnownWeightOfChild() != null && !myClientERTByUniqueId.getLastKnownWeightOfChild().toString().equalsIgnoreCase("0")) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight", myClientERTByUniqueId.getLastKnownWeightOfChild().toString());
                        }
                        String remainingChildVac = myClientERTByUniqueId.getRemainingVaccinations();
                        if (remainingChildVac != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingChildVac);
                        }
                        int age = 0;
                        if (myClientERTByUniqueId.getAge() != null) {

                            String[] strings = UtilBean.split(myClientERTByUniqueId.getAge(), "-");
                            age = (Integer.parseInt(strings[0]) * 12) + Integer.parseInt(strings[1]);
                            int days = Integer.parseInt(strings[2]);

                            if (Integer.parseInt(strings[0]) == 0 && age == 0 && days <= 4) {
                                SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                            }

                        }
                        SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(age));
                        if (myClientERTByUniqueId.getIsAliveFlag().equalsIgnoreCase("true")) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");
                        } else if (myClientERTByUniqueId.getIsAliveFlag().equalsIgnoreCase("false")) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
                        }
                        MyClientERTBean myClientERTMotherRecord = new MyClientERTBean();
                        myClientERTMotherRecord.setActualId(myClientERTByUniqueId.getParentId());
                        myClientERTMotherRecord.setClientIs("M");
                        myClientERTMotherRecord = myClientERTDao.getMyClientERTByFilter(myClientERTMotherRecord);
                        if (myClientERTMotherRecord != null) {
                            if (myClientERTMotherRecord.getIsAliveFlag().equalsIgnoreCase("true")) {
                                SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");

                            } else if (myClientERTMotherRecord.getIsAliveFlag().equalsIgnoreCase("false")) {
                                SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                            }
                            if (myClientERTMotherRecord.getDobDate() != null && myClientERTMotherRecord.getDobDate() != 0) {
                                SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClientERTMotherRecord.getDobDate().toString());
                            }
                        }

                        if (myClientERTByUniqueId.getDobDate() != null && myClientERTByUniqueId.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", myClientERTByUniqueId.getDobDate().toString());
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", myClientERTByUniqueId.getDobDate().toString());
                        }

                        if (SewaTransformer.loginBean.getPhoneNoOfPM() != null && !SewaTransformer.loginBean.getPhoneNoOfPM().equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", SewaTransformer.loginBean.getPhoneNoOfPM());
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("callPM", "111");
                        }

                        SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");

                        if (myClientERTByUniqueId.getSepsisConditionString() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition", myClientERTByUniqueId.getSepsisConditionString());
                        }

                        if (myClientERTByUniqueId.isIsDeathReported() != null && !myClientERTByUniqueId.isIsDeathReported()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                        }
                        navigaionId = "PDNB";
                    }
                }

            } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FUERT")) {
                // FUERT writes only the common keys; "M" gives FUW and any other client type gives
                // FUCHILD.
                if (myClientERTByUniqueId.getClientIs().equalsIgnoreCase("M")) {
                    navigaionId = "FUW";
                } else {
                    navigaionId = "FUCHILD";
                }
            } else {
                // An unrecognised task still clears the table and writes the common keys, but
                // returns null, so onClick opens no form.
                navigaionId = null;
            }

        } else {
            // With either bean missing the table is left untouched and null is returned.
            navigaionId = null;
        }
        return navigaionId;
    }
}
