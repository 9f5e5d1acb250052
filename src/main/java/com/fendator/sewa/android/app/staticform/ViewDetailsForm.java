/*
 * Shows a beneficiary's details over two pages: page 0 lists every client returned by the service
 * under type headers, and page 1 shows the one picked. One instance lives in a static field, and
 * the template's Next and Back buttons call onClick. onClick moves between pages by hiding,
 * removing and adding views whose child index in the body equals the page number. From the details
 * page a confirmation dialog either returns to the list or closes the activity.
 */
package com.fendator.sewa.android.app.staticform;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.ViewDetailsActivity;
import com.fendator.sewa.android.app.comparator.MyClientBeanComparator;
import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for showing the details for any MyClient
 */
public class ViewDetailsForm implements View.OnClickListener {

    /**
     * The instance returned by getInstance; it keeps its original activity and service until
     * resetForm sets it to null.
     */
    private static ViewDetailsForm myform;
    private final ViewDetailsActivity activity;
    private final SewaService sewaService;
    /**
     * Maps page number to layout; page 1 is removed from both this map and the body whenever the
     * user leaves it, so it is rebuilt for each selection.
     */
    private final Map<Integer, LinearLayout> mypages;
    private final LinearLayout global_panel;
    private int currentPage = 0;
    private LinearLayout bodyLayoutContainer;
    private Button backButton;
    private RadioGroup radioGroup;
    private String validation;
    private MyAlertDialog dialogBox;
    /**
     * Sorted client list behind page 0; a radio button's id is its position in this list.
     */
    private List<MyClientBean> myClientBeans = null;

    private ViewDetailsForm(ViewDetailsActivity activity, SewaService sewaService) {
        this.activity = activity;
        this.sewaService = sewaService;
        this.mypages = new HashMap<Integer, LinearLayout>();

        this.global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);

        if (this.global_panel != null) {
            this.bodyLayoutContainer = (LinearLayout) this.global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            this.backButton = (Button) this.global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // Display list of beneficiaries to start with
        this.mypages.put(currentPage, showListOfBeneficiary());
        onViewDetailcompleteComplete();
    }

    public synchronized static ViewDetailsForm getInstance(ViewDetailsActivity activity, SewaService sewaService) {
        if (myform == null) {
            myform = new ViewDetailsForm(activity, sewaService);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return this.global_panel;
    }

    public void resetForm() {
        myform = null;
    }

    /**
     * This method is responsible for displaying list of beneficiaries
     *
     * @return LinearLayout
     */
    private LinearLayout showListOfBeneficiary() {
        LinearLayout mainLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Layout params for the section headers..
        LinearLayout.LayoutParams fullWidthAndWrapHeightParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Title for the page..
        TextView pageTitle = MyComponentGenerator.generateSubTitleView(this.activity, UtilBean.getMyLabel("Select beneficiary:"));
        mainLayout.addView(pageTitle);
        // Add radio group..
        this.myClientBeans = this.sewaService.getAllMyClients();

        radioGroup = new RadioGroup(activity);

        if (this.myClientBeans != null && !this.myClientBeans.isEmpty()) {
            Collections.sort(this.myClientBeans, MyClientBeanComparator.getComparator(MyClientBeanComparator.BENEFICIARY_TYPE, MyClientBeanComparator.BENEFICIARY_NAME));
            String evenType = "";
            int listIndex = 0;
            for (MyClientBean bean : myClientBeans) {
                if (bean.getClientIs() != null && !bean.getClientIs().equalsIgnoreCase(evenType)) {
                    String evenTypeLabel = bean.getClientIs().equalsIgnoreCase("M") ? "Woman :" : bean.getClientIs().equalsIgnoreCase("C") ? "Newborn/ Child :" : "Other Members :";
                    TextView headerLabel = MyComponentGenerator.generateQuestionView(null, null, this.activity, UtilBean.getMyLabel(evenTypeLabel));
                    headerLabel.setLayoutParams(fullWidthAndWrapHeightParam);
                    SewaUtil.setColorForNotificationHeader(headerLabel);
                    this.radioGroup.addView(headerLabel);
                    this.radioGroup.setHorizontalFadingEdgeEnabled(true);
                    evenType = bean.getClientIs();
                }
                RadioButton rb = MyComponentGenerator.getRadioButton(activity, bean.getBeneficiaryName(), listIndex);
                this.radioGroup.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                this.radioGroup.addView(MyComponentGenerator.getSeperator(activity, LinearLayout.LayoutParams.MATCH_PARENT));
                listIndex++;
            }
        } else {
            this.radioGroup.addView(MyComponentGenerator.generateQuestionView(null, null, this.activity, UtilBean.getMyLabel("No beneficiaries to show.")));
        }
        mainLayout.addView(radioGroup);
        return mainLayout;
    }

    /**
     * onClick calls this only after pageValidations has confirmed a checked button, so the index
     * lookup normally finds a bean.
     */
    private LinearLayout showBeneficiaryDetails() {
        int selectedClientId = radioGroup.getCheckedRadioButtonId();
        // radio button ids are the indexes in the list of beneficiaries
        MyClientBean bean = null;
        if (selectedClientId != -1) {
            bean = myClientBeans.get(selectedClientId);
        }
        LinearLayout mainLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        SewaUtil.fillBeneficiryDetail(activity, mainLayout, bean);
        return mainLayout;
    }

    /**
     * Puts page 0 at body child index 0 so the index-based removal in the dialog and in Back
     * handling matches page numbers.
     */
    private void onViewDetailcompleteComplete() {
        if (this.mypages == null || this.mypages.isEmpty()) {
            this.bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        } else {
            this.bodyLayoutContainer.addView(this.mypages.get(0), 0);
            currentPage = 0;
        }
    }

    /**
     * When currentPage has no page, a message is returned instead of null, so Next is refused;
     * page 1 needs no input and always passes.
     */
    private String pageValidations() {
        if (mypages == null || mypages.isEmpty() || currentPage >= mypages.size()) {
            return "There is no pages";
        }

        switch (currentPage) {
            case 0:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    return "Select beneficiary";
                }
                break;
            default:
        }
        return null;
    }

    /**
     * Yes removes the details page from the body and the map, steps back to page 0 and refreshes
     * the button label; No closes the activity. The listener tells the answers apart by comparing
     * the clicked view's id with the DialogInterface button constants.
     */
    public void createDialog() {
        dialogBox = new MyAlertDialog(activity, "Confirmation", "Do you want to view more cases?",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == DialogInterface.BUTTON_POSITIVE) {
                            mypages.get(currentPage).setVisibility(View.GONE);
                            bodyLayoutContainer.removeViewAt(currentPage);
                            mypages.remove(currentPage);
                            mypages.get(--currentPage).setVisibility(View.VISIBLE);
                            dialogBox.dismiss();
                            setButtonDynamicText();
                        } else if (v.getId() == DialogInterface.BUTTON_NEGATIVE) {
                            dialogBox.dismiss();
                            activity.finish();
                        }
                    }
                }, -151);
        dialogBox.show();
    }

    /**
     * Next on page 0 validates, hides the list and shows the checked client's details; Next on
     * page 1 opens the confirmation dialog instead of advancing. Back on page 1 discards the
     * details page the same way the dialog's Yes does, and on page 0 it calls the activity's back
     * handling.
     */
    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // With no clients there is nothing to show on page 1, so Next goes straight to the
            // home screen.
            if (currentPage == 1 && (myClientBeans == null || myClientBeans.isEmpty())) {
                activity.navigateToHomeScreen(false);
            } else {
                validation = pageValidations();
                if (validation == null) {
                    if (currentPage < 2) {
                        if (currentPage == 0) {
                            mypages.get(currentPage++).setVisibility(View.GONE);
                            LinearLayout newPage = mypages.get(currentPage);
                            // A details page is reused only if one is still stored under page 1;
                            // Back and the dialog both remove it, so a new selection gets a fresh
                            // page.
                            if (newPage == null) {
                                newPage = showBeneficiaryDetails();
                                mypages.put(currentPage, newPage);
                                bodyLayoutContainer.addView(newPage, currentPage);
                            }
                        } else if (currentPage == 1) {
                            createDialog();
                        }
                    } else {
                        activity.finish();
                    }
                } else {
                    SewaUtil.generateToast(activity, validation);
                }
            }
        } else //for back button
        {
            if (currentPage > 0) {
                mypages.get(currentPage).setVisibility(View.GONE);
                bodyLayoutContainer.removeViewAt(currentPage);
                mypages.remove(currentPage);
                mypages.get(--currentPage).setVisibility(View.VISIBLE);
            } else {
                activity.onBackPressed();
            }
        }
        v.setEnabled(true);
        setButtonDynamicText();
    }

    /**
     * The label reads Cancel on the list page and Back on the details page.
     */
    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }
}
