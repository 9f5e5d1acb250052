/*
 * Runs a paged discharge check for the client named in the launching intent and stores the answers
 * as a CHECK_DISCHARGE form. The constructor looks up the client and builds all four pages once,
 * but adds only page 0 to the container. onClick moves between pages and refuses to leave page 0
 * or page 2 while their radio group is unanswered. The last Next starts a thread that builds the
 * answer string, fills SharedStructureData and calls DynamicUtils.storeForm. The form is a static
 * singleton kept until resetForm, so currentPage, the answers and path carry over between
 * getInstance calls.
 */
package com.fendator.sewa.android.app.staticform;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.activity.CheckDischargeActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyListInColorComponent;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Four-page static form for the discharge alert (task CDB): discharge question, photo,
 * submit-or-verify choice and completion, in the same shape as FollowUpForm.
 */
public class CheckDischargeForm implements View.OnClickListener {

    /**
     * Also keeps the activity it was created with, so a getInstance call from another activity
     * gets the old form until resetForm clears it.
     */
    private static CheckDischargeForm myform;
    private final CheckDischargeActivity activity;
    SewaService sewaService;
    private final Map<Integer, LinearLayout> mypages;
    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    /**
     * Runs from 0 to 3; on page 3 the next Next submits instead of moving.
     */
    private int currentPage = 0;
    private boolean submit = false;
    private MyProcessDialog processDialog;
    private RadioGroup radioGroup;
    private RadioGroup verification;
    /**
     * "T" or "F" from page 0; it stays null until a choice is made, and the page-0 check keeps
     * Next from leaving the page before that.
     */
    private String selectedAnswer;
    /**
     * Set only through setPath; when it is null, the photo entry is left out of the answer string.
     */
    private String path;
    /**
     * Read from the intent extras; Bundle.getLong gives 0 when the key is absent.
     */
    private long notificationId;
    private MyClientBean myClientByUniqueId;

    private CheckDischargeForm(CheckDischargeActivity activity, SewaService sewaService) {
        this.activity = activity;
        this.sewaService = sewaService;
        this.mypages = new HashMap<>();
        this.global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (this.global_panel != null) {
            this.bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            this.nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            this.backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // Page 0 reads the client's name and diagnosis.
        getMyClient();
        // All four pages are built here, so their widgets and checked answers last as long as the
        // form; moving back and forth reuses them.
        mypages.put(0, showCheckDischargeInitForm());
        mypages.put(1, showPhotoPickerForm());
        mypages.put(2, showSubmitDataForm());
        mypages.put(3, showCheckDischargeCompletionForm());
        // Only page 0 is placed in the container now; each later page is added when Next reaches
        // it.
        bodyLayoutContainer.addView(mypages.get(0), 0);
    }

    /**
     * Only the first call creates the form; later calls return it until resetForm clears it.
     */
    public static synchronized CheckDischargeForm getInstance(CheckDischargeActivity activity, SewaService sewaService) {
        // The method is synchronized, so two threads calling at once still create only one form.
        if (myform == null) {
            myform = new CheckDischargeForm(activity, sewaService);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Clears only the static reference; this object keeps its pages and fields, and the next
     * getInstance builds a new form.
     */
    public void resetForm() {
        myform = null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Reads notificationId and beneficiaryId ("<clientType>-<actualId>") from the intent and looks
     * the client up.
     */
    private void getMyClient() {
        Bundle extras = activity.getIntent().getExtras();
        notificationId = extras.getLong("notificationId");
        // Token 0 becomes clientIs, and token 1, parsed with Long.valueOf, becomes actualId; a
        // non-numeric token 1 throws NumberFormatException.
        String[] beneficiaryIdTokens = UtilBean.split(extras.getString("beneficiaryId"), "-");
        myClientByUniqueId = new MyClientBean();
        myClientByUniqueId.setActualId(Long.valueOf(beneficiaryIdTokens[1]));
        myClientByUniqueId.setClientIs(beneficiaryIdTokens[0]);
        // The probe bean, carrying only actualId and clientIs, is replaced by whatever
        // getMyClientByFilter returns; page 0 and the answer string read the name from that
        // result.
        myClientByUniqueId = sewaService.getMyClientByFilter(myClientByUniqueId);
    }

    private LinearLayout showCheckDischargeInitForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(-1, -1));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Name of beneficiary:")));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, myClientByUniqueId.getBeneficiaryName()));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Last diagnosed with:")));
        // With no diagnosis, a plain "Not applicable" answer replaces the coloured list.
        if (myClientByUniqueId.getLastDiagnosisWith() != null) {
            layout.addView(new MyListInColorComponent(activity, SewaUtil.getLICMapValueFromLastDaignosis(myClientByUniqueId.getLastDiagnosisWith())).getListView());
        } else {
            layout.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not applicable")));
        }
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Has the beneficiary been discharged from the hospital?")));
        radioGroup = new RadioGroup(activity);
        // The fixed ids 1 and 2 let the listener map id 1 to "T" and any other id to "F".
        radioGroup.addView(MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes"), 1));
        radioGroup.addView(MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No"), 2));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedAnswer = checkedId == 1 ? "T" : "F";
            }
        });
        layout.addView(radioGroup);
        return layout;
    }

    private LinearLayout showPhotoPickerForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(-1, -1));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Take photo of the discharge card")));
        // The picker is not linked to path here; the photo reaches the answer only through
        // setPath.
        layout.addView(MyComponentGenerator.getPhotoPickerForStatic(activity));
        return layout;
    }

    private LinearLayout showSubmitDataForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(-1, -1));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Form Entry Completed")));
        layout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("You have successfully completed entering the information in the form.")));
        verification = new RadioGroup(activity);
        verification.addView(MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("I want to submit the data"), 1));
        verification.addView(MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("I want to verify the data"), 2));
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only id 1 sets submit; choosing id 2 after id 1 turns it off again.
                submit = checkedId == 1;
            }
        });
        layout.addView(verification);
        return layout;
    }

    private LinearLayout showCheckDischargeCompletionForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(-1, -1));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Form Completed")));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Check discharge form is completed")));
        return layout;
    }

    /**
     * Returns the message for the current page's unanswered radio group, or null when the page may
     * be left; pages 1 and 3 have no check, so the photo is optional.
     */
    private String pageValidations() {
        switch (currentPage) {
            case 0:
                // RadioGroup reports -1 when no button is checked.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    return "Has the beneficiary been discharged?";
                }
                return null;
            case 2:
                if (verification.getCheckedRadioButtonId() == -1) {
                    return "Do you want to submit or review the data?";
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        // Disabled at the start and enabled again before returning, including right after the
        // submit thread starts.
        view.setEnabled(false);
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            String validation = pageValidations();
            if (validation != null) {
                SewaUtil.generateToast(activity, validation);
            } else if (currentPage < 3) {
                nextButton.setText(UtilBean.getMyLabel("Next"));
                if (currentPage == 2 && !submit) {
                    // Verify: start again from the first page, answers kept in their widgets
                    mypages.get(currentPage).setVisibility(View.GONE);
                    // Removing every view leaves only page 0 in the container, so each later Next
                    // adds its page back at the index equal to its number: from 0, Next adds page
                    // 1 at index 1.
                    bodyLayoutContainer.removeAllViews();
                    currentPage = 0;
                    bodyLayoutContainer.addView(mypages.get(0), 0);
                    mypages.get(0).setVisibility(View.VISIBLE);
                } else {
                    if (currentPage == 2) {
                        // The label becomes "Submit" when moving to page 3, since Next there
                        // stores the form; before every other move it is reset to "Next".
                        nextButton.setText(UtilBean.getMyLabel("Submit"));
                    }
                    // Page n sits at index n of the container
                    mypages.get(currentPage++).setVisibility(View.GONE);
                    LinearLayout layout = mypages.get(currentPage);
                    // Earlier pages stay in the container, hidden: moving from page 1 to page 2
                    // adds page 2 at index 2, after pages 0 and 1.
                    bodyLayoutContainer.addView(layout, currentPage);
                    layout.setVisibility(View.VISIBLE);
                }
            } else {
                processDialog = new MyProcessDialog(activity, "Please wait.... ");
                processDialog.show();
                // Storing runs on this new thread; the activity is finished only after storeForm
                // returns, and the dialog is dismissed last.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        generateAnswerStringForCheckDischarge();
                        activity.finish();
                        processDialog.dismiss();
                    }
                };
                thread.start();
            }
        } else {
            // Back removes the current page from the container at its index and shows the previous
            // page; on page 0 it hands over to the activity's back handling.
            if (currentPage > 0) {
                nextButton.setText(UtilBean.getMyLabel("Next"));
                mypages.get(currentPage).setVisibility(View.GONE);
                // Removing the page at its own index keeps the container aligned, so a later Next
                // adds it again at the same index.
                bodyLayoutContainer.removeViewAt(currentPage);
                mypages.get(--currentPage).setVisibility(View.VISIBLE);
            } else {
                activity.onBackPressed();
            }
        }
        view.setEnabled(true);
        // Back reads "Cancel" only on page 0, where pressing it leaves the activity.
        backButton.setText(UtilBean.getMyLabel(currentPage == 0 ? "Cancel" : "Back"));
    }

    /**
     * Answer string: "1!<name>~2!<T|F>~" and "3!<photo file>~" when a photo was taken.
     */
    private void generateAnswerStringForCheckDischarge() {
        StringBuilder builder = new StringBuilder();
        // With selectedAnswer "F" and no photo, the string ends after "2!F~" and has only two
        // entries.
        builder.append("1!").append(myClientByUniqueId.getBeneficiaryName()).append("~");
        builder.append("2!").append(selectedAnswer).append("~");
        if (path != null) {
            builder.append("3!").append(path).append("~");
        }
        // Cleared first so that only these four keys, and none from an earlier form, are in the
        // table.
        SharedStructureData.relatedPropertyHashTable.clear();
        SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientByUniqueId.getBeneficiaryName());
        SharedStructureData.relatedPropertyHashTable.put("customType", myClientByUniqueId.getClientIs());
        // The client's actualId goes in as checkSum, and its client type goes in as customType.
        SharedStructureData.relatedPropertyHashTable.put("checkSum", myClientByUniqueId.getActualId().toString());
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(notificationId));
        // Subtracts the value held there from the current epoch milliseconds: a stored stamp of
        // 1,000,000 and a store at 1,060,000 leave 60,000.
        SharedStructureData.formFillUpTime = new Date().getTime() - SharedStructureData.formFillUpTime;
        // Stored under form code "CHECK_DISCHARGE" with the answer string just built.
        DynamicUtils.storeForm("CHECK_DISCHARGE", builder.toString());
    }
}
