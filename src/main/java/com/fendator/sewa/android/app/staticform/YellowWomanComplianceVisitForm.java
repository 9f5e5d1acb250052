/*
 * Runs a six-page compliance-visit wizard for one beneficiary. The form is a single shared
 * instance whose pages are all built in the constructor and kept in a map keyed 0 to 5. The
 * beneficiary is read from the activity's intent extras before the pages are built, because the
 * first page shows the name and last diagnosis. onClick moves between pages by hiding the current
 * layout and adding the next one into the body container. Radio listeners write answers into
 * fields that pageValidations checks and generateAnswerStringForYellowWoman encodes. Leaving page
 * 4 or 5 stores the encoded answers through DynamicUtils on a background thread, using shared
 * state in SharedStructureData.
 */
package com.fendator.sewa.android.app.staticform;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.activity.YellowWomanComplianceVisitActivity;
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

public class YellowWomanComplianceVisitForm implements View.OnClickListener {

    /**
     * Single shared instance returned by getInstance. It stays set until resetForm clears it, so
     * later callers get the same pages and answers unless the form is reset first.
     */
    private static YellowWomanComplianceVisitForm myform = null;
    private final YellowWomanComplianceVisitActivity activity;
    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    /**
     * Pages keyed by index: 0 intro and presence question, 1 problem persists, 2 photo, 3 submit
     * or verify, 4 completed, 5 not completed. Each layout is built once and reused when the user
     * moves back and forth.
     */
    private Map<Integer, LinearLayout> mypages;
    private RadioGroup radioGroup;
    private RadioGroup radioGroup1;
    private RadioGroup verification;
    /**
     * "T" or "F" from the presence question. It stays null for high-risk women, because their
     * presence radio group is never created.
     */
    private String selectedAnswer;
    private String problemPersistAnswer;
    private boolean highRiskPregnancyFlag;
    /**
     * True only while the submit option on page 3 is checked; false sends the user back to page 0
     * to verify.
     */
    private boolean submit = false;
    private String validation;
    private MyProcessDialog processDialog;
    private long notificationId;
    private long beneficiaryId;
    /**
     * Photo path set from outside through setPath. It is appended to the answer string only when
     * non-null and the woman was present.
     */
    private String path;
    /**
     * Index of the visible page. It is also the insertion index in bodyLayoutContainer, which
     * holds the visited pages in order.
     */
    private int currentPage = 0;
    SewaService sewaService;
    private MyClientBean myClientByUniqueId;

    private YellowWomanComplianceVisitForm(YellowWomanComplianceVisitActivity activity, SewaService sService) {
        this.activity = activity;
        sewaService = sService;

        // Marks a form as in progress and records the start time, which
        // generateAnswerStringForYellowWoman later turns into an elapsed duration.
        SharedStructureData.fillingUpForm = true;
        SharedStructureData.formFillUpTime = new Date().getTime();
        mypages = new HashMap<>();
        myClientByUniqueId = new MyClientBean();

        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);

        // The body container and buttons are looked up only when the template was created.
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }

        // Must run before the pages are built, since page 0 reads the beneficiary name and
        // diagnosis from myClientByUniqueId.
        getMyClient();

        mypages.put(0, showYelloWomanInitForm());
        mypages.put(1, showProblemPersistForm());
        mypages.put(2, showPhotoPickerForm());
        mypages.put(3, showSubmitDataForm());
        mypages.put(4, showYellowWomanCompletionForm());
        mypages.put(5, showYellowWomanCloseForm());

        // Shows page 0. The other pages are added to the container only when the user navigates to
        // them.
        onYellowWomanComplianceVisitComplete();
    }

    public static synchronized YellowWomanComplianceVisitForm getInstance(YellowWomanComplianceVisitActivity activity, SewaService service) {
        if (myform == null) {
            myform = new YellowWomanComplianceVisitForm(activity, service);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Clears only the static reference; this object keeps its state, and the next getInstance call
     * builds a fresh form.
     */
    public void resetForm() {
        myform = null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Reads notificationId, the high-risk flag and the beneficiary id from the intent extras. It
     * then replaces myClientByUniqueId with the client that sewaService returns for the parsed
     * type and id.
     */
    private void getMyClient() {
        Bundle extras = activity.getIntent().getExtras();
        this.notificationId = extras.getLong("notificationId");
        this.highRiskPregnancyFlag = extras.getBoolean("highRiskPregnancyFlag");
        String beneficiaryIdWithClientType = extras.getString("beneficiaryId");

        if (beneficiaryIdWithClientType != null) {
            // Format: "<clientType>-<actualId>"
            String[] beneficiaryIdArray = UtilBean.split(beneficiaryIdWithClientType, "-");
            // For "A-42" the type is "A" and the id is 42. Any other number of parts leaves
            // beneficiaryId at 0 and keeps the empty bean from the constructor. A non-numeric
            // second part makes Long.valueOf throw NumberFormatException.
            if (beneficiaryIdArray != null && beneficiaryIdArray.length == 2) {
                this.beneficiaryId = Long.valueOf(beneficiaryIdArray[1]);
                myClientByUniqueId.setActualId(this.beneficiaryId);
                myClientByUniqueId.setClientIs(beneficiaryIdArray[0]);
                myClientByUniqueId = sewaService.getMyClientByFilter(myClientByUniqueId);
            }
        }
    }

    private LinearLayout showYelloWomanInitForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Name of beneficiary:")));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, myClientByUniqueId.getBeneficiaryName()));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Last diagnosed with:")));
        // A known diagnosis is shown as a colored list; otherwise the page shows "Not applicable".
        if (myClientByUniqueId.getLastDiagnosisWith() != null) {
            layout.addView(new MyListInColorComponent(activity, SewaUtil.getLICMapValueFromLastDaignosis(myClientByUniqueId.getLastDiagnosisWith())).getListView());
        } else {
            layout.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not applicable")));
        }
        // High-risk women get no presence question. Page 0 is then read-only, and Next hands over
        // to another activity instead of continuing.
        if (highRiskPregnancyFlag != true) {
            layout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("Pregnant woman should be present at the time of compliance visit.")));
            layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Is she present?")));
            radioGroup = new RadioGroup(activity);
            RadioButton yesRadioButton = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes"), 1);
            RadioButton noRadioButton = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No"), 2);
            radioGroup.addView(yesRadioButton);
            radioGroup.addView(noRadioButton);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The Yes button is created with 1 and the No button with 2, so checked id 1
                    // maps to "T" and anything else to "F".
                    if (checkedId == 1) {
                        selectedAnswer = "T";
                    } else {
                        selectedAnswer = "F";
                    }
                }
            });
            layout.addView(radioGroup);
        }
        return layout;
    }

    private LinearLayout showProblemPersistForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Does problem still persist?")));
        radioGroup1 = new RadioGroup(activity);
        RadioButton yesRadioButton = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes"), 1);
        RadioButton noRadioButton = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No"), 2);
        radioGroup1.addView(yesRadioButton);
        radioGroup1.addView(noRadioButton);
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same mapping as the presence question: 1 gives "T", anything else gives "F".
                if (checkedId == 1) {
                    problemPersistAnswer = "T";
                } else {
                    problemPersistAnswer = "F";
                }
            }
        });
        layout.addView(radioGroup1);
        return layout;
    }

    private LinearLayout showPhotoPickerForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Take photo (with consent: either of woman/house)")));
        // Nothing on this page is validated, and the stored photo path arrives only through
        // setPath.
        layout.addView(MyComponentGenerator.getPhotoPickerForStatic(activity));
        return layout;
    }

    private LinearLayout showSubmitDataForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Form Entry Completed")));
        layout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("You have successfully completed entering the information in the form.")));
        verification = new RadioGroup(activity);
        RadioButton yesRadioButton = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("I want to submit the data"), 1);
        RadioButton noRadioButton = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("I want to verify the data"), 2);
        verification.addView(yesRadioButton);
        verification.addView(noRadioButton);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing verify leaves submit false, which sends the user back to page 0 with
                // earlier answers still selected.
                if (checkedId == 1) {
                    submit = true;
                } else {
                    submit = false;
                }
            }
        });
        layout.addView(verification);
        return layout;
    }

    /**
     * Page 4 is reached only by choosing submit on page 3; Next here stores the full answer
     * string.
     */
    private LinearLayout showYellowWomanCompletionForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Form Completed")));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Compliance form for woman in completed")));

        return layout;
    }

    /**
     * Page 5 is reached only when the woman is absent; Next here stores only fields 1 and 2.
     */
    private LinearLayout showYellowWomanCloseForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Form not completed")));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Compliance form for the woman could not be completed. Please ensure that the woman is present with you.")));
        return layout;
    }

    /**
     * Page validation
     */
    private String pageValidations() {
        // Returns a message naming the unanswered question, or null when the current page may be
        // left. Pages 2, 4 and 5 have no required input.
        if (mypages == null || mypages.isEmpty() || currentPage >= mypages.size()) {
            return null;
        }
        switch (currentPage) {
            case 0:
                // The presence group exists only for non-high-risk women, so it is checked only
                // for them.
                if (highRiskPregnancyFlag != true) {
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        return "Is she present?";
                    }
                }
                return null;
            case 1:
                if (radioGroup1.getCheckedRadioButtonId() == -1) {
                    return "Does the problem persist?";
                }
                return null;
            case 3:
                if (verification.getCheckedRadioButtonId() == -1) {
                    return "Do you want to submit or review the data?";
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * The constructor always fills all six pages, so page 0 is the first page shown.
     */
    private void onYellowWomanComplianceVisitComplete() {
        if (mypages != null && !mypages.isEmpty()) {
            bodyLayoutContainer.addView(mypages.get(0), 0);
            currentPage = 0;
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked button is disabled while the click is handled and re-enabled at the end of
        // both branches.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            validation = pageValidations();
            if (validation != null) {
                SewaUtil.generateToast(activity, validation);
            } else {
                // Pages 0 to 3 navigate; pages 4 and 5 are final and store the form.
                if (currentPage < 4) {
                    nextButton.setText(UtilBean.getMyLabel("Next"));
                    if (currentPage == 0) {
                        // A high-risk woman has nothing to answer on page 0, so the form hands
                        // over to another activity and closes.
                        if (highRiskPregnancyFlag == true) {
                            activity.changeActivity();
                            activity.finish();
                        } else if (highRiskPregnancyFlag != true) {
                            // selectedAnswer is non-null here because validation required a choice
                            // for non-high-risk women.
                            if (selectedAnswer.equalsIgnoreCase("T")) {
                                // The post-increment hides page 0, then page 1 is inserted at
                                // index 1, right after page 0 in the container.
                                LinearLayout tempLayout = mypages.get(currentPage++);
                                tempLayout.setVisibility(LinearLayout.GONE);
                                tempLayout = mypages.get(currentPage);
                                bodyLayoutContainer.addView(tempLayout, currentPage);
                                tempLayout.setVisibility(LinearLayout.VISIBLE);
                            } else {
                                // Absent woman: pages 1 to 4 are skipped and the close page 5 is
                                // shown, with the button already reading Submit.
                                nextButton.setText(UtilBean.getMyLabel("Submit"));
                                LinearLayout tempLayout = mypages.get(currentPage++);
                                tempLayout.setVisibility(LinearLayout.GONE);
                                tempLayout = mypages.get(5);
                                currentPage = 5;
                                // Only the first page is in the container here, so append after it
                                bodyLayoutContainer.addView(tempLayout);
                                tempLayout.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                    } else if (currentPage == 3) {
                        // Submit chosen: page 4 goes in at index 4, after pages 0 to 3.
                        if (submit != false) {
                            nextButton.setText(UtilBean.getMyLabel("Submit"));
                            LinearLayout tempLayout = mypages.get(currentPage++);
                            tempLayout.setVisibility(LinearLayout.GONE);
                            tempLayout = mypages.get(currentPage);
                            bodyLayoutContainer.addView(tempLayout, currentPage);
                            tempLayout.setVisibility(LinearLayout.VISIBLE);
                        } else {
                            // Verify chosen: the container is cleared and restarts at page 0,
                            // which was hidden earlier and is made visible again. The same layouts
                            // and their radio selections are reused, and later pages are added
                            // back one by one.
                            LinearLayout tempLayout = mypages.get(currentPage);
                            tempLayout.setVisibility(LinearLayout.GONE);
                            bodyLayoutContainer.removeAllViews();
                            currentPage = 0;
                            tempLayout = mypages.get(0);
                            bodyLayoutContainer.addView(tempLayout, currentPage);
                            tempLayout.setVisibility(LinearLayout.VISIBLE);
                        }
                    } else {
                        // Pages 1 and 2 advance in order. From page 1 the container holds [p0,
                        // p1], so page 2 goes in at index 2.
                        LinearLayout tempLayout = mypages.get(currentPage++);
                        tempLayout.setVisibility(LinearLayout.GONE);
                        tempLayout = mypages.get(currentPage);
                        bodyLayoutContainer.addView(tempLayout, currentPage);
                        tempLayout.setVisibility(LinearLayout.VISIBLE);
                    }
                } else {
                    // Final page: a wait dialog is shown, and a new thread encodes and stores the
                    // answers, finishes the activity and dismisses the dialog.
                    processDialog = new MyProcessDialog(activity, "Please wait.... ");
                    processDialog.show();

                    Thread serviceThread = new Thread() {
                        @Override
                        public void run() {
                            generateAnswerStringForYellowWoman();
                            activity.finish();
                            processDialog.dismiss();
                        }
                    };
                    serviceThread.start();
                }
            }
        } else {
            // Back from any later page hides and removes the current page, then shows the previous
            // one.
            if (currentPage > 0) {
                nextButton.setText(UtilBean.getMyLabel("Next"));
                LinearLayout tempLayout = mypages.get(currentPage);
                tempLayout.setVisibility(LinearLayout.GONE);
                // Removing the page keeps the container size at currentPage + 1 after stepping
                // back. For example, [p0, p1, p2] becomes [p0, p1] with currentPage 1, so the next
                // forward step can insert at index currentPage.
                bodyLayoutContainer.removeView(tempLayout);
                // Page 5 is reached straight from page 0, so going back from it returns to page 0
                // rather than page 4.
                if (currentPage == 5) {
                    currentPage = 0;
                } else {
                    currentPage--;
                }
                tempLayout = mypages.get(currentPage);
                tempLayout.setVisibility(LinearLayout.VISIBLE);
            } else {
                // On page 0 the click defers to the activity's own back handling.
                activity.onBackPressed();
            }
        }
        v.setEnabled(true);
        // Relabels the back button for the page that is now current.
        setButtonDynamicText();
    }

    /**
     * It set dynamic text for in between pages
     */
    private void setButtonDynamicText() {
        // Page 0 offers Cancel because going back there leaves the form; every other page offers
        // Back.
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }

    /**
     * Encodes answers as key!value~ pairs: 1 name, 2 presence, 3 problem persists, 5 photo path. A
     * present woman whose problem is gone, with a photo, gives "1!<name>~2!T~3!F~5!<path>~". An
     * absent woman gives only "1!<name>~2!F~".
     */
    private void generateAnswerStringForYellowWoman() {
        StringBuilder builder = new StringBuilder();
        builder.append("1");
        builder.append("!");
        builder.append(myClientByUniqueId.getBeneficiaryName());
        builder.append("~");
        builder.append("2");
        builder.append("!");
        builder.append(selectedAnswer);
        builder.append("~");
        // Fields 3 and 5 are asked about only when the woman was present, so they are encoded only
        // then.
        if (this.selectedAnswer.equalsIgnoreCase("T")) {
            builder.append("3");
            builder.append("!");
            builder.append(problemPersistAnswer);
            builder.append("~");
            if (this.path != null) {
                builder.append("5");
                builder.append("!");
                builder.append(path);
                builder.append("~");
            }
        }

        // These shared properties go with the stored form: the form type, the notification being
        // answered and the beneficiary id as checksum.
        SharedStructureData.relatedPropertyHashTable.put("customType", "M");
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(this.notificationId));
        // Turns the start time recorded in the constructor into elapsed milliseconds. For example,
        // a start of 1000 and an end of 61000 store 60000.
        SharedStructureData.formFillUpTime = new Date().getTime() - SharedStructureData.formFillUpTime;
        SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(this.beneficiaryId));
        // Stores the encoded answers under the form code "YELW_COM".
        DynamicUtils.storeForm("YELW_COM", builder.toString());
    }
}
