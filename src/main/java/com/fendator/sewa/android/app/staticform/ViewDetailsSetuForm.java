/*
 * Runs a two-page Android screen. Page 0 lists the selected village's beneficiaries as radio
 * buttons, and page 1 shows the checked member's record, read through the DAO. getInstance builds
 * one shared instance, which creates the screen template and attaches page 0. onClick then drives
 * navigation: next checks that a member is selected and builds the details page, next on the
 * details page opens a confirmation dialog, and back removes the top page. The mypages map,
 * currentPage and radioGroup are shared by every step. resetForm must clear the static instance
 * before a later getInstance can build a fresh form for a new activity.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.HomeScreenAcivitySetu1;
import com.fendator.sewa.android.app.activity.ViewDetailsSetuActivity;
import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ViewDetailsSetuForm implements View.OnClickListener {
    private final ViewDetailsSetuActivity activity;
    private final MyClientSetuDao myClientSetuDao;
    /**
     * Holds the page panels keyed by page index. The index is also the panel's child position in
     * bodyLayoutContainer, because pages are added at that index and removed with
     * removeViewAt(currentPage).
     */
    private final Map<Integer, LinearLayout> mypages;
    private int currentPage = 0;
    /**
     * Holds the last result of pageValidations: null when the page passed, otherwise the message
     * shown as a toast.
     */
    private String validation;
    private final LinearLayout global_panel;
    /**
     * Stays set across activity instances until resetForm clears it.
     */
    private static ViewDetailsSetuForm myform;
    private LinearLayout bodyLayoutContainer;
    private Button backButton;

    private MyAlertDialog dialogBox;
    private RadioGroup radioGroup;
    /**
     * Splits the stored address into parts, which are rejoined with ", " for display.
     */
    private static final String LAND_MARK_SEPARATOR = "##";

    /**
     * Order matters here: the template must exist before bodyLayoutContainer and backButton can be
     * looked up, and page 0 must be in mypages before onViewDetailcompleteComplete attaches it.
     */
    private ViewDetailsSetuForm(ViewDetailsSetuActivity activity, MyClientSetuDao myClientSetuDao) {
        this.activity = activity;
        this.myClientSetuDao = myClientSetuDao;
        mypages = new HashMap<>();
        // Passes this as the click listener, so the template's next and back buttons both reach
        // onClick.
        this.global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        mypages.put(0, showListOfBeneficiary());

        onViewDetailcompleteComplete();
    }

    /**
     * Once an instance exists, the activity and DAO arguments are ignored and the existing form,
     * tied to its first activity, is returned.
     */
    public synchronized static ViewDetailsSetuForm getInstance(ViewDetailsSetuActivity activity, MyClientSetuDao myClientSetuDao) {
        if (ViewDetailsSetuForm.myform == null) {
            myform = new ViewDetailsSetuForm(activity, myClientSetuDao);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return this.global_panel;
    }

    /**
     * Clears only the static reference, so the next getInstance call constructs a new form.
     */
    public void resetForm() {
        ViewDetailsSetuForm.myform = null;
    }

    /**
     * Builds page 0 from HomeScreenAcivitySetu1.beneficiaryListHashtable.
     */
    private LinearLayout showListOfBeneficiary() {
        final LinearLayout page1 = MyComponentGenerator.getLinearLayout(activity,
                -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        page1.addView(MyComponentGenerator
                .generateSubTitleView(activity, UtilBean.getMyLabel("Village:") + " " + UtilBean.getMyLabel(SharedStructureData.selectedVillage)));

        page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Select beneficiary")));
        radioGroup = new RadioGroup(activity);
        // A null or empty table yields a single "No beneficiaries to show" line and no buttons.
        // pageValidations then finds nothing checked, so next only shows a toast.
        if (HomeScreenAcivitySetu1.beneficiaryListHashtable != null && !HomeScreenAcivitySetu1.beneficiaryListHashtable.isEmpty() ) {

            String previousPrefix = "";
            Iterator it = HomeScreenAcivitySetu1.beneficiaryListHashtable.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry) it.next();
                String key = (String) pairs.getKey();
                String value = (String) pairs.getValue();
                // Only values that split into exactly three "@#" parts supply a name (part 0) and
                // member id (part 2). Any other value leaves an empty name and id "-1".
                String[] parts = UtilBean.split(value, "@#");
                String name = "", memberId = "-1";
                if (parts != null && parts.length == 3) {
                    name = parts[0];
                    memberId = parts[2];
                }
                // Key prefix groups beneficiaries: "M" for women, "C" for children
                String keyPrefix = "" + key.charAt(0);
                // A header is inserted whenever the key's first letter differs, ignoring case,
                // from the previous key's. For example, keys iterated as "M1", "M2", "C1" give a
                // "Woman:" header, two buttons, a "Newborn/ Child:" header and one button. If the
                // iteration order interleaves the prefixes, the headers repeat.
                if (!keyPrefix.equalsIgnoreCase(previousPrefix)) {
                    previousPrefix = keyPrefix;
                    String header = null;
                    if (keyPrefix.equalsIgnoreCase("M")) {
                        header = "Woman:";
                    } else if (keyPrefix.equalsIgnoreCase("C")) {
                        header = "Newborn/ Child:";
                    }
                    TextView textView = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel(header));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    SewaUtil.setColorForNotificationHeader(textView);
                    radioGroup.addView(textView);
                    radioGroup.setHorizontalFadingEdgeEnabled(true);

                }
                // The member id becomes the radio button's id argument, and showBeneficiaryDetails
                // later passes the checked button id to queryForId as the primary key.
                RadioButton rb = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel(name), Integer.parseInt(memberId));
                radioGroup.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, -1));
            }
        } else {
            radioGroup.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("No beneficiaries to show")));
        }
        page1.addView(radioGroup);
        return page1;
    }

    /**
     * Builds page 1 for whichever button is checked at the moment next is pressed.
     */
    private LinearLayout showBeneficiaryDetails() {
        int memberid = radioGroup.getCheckedRadioButtonId();
        MyClientSetuBean myBean = null;
        try {
            myBean = myClientSetuDao.myClientSetuBeanDao.queryForId(memberid);
        } catch (SQLException ex) {
            Logger.getLogger(ViewDetailsSetuForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        final LinearLayout page1 = MyComponentGenerator.getLinearLayout(activity,
                -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        if (myBean != null) {
            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Name of beneficiary:")));
            page1.addView(MyComponentGenerator.generateAnswerView(activity, myBean.getBeneficiaryName()));
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));

            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Age:")));
            // The stored age is three dash-separated integers passed in order to getAgeDisplay.
            // For example, "2-3-10" becomes getAgeDisplay(2, 3, 10).
            String[] tempage = UtilBean.split(myBean.getAge(), "-");
            String age = UtilBean.getAgeDisplay(Integer.parseInt(tempage[0]), Integer.parseInt(tempage[1]), Integer.parseInt(tempage[2]));
            page1.addView(MyComponentGenerator.generateAnswerView(activity, age));
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));

            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Address:")));
            String addresslist = "";
            if (myBean.getAddress() != null) {
                // String.split takes a regex, but "#" has no special meaning there, so "##"
                // matches literally. For example, "Near temple ## Main road" is shown as "Near
                // temple, Main road", with each part trimmed and passed through getMyLabel.
                String[] tempaddress = myBean.getAddress().split(LAND_MARK_SEPARATOR);
                if (tempaddress != null) {
                    Boolean flag = true;
                    for (String l : tempaddress) {
                        if (flag) {
                            addresslist = UtilBean.getMyLabel(l.trim());
                            flag = false;
                        } else {
                            addresslist += ", " + UtilBean.getMyLabel(l.trim());
                        }
                    }
                }
            }
            page1.addView(MyComponentGenerator.generateAnswerView(activity, addresslist));
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));

            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Village:")));
            page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myBean.getVillageName())));
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));

            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Phone No:")));
            // A stored string "null" is treated like a missing phone number.
            if (myBean.getPhoneNo() != null && !myBean.getPhoneNo().equalsIgnoreCase("null")) {
                page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myBean.getPhoneNo())));
            } else {
                page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
            }
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));

            // Only records whose client type is "M" get the pregnancy section.
            if (myBean.getClientIs().equalsIgnoreCase("M")) {

                // A true isPregnant shows LMP and EDD dates. False or null shows the outcome and
                // outcome date instead. getPODorEDDdate supplies both the EDD and the outcome
                // date. A date of 0 counts as not available.
                if (myBean.getIsPregnant() != null && myBean.getIsPregnant()) {
                    page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("LMP Date:")));

                    if (myBean.getLmpDate() != null && myBean.getLmpDate() != 0) {
                        page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(UtilBean.convertDateToString(myBean.getLmpDate(), false, false, true))));
                    } else {
                        page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
                    }
                    page1.addView(MyComponentGenerator.getSeperator(activity, -1));

                    page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("EDD Date:")));
                    String str = "Not available yet";
                    if (myBean.getPODorEDDdate() != null && myBean.getPODorEDDdate() != 0) {
                        str = UtilBean.convertDateToString(myBean.getPODorEDDdate(), false, false, true);
                    }
                    page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(str)));
                    page1.addView(MyComponentGenerator.getSeperator(activity, -1));
                } else {
                    page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Pregnancy outcome:")));
                    String str = "POV is yet to complete";
                    if (myBean.getPregnancyOutcome() != null && !myBean.getPregnancyOutcome().equalsIgnoreCase("null")) {
                        str = myBean.getPregnancyOutcome();
                    }
                    page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(str)));
                    page1.addView(MyComponentGenerator.getSeperator(activity, -1));

                    page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Pregnancy outcome date:")));
                    String str2 = "Not available yet";
                    if (myBean.getPODorEDDdate() != null && myBean.getPODorEDDdate() != 0) {
                        str2 = UtilBean.convertDateToString(myBean.getPODorEDDdate(), false, false, true);
                    }
                    page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(str2)));
                    page1.addView(MyComponentGenerator.getSeperator(activity, -1));
                }

                // The outcome place needs isPregnant to be explicitly false. A null isPregnant
                // shows the outcome rows above but skips this one.
                if (myBean.getIsPregnant() != null && !myBean.getIsPregnant()) {
                    page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Pregnancy outcome place") + ":"));
                    if (myBean.getPOP() != null && !myBean.getPOP().equalsIgnoreCase("null")) {
                        page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myBean.getPOP())));
                    } else {
                        page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
                    }
                    page1.addView(MyComponentGenerator.getSeperator(activity, -1));
                }
            }

            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of last visit:")));
            if (myBean.getDateOfLastVisit() != null && myBean.getDateOfLastVisit() != 0) {
                page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(UtilBean.convertDateToString(myBean.getDateOfLastVisit(), false, false, true))));
            } else {
                page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
            }
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));

            page1.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Type of last visit:")));
            page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(myBean.getTypeOfLastVisit())));
            page1.addView(MyComponentGenerator.getSeperator(activity, -1));
        } else {
            page1.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("No beneficiry found")));
        }

        return page1;
    }

    /**
     * Attaches page 0 as the container's first child and resets currentPage to match. It runs
     * once, from the constructor.
     */
    private void onViewDetailcompleteComplete() {

        if (mypages == null || mypages.isEmpty()) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
            return;
        }

        LinearLayout currentPanel = mypages.get(0);
        bodyLayoutContainer.addView(currentPanel, 0);
        currentPage = 0;
    }

    /**
     * Returns null when the current page may advance, otherwise a message for the toast. Only page
     * 0 has a rule: getCheckedRadioButtonId returns -1 when no button is checked.
     */
    private String pageValidations() {
        if (mypages == null || mypages.isEmpty()) {
            return "There is no pages";
        }

        if (currentPage >= mypages.size()) {
            return "There is no pages";
        }

        switch (currentPage) {
            case 0:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    return "Select beneficiary";
                }
                break;
        }
        return null;
    }

    /**
     * Opened from the details page. The -1 button pops that page exactly as the back button does,
     * and the -2 button closes the activity.
     */
    public void createDialog() {
        dialogBox = new MyAlertDialog(activity, "Confirmation", "Do you want to view more cases?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = v.getId();

                if (val == -1) {
                    // return to the beneficiary list
                        LinearLayout prevPage = mypages.get(currentPage);
                        prevPage.setVisibility(View.GONE);
                        bodyLayoutContainer.removeViewAt(currentPage);
                        mypages.remove(currentPage);
                        LinearLayout previousPage = mypages.get(--currentPage);
                        previousPage.setVisibility(View.VISIBLE);
                        dialogBox.dismiss();
                        // Updated here because this path does not go through the end of onClick.
                        setButtonDynamicText();
                } else if (val == -2) {
                    dialogBox.dismiss();
                    activity.finish();

                }
            }
        }, -151);
        dialogBox.show();
    }

    @Override
    public void onClick(View view) {
        // The view is disabled while the click is handled and re-enabled at the end, so repeated
        // taps during a step are not handled together.
        view.setEnabled(false);
        int viewId = view.getId();
        if (viewId == DynamicUtils.ID_NEXT_BUTTON) {
            validation = pageValidations();
            if (validation == null) {
                if (currentPage < 2) {
                    // From page 0, the list is hidden and currentPage moves to 1. The details page
                    // is built and inserted at child index 1 only when the map has no entry for
                    // page 1.
                    if (currentPage == 0) {
                        LinearLayout prevPage = mypages.get(currentPage++);
                        prevPage.setVisibility(View.GONE);
                        LinearLayout nextPage = mypages.get(currentPage);
                        if (nextPage == null) {
                            nextPage = showBeneficiaryDetails();
                            mypages.put(currentPage, nextPage);
                            bodyLayoutContainer.addView(nextPage, currentPage);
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
        } else {
            if (currentPage > 0) {
                // Back from page 1 removes that page from both the container and the map, so pages
                // never pile up. Back from page 0 is handed to the activity.
                LinearLayout prevPage = mypages.get(currentPage);
                prevPage.setVisibility(View.GONE);
                bodyLayoutContainer.removeViewAt(currentPage);
                mypages.remove(currentPage);
                LinearLayout previousPage = mypages.get(--currentPage);
                previousPage.setVisibility(View.VISIBLE);
            } else {
                activity.onBackPressed();
            }
        }

        view.setEnabled(true);
        // Refreshes the back button label after every click, because currentPage may have changed.
        setButtonDynamicText();
    }

    /**
     * Labels the back button "Cancel" on the list page, where back leaves the activity, and "Back"
     * on the details page, where back returns to the list.
     */
    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }
}
