/*
 * Shows a five-page lost-to-follow-up visit form for one notification and stores the visit's
 * answer when the user submits. The constructor loads the notification from the activity's intent
 * and builds every page into a TreeMap keyed 0 to 4. onLostToFollowUpVisitComplete then adds all
 * pages to the body layout, hidden, and shows page 0. onClick moves currentPage forward or back
 * with the Next and Back buttons, checking each page first with pageValidations. On the last page,
 * generateAnswerStringForLFU runs on a background thread and stores the answer through
 * DynamicUtils, using the radio choices kept in findOne and findSecond.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.activity.LostToFollowUpActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>This class is for lost to follow up form. Here, it implements the
 * {@link View.OnClickListener} in order to listen to the click event of buttons.  </p>
 *
 */
public class LostToFollowUpForm implements View.OnClickListener {

    private final LostToFollowUpActivity activity;
    private final SewaService sewaService;
    /**
     * "T" or "F" from page 1; it stays null until a radio button there is checked, and page
     * validation keeps Next from leaving page 1 before then.
     */
    private String findOne;
    /**
     * "T" or "F" from the confirmation on page 2; it is only used in the answer when findOne is
     * "T".
     */
    private String findSecond;
    private RadioGroup radioGroup1;
    private RadioGroup verification;
    /**
     * True when "submit" was chosen on page 3; it decides whether Next goes on to page 4 or back
     * to page 0.
     */
    private boolean submit = false;
    /**
     * Index of the visible page, from 0 to 4, and the key into mypages.
     */
    private int currentPage = 0;
    /**
     * Pages keyed by their position; being a TreeMap, it is iterated in ascending key order when
     * the pages are added to the body.
     */
    private final TreeMap<Integer, LinearLayout> mypages;
    private final LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    private String validation;
    private MyProcessDialog processDialog;
    private NotificationBean notificationBean;
    private long notificationId;
    private RadioGroup radioGroup;
    /**
     * Single shared instance, kept until resetForm clears it.
     */
    private static LostToFollowUpForm myform;

    private LostToFollowUpForm(LostToFollowUpActivity activity, SewaService sewaService) {
        this.activity = activity;
        this.sewaService = sewaService;
        // Starts the fill-up timer; generateAnswerStringForLFU later turns this start time into
        // the elapsed time.
        SharedStructureData.fillingUpForm = true;
        SharedStructureData.formFillUpTime = Calendar.getInstance().getTimeInMillis();
        mypages = new TreeMap<Integer, LinearLayout>();
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        } else {
            nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // The notification must be loaded before the pages are built, because page 0 reads the
        // beneficiary's name and custom field from it.
        getNotoficationBean();
        if (notificationBean == null) {
            // No form is kept: getInstance fails and the activity closes.
            throw new IllegalStateException("Task " + notificationId + " is not available");
        }
        // Page keys match the currentPage values that onClick and pageValidations switch on, so
        // the order here fixes the navigation.
        mypages.put(0, getSimpleInfoForm());
        mypages.put(1, showFirstInfoForm());
        mypages.put(2, showSecondInfoForm());
        mypages.put(3, showFormComplitionForm());
        mypages.put(4, showLFUAlertComplitionForm());
        onLostToFollowUpVisitComplete();
    }

    /**
     * Synchronized so that only one instance is built; once it exists, later calls return it and
     * ignore the activity and service passed in, until resetForm is called.
     */
    public static synchronized LostToFollowUpForm getInstance(LostToFollowUpActivity activity, SewaService sewaService) {
        if (myform == null) {
            myform = new LostToFollowUpForm(activity, sewaService);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Call while leaving the form
     */
    public void resetForm() {
        // Clearing the static instance makes the next getInstance call build a fresh form with new
        // pages and answers.
        myform = null;
    }

    /**
     * Get the data from intent.
     */
    private void getNotoficationBean() {
        try {
            // Reads the id under the "notificationId" extra; a missing extras bundle throws, which
            // lands in the catch below.
            notificationId = activity.getIntent().getExtras().getLong("notificationId");
            notificationBean = sewaService.getNotificationsById(notificationId);
        } catch (Exception e) {
            // On any failure the user is told to log in again and the activity is finished,
            // leaving notificationBean null, so the constructor then throws.
            SewaUtil.generateToast(activity, "Client data not available. do login again");
            activity.finish();
        }
    }

    /**
     * View layout for getting information about the form.
     *
     * @return After filling all view, layout will be returned.
     */
    private LinearLayout getSimpleInfoForm() {

        LinearLayout layout = MyComponentGenerator.getLinearLayout(
                activity, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("This form will let you fill the following information:")));
        //Name
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Name of beneficiary:")));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, notificationBean.getBeneficiaryName()));

        //Age, address and village
        String customField = "Not available";
        String cstmFieldValues[] = null;
        String age = customField;
        String locality = customField;
        String village = customField;

        // The custom field holds age, locality and village joined by "-": for "34-North-Hill", age
        // is 34, locality North and village Hill. If splitting gives fewer than three parts, all
        // three stay "Not available".
        if (notificationBean.getCustomField() != null) {
            cstmFieldValues = UtilBean.split(notificationBean.getCustomField(), "-");
            if (cstmFieldValues != null && cstmFieldValues.length > 2) {
                age = cstmFieldValues[0];
                locality = cstmFieldValues[1];
                village = cstmFieldValues[2];
            }
        }
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Age:")));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, age));

        layout.addView(MyComponentGenerator
                .generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Address:")));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, locality));
        layout.addView(MyComponentGenerator
                .generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Village:")));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, village));

        return layout;
    }

    /**
     * This method filling up the first layout which will display a question and its options in
     * form of Radio button.
     *
     * @return After filling all view, layout will be returned.
     */
    private LinearLayout showFirstInfoForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(
                activity, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Did you find beneficiary?")));

        // The group is kept in a field so pageValidations can check whether an answer was picked.
        this.radioGroup = new RadioGroup(activity);
        // Ids 1 and 2 are what the listener and validation compare against, so they must stay in
        // step with the check below.
        RadioButton radio_yes = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("Yes"), 1);
        RadioButton radio_no = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("No"), 2);

        radioGroup.addView(radio_yes);
        radioGroup.addView(radio_no);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int buttonID) {
                // Any id other than 1, here only the "No" button, records "F".
                if (buttonID == 1) {
                    LostToFollowUpForm.this.findOne = "T";
                } else {
                    LostToFollowUpForm.this.findOne = "F";
                }
            }
        });

        layout.addView(radioGroup);
        return layout;
    }

    /**
     * This method filling up the second layout which will display a question and its options
     * in form of Radio button.
     *
     * @return After filling all view, layout will be returned.
     */
    private LinearLayout showSecondInfoForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(
                activity, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null,
                activity, UtilBean.getMyLabel("Are you sure? Did you find beneficiary?")));

        // Same layout as page 1; the answer goes to findSecond instead of findOne.
        radioGroup1 = new RadioGroup(activity);
        RadioButton radio_yess = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("Yes"), 1);
        RadioButton radio_noo = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("No"), 2);
        radioGroup1.addView(radio_yess);
        radioGroup1.addView(radio_noo);
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int buttonID) {

                if (buttonID == 1) {
                    LostToFollowUpForm.this.findSecond = "T";
                } else {
                    LostToFollowUpForm.this.findSecond = "F";
                }
            }
        });

        layout.addView(radioGroup1);
        return layout;
    }

    /**
     * This method is generating the view of layout which is page no. 3rd.  It tells that the
     * form entry is completed and lets the user choose either to submit the data or to go back
     * and verify it.
     *
     * @return After filling all view, layout will be returned.
     */
    private LinearLayout showFormComplitionForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(
                activity, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        layout.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Form Entry Completed")));
        layout.addView(MyComponentGenerator
                .generateInstructionView(
                        activity,
                        UtilBean.getMyLabel("You have successfully completed entering the information in the form.")));

        // Kept in a field so pageValidations can require a choice on page 3.
        verification = new RadioGroup(activity);
        RadioButton submitData = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("I want to submit the data"), 1);
        RadioButton verifyData = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("I want to verify the data"), 2);

        verification.addView(submitData);
        verification.addView(verifyData);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int buttonID) {
                // Choosing "submit" sends Next to page 4; choosing "verify" sends Next back to
                // page 0 so the answers can be reviewed.
                if (buttonID == 1) {
                    LostToFollowUpForm.this.submit = true;
                } else {
                    LostToFollowUpForm.this.submit = false;
                }
            }
        });

        layout.addView(verification);
        return layout;
    }

    /**
     * This method defines the last view of last page. Which says the form completed and the
     * final submit will be done at that time.
     *
     * @return This layout will return.
     */
    private LinearLayout showLFUAlertComplitionForm() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(
                activity, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(MyComponentGenerator.generateQuestionView(null, null,
                activity, UtilBean.getMyLabel("Lost to follow up form is completed.")));
        return layout;
    }

    /**
     * Validates the current page: pages 1 and 2 need an answer to be selected and page 3 needs
     * the choice to submit or verify the data.
     *
     * @return the message to show when the page is incomplete, otherwise null.
     */
    private String pageValidations() {
        // Any currentPage outside the map counts as valid, so no message is shown.
        if (mypages == null || mypages.isEmpty() || currentPage >= mypages.size()) {
            return null;
        }
        switch (currentPage) {

            case 0:
                return null;
            case 1:
                // getCheckedRadioButtonId returns -1 when no button in the group is checked.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    return "Please select any option";
                }
                return null;
            case 2:
                if (radioGroup1.getCheckedRadioButtonId() == -1) {
                    return "Please select any option";
                }
                return null;
            case 3:
                if (verification.getCheckedRadioButtonId() == -1) {
                    return "Do you want to submit or review the data?";
                }
                return null;
        }
        // Page 4 and any other index need no input.
        return null;

    }

    /**
     * In this method it will add all pages of the mypages treemap to the body layout, hidden,
     * and show the first one.  If there are no pages then it will notify that there is
     * no page available.
     */
    private void onLostToFollowUpVisitComplete() {
        if (mypages == null || mypages.isEmpty()) {
            // Only a notice is shown, and currentPage is left unchanged.
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        } else {
            for (Map.Entry<Integer, LinearLayout> entry : mypages.entrySet()) {
                Integer pageNo = entry.getKey();
                LinearLayout pageLayout = entry.getValue();
                pageLayout.setVisibility(View.GONE);
                // The map key is also the child index; adding in ascending key order puts pages 0
                // to 4 in order in the body layout.
                bodyLayoutContainer.addView(pageLayout, pageNo);
            }
            currentPage = 0;
            // Only one page is visible at a time; onClick keeps this by hiding the old page before
            // showing the new one.
            mypages.get(currentPage).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is to implement the interface. It allows the user click on button and then
     * on particular button work has to done as requirement is defined. After click event then
     * it automatically set the visibility of current view to GONE and for another view it will
     * be VISIBLE. Same next and back button work is controlled by this method.
     *
     * @param v the clicked button.
     */
    @Override
    public void onClick(final View v) {
        // The clicked button is disabled while the click is handled and enabled again at the end
        // of this method.
        v.setEnabled(false);
        // Any view other than the Next button is handled as Back.
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            //To check page validation for the button next
            validation = pageValidations();
            if (validation == null) {
                // The label goes back to "Next" on each valid step; only the move from page 3 to
                // page 4 sets it to "Submit".
                nextButton.setText(UtilBean.getMyLabel("Next"));
                if (currentPage == 0) {
                    // The post-increment hides the page being left and then shows the next one;
                    // for example, page 0 is hidden and page 1 shown.
                    mypages.get(currentPage++).setVisibility(View.GONE);
                    mypages.get(currentPage).setVisibility(View.VISIBLE);
                } else if (currentPage == 1) {
                    // If the beneficiary was found, the form goes to the confirmation on page 2;
                    // if not, the second increment skips it, going from page 1 to page 3.
                    if (findOne.equalsIgnoreCase("T")) {
                        mypages.get(currentPage++).setVisibility(View.GONE);
                        mypages.get(currentPage).setVisibility(View.VISIBLE);
                    } else {
                        mypages.get(currentPage++).setVisibility(View.GONE);
                        currentPage++;
                        mypages.get(currentPage).setVisibility(View.VISIBLE);
                    }
                } else if (currentPage == 2) {
                    mypages.get(currentPage++).setVisibility(View.GONE);
                    mypages.get(currentPage).setVisibility(View.VISIBLE);
                } else if (currentPage == 3) {
                    if (submit) {
                        nextButton.setText(UtilBean.getMyLabel("Submit"));
                        mypages.get(currentPage++).setVisibility(View.GONE);
                        mypages.get(currentPage).setVisibility(View.VISIBLE);
                    } else {
                        mypages.get(currentPage++).setVisibility(View.GONE);
                        // Choosing "verify" sends the user back to page 0 to go through the
                        // answers again.
                        currentPage = 0;
                        mypages.get(currentPage).setVisibility(View.VISIBLE);
                    }
                } else if (currentPage == 4) {
                    // Blocks further taps while the form is saved, so it is only stored once.
                    nextButton.setClickable(Boolean.FALSE);
                    processDialog = new MyProcessDialog(activity, "Please wait.... ");
                    processDialog.show();
                    // The answer is built and stored off the UI thread, and then the activity is
                    // finished and the wait dialog closed.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            generateAnswerStringForLFU();
                            activity.finish();
                            processDialog.dismiss();
                        }
                    };
                    thread.start();
                }
            } else {
                SewaUtil.generateToast(activity, validation);
            }
        } else {
            nextButton.setText(UtilBean.getMyLabel("Next"));
            // On page 0, Back acts like the system back action and leaves the form.
            if (currentPage == 0) {
                activity.onBackPressed();
            } else if (currentPage == 1) {
                mypages.get(currentPage--).setVisibility(View.GONE);
                mypages.get(currentPage).setVisibility(View.VISIBLE);
            } else if (currentPage == 2) {
                mypages.get(currentPage--).setVisibility(View.GONE);
                mypages.get(currentPage).setVisibility(View.VISIBLE);
            } else if (currentPage == 3) {
                // Reverses the skip made going forward: if the beneficiary was not found, page 2
                // was never shown, so Back goes from page 3 straight to page 1.
                if (findOne.equalsIgnoreCase("T")) {
                    mypages.get(currentPage--).setVisibility(View.GONE);
                    mypages.get(currentPage).setVisibility(View.VISIBLE);
                } else {
                    mypages.get(currentPage--).setVisibility(View.GONE);
                    currentPage--;
                    mypages.get(currentPage).setVisibility(View.VISIBLE);
                }
            } else if (currentPage == 4) {
                mypages.get(currentPage--).setVisibility(View.GONE);
                mypages.get(currentPage).setVisibility(View.VISIBLE);
            }
        }

        v.setEnabled(true);
        // Page 0 shows "Cancel" because Back there leaves the form; other pages show "Back".
        setButtonDynamicText();
    }

    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }

    }

    /**
     * Builds the answer string from the entered information and stores the form.
     */
    private void generateAnswerStringForLFU() {
        StringBuilder str = new StringBuilder();
        String answers = "";
        // When the beneficiary was found, the confirmation on page 2 decides the answer; if not,
        // the "F" from page 1 is used. For example, "T" then "T" gives "1!T~", "T" then "F" gives
        // "1!F~", and "F" gives "1!F~".
        if (findOne.equalsIgnoreCase("T")) {
            answers = findSecond;
        } else {
            answers = findOne;
        }
        // The answer is stored in the form "1!answer~".
        str.append("1").append("!").append(answers).append("~");
        SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", notificationBean.getBeneficiaryName());
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(notificationId));

        // Replaces the start time with the elapsed milliseconds: for a start of 1000 and a current
        // time of 61000, the value becomes 60000.
        SharedStructureData.formFillUpTime = new Date().getTime() - SharedStructureData.formFillUpTime;
        SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(notificationBean.getBeneficiaryId()));
        // Stores the answer under the form type "LFU", together with the related properties set
        // above.
        DynamicUtils.storeForm("LFU", str.toString());
    }

}
