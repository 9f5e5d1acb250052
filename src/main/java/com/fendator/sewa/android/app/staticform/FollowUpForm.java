/*
 * Builds a four-page follow-up questionnaire for one beneficiary inside a dynamic screen template,
 * and moves between the pages when its buttons are clicked. The constructor reads the beneficiary
 * and follow-up date from the activity's intent extras. It then builds every page layout up front
 * into a map keyed by page index and shows page 0. onClick validates the current page and moves
 * forward or back. If the user chooses to verify, it returns to page 0; on the last page it turns
 * the answers into a string and stores the form on a background thread. State shared by the page
 * builders, the click handler and the answer builder: currentPage, the two radio groups' results
 * (selectedAnswer, submit) and the optional photo path from setPath.
 */
package com.fendator.sewa.android.app.staticform;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.activity.FollowUpActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyListInColorComponent;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FollowUpForm implements View.OnClickListener {

    private FollowUpActivity activity;

    /**
     * Index into mypages of the visible page, from 0 to 3; it is also the child index of that page
     * inside bodyLayoutContainer, because pages are added at position currentPage.
     */
    private int currentPage = 0;

    SewaService sewaService;

    /**
     * Filled once in the constructor with keys 0 to 3 in navigation order, so it holds four
     * entries whenever onClick runs.
     */
    private Map<Integer, LinearLayout> mypages;

    private Button nextButton;

    private Button backButton;
    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;

    private boolean submit = false;

    private String validation;
    private MyProcessDialog processDialog;

    private RadioGroup radioGroup;
    private RadioGroup verification;

    private String path;

    /**
     * Epoch milliseconds from the intent extra; Bundle.getLong gives 0 when the key is absent,
     * which the first page shows as "Not available".
     */
    private Long followUpDate;
    private long beneficiaryId;
    private long notificationId;

    private MyClientBean myClientByUniqueId;


    /**
     * "T" when button id 1 (Yes) is checked, "F" for any other id; page 0 cannot be left until one
     * is checked, so it is set before answers are built.
     */
    private String selectedAnswer;

    /**
     * Cached instance handed out by getInstance until resetForm clears it; it keeps the activity
     * and views it was built with.
     */
    private static FollowUpForm myform;

    public FollowUpForm(FollowUpActivity context, SewaService sewaService) {
        this.activity = context;
        this.sewaService = sewaService;
        this.mypages = new HashMap<>();
        this.global_panel = DynamicUtils.generateDynamicScreenTemplate(this.activity, this);
        // If the template is null, the body container and both buttons stay null.
        if (this.global_panel != null) {
            this.bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            this.nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            this.backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // Must run before the page builders, since showFollowUpInitForm reads myClientByUniqueId
        // and followUpDate.
        this.getMyClient();
        this.mypages.put(0, this.showFollowUpInitForm());
        this.mypages.put(1, this.showPhotoPickerForm());
        this.mypages.put(2, this.showSubmitDataForm());
        this.mypages.put(3, this.showFollowUpCompletionForm());
        // Puts page 0 into the empty body container so the form opens on the first page.
        this.onFollowUpComplete();
    }

    /**
     * This method will return the Layout of dyanamic form of Follow Up Form
     */
    public LinearLayout getLayout() {
        return this.global_panel;
    }

    /**
     * Lazy singleton: only the first call uses its arguments, and later calls return the existing
     * form bound to the first activity and service.
     */
    public static synchronized FollowUpForm getInstance(FollowUpActivity context, SewaService sewaService) {
        if (myform == null) {
            myform = new FollowUpForm(context, sewaService);
        }
        return myform;
    }

    /**
     * Clears only the static cache; this instance keeps working, and the next getInstance call
     * builds a fresh form.
     */
    public void resetForm() {
        myform = null;
    }

    /**
     * Photo path; when non-null it is written as answer 4 by generateAnswerStringForFollowUp.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * This method will get the bean of Client
     */
    private void getMyClient() {
        Bundle bundle = this.activity.getIntent().getExtras();
        this.followUpDate = bundle.getLong("followUpDate");
        this.notificationId = bundle.getLong("notificationId");
        String beneficiaryIdString = bundle.getString("beneficiaryId");
        if (beneficiaryIdString != null) {
            // Expected format: "<clientType>-<actualId>"
            String[] beneficiaryIdTokens = UtilBean.split(beneficiaryIdString, "-");
            // Only an ID that splits into exactly two tokens is used; for example "X-42" gives
            // client type "X" and actual id 42. Otherwise myClientByUniqueId stays null, and
            // Long.valueOf throws if the second token is not numeric.
            if (beneficiaryIdTokens != null && beneficiaryIdTokens.length == 2) {
                this.beneficiaryId = Long.valueOf(beneficiaryIdTokens[1]);
                this.myClientByUniqueId = new MyClientBean();
                this.myClientByUniqueId.setActualId(this.beneficiaryId);
                this.myClientByUniqueId.setClientIs(beneficiaryIdTokens[0]);
                // The partly filled bean serves as the lookup filter, and the service's result
                // replaces it.
                myClientByUniqueId = this.sewaService.getMyClientByFilter(myClientByUniqueId);
            }
        }
    }

    private LinearLayout showFollowUpInitForm() {
        LinearLayout followUpFormLayout = MyComponentGenerator.getLinearLayout(this.activity, -1, 1, new LinearLayout.LayoutParams(-1, -1));

        TextView nameOfBeneficiaryLayout = MyComponentGenerator.generateQuestionView(null, null, this.activity, UtilBean.getMyLabel("Name of beneficiary:"));
        followUpFormLayout.addView(nameOfBeneficiaryLayout);
        TextView beneficiaryNameLayout = MyComponentGenerator.generateAnswerView(this.activity, UtilBean.getMyLabel(this.myClientByUniqueId.getBeneficiaryName()));
        followUpFormLayout.addView(beneficiaryNameLayout);

        TextView diagnosisOfBeneficiaryLayout = MyComponentGenerator.generateQuestionView(null, null, this.activity, UtilBean.getMyLabel("Last diagnosed with:"));
        followUpFormLayout.addView(diagnosisOfBeneficiaryLayout);
        // A client with no recorded diagnosis gets a plain "Not applicable" answer instead of the
        // coloured list built from the diagnosis value.
        if (this.myClientByUniqueId.getLastDiagnosisWith() != null) {
            MyListInColorComponent myListInColorComponent = new MyListInColorComponent(this.activity, SewaUtil.getLICMapValueFromLastDaignosis(this.myClientByUniqueId.getLastDiagnosisWith()));
            View diagnosisOfBeneficiaryListView = myListInColorComponent.getListView();
            followUpFormLayout.addView(diagnosisOfBeneficiaryListView);
        } else {
            TextView diagnosisOfBeneficiaryValueLayout = MyComponentGenerator.generateAnswerView(this.activity, UtilBean.getMyLabel("Not applicable"));
            followUpFormLayout.addView(diagnosisOfBeneficiaryValueLayout);
        }

        TextView followUpDateLayout = MyComponentGenerator.generateQuestionView(null, null, this.activity, UtilBean.getMyLabel("Follow up date:"));
        followUpFormLayout.addView(followUpDateLayout);

        // Zero or negative means no date was supplied; the positive value is formatted in the
        // device's default time zone.
        if (followUpDate > 0) {
            System.out.println("date: " + followUpDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            TextView followUpDateValueLayout = MyComponentGenerator.generateAnswerView(this.activity, sdf.format(new Date(followUpDate)));
            followUpFormLayout.addView(followUpDateValueLayout);
        } else {
            TextView followUpDateValueLayout = MyComponentGenerator.generateAnswerView(this.activity, UtilBean.getMyLabel("Not available"));
            followUpFormLayout.addView(followUpDateValueLayout);
        }

        TextView hospitalAncQuestionLayout = MyComponentGenerator.generateQuestionView(null, null, this.activity, UtilBean.getMyLabel("Did she agree to go to the hospital?"));
        followUpFormLayout.addView(hospitalAncQuestionLayout);

        radioGroup = new RadioGroup(this.activity);
        // Buttons get ids 1 and 2 so the listener can tell them apart; RadioGroup reports -1 while
        // nothing is checked, which pageValidations relies on.
        RadioButton yes = MyComponentGenerator.getRadioButton(this.activity, UtilBean.getMyLabel("Yes"), 1);
        RadioButton no = MyComponentGenerator.getRadioButton(this.activity, UtilBean.getMyLabel("No"), 2);
        radioGroup.addView(yes);
        radioGroup.addView(no);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
                if (checkedId == 1) {
                    selectedAnswer = "T";
                } else {
                    selectedAnswer = "F";
                }
            }
        });

        followUpFormLayout.addView(radioGroup);
        return followUpFormLayout;
    }

    private LinearLayout showPhotoPickerForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(this.activity, -1, 1,
                new LinearLayout.LayoutParams(-1, -1));
        TextView questionPickerLayout = MyComponentGenerator.generateQuestionView(null, null, this.activity,
                UtilBean.getMyLabel("Take photo (with consent: either of woman/house)"));
        layout.addView(questionPickerLayout);
        View myPhotoPicker = MyComponentGenerator.getPhotoPickerForStatic(this.activity);
        layout.addView(myPhotoPicker);
        return layout;
    }

    private LinearLayout showSubmitDataForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(this.activity, -1, 1,
                new LinearLayout.LayoutParams(-1, -1));
        TextView titleLayout = MyComponentGenerator.generateSubTitleView(this.activity, UtilBean.getMyLabel("Form Entry Completed"));
        layout.addView(titleLayout);

        TextView infoLayout = MyComponentGenerator.generateInstructionView(
                this.activity,
                UtilBean.getMyLabel("You have successfully completed entering the information in the form."));
        layout.addView(infoLayout);
        this.verification = new RadioGroup(this.activity);
        // Id 1 means submit and id 2 means verify; the listener turns this into the submit flag.
        RadioButton yes = MyComponentGenerator.getRadioButton(this.activity, UtilBean.getMyLabel("I want to submit the data"), 1);
        RadioButton no = MyComponentGenerator.getRadioButton(this.activity, UtilBean.getMyLabel("I want to verify the data"), 2);
        this.verification.addView(yes);
        this.verification.addView(no);
        this.verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
                if (checkedId == 1) {
                    submit = true;
                } else {
                    submit = false;
                }
            }
        });
        layout.addView(this.verification);
        return layout;
    }

    private LinearLayout showFollowUpCompletionForm() {
        LinearLayout followUpCompletionFormLayout = MyComponentGenerator.getLinearLayout(this.activity, -1, 1, new LinearLayout.LayoutParams(-1, -1));
        TextView panelLayout = MyComponentGenerator.generateSubTitleView(this.activity, UtilBean.getMyLabel("Form Completed"));
        followUpCompletionFormLayout.addView(panelLayout);

        TextView messageLayout = MyComponentGenerator.generateQuestionView(null, null, this.activity,
                UtilBean.getMyLabel("Follow up form is completed"));
        followUpCompletionFormLayout.addView(messageLayout);
        return followUpCompletionFormLayout;
    }

    /**
     * Returns the message to show in a toast, or null when the page may be left. Only page 0
     * (hospital answer) and page 2 (submit or verify) require a selection; pages 1 and 3 always
     * pass.
     */
    private String pageValidations() {
        if (this.mypages != null && !this.mypages.isEmpty() && this.currentPage < this.mypages.size()) {
            switch (this.currentPage) {
                case 0:
                    if (this.radioGroup.getCheckedRadioButtonId() == -1) {
                        return "Did she agree to go to hospital?";
                    } else {
                        return null;
                    }
                case 2:
                    if (this.verification.getCheckedRadioButtonId() == -1) {
                        return "Do you want to submit or review the data?";
                    } else {
                        return null;
                    }
                default:
                    return null;
            }
        }
        return null;
    }

    private void onFollowUpComplete() {
        if (this.mypages != null && !this.mypages.isEmpty()) {
            LinearLayout layout = this.mypages.get(0);
            // Added at index 0 so the child index matches currentPage, which later addView and
            // removeViewAt calls depend on.
            this.bodyLayoutContainer.addView(layout, 0);
            currentPage = 0;
        } else {
            TextView noPageLayout = MyComponentGenerator.generateSubTitleView(this.activity, "No Page is available");
            this.bodyLayoutContainer.addView(noPageLayout);
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked button is disabled while the click is handled and enabled again at the end.
        view.setEnabled(false);
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            validation = this.pageValidations();
            if (validation == null) {
                // Reset to "Next" first, so only the move from page 2 to page 3 with submit chosen
                // ends up labelled "Submit".
                this.nextButton.setText(UtilBean.getMyLabel("Next"));
                if (this.currentPage < 3) {
                    // On page 2 the submit flag picks the path. Submit moves to page 3. Verify
                    // clears the container and restarts at page 0, with the earlier radio
                    // selections still in place.
                    if (this.currentPage == 2) {
                        if (submit) {
                            this.nextButton.setText(UtilBean.getMyLabel("Submit"));
                            LinearLayout layout = this.mypages.get(this.currentPage++);
                            layout.setVisibility(View.GONE);
                            LinearLayout nextPage = this.mypages.get(this.currentPage);
                            this.bodyLayoutContainer.addView(nextPage, this.currentPage);
                            nextPage.setVisibility(View.VISIBLE);
                        } else {
                            // User chose to verify: restart from the first page
                            LinearLayout layout = this.mypages.get(this.currentPage);
                            layout.setVisibility(View.GONE);
                            // Drops the hidden earlier pages as well, so page 0 is again the only
                            // child, at index 0, keeping child index equal to currentPage.
                            this.bodyLayoutContainer.removeAllViews();
                            this.currentPage = 0;
                            layout = this.mypages.get(this.currentPage);
                            this.bodyLayoutContainer.addView(layout, this.currentPage);
                            layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Moving forward hides the old page but leaves it in the container. For
                        // example, going from page 1 to 2 hides page 1 at index 1 and adds page 2
                        // at index 2, so Back can reveal the old page again.
                        LinearLayout layout = this.mypages.get(this.currentPage++);
                        layout.setVisibility(View.GONE);
                        LinearLayout nextPage = this.mypages.get(this.currentPage);
                        this.bodyLayoutContainer.addView(nextPage, this.currentPage);
                        nextPage.setVisibility(View.VISIBLE);
                    }
                } else {

                    // Reached only on page 3, after the submit path. A progress dialog stays up
                    // while a new thread builds and stores the answers and then finishes the
                    // activity.
                    this.processDialog = new MyProcessDialog(this.activity, "Please wait.... ");
                    this.processDialog.show();
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            FollowUpForm.this.generateAnswerStringForFollowUp();
                            FollowUpForm.this.activity.finish();
                            FollowUpForm.this.processDialog.dismiss();
                        }
                    };
                    thread.start();
                }

            } else {
                SewaUtil.generateToast(this.activity, validation);
            }
        } else {
            // Back removes the current page's view at its index, then shows the previous page,
            // which is still in the container but hidden. On page 0 it hands off to the activity's
            // own back handling.
            if (this.currentPage > 0) {
                this.nextButton.setText(UtilBean.getMyLabel("Next"));
                LinearLayout layout = this.mypages.get(this.currentPage);
                layout.setVisibility(View.GONE);
                this.bodyLayoutContainer.removeViewAt(this.currentPage);
                layout = this.mypages.get(--this.currentPage);
                layout.setVisibility(View.VISIBLE);
            } else {
                this.activity.onBackPressed();
            }
        }
        view.setEnabled(true);
        // Runs after every click so the back button reads "Cancel" on page 0 and "Back" on the
        // others.
        this.setButtonDynamicText();
    }

    private void setButtonDynamicText() {
        if (this.currentPage == 0) {
            this.backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            this.backButton.setText(UtilBean.getMyLabel("Back"));
        }

    }

    private void generateAnswerStringForFollowUp() {
        // Answer format: "<questionId>!<answer>~" for each question
        StringBuilder answerStringBuilder = new StringBuilder();
        // Example with no photo path, a zero date and Yes chosen: "1!Name~2!0~3!T~". The date is
        // written as raw milliseconds, not the formatted text shown on page 0.
        answerStringBuilder.append("1");
        answerStringBuilder.append("!");
        answerStringBuilder.append(this.myClientByUniqueId.getBeneficiaryName());
        answerStringBuilder.append("~");

        answerStringBuilder.append("2");
        answerStringBuilder.append("!");
        answerStringBuilder.append(this.followUpDate);
        answerStringBuilder.append("~");

        answerStringBuilder.append("3");
        answerStringBuilder.append("!");
        answerStringBuilder.append(this.selectedAnswer);
        answerStringBuilder.append("~");

        if (this.path != null) {
            answerStringBuilder.append("4");
            answerStringBuilder.append("!");
            answerStringBuilder.append(this.path);
            answerStringBuilder.append("~");
        }

        // Cleared first so entries from an earlier form are not carried into this store; the
        // checksum is the client's actual id as text.
        SharedStructureData.relatedPropertyHashTable.clear();
        SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", this.myClientByUniqueId.getBeneficiaryName());
        SharedStructureData.relatedPropertyHashTable.put("customType", this.myClientByUniqueId.getClientIs());
        SharedStructureData.relatedPropertyHashTable.put("checkSum", this.myClientByUniqueId.getActualId().toString());
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(this.notificationId));
        // Replaces the stored value with the current time minus that value, so a start timestamp
        // held there becomes elapsed milliseconds.
        SharedStructureData.formFillUpTime = (new Date().getTime() - SharedStructureData.formFillUpTime);
        // Saved under the form type "FOLLOW_UP" along with the related properties set just above.
        DynamicUtils.storeForm("FOLLOW_UP", answerStringBuilder.toString());
    }
}
