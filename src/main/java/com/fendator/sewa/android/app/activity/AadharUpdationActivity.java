/*
 * Walks a user through updating one family member's Aadhaar number and mobile number in a chain of
 * screens, each drawn inside a single body container: village, family, member, mode (scan or
 * type), then either a QR scan and a review form or a manual entry form. A set of Boolean screen
 * flags, of which normally one is true, tells the shared onClick which screen the Next or Back
 * button belongs to. Each transition clears the container, builds the next screen and flips the
 * flags. Family and search lists load on background threads and are applied on the UI thread,
 * while members load on the calling thread. A scanned QR payload is parsed into aadharDetailsMap,
 * and whether it holds data decides which submit path Next takes on the final screen.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.AadharUpdationBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.xmlpull.v1.XmlPullParserException;

@EActivity
public class AadharUpdationActivity extends MenuActivity implements OnClickListener {

    @Bean
    SewaServiceImpl sewaService;

    /**
     * Source of every database read in this activity and of the final write: locations, families,
     * head members, members and the update itself.
     */
    @Bean
    SewaFhsServiceImpl fhsService;

    private LinearLayout globalPanel;
    private RadioGroup radioGroup;
    /**
     * Next and Back come from the template built in initView. Next's listener is switched between
     * this activity and a go-home listener depending on the screen, so code that leaves a go-home
     * state rebinds it.
     */
    private Button nextButton;
    private Button backButton;
    private LinearLayout bodyLayoutContainer;
    private Spinner spinner;
    private TextView qrScannerResultView;
    /**
     * Villages assigned to the user. Its size decides whether the village screen is shown at all
     * and where Back from the family screen leads.
     */
    List<LocationBean> locationBeans = new ArrayList<>();
    /**
     * Families currently listed, replaced on each full or search load. On the family screen the
     * checked radio button id is used as an index into this list.
     */
    private List<FamilyDataBean> familyDataBeans = null;
    /**
     * Members shown on the member screen, indexed by the checked radio id. retrieveMemberList
     * appends to it, and only Back from the member screen clears it.
     */
    private List<MemberDataBean> memberDataBeans = new ArrayList<>();
    private FamilyDataBean familyDataBean = null;
    private MemberDataBean memberDataBean = null;
    private String familyId;
    /**
     * Location whose families are listed, set from the single assigned location or from the
     * spinner choice.
     */
    private String locationId;
    /**
     * Screen flags. onClick tests them in a fixed order, so each transition must turn the old flag
     * off and the new one on.
     */
    private Boolean isVillageSelectionScreen = Boolean.FALSE;
    private Boolean isFamilySelectionScreen = Boolean.FALSE;
    private Boolean isMemberSelectionScreen = Boolean.FALSE;
    private Boolean isModeSelectionScreen = Boolean.FALSE;
    private Boolean isQRScannerScreen = Boolean.FALSE;
    private Boolean isUpdateByQRScannerScreen = Boolean.FALSE;
    private Boolean isUpdateByAadharNumberScreen = Boolean.FALSE;
    private MyAlertDialog myAlertDialog;
    /**
     * Parsed fields of the last scanned QR payload, read by the keys "uid", "name" and "dob". A
     * non-empty map means a scan succeeded, and Back from the scanner or manual screen resets it
     * to null.
     */
    private Map<String, String> aadharDetailsMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView builds the screen template and starts loading the first screen. The content
        // view itself is set later, by afterRetrievingScheduleList.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Return to the login screen if the session was lost, e.g. after the application was killed
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            // CLEAR_TOP finishes any activities above an existing login screen in the task.
            // finish() then closes this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        setTitleText("Aadhar Updation");
    }

    /**
     * This method initializes variables and controls.
     */
    private void initView() {
        // Opens the process dialog. showProcessDialog toggles, so the call inside
        // afterRetrievingScheduleList closes it again. That call is reached from setBodyDetail's
        // finally block or from the catch path here.
        showProcessDialog();
        boolean isCreated = true;
        try {
            globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
            if (null != globalPanel) {
                bodyLayoutContainer = (LinearLayout) globalPanel
                        .findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) globalPanel
                        .findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) globalPanel
                        .findViewById(DynamicUtils.ID_BACK_BUTTON);
                backButton.setText(UtilBean.getMyLabel("Back"));
            }
            // setBodyDetail runs in the background, and its finally block sets the content view
            // when loading ends. If building the template throws first, isCreated is false and the
            // finally below sets the content view instead, so the screen is still shown.
            setBodyDetail();

        } catch (Exception e) {
            isCreated = false;
        } finally {
            if (!isCreated) {
                afterRetrievingScheduleList();
            }
        }

    }

    /**
     * Chooses the first screen from the number of assigned locations. Exactly one location skips
     * the village screen and loads its families at once. None shows a refresh message with both
     * buttons going home. More than one shows the village spinner.
     */
    @Background
    public void setBodyDetail() {
        try {
            // This one RadioGroup is reused by the family, member and mode screens, each of which
            // clears and refills it.
            radioGroup = new RadioGroup(this);
            locationBeans = fhsService.getDistinctLocationsAssignedToUser();
            if (locationBeans.size() == 1) {
                // For example, if the only location has actual ID 42, locationId becomes "42" and
                // families are fetched for it.
                locationId = locationBeans.get(0).getActualID().toString();
                isVillageSelectionScreen = Boolean.FALSE;
                isFamilySelectionScreen = Boolean.TRUE;
                addSearchTextBox();
                retrieveFamilyListFromDB();

            } else if (locationBeans.isEmpty()) {
                TextView textView = MyComponentGenerator.generateInstructionView(AadharUpdationActivity.this, UtilBean.getMyLabel("Data not synced properly. Please refresh."));
                bodyLayoutContainer.addView(textView);
                OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToHomeScreen(false);
                    }
                };
                backButton.setOnClickListener(onClickListener);
                nextButton.setText(UtilBean.getMyLabel("Okay"));
                nextButton.setOnClickListener(onClickListener);

            } else {
                isVillageSelectionScreen = Boolean.TRUE;
                addVillageSelectionSpinner();
            }
        } finally {
            afterRetrievingScheduleList();
        }
    }

    @Override
    public void onClick(View view) {
        //NEXT
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (isVillageSelectionScreen) {
                // Maps the chosen name back to its location through the first bean with an equal
                // name. If no bean matches, locationId keeps its previous value.
                String villageName = spinner.getSelectedItem().toString();
                for (LocationBean locationBean : locationBeans) {
                    if (villageName.equals(locationBean.getName())) {
                        locationId = String.valueOf(locationBean.getActualID());
                        break;
                    }
                }
                bodyLayoutContainer.removeAllViews();
                addSearchTextBox();
                // The family load runs in the background, so the flags below are set before the
                // list appears.
                retrieveFamilyListFromDB();
                isVillageSelectionScreen = Boolean.FALSE;
                isFamilySelectionScreen = Boolean.TRUE;

            } else if (isFamilySelectionScreen) {
                // The checked id is the value passed to getRadioButton, a count starting at 0, so
                // it indexes familyDataBeans directly. -1 means nothing is checked.
                if (radioGroup.getCheckedRadioButtonId() != -1) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    // The two showProcessDialog calls around this load each toggle the dialog.
                    showProcessDialog();
                    bodyLayoutContainer.removeAllViews();
                    familyId = familyDataBeans.get(id).getFamilyId();
                    retrieveMemberList(familyId);
                    isFamilySelectionScreen = Boolean.FALSE;
                    isMemberSelectionScreen = Boolean.TRUE;
                    showProcessDialog();
                } else {
                    // No toast appears while the list is null or empty, since then there is
                    // nothing to choose.
                    if (familyDataBeans != null && !familyDataBeans.isEmpty()) {
                        SewaUtil.generateToast(this, UtilBean.getMyLabel("Select a Family"));

                    }
                }
            } else if (isMemberSelectionScreen) {
                if (radioGroup.getCheckedRadioButtonId() != -1) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    // The checked id is the count passed when retrieveMemberList built the
                    // buttons, used here as a position in memberDataBeans.
                    memberDataBean = memberDataBeans.get(id);
                    bodyLayoutContainer.removeAllViews();
                    updationModeSelectionView();
                    isMemberSelectionScreen = Boolean.FALSE;
                    isModeSelectionScreen = Boolean.TRUE;
                } else {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Select a Member Of the Family"));
                }
            } else if (isModeSelectionScreen) {
                // 1002 and 1003 are the ids given to the Yes and No buttons in
                // updationModeSelectionView. Yes opens the scanner and No opens the manual entry
                // form.
                if (radioGroup.getCheckedRadioButtonId() == 1002) {
                    bodyLayoutContainer.removeAllViews();
                    addQRScanner();
                    isModeSelectionScreen = Boolean.FALSE;
                    isQRScannerScreen = Boolean.TRUE;
                } else if (radioGroup.getCheckedRadioButtonId() == 1003) {
                    bodyLayoutContainer.removeAllViews();
                    addAadharUpdationView();
                    isModeSelectionScreen = Boolean.FALSE;
                    isUpdateByAadharNumberScreen = Boolean.TRUE;
                } else {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Please select an option"));
                }
            } else if (isQRScannerScreen) {
                // The scanner screen advances only after onActivityResult has stored a non-empty
                // parsed payload.
                if (aadharDetailsMap != null && !aadharDetailsMap.isEmpty()) {
                    bodyLayoutContainer.removeAllViews();
                    addAadharUpdationViewAfterQRScan();
                    isQRScannerScreen = Boolean.FALSE;
                    isUpdateByQRScannerScreen = Boolean.TRUE;
                } else {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Please Scan Aadhar"));
                }
            } else if (aadharDetailsMap != null && !aadharDetailsMap.isEmpty()) {
                // 1000 and 1001 are the ids passed to getEditText for the Aadhaar and mobile
                // fields on both forms.
                EditText aadharNumberEditText = (EditText) findViewById(1000);
                EditText mobileNumberEditTest = (EditText) findViewById(1001);
                AadharUpdationBean aadharUpdationBean = new AadharUpdationBean();
                aadharUpdationBean.setMemberId(memberDataBean.getUniqueHealthId());
                aadharUpdationBean.setFamilyId(memberDataBean.getFamilyId());
                aadharUpdationBean.setMemberName(memberDataBean.getFirstName() + " " + memberDataBean.getLastName());
                aadharUpdationBean.setAadharNumber(aadharNumberEditText.getText().toString());
                aadharUpdationBean.setMobileNumber(mobileNumberEditTest.getText().toString());
                // On this path the Aadhaar field holds the scanned "uid" and is disabled, and
                // neither field goes through the length checks of the manual branch.
                aadharUpdationBean.setNameBasedOnAadhar(aadharDetailsMap.get("name"));
                if (aadharDetailsMap.containsKey("dob")) {
                    try {
                        SimpleDateFormat sdf = null;
                        String dobByUser = aadharDetailsMap.get("dob");
                        // The pattern comes from the separator and the width of the first part.
                        // "12/05/1990" has a two-character first part and uses dd/MM/yyyy, while
                        // "1990-05-12" has four characters and uses yyyy-MM-dd.
                        if (dobByUser.contains("/")) {
                            String[] dateSpilt = dobByUser.split("/");
                            if (dateSpilt[0].length() > 2) {
                                sdf = new SimpleDateFormat("yyyy/MM/dd");
                            } else {
                                sdf = new SimpleDateFormat("dd/MM/yyyy");
                            }
                        } else if (dobByUser.contains("-")) {
                            String[] dateSpilt = dobByUser.split("-");
                            if (dateSpilt[0].length() > 2) {
                                sdf = new SimpleDateFormat("yyyy-MM-dd");
                            } else {
                                sdf = new SimpleDateFormat("dd-MM-yyyy");
                            }
                        }
                        // A date with neither separator leaves sdf null, and a parse failure is
                        // only logged. In both cases the bean is saved without a date of birth.
                        if (sdf != null) {
                            aadharUpdationBean.setDob(sdf.parse(aadharDetailsMap.get("dob")));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The update is written through the service, then the toast is shown and the
                // screen goes home; no result from the call is checked.
                fhsService.aadhaarUpdationOfFamilyMember(aadharUpdationBean);
                SewaUtil.generateToast(this, UtilBean.getMyLabel("Aadhar Number and Phone Number Updated Successfully"));
                navigateToHomeScreen(false);
            } else {
                EditText aadharNumberEditText = (EditText) findViewById(1000);
                EditText mobileNumberEditTest = (EditText) findViewById(1001);
                // Either field may be blank, but not both. A non-blank Aadhaar needs at least 12
                // characters and a non-blank mobile at least 10. For example, an Aadhaar of
                // "12345" is rejected, while a blank Aadhaar with a 10-digit mobile passes.
                if (aadharNumberEditText.getText().toString().isEmpty() && mobileNumberEditTest.getText().toString().isEmpty()) {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Please Enter Aadhar or Phone Number"));
                } else if (aadharNumberEditText.getText().toString().length() > 0 && aadharNumberEditText.getText().toString().length() < 12) {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Please Enter Valid Aadhar Number"));
                } else if (mobileNumberEditTest.getText().toString().length() > 0 && mobileNumberEditTest.getText().toString().length() < 10) {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Please Enter Valid Mobile Number"));
                } else {
                    // The manual bean carries no name-from-Aadhaar and no date of birth, unlike
                    // the scan path.
                    AadharUpdationBean aadharUpdationBean = new AadharUpdationBean();
                    aadharUpdationBean.setMemberId(memberDataBean.getUniqueHealthId());
                    aadharUpdationBean.setFamilyId(memberDataBean.getFamilyId());
                    aadharUpdationBean.setAadharNumber(aadharNumberEditText.getText().toString());
                    aadharUpdationBean.setMobileNumber(mobileNumberEditTest.getText().toString());
                    aadharUpdationBean.setMemberName(memberDataBean.getFirstName() + " " + memberDataBean.getLastName());
                    fhsService.aadhaarUpdationOfFamilyMember(aadharUpdationBean);
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Aadhar Number and Phone Number Updated Successfully"));
                    navigateToHomeScreen(false);
                }
            }
        } else if (isUpdateByQRScannerScreen) {
            bodyLayoutContainer.removeAllViews();
            // Back from the QR review form returns to the scanner but keeps aadharDetailsMap, so
            // pressing Next there goes straight back to the review form.
            addQRScanner();
            isUpdateByQRScannerScreen = Boolean.FALSE;
            isQRScannerScreen = Boolean.TRUE;
        } else if (isQRScannerScreen || isUpdateByAadharNumberScreen) {
            bodyLayoutContainer.removeAllViews();
            updationModeSelectionView();
            // Clearing the scan here means a later choice of manual entry takes the manual submit
            // path.
            aadharDetailsMap = null;
            isQRScannerScreen = Boolean.FALSE;
            isUpdateByAadharNumberScreen = Boolean.FALSE;
            isModeSelectionScreen = Boolean.TRUE;
        } else if (isModeSelectionScreen) {
            bodyLayoutContainer.removeAllViews();
            // Rebuilds the member list for the same family. memberDataBeans is not cleared on this
            // step, and retrieveMemberList appends to it.
            retrieveMemberList(familyId);
            memberDataBean = null;
            isModeSelectionScreen = Boolean.FALSE;
            isMemberSelectionScreen = Boolean.TRUE;
        } else if (isMemberSelectionScreen) {
            bodyLayoutContainer.removeAllViews();
            addSearchTextBox();
            retrieveFamilyListFromDB();
            // Cleared here so the next family's members are appended from position 0.
            memberDataBeans.clear();
            isMemberSelectionScreen = Boolean.FALSE;
            isFamilySelectionScreen = Boolean.TRUE;

        } else if (isFamilySelectionScreen) {
            bodyLayoutContainer.removeAllViews();
            // With one location or none there is no village screen to return to, so Back goes
            // home.
            if (locationBeans.size() == 1) {
                isFamilySelectionScreen = Boolean.FALSE;
                navigateToHomeScreen(false);
            } else if (locationBeans.isEmpty()) {
                isFamilySelectionScreen = Boolean.FALSE;
                navigateToHomeScreen(false);
            } else {
                isVillageSelectionScreen = Boolean.TRUE;
                isFamilySelectionScreen = Boolean.FALSE;
                addVillageSelectionSpinner();
                // An empty family list may have rebound Next to go home, so it is pointed back at
                // this activity.
                nextButton.setText(UtilBean.getMyLabel("Next"));
                nextButton.setOnClickListener(this);
            }
        } else {
            // Reached from the village screen, or when no flag is set, so Back goes home.
            isVillageSelectionScreen = Boolean.FALSE;
            navigateToHomeScreen(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. A clicked view id of -1 closes the dialog and goes home; any other
        // id only closes the dialog.
        OnClickListener onClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == -1) {
                    myAlertDialog.dismiss();
                    navigateToHomeScreen(false);
                } else {
                    myAlertDialog.dismiss();
                }
            }
        };
        myAlertDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to close Aadhar Updation?",
                onClickListener, -151);
        myAlertDialog.show();
    }

    /**
     * Runs on the UI thread through AndroidAnnotations. It toggles the process dialog, closing the
     * one opened in initView, and sets the built template as the content view.
     */
    @UiThread
    void afterRetrievingScheduleList() {
        showProcessDialog();
        // If the shared table holds a "scheduleTask" value, it is parsed as a radio button id and
        // that button is checked. A non-numeric value throws NumberFormatException.
        if (SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null) {
            String scheduleTaskID = SharedStructureData.relatedPropertyHashTable
                    .get("scheduleTask");
            radioGroup.check(Integer.parseInt(scheduleTaskID));
        }
        setContentView(globalPanel);
    }

    private void addVillageSelectionSpinner() {
        TextView subTitleView = MyComponentGenerator.generateSubTitleView(AadharUpdationActivity.this, UtilBean.getMyLabel("Select Village"));
        bodyLayoutContainer.addView(subTitleView);
        // Names are copied in list order, so spinner position i shows locationBeans.get(i).
        // onClick still matches the choice by name, not by position.
        String[] locationNames = new String[locationBeans.size()];
        int k = 0;
        for (LocationBean locationBean : locationBeans) {
            locationNames[k] = locationBean.getName();
            k++;
        }

        spinner = MyComponentGenerator.getSpinner(AadharUpdationActivity.this, locationNames, 0, 2,
                android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_dropdown_item);
        bodyLayoutContainer.addView(spinner);

    }

    private void addSearchTextBox() {
        // Search box above the family list. Its watcher swaps only the RadioGroup in the
        // container, so the box and its text stay in place.
        final EditText editText = MyComponentGenerator.getEditText(AadharUpdationActivity.this, UtilBean.getMyLabel("Search Family"), InputType.TYPE_CLASS_TEXT, -1, 10, 1);
        bodyLayoutContainer.addView(editText);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching starts at three characters, and one or two characters change nothing.
                // Emptying the box reloads the full list and rebinds Next to this activity.
                if (null != s && s.length() > 2) {
                    bodyLayoutContainer.removeView(radioGroup);
                    retrieveSearchListFromDB(s);
                    editText.setFocusable(true);
                } else if (null == s || s.length() <= 0) {
                    // Search cleared: show the full family list again
                    bodyLayoutContainer.removeView(radioGroup);
                    retrieveFamilyListFromDB();
                    nextButton.setText(UtilBean.getMyLabel("Next"));
                    nextButton.setOnClickListener(AadharUpdationActivity.this);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shares its serial key with the search method, so AndroidAnnotations runs full and search
     * loads one after another rather than in parallel.
     */
    @Background(serial = "familyList")
    public void retrieveFamilyListFromDB() {
        showProcessDialog();
        // Fetches the families assigned to the logged-in user in the current locationId.
        final List<FamilyDataBean> result = fhsService.retrieveAssignedFamilyDataBeansToUserForAadharUpdation(SewaTransformer.loginBean.getUserID(), locationId);

        // The list is swapped and the views rebuilt on the UI thread. The showProcessDialog calls
        // at the start and end of this load toggle the dialog open and then closed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                familyDataBeans = result;
                addFamilySelectionScreen();
                showProcessDialog();
            }
        });
    }

    @Background(serial = "familyList")
    public void retrieveSearchListFromDB(CharSequence s) {
        // The CharSequence from the watcher is passed on unchanged as the search term.
        final List<FamilyDataBean> result = fhsService.retrieveFamilyDataBeansForAadharUpdationBySearchString(locationId, s);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                familyDataBeans = result;
                addFamilySelectionScreen();
            }
        });

    }

    /**
     * Rebuilds the RadioGroup from familyDataBeans, which must be non-null here. The group is
     * removed and re-added, so it always sits last in the body container, below the search box.
     */
    public void addFamilySelectionScreen() {
        bodyLayoutContainer.removeView(radioGroup);
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        radioGroup.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Family")));
        List<String> familyIds = new ArrayList<String>();
        RadioButton defaultSelectedRadioButton = MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel(""), 0);
        defaultSelectedRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (GlobalTypes.FONT_SIZE_DEFAULT + GlobalTypes.FONT_SIZE_DEFAULT / 4));
        int count = 0;
        if (!familyDataBeans.isEmpty()) {
            nextButton.setText(UtilBean.getMyLabel("Next"));
            nextButton.setOnClickListener(this);
            for (FamilyDataBean familyDataBean : familyDataBeans) {
                familyIds.add(familyDataBean.getFamilyId());
            }
            // Head members for all listed family ids are fetched in one call, then looked up per
            // family by id.
            Map<String, MemberDataBean> memberDataBeansMap = fhsService.retrieveHeadMemberDataBeansByFamilyId(familyIds);
            for (FamilyDataBean dataBean : familyDataBeans) {
                MemberDataBean memberDataBean = memberDataBeansMap.get(dataBean.getFamilyId());
                String headMemberName;
                if (memberDataBean != null) {
                    // For example, family "F1" with head name parts "Ram", null, "Lal" and "Kumar"
                    // gives "F1 - Ram null Lal Kumar". Removing " null" leaves "F1 - Ram Lal
                    // Kumar".
                    headMemberName = dataBean.getFamilyId() + " - " + memberDataBean.getFirstName() + " " + memberDataBean.getMiddleName() + " " + memberDataBean.getGrandfatherName() + " " + memberDataBean.getLastName();
                    headMemberName = headMemberName.replace(" null", "");
                } else {
                    headMemberName = dataBean.getFamilyId() + " - " + UtilBean.getMyLabel("Head name not available");
                }
                // count gives each family button its list position as id, and separators do not
                // advance it. For example, the third family gets id 2, and onClick reads
                // familyDataBeans.get(2).
                RadioButton radioButton = MyComponentGenerator.getRadioButton(this, headMemberName, count);
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
                count++;
            }
        } else {
            TextView subTitleView = MyComponentGenerator.generateSubTitleView(AadharUpdationActivity.this, UtilBean.getMyLabel("There are no families."));
            radioGroup.addView(subTitleView);
            // With no families, Next is rebound to go home. A non-empty family list, a cleared
            // search or the village screen rebinds it to this activity.
            nextButton.setText(UtilBean.getMyLabel("Okay"));
            nextButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToHomeScreen(false);
                }
            });
        }
        bodyLayoutContainer.addView(radioGroup);
    }

    /**
     * Loads members of the family on the calling thread, excluding archived and dead ones. It
     * lists only members whose Aadhaar flag is unset or whose mobile number is null, so a member
     * with both already set gets no button.
     */
    private void retrieveMemberList(String familyId) {
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        radioGroup.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Member of the Family")));

        List<MemberDataBean> memberDataBeans = fhsService.retrieveMemberDataBeansExceptArchivedAndDeadByFamilyId(familyId);
        RadioButton defaultSelectedRadioButton = MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel(""), 0);
        defaultSelectedRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (GlobalTypes.FONT_SIZE_DEFAULT + GlobalTypes.FONT_SIZE_DEFAULT / 4));
        int count = 0;
        if (!memberDataBeans.isEmpty()) {
            for (MemberDataBean memberDataBean : memberDataBeans) {
                if (!memberDataBean.isAadharUpdated() && memberDataBean.getMobileNumber() == null) {
                    this.memberDataBeans.add(memberDataBean);
                    // Each of the three branches appends a different suffix, so the list tells
                    // apart a member missing both values, one missing only the Aadhaar, and one
                    // missing only the mobile.
                    String memberName = memberDataBean.getUniqueHealthId() + " - " + memberDataBean.getFirstName() + " " + memberDataBean.getLastName() + " " + "\ud83d\udcb3 \u260e";
                    RadioButton radioButton = MyComponentGenerator.getRadioButton(this, memberName, count);
                    radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
                    // count advances only for members that get a button, so ids run 0, 1, 2 over
                    // the listed members.
                    count++;
                } else if (!memberDataBean.isAadharUpdated() && memberDataBean.getMobileNumber() != null) {
                    this.memberDataBeans.add(memberDataBean);
                    String memberName = memberDataBean.getUniqueHealthId() + " - " + memberDataBean.getFirstName() + " " + memberDataBean.getLastName() + " " + "\ud83d\udcb3";
                    RadioButton radioButton = MyComponentGenerator.getRadioButton(this, memberName, count);
                    radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
                    count++;
                } else if (memberDataBean.isAadharUpdated() && memberDataBean.getMobileNumber() == null) {
                    this.memberDataBeans.add(memberDataBean);
                    String memberName = memberDataBean.getUniqueHealthId() + " - " + memberDataBean.getFirstName() + " " + memberDataBean.getLastName() + " " + "\u260e";
                    RadioButton radioButton = MyComponentGenerator.getRadioButton(this, memberName, count);
                    radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
                    count++;
                }
            }
        } else {
            TextView subTitleView = MyComponentGenerator.generateSubTitleView(AadharUpdationActivity.this, UtilBean.getMyLabel("There are no family members."));
            radioGroup.addView(subTitleView);
            // Only the label changes here. Next stays bound to this activity, whose member branch
            // then shows a toast, since no button can be checked.
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }
        bodyLayoutContainer.addView(radioGroup);
    }

    /**
     * Shows a question with Yes and No buttons given ids 1002 and 1003, which onClick maps to the
     * scan path and the manual path.
     */
    private void updationModeSelectionView() {
        TextView question = MyComponentGenerator.generateQuestionView(null, UtilBean.getMyLabel("Scan Aadhar Card"), AadharUpdationActivity.this, UtilBean.getMyLabel("Do you want to scan Aadhar Card?"));
        bodyLayoutContainer.addView(question);
        radioGroup.removeAllViews();
        RadioButton yes = MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"), 1002);
        radioGroup.addView(yes);
        RadioButton no = MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"), 1003);
        radioGroup.addView(no);
        bodyLayoutContainer.addView(radioGroup);
    }

    private void addQRScanner() {
        // 1010 is passed as the scanner view's id. Scan results are handled in onActivityResult.
        View qrScannerView = MyComponentGenerator.getQRScannerView(AadharUpdationActivity.this, null, 1010);
        bodyLayoutContainer.addView(qrScannerView);
    }

    private void addQRScannerResultView() {
        // Removing the previous result view first means a rescan replaces the details shown
        // instead of stacking them.
        if (aadharDetailsMap != null && !aadharDetailsMap.isEmpty()) {
            Spannable aadharDetails = UtilBean.getAadharTextToBeDisplayedAfterScan(aadharDetailsMap);
            bodyLayoutContainer.removeView(qrScannerResultView);
            qrScannerResultView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, aadharDetails.toString());
            bodyLayoutContainer.addView(qrScannerResultView);
        } else {
            SewaUtil.generateToast(this, UtilBean.getMyLabel("Please Scan Aadhar"));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // results go to the superclass.
        IntentResult scanResult = IntentIntegrator
                .parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            if (scanResult.getContents() == null) {
                SewaUtil.generateToast(this, UtilBean.getMyLabel("No data in QR Scan"));
            } else {
                String scanContent = scanResult.getContents();
                try {
                    // If XML parsing fails, aadharDetailsMap is left as it was, so an earlier
                    // successful scan is kept.
                    aadharDetailsMap = SewaUtil.parseXml(scanContent);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Please scan Aadhaar"));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
        // Runs after every result, so a cancelled or failed scan with no stored payload also shows
        // the "Please Scan Aadhar" toast.
        addQRScannerResultView();
    }

    private void addAadharUpdationViewAfterQRScan() {
        // Includes the middle name, which the bean's member name built in onClick does not.
        String memberDetails = memberDataBean.getFirstName() + " " + memberDataBean.getMiddleName() + " " + memberDataBean.getLastName();
        TextView memberNameTitleTextView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, UtilBean.getMyLabel("Member Name") + " :");
        memberNameTitleTextView.setPadding(0, 0, 0, 0);
        memberNameTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        bodyLayoutContainer.addView(memberNameTitleTextView);
        TextView memberNameTextView = new TextView(AadharUpdationActivity.this);
        memberNameTextView.setText(UtilBean.getMyLabel(memberDetails));
        memberNameTextView.setPadding(0, 0, 0, 0);
        memberNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        memberNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
        bodyLayoutContainer.addView(memberNameTextView);
        TextView aadharNumberTitleTextView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, UtilBean.getMyLabel("Aadhar Number") + " :");
        aadharNumberTitleTextView.setPadding(0, 0, 0, 0);
        aadharNumberTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        bodyLayoutContainer.addView(aadharNumberTitleTextView);
        // The Aadhaar field is filled from the "uid" entry and disabled, so only the mobile number
        // is typed on this form.
        EditText aadharNumberEditText = MyComponentGenerator.getEditText(AadharUpdationActivity.this, UtilBean.getMyLabel("Aadhar Number"), 1000, 12);
        aadharNumberEditText.setText(aadharDetailsMap.get("uid"));
        aadharNumberEditText.setEnabled(Boolean.FALSE);
        bodyLayoutContainer.addView(aadharNumberEditText);
        TextView mobileNumberTitleTextView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, UtilBean.getMyLabel("Enter Mobile Number") + " :");
        mobileNumberTitleTextView.setPadding(0, 0, 0, 0);
        mobileNumberTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        bodyLayoutContainer.addView(mobileNumberTitleTextView);
        EditText mobileNumberEditText = MyComponentGenerator.getEditText(AadharUpdationActivity.this, UtilBean.getMyLabel("Mobile Number"), 1001, 10);
        mobileNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        bodyLayoutContainer.addView(mobileNumberEditText);
    }


    /**
     * Manual counterpart of the QR review form. It uses the same ids 1000 and 1001, with both
     * fields empty and numeric, and its input is checked by the manual branch of onClick.
     */
    private void addAadharUpdationView() {
        String memberDetails = memberDataBean.getFirstName() + " " + memberDataBean.getMiddleName() + " " + memberDataBean.getLastName();
        TextView memberNameTextView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, "Member Name :");
        memberNameTextView.setPadding(0, 0, 0, 0);
        memberNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        bodyLayoutContainer.addView(memberNameTextView);
        TextView memberTextsView = new TextView(AadharUpdationActivity.this);
        memberTextsView.setText(UtilBean.getMyLabel(memberDetails));
        memberTextsView.setPadding(0, 0, 0, 0);
        memberTextsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        memberTextsView.setTypeface(Typeface.DEFAULT_BOLD);
        bodyLayoutContainer.addView(memberTextsView);
        TextView newAadharNumberTextView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, UtilBean.getMyLabel("Enter Aadhar Number") + " :");
        newAadharNumberTextView.setPadding(0, 0, 0, 0);
        newAadharNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        bodyLayoutContainer.addView(newAadharNumberTextView);
        EditText aadharNumberEditText = MyComponentGenerator.getEditText(AadharUpdationActivity.this, UtilBean.getMyLabel("Aadhar Number"), 1000, 12);
        aadharNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        bodyLayoutContainer.addView(aadharNumberEditText);
        TextView mobileNumberTitleTextView = MyComponentGenerator.generateAnswerView(AadharUpdationActivity.this, UtilBean.getMyLabel("Enter Mobile Number") + " :");
        mobileNumberTitleTextView.setPadding(0, 0, 0, 0);
        mobileNumberTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        bodyLayoutContainer.addView(mobileNumberTitleTextView);
        EditText mobileNumberEditText = MyComponentGenerator.getEditText(AadharUpdationActivity.this, UtilBean.getMyLabel("Mobile Number"), 1001, 10);
        mobileNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        bodyLayoutContainer.addView(mobileNumberEditText);
    }

    @UiThread
    public void showProcessDialog() {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        } else {
            processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
            processDialog.show();
        }
    }
}
