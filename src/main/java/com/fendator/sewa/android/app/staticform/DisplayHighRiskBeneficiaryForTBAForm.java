/*
 * Builds a paged Android screen for high-risk beneficiaries. Page 0 tells the worker to inform the
 * TBA about high-risk cases, page 1 lists high-risk women and children as radio buttons, and page
 * 2 shows the details of the chosen client. Pages 0 and 1 are built once into mypages, and page 2
 * is built on demand from the current selection. onClick handles the template's next and back
 * buttons by hiding, showing, adding and removing page views, so currentPage always equals the
 * child index of the visible page in bodyLayoutContainer. getInstance returns the cached form
 * until resetForm clears it.
 */
package com.fendator.sewa.android.app.staticform;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.DisplayHighRiskBeneficiaryForTBAActivity;
import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayHighRiskBeneficiaryForTBAForm implements View.OnClickListener {

    /**
     * Root view returned by the screen template; the body container and back button are only
     * looked up when it is non-null.
     */
    private final LinearLayout global_panel;

    private LinearLayout bodyLayoutContainer;
    private Button backButton;

    private final Activity activity;
    private final SewaService sewaService;
    private RadioGroup radioGroup;
    private List<MyClientBean> listWomen;
    private List<MyClientBean> listChild;
    /**
     * Keys are page indexes 0 to 2 and match each page's child position in bodyLayoutContainer.
     * Page 2 is removed whenever the user leaves it, so its details are rebuilt for the next
     * selection.
     */
    private final Map<Integer, LinearLayout> mypages;
    private int currentPage = 0;
    private MyAlertDialog dialogBox;

    /**
     * Static cache: while it is set, getInstance ignores the activity and service it is given and
     * returns this object.
     */
    private static DisplayHighRiskBeneficiaryForTBAForm myform;

    private DisplayHighRiskBeneficiaryForTBAForm(Activity activity, SewaService sewaService) {
        this.activity = activity;
        this.sewaService = sewaService;
        mypages = new HashMap<>();
        // The template receives this form as its click listener, which is how the next and back
        // buttons reach onClick.
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (this.global_panel != null) {
            this.bodyLayoutContainer = (LinearLayout) this.global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            this.backButton = (Button) this.global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // Both pages must be in mypages before the call below, which inserts page 0. Page 1
        // queries the service here, so the list shows the data as it was when the instance was
        // first created.
        mypages.put(0, showInformTBAForm());
        mypages.put(1, showBeneficiaryList());
        onHighRiskBeneficiaryForTBAComplete();
    }

    /**
     * Synchronized so that two callers cannot each create an instance while myform is still null.
     */
    public static synchronized DisplayHighRiskBeneficiaryForTBAForm getInstance(Activity activity, SewaService sewaService) {
        if (myform == null) {
            myform = new DisplayHighRiskBeneficiaryForTBAForm(activity, sewaService);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return this.global_panel;
    }

    /**
     * Only drops the static reference; the next getInstance call then builds a new form with fresh
     * queries.
     */
    public void resetForm() {
        myform = null;
    }

    private LinearLayout showInformTBAForm() {
        LinearLayout linearLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Inform TBA")));
        linearLayout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("1. Inform TBA about the high risk cases and share the details of each with her.")));
        linearLayout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("2. You will be automatically shown the details on your mobile phone after you complete this form.")));
        return linearLayout;
    }

    /**
     * One filter bean is reused for both queries. It is first set to clientIs "M", then changed to
     * "C", and riskStatus stays true for both. Each radio button is given the client's id, so
     * getCheckedRadioButtonId later returns that client id directly.
     */
    private LinearLayout showBeneficiaryList() {
        LinearLayout linearLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select beneficiary:")));
        MyClientBean myClientBean = new MyClientBean();
        myClientBean.setRiskStatus(true);
        myClientBean.setClientIs("M");
        listWomen = sewaService.getMyClientsByFilter(myClientBean);
        myClientBean.setClientIs("C");
        listChild = sewaService.getMyClientsByFilter(myClientBean);
        // Stays true only if both lists are null or empty; in that case a message is shown instead
        // of radio buttons.
        boolean noBeneficiary = true;
        radioGroup = new RadioGroup(activity);
        if (listWomen != null && !listWomen.isEmpty()) {
            noBeneficiary = false;
            TextView textView = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Woman:"));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            SewaUtil.setColorForNotificationHeader(textView);
            radioGroup.addView(textView);
            radioGroup.setHorizontalFadingEdgeEnabled(true);
            for (MyClientBean w : listWomen) {
                RadioButton radioButton = MyComponentGenerator.getRadioButton(activity, w.getBeneficiaryName(), w.getId());
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, -1));
            }
        }
        if (listChild != null && !listChild.isEmpty()) {
            noBeneficiary = false;
            TextView textView = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("New born/Child:"));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            SewaUtil.setColorForNotificationHeader(textView);
            radioGroup.addView(textView);
            radioGroup.setHorizontalFadingEdgeEnabled(true);
            for (MyClientBean c : listChild) {
                RadioButton radioButton = MyComponentGenerator.getRadioButton(activity, c.getBeneficiaryName(), c.getId());
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, -1));
            }
        }
        if (noBeneficiary) {
            radioGroup.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("There are no high risk beneficiaries to show")));
        }
        linearLayout.addView(radioGroup);
        return linearLayout;
    }

    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked; the page then holds only its
     * title. Otherwise the checked id is used as a client id to load the full record, whose
     * details are added below the title.
     */
    public LinearLayout showbeneficiaryViewDetailsForm() {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        LinearLayout linearLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("View details")));
        if (selectedId != -1) {
            MyClientBean myClientBean = new MyClientBean();
            myClientBean.setId(selectedId);
            myClientBean = sewaService.getMyClientByFilter(myClientBean);
            SewaUtil.fillBeneficiryDetail(activity, linearLayout, myClientBean);
        }
        return linearLayout;
    }

    /**
     * Called only from the constructor, after two pages have been stored, so page 0 becomes child
     * 0 of the body and currentPage starts at 0.
     */
    private void onHighRiskBeneficiaryForTBAComplete() {
        if (mypages != null && !mypages.isEmpty()) {
            bodyLayoutContainer.addView(mypages.get(0), 0);
            currentPage = 0;
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        }
    }

    /**
     * Returns an error message, or null when the page may advance. Only page 1 is checked: next
     * there is refused until a beneficiary is picked.
     */
    private String pageValidations() {
        if (mypages != null && !mypages.isEmpty() && currentPage < mypages.size()) {
            if (currentPage == 1 && radioGroup.getCheckedRadioButtonId() == -1) {
                return "Select beneficiary";
            }
        }
        return null;
    }

    /**
     * A click on the view with id -1 discards page 2 from both the container and the map and
     * returns to the list, so another client can be picked. A click on id -2 closes the dialog and
     * finishes the activity.
     */
    public void createDialog() {
        this.dialogBox = new MyAlertDialog(this.activity, "Confirmation", "Do you want to view more cases?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == -1) {
                    // Hide the details page, then remove it at index 2 and from the map; the lazy
                    // build in onClick then uses the new selection.
                    mypages.get(currentPage).setVisibility(View.GONE);
                    bodyLayoutContainer.removeViewAt(currentPage);
                    mypages.remove(currentPage);
                    mypages.get(--currentPage).setVisibility(View.VISIBLE);
                    dialogBox.dismiss();
                } else if (viewId == -2) {
                    dialogBox.dismiss();
                    activity.finish();
                }
            }
        }, -151);
        dialogBox.show();
    }

    @Override
    public void onClick(View v) {
        // The button is disabled while the click is handled, to ignore repeated taps, and is
        // enabled again at the end.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // When there is nothing to select on page 1, next returns to the home screen instead
            // of showing the validation toast.
            if (currentPage == 1 && ((listWomen == null || listWomen.isEmpty()) && (listChild == null || listChild.isEmpty()))) {
                ((DisplayHighRiskBeneficiaryForTBAActivity) activity).navigateToHomeScreen(false);
            } else {
                String error = pageValidations();
                if (error == null) {
                    // Pages run from 0 to 2: pages 0 and 1 advance, and page 2 asks whether to
                    // view more cases.
                    if (currentPage < 3) {
                        // Going from 0 to 1: page 0 is hidden and stays at index 0, and page 1 is
                        // inserted at index 1. Page 1 is taken out of the container when going
                        // back, so it is added again on each visit. Because the same layout object
                        // is reused, the radio selection is kept.
                        if (currentPage == 0) {
                            mypages.get(currentPage++).setVisibility(View.GONE);
                            LinearLayout layout = mypages.get(currentPage);
                            bodyLayoutContainer.addView(layout, currentPage);
                            layout.setVisibility(View.VISIBLE);
                        } else if (currentPage == 1) {
                            mypages.get(currentPage++).setVisibility(View.GONE);
                            LinearLayout layout = mypages.get(currentPage);
                            if (layout == null) {
                                layout = showbeneficiaryViewDetailsForm();
                                mypages.put(currentPage, layout);
                                bodyLayoutContainer.addView(layout, currentPage);
                            }
                            layout.setVisibility(View.VISIBLE);
                        } else {
                            createDialog();
                        }
                    } else {
                        activity.finish();
                    }
                } else {
                    SewaUtil.generateToast(activity, error);
                }
            }
        } else {
            // Back from page 2 drops the details from both the container and the map. Back from
            // page 1 removes it only from the container, so the same view and its selection can be
            // added again.
            if (currentPage > 0) {
                if (currentPage == 2) {
                    mypages.get(currentPage).setVisibility(View.GONE);
                    bodyLayoutContainer.removeViewAt(currentPage);
                    mypages.remove(currentPage);
                    mypages.get(--currentPage).setVisibility(View.VISIBLE);
                } else {
                    mypages.get(currentPage).setVisibility(View.GONE);
                    bodyLayoutContainer.removeViewAt(currentPage);
                    mypages.get(--currentPage).setVisibility(View.VISIBLE);
                }
            } else {
                // On page 0 there is no earlier page, so the activity handles back itself.
                activity.onBackPressed();
            }
        }
        v.setEnabled(true);
        // Runs after currentPage has changed, so the label matches the page now shown.
        setButtonDynamicText();
    }

    /**
     * The back button reads Cancel on the first page, where it leaves the screen, and Back on
     * every other page.
     */
    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }
}
