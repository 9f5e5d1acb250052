/*
 * Shows one worker's monthly performance figures as a read-only sequence of pages. On construction
 * it fetches a performance record for the given id and copies its counts as strings into the
 * shared relatedPropertyHashTable. It then builds seven page layouts from that table and stacks
 * them in the body of a dynamic screen template, with only page 0 visible. onClick steps between
 * pages and finishes the activity when stepping past either end. One instance is cached statically
 * until resetForm clears it, and the constructor must fill the pages before adding them to the
 * screen.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.activity.CompiledServicesActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.FHWPerformanceBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, so Next and Back presses from the template's buttons land in
 * onClick below.
 */
public class FHWCompiledServicesForm implements View.OnClickListener {

    /**
     * Cached single instance; getInstance keeps returning it, ignoring new arguments, until
     * resetForm sets it back to null.
     */
    private static FHWCompiledServicesForm myform;
    /**
     * Root view produced by DynamicUtils; when it is null, the body container and both buttons are
     * never looked up and stay null.
     */
    private final LinearLayout global_panel;
    private final Long ashaId;
    /**
     * Holds every page at once; paging works by switching child visibility, not by adding or
     * removing views.
     */
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    /**
     * Key in mypages of the page now visible, ranging from 0 to pageNo.
     */
    private int currentPage = 0;
    private final CompiledServicesActivity activity;
    /**
     * After building it ends at 6, the key of the last page rather than the page count; with no
     * data it stays 0.
     */
    private int pageNo = 0;
    /**
     * Maps page index to page layout; only one page is visible at a time, so the order they are
     * added to the container does not affect what is shown.
     */
    private final Map<Integer, LinearLayout> mypages;

    private FHWCompiledServicesForm(
            CompiledServicesActivity activity,
            Long ashaId) {

        this.activity = activity;

        this.ashaId = ashaId;

        mypages = new HashMap<>();

        // This form is passed in and is the View.OnClickListener whose onClick tests for the
        // template's button ids.
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel
                    .findViewById(DynamicUtils.ID_BODY_LAYOUT);
            nextButton = (Button) global_panel
                    .findViewById(DynamicUtils.ID_NEXT_BUTTON);

            backButton = (Button) global_panel
                    .findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // Must run before the next call: it fills mypages and the shared table, and reversing the
        // two would always show the "not available" message.
        setPropertyForCompiledServices();
        onCompleteRetrieveScheduleList();
    }

    /**
     * Synchronized so concurrent callers share one instance; the first call's activity and id are
     * kept, so a different id gets the old form's data until resetForm is called.
     */
    public synchronized static FHWCompiledServicesForm getInstance(
            CompiledServicesActivity activity,
            Long ashaId) {
        if (myform == null) {
            myform = new FHWCompiledServicesForm(activity, ashaId);
        }

        return myform;
    }

    /**
     * Adds every built page to the body, hiding all but key 0; when no pages were built (no login,
     * null id or no record) a single subtitle message is shown instead.
     */
    private void onCompleteRetrieveScheduleList() {
        if (mypages != null && !mypages.isEmpty()) {
            for (Map.Entry<Integer, LinearLayout> entry : mypages.entrySet()) {
                Integer key = entry.getKey();
                LinearLayout value = entry.getValue();
                if (key != 0) {
                    value.setVisibility(View.GONE);
                }
                bodyLayoutContainer.addView(value);
            }
            // Restarts paging at the first page so the first Next press moves from 0 to 1.
            currentPage = 0;
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "Compiled Report is not available"));
        }
    }

    /**
     * Returns without building any page when there is no login bean, no id, or the service returns
     * no record; mypages then stays empty.
     */
    private void setPropertyForCompiledServices() {
        if(SewaTransformer.loginBean == null) {
            return;
        }
        if (ashaId != null) {
            FHWPerformanceBean compiledServicesBean = SharedStructureData.sewaService.retrieveFHWMonthlyPerformanceByUserId(ashaId);
            // Pattern gives a short month name, a hyphen and a four-digit year, formatted with the
            // device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM-yyyy");
            if (compiledServicesBean != null) {
                // The table is a shared static map, so clearing it also drops any keys other code
                // put there before this form filled it.
                SharedStructureData.relatedPropertyHashTable.clear();
                SharedStructureData.relatedPropertyHashTable.put("month", sdf.format(compiledServicesBean.getMonthDate()));
                // Totals fall back to "0" when null, while the expected and cumulative keys below
                // fall back to the localized "N/A" label; for example a null delivery total shows
                // 0, but a null cumulative delivery count shows N/A.
                SharedStructureData.relatedPropertyHashTable.put("totalPR", compiledServicesBean.getTotalPregnancyRegistrations() != null ? ("" + compiledServicesBean.getTotalPregnancyRegistrations()) : "0");
                SharedStructureData.relatedPropertyHashTable.put("totalDelivery", compiledServicesBean.getTotalDeliveryNo() != null ? ("" + compiledServicesBean.getTotalDeliveryNo()) : "0");
                SharedStructureData.relatedPropertyHashTable.put("totalLiveBirth", compiledServicesBean.getTotalLiveBirthNo() != null ? ("" + compiledServicesBean.getTotalLiveBirthNo()) : "0");
                SharedStructureData.relatedPropertyHashTable.put("totalStillBirth", compiledServicesBean.getTotalStillBirthNo() != null ? ("" + compiledServicesBean.getTotalStillBirthNo()) : "0");
                SharedStructureData.relatedPropertyHashTable.put("totalMaternalDeath", compiledServicesBean.getTotalMaternalDeathNo() != null ? ("" + compiledServicesBean.getTotalMaternalDeathNo()) : "0");
                SharedStructureData.relatedPropertyHashTable.put("totalInfantDeath", compiledServicesBean.getTotalInfantDeathNo() != null ? ("" + compiledServicesBean.getTotalInfantDeathNo()) : "0");

                SharedStructureData.relatedPropertyHashTable.put("expectedPR", compiledServicesBean.getExpectedPregnancyRegistrations() != null ? ("" + compiledServicesBean.getExpectedPregnancyRegistrations()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("expectedLiveBirth", compiledServicesBean.getExpectedLiveBirthNo() != null ? ("" + compiledServicesBean.getExpectedLiveBirthNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("expectedDelivery", compiledServicesBean.getExpectedDeliveryNo() != null ? ("" + compiledServicesBean.getExpectedDeliveryNo()) : UtilBean.getMyLabel("N/A"));

                SharedStructureData.relatedPropertyHashTable.put("cumPR", compiledServicesBean.getCumPregRegNo() != null ? ("" + compiledServicesBean.getCumPregRegNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumDelivery", compiledServicesBean.getCumDeliveryNo() != null ? ("" + compiledServicesBean.getCumDeliveryNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumLiveBirth", compiledServicesBean.getCumLiveBirthNo() != null ? ("" + compiledServicesBean.getCumLiveBirthNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumStillBirth", compiledServicesBean.getCumStillBirthNo() != null ? ("" + compiledServicesBean.getCumStillBirthNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumMaternalDeath", compiledServicesBean.getCumMaternalDeathNo() != null ? ("" + compiledServicesBean.getCumMaternalDeathNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumInfantDeath", compiledServicesBean.getCumInfantDeathNo() != null ? ("" + compiledServicesBean.getCumInfantDeathNo()) : UtilBean.getMyLabel("N/A"));

                SharedStructureData.relatedPropertyHashTable.put("cumExpectedPR", compiledServicesBean.getCumExpectedPregnancyRegistrations() != null ? ("" + compiledServicesBean.getCumExpectedPregnancyRegistrations()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumExpectedLiveBirth", compiledServicesBean.getCumExpectedLiveBirthNo() != null ? ("" + compiledServicesBean.getCumExpectedLiveBirthNo()) : UtilBean.getMyLabel("N/A"));
                SharedStructureData.relatedPropertyHashTable.put("cumExpectedDelivery", compiledServicesBean.getCumExpectedDeliveryNo() != null ? ("" + compiledServicesBean.getCumExpectedDeliveryNo()) : UtilBean.getMyLabel("N/A"));

                // Name keys are removed so that only categories with a positive count get one; a
                // missing key makes addBeneficiaryNamesToScreen return null and the page skips its
                // names block.
                clearNamesFieldProperty();
                // Names are stored only when the count is above zero: a count of 0 leaves no names
                // block on page 0, while a count of 3 with no name string shows the N/A label
                // under the heading.
                if (compiledServicesBean.getTotalPregnancyRegistrations() != null && compiledServicesBean.getTotalPregnancyRegistrations() > 0) {
                    SharedStructureData.relatedPropertyHashTable.put("pregNames", compiledServicesBean.getPregRegNames() != null ? compiledServicesBean.getPregRegNames() : UtilBean.getMyLabel("N/A"));
                }
                if (compiledServicesBean.getTotalDeliveryNo() != null && compiledServicesBean.getTotalDeliveryNo() > 0) {

                    SharedStructureData.relatedPropertyHashTable.put("deliveryNames", compiledServicesBean.getDeliveryNames() != null ? compiledServicesBean.getDeliveryNames() : UtilBean.getMyLabel("N/A"));
                }
                if (compiledServicesBean.getTotalLiveBirthNo() != null && compiledServicesBean.getTotalLiveBirthNo() > 0) {

                    SharedStructureData.relatedPropertyHashTable.put("liveBirthNames", compiledServicesBean.getLiveBirthNames() != null ? compiledServicesBean.getLiveBirthNames() : UtilBean.getMyLabel("N/A"));
                }
                if (compiledServicesBean.getTotalStillBirthNo() != null && compiledServicesBean.getTotalStillBirthNo() > 0) {
                    SharedStructureData.relatedPropertyHashTable.put("stillBirthNames", compiledServicesBean.getStillBirthNames() != null ? compiledServicesBean.getStillBirthNames() : UtilBean.getMyLabel("N/A"));
                }
                if (compiledServicesBean.getTotalMaternalDeathNo() != null && compiledServicesBean.getTotalMaternalDeathNo() > 0) {

                    SharedStructureData.relatedPropertyHashTable.put("maternalDeathNames", compiledServicesBean.getMaternalDeathNames() != null ? compiledServicesBean.getMaternalDeathNames() : UtilBean.getMyLabel("N/A"));
                }
                if (compiledServicesBean.getTotalInfantDeathNo() != null && compiledServicesBean.getTotalInfantDeathNo() > 0) {
                    SharedStructureData.relatedPropertyHashTable.put("infantDeathNames", compiledServicesBean.getInfantDeathNames() != null ? compiledServicesBean.getInfantDeathNames() : UtilBean.getMyLabel("N/A"));
                }
                // Page builders read the table filled above, so they must run after it; keys go 0
                // to 5 through post-increment.
                mypages.put(pageNo++, setFirstScreen());
                mypages.put(pageNo++, setSecondScreen());
                mypages.put(pageNo++, setThirdScreen());
                mypages.put(pageNo++, setFourthScreen());
                mypages.put(pageNo++, setFifthScreen());
                mypages.put(pageNo++, setSixthScreen());
                // No increment here, so pageNo ends at 6, the last key, which is the bound onClick
                // tests with currentPage < pageNo.
                mypages.put(pageNo, setLastConfirmScreen());
            }
        }
    }

    /**
     * Removes only the six name keys, leaving counts and month in place.
     */
    private void clearNamesFieldProperty() {
        SharedStructureData.relatedPropertyHashTable.remove("pregNames");
        SharedStructureData.relatedPropertyHashTable.remove("deliveryNames");
        SharedStructureData.relatedPropertyHashTable.remove("liveBirthNames");
        SharedStructureData.relatedPropertyHashTable.remove("stillBirthNames");
        SharedStructureData.relatedPropertyHashTable.remove("maternalDeathNames");
        SharedStructureData.relatedPropertyHashTable.remove("infantDeathNames");
    }

    /**
     * Returns null when the key is absent, so callers add nothing; otherwise returns a heading
     * plus either the localized N/A value or a numbered list built from the comma-separated names.
     */
    private View addBeneficiaryNamesToScreen(String propertyName) {
        LinearLayout compiledServicesLayout = null;
        if (propertyName != null) {
            String value = SharedStructureData.relatedPropertyHashTable.get(propertyName);
            if (value != null) {
                compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Beneficiary Names:")));
                // Compared ignoring case with the localized N/A label, the same text stored above
                // when a name string was null.
                if (!value.equalsIgnoreCase(UtilBean.getMyLabel("N/A"))) {
                    // Splits on commas and trims each part, so "A, B" becomes "(1)A" and "(2)B" on
                    // separate lines; an empty string yields the single entry "(1)".
                    String[] beneficiaryNames = SharedStructureData.relatedPropertyHashTable.get(propertyName).split(",");
                    String nameStr = "";
                    Integer index = 1;
                    for (String name : beneficiaryNames) {
                        // A newline goes before every entry except the first, so the list has no
                        // leading blank line.
                        if (nameStr.length() > 0) {
                            nameStr += "\n(" + (index++) + ")" + name.trim();
                        } else {
                            nameStr += "(" + (index++) + ")" + name.trim();
                        }
                    }
                    compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, nameStr));
                } else {
                    compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, value));

                }
            }
        }
        return compiledServicesLayout;
    }

    /**
     * Page 0, for pregnancy registrations: the month header, the current total, the optional names
     * block, then the cumulative and cumulative expected figures.
     */
    private LinearLayout setFirstScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(getInstructionLabel());
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Pregnancy Registrations:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("totalPR")));

        View beneficiaryNameView = addBeneficiaryNamesToScreen("pregNames");
        if (beneficiaryNameView != null) {
            compiledServicesLayout.addView(beneficiaryNameView);
        }
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Pregnancy Registrations:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumPR")));

        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Expected Pregnancy Registrations:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumExpectedPR")));
        return compiledServicesLayout;
    }

    /**
     * Page 1 has the same layout as page 0, filled from the delivery keys.
     */
    private LinearLayout setSecondScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(getInstructionLabel());
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Total Deliveries:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("totalDelivery")));

        View beneficiaryNameView = addBeneficiaryNamesToScreen("deliveryNames");
        if (beneficiaryNameView != null) {
            compiledServicesLayout.addView(beneficiaryNameView);
        }
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Deliveries:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumDelivery")));

        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Expected Total Deliveries:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumExpectedDelivery")));
        return compiledServicesLayout;
    }

    /**
     * Page 2 has the same layout, filled from the live birth keys.
     */
    private LinearLayout setThirdScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(getInstructionLabel());
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Live Births:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("totalLiveBirth")));

        View beneficiaryNameView = addBeneficiaryNamesToScreen("liveBirthNames");
        if (beneficiaryNameView != null) {
            compiledServicesLayout.addView(beneficiaryNameView);
        }

        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Live Births:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumLiveBirth")));

        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Expected Live Births:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumExpectedLiveBirth")));
        return compiledServicesLayout;
    }

    /**
     * Page 3 covers still births; unlike pages 0 to 2 it has no cumulative expected figure.
     */
    private LinearLayout setFourthScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(getInstructionLabel());
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Still Births:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("totalStillBirth")));

        View beneficiaryNameView = addBeneficiaryNamesToScreen("stillBirthNames");
        if (beneficiaryNameView != null) {
            compiledServicesLayout.addView(beneficiaryNameView);
        }
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Still Births:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumStillBirth")));

        return compiledServicesLayout;
    }

    /**
     * Page 4 covers maternal deaths, laid out like page 3.
     */
    private LinearLayout setFifthScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(getInstructionLabel());
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Maternal Deaths:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("totalMaternalDeath")));

        View beneficiaryNameView = addBeneficiaryNamesToScreen("maternalDeathNames");
        if (beneficiaryNameView != null) {
            compiledServicesLayout.addView(beneficiaryNameView);
        }
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Maternal Deaths:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumMaternalDeath")));

        return compiledServicesLayout;
    }

    /**
     * Page 5 covers infant deaths, laid out like page 3.
     */
    private LinearLayout setSixthScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(getInstructionLabel());
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Infant Deaths:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("totalInfantDeath")));

        View beneficiaryNameView = addBeneficiaryNamesToScreen("infantDeathNames");
        if (beneficiaryNameView != null) {
            compiledServicesLayout.addView(beneficiaryNameView);
        }

        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Cumulative Infant Deaths:")));
        compiledServicesLayout.addView(MyComponentGenerator.generateAnswerView(activity, SharedStructureData.relatedPropertyHashTable.get("cumInfantDeath")));

        return compiledServicesLayout;
    }

    /**
     * Final page, key 6, which shows only a completion message with the month and no instruction
     * header; when it is showing, the Next button reads "Okay" and pressing it finishes the
     * activity.
     */
    private LinearLayout setLastConfirmScreen() {
        LinearLayout compiledServicesLayout = MyComponentGenerator.getLinearLayout(activity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        compiledServicesLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Compiled Data for Month:") + " " + UtilBean.getMyLabel(SharedStructureData.relatedPropertyHashTable.get("month")) + " " + UtilBean.getMyLabel("viewed successfully")));
        return compiledServicesLayout;
    }

    /**
     * Builds a new header view on each call, because an Android view can have only one parent and
     * every page needs its own copy.
     */
    private View getInstructionLabel() {
        return MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("Compiled Data for Month:") + " " + UtilBean.getMyLabel(SharedStructureData.relatedPropertyHashTable.get("month")));
    }

    /**
     * Returns null if the template could not be generated; the body and buttons live inside this
     * panel.
     */
    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Clears only the static cache, so the next getInstance builds a new form with fresh data;
     * this object keeps working for whoever still holds it.
     */
    public void resetForm() {
        myform = null;
    }

    /**
     * Any click whose id is not the Next button is treated as Back. With no pages built, pageNo
     * and currentPage are both 0, so either button finishes the activity without looking anything
     * up in the empty map.
     */
    @Override
    public void onClick(View v) {
        //To disable button
        v.setEnabled(false);

        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (currentPage < pageNo) {
                // Post-increment hides the old page and then shows the new one: from page 2 this
                // hides 2, moves to 3 and shows 3.
                mypages.get(currentPage++).setVisibility(
                        View.GONE);
                mypages.get(currentPage).setVisibility(
                        View.VISIBLE);
            } else {
                // Reached only when currentPage equals pageNo, so Next on the last page closes the
                // screen.
                activity.finish();
            }
        } else if (currentPage > 0) {
            // Mirror of the Next step: from page 3 this hides 3 and shows 2; on page 0 Back
            // finishes instead.
            mypages.get(currentPage--).setVisibility(
                    View.GONE);
            mypages.get(currentPage).setVisibility(
                    View.VISIBLE);
        } else {
            activity.finish();
        }
        //To enable button
        v.setEnabled(true);
        // Labels are refreshed after every click, so they always match the page just shown.
        setButtonDynamicText();
    }

    /**
     * On page 0 the buttons read Cancel and Next; on the last page they read Back and Okay; every
     * page in between shows Back and Next.
     */
    private void setButtonDynamicText() {
        if (currentPage != 0) {
            backButton.setText(UtilBean.getMyLabel("Back"));
            // mypages.size() - 1 is 6 when seven pages exist, the same value as pageNo; with an
            // empty map it is -1 and never matches.
            if (currentPage == mypages.size() - 1) {
                nextButton.setText(UtilBean.getMyLabel("Okay"));
            } else {
                nextButton.setText(UtilBean.getMyLabel("Next"));
            }
        } else {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
            nextButton.setText(UtilBean.getMyLabel("Next"));
        }
    }
}
