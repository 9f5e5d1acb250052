/*
 * Lists the ASHA workers tied to the current user as radio buttons and, when Next is pressed,
 * passes the chosen worker on to a follow-up screen. Mode flags from the launching intent and the
 * shared "scheduleTask" entry decide the title, where the list comes from (monthly review rows
 * from the ORM DAO, or ASHA users from the shared service) and which screen Next opens. initView
 * builds the layout, and setBodyDetail fills the list on a background thread. setBodyDetail always
 * ends with onCompleteRetrieveScheduleList on the UI thread, which dismisses the progress dialog,
 * restores the earlier selection and shows the panel. Values handed to later screens go through
 * SharedStructureData.relatedPropertyHashTable, and the checked radio id is used directly as a
 * position in the sorted list.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AshaMonthlyReviewBean;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class AshaListActivityFHW extends MenuActivity implements View.OnClickListener
{
   
   /**
    * Root view built by DynamicUtils; it is only set as the content view once the list is filled,
    * so nothing shows until loading finishes.
    */
   private LinearLayout global_panel;
   /**
    * Holds one radio button per worker, with a separator view after each one.
    */
   private RadioGroup radioGroup;
   private Button nextButton;
   private LinearLayout bodyLayoutContainer;
   /**
    * Used when neither review flag is set; sorted by name so that a checked radio id matches a
    * list position.
    */
   private List<PendingServiceInfoBean> ashaUsers = null;
   /**
    * Used in monthly-alert and review-report modes; sorted by name like ashaUsers, so the checked
    * id also indexes this list.
    */
   private List<AshaMonthlyReviewBean> ashaReviewUsers = null;
   private Intent myIntent;
   /**
    * Parsed from the shared "scheduleTask" entry, or -1 when there is none; it decides where Next
    * and Back navigate.
    */
   private Integer prevTaskButtonId;
   /**
    * The three flags are re-read from the intent by setTitleTextByTask, and onClick and
    * retrieveAshaUsersPresentUnderFHW branch on them in the same order: review modes first, then
    * compiled data, then pending services.
    */
   private Boolean isMonthlyAlert = Boolean.FALSE;
   private Boolean isCompiledDataReport = Boolean.FALSE;
   private Boolean isAshaReviewReport = Boolean.FALSE;

   /**
    * Injected by AndroidAnnotations with DBConnection as the ORMLite helper; the review modes
    * query it.
    */
   @OrmLiteDao(helper = DBConnection.class)
   Dao<AshaMonthlyReviewBean, Integer> ashaMonthlyReviewBeanDao;

   @Override
   protected void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      initView();
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      // A user who is not logged in is sent to the login screen with the back stack cleared, and
      // this activity finishes.
      if (!SharedStructureData.isLogin)
      {
         myIntent = new Intent(this, LoginActivity_.class);
         myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                  | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(myIntent);
         finish();
      }
      // The flags are refreshed on every resume, so a new intent or a changed "scheduleTask" value
      // changes both the mode and the title.
      setTitleTextByTask();
   }

   @Override
   public void onBackPressed()
   {
      // The stored selection and ASHA id are cleared before leaving, so the list does not
      // pre-select a worker the next time it opens.
      reset();
      changeActivity();
   }

   public void initView()
   {
      // The dialog shown here is dismissed only in onCompleteRetrieveScheduleList, which runs both
      // on success and from the catch below.
      processDialog = new MyProcessDialog(this, "Processing....");
      processDialog.show();

      try
      {
         global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);

         // If the template fails to build, radioGroup and nextButton stay null, and the later
         // steps that use them will fail.
         if (global_panel != null)
         {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Asha:")));
            radioGroup = new RadioGroup(this);
            bodyLayoutContainer.addView(radioGroup);

         }
         // The flags must be set before setBodyDetail, because the loading branch depends on them.
         setTitleTextByTask();

         setBodyDetail();
      }
      catch (Exception exception)
      {
         // Any failure while building the screen still dismisses the dialog and sets the content
         // view.
         onCompleteRetrieveScheduleList();
      }
   }

   public void setTitleTextByTask()
   {
      if (SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null)
      {
         // Integer.parseInt throws if the stored value is not numeric, and initView's catch then
         // ends setup.
         prevTaskButtonId = Integer.parseInt(SharedStructureData.relatedPropertyHashTable.get("scheduleTask"));
         // The monthly-alert flag is only read when a schedule task is present; the compiled-data
         // and review-report flags are only read when it is absent.
         isMonthlyAlert = getIntent().getBooleanExtra("monthlyAlert", false);
         setTitleText("ASHA LIST");
      }
      else
      {
         // -1 matches none of the alert ids, so Back only finishes and Next opens
         // IncompleteServicesActivity_.
         prevTaskButtonId = -1;
         isCompiledDataReport = getIntent().getBooleanExtra("compiledData", false);
         isAshaReviewReport = getIntent().getBooleanExtra("ashaReviewReport", false);
         if (isCompiledDataReport || isAshaReviewReport)
         {
            setTitleText("ASHA LIST");
         }
         else
         {
            setTitleText("Incomplete Service");
         }
      }
   }

   /**
    * AndroidAnnotations runs this off the UI thread; the finally block makes sure the UI-thread
    * completion step runs even if loading throws.
    */
   @Background
   public void setBodyDetail()
   {
      try
      {
         retrieveAshaUsersPresentUnderFHW();
      }
      finally
      {
         onCompleteRetrieveScheduleList();
      }
   }

   private void retrieveAshaUsersPresentUnderFHW()
   {
      // In review modes the list comes from the local monthly review table; otherwise it comes
      // from the shared service.
      if ((isMonthlyAlert != null && isMonthlyAlert == true) || (isAshaReviewReport != null && isAshaReviewReport == true))
      {
         try
         {
            // The review report shows every review row, while the monthly alert shows only rows
            // whose status field equals "P".
            if (isAshaReviewReport != null && isAshaReviewReport == true)
            {
               ashaReviewUsers = ashaMonthlyReviewBeanDao.queryForAll();
            }
            else
            {
               Map<String, Object> map = new HashMap<String, Object>();
               map.put("status", "P");
               ashaReviewUsers = ashaMonthlyReviewBeanDao.queryForFieldValues(map);
            }
            if (ashaReviewUsers != null && !ashaReviewUsers.isEmpty())
            {
               // Sorting is case-insensitive, so "anita" and "Bina" order as anita, Bina.
               Collections.sort(ashaReviewUsers, new Comparator<AshaMonthlyReviewBean>()
               {
                  @Override
                  public int compare(AshaMonthlyReviewBean lhs, AshaMonthlyReviewBean rhs)
                  {
                     return lhs.getAshaName().compareToIgnoreCase(rhs.getAshaName());
                  }
               });

               // The counter starts at 0 and goes up by one per worker, so the i-th button in
               // sorted order corresponds to list position i.
               Integer index = 0;
               for (AshaMonthlyReviewBean obj : ashaReviewUsers)
               {
                  String ashaName = obj.getAshaName();
                  RadioButton radioButton = MyComponentGenerator.getRadioButton(this, ashaName, index++);
                  radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                  radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
               }
            }
            else
            {
               // With no rows, a message replaces the list and Next reads "Okay", and onClick then
               // returns to the home screen.
               radioGroup.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("There are no asha for review.")));
               nextButton.setText(UtilBean.getMyLabel("Okay"));
            }
         }
         catch (SQLException ex)
         {
            // On a query failure ashaReviewUsers keeps its previous value, null on first load, so
            // an empty screen is shown and Next goes home.
            Logger.getLogger(AshaListActivityFHW.class.getName()).log(Level.SEVERE, null, ex);
         }

      }
      else
      {
         ashaUsers = SharedStructureData.sewaService.retrieveAshaPresentUnderFHW();
         if (ashaUsers != null && !ashaUsers.isEmpty())
         {
            Collections.sort(ashaUsers, new Comparator<PendingServiceInfoBean>()
            {
               @Override
               public int compare(PendingServiceInfoBean lhs, PendingServiceInfoBean rhs)
               {
                  // Whenever either name is null the pair counts as equal, so sorting does not
                  // throw on missing names.
                  if (lhs.getAshaName() != null && rhs.getAshaName() != null)
                  {
                     return lhs.getAshaName().compareToIgnoreCase(rhs.getAshaName());
                  }
                  else
                  {
                     return 0;
                  }
               }
            });

            Integer index = 0;
            for (PendingServiceInfoBean obj : ashaUsers)
            {
               String ashaName = obj.getAshaName();
               RadioButton radioButton = MyComponentGenerator.getRadioButton(this, ashaName, index++);
               radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
               radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
            }
         }
         else
         {
            radioGroup.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("There are no asha present under you.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));
         }
      }

   }

   @UiThread
   void onCompleteRetrieveScheduleList()
   {
      // Runs on the UI thread via AndroidAnnotations, so it can safely dismiss the dialog and
      // replace the content view.
      if (processDialog != null)
      {
         processDialog.dismiss();
      }

      //select the current radio position
      if (SharedStructureData.relatedPropertyHashTable.get("ashaListId") != null)
      {
         // "ashaListId" is written by onClick and cleared by reset; it re-checks the worker chosen
         // on the previous visit, for example "2" checks the third button.
         String position = SharedStructureData.relatedPropertyHashTable.get("ashaListId");
         radioGroup.check(Integer.parseInt(position));
      }

      setContentView(global_panel);
   }

   @Override
   public void onClick(View view)
   {
      // The view is disabled during handling to block a double tap, and it is re-enabled at the
      // end of this method.
      view.setEnabled(false);
      if (view.getId() == DynamicUtils.ID_NEXT_BUTTON)
      {
         if ((isMonthlyAlert != null && isMonthlyAlert == true) || (isAshaReviewReport != null && isAshaReviewReport == true))
         {
            // An empty or missing list means the "Okay" case, which returns home.
            if (ashaReviewUsers != null && !ashaReviewUsers.isEmpty())
            {
               // getCheckedRadioButtonId returns -1 when nothing is checked, so this check guards
               // the list lookup below.
               if (radioGroup.getCheckedRadioButtonId() >= 0)
               {
                  processDialog = new MyProcessDialog(this, "Please wait.... ");
                  processDialog.show();

                  // store the current RadioButton Position selected.
                  SharedStructureData.relatedPropertyHashTable.put("ashaListId", "" + radioGroup.getCheckedRadioButtonId());
                  // This fills the shared table with the review values that the dynamic form
                  // reads, before the form is started.
                  setPropertyForMonthlyReview(ashaReviewUsers.get(radioGroup.getCheckedRadioButtonId()));
                  myIntent = new Intent(this, DynamicFormActivity_.class);
                  myIntent.putExtra("entity", "MONTHLY_REVIEW");
                  // The extra is only added in review-report mode; in monthly-alert mode the form
                  // opens without it.
                  if (isAshaReviewReport != null && isAshaReviewReport == true)
                  {
                     myIntent.putExtra("reviewForm", Boolean.TRUE);
                  }

                  startActivity(myIntent);
                  processDialog.dismiss();
                  finish();
               }
               else
               {
                  SewaUtil.generateToast(this, "Select Asha");
               }
            }
            else
            {
               navigateToHomeScreen(false);
               finish();
            }
         }
         else if (isCompiledDataReport != null && isCompiledDataReport == true)
         {
            // Unlike the other modes, the compiled-data path passes the ASHA id and position as
            // intent extras instead of through the shared table, and it shows no toast when
            // nothing is selected.
            if (ashaUsers != null && !ashaUsers.isEmpty())
            {
               if (radioGroup.getCheckedRadioButtonId() >= 0)
               {
                  processDialog = new MyProcessDialog(this, "Please wait.... ");
                  processDialog.show();

                  myIntent = new Intent(this, CompiledServicesActivity_.class);

                  PendingServiceInfoBean obj = ashaUsers.get(radioGroup.getCheckedRadioButtonId());
                  myIntent.putExtra("id", obj.getAshaId());
                  myIntent.putExtra("ashaListId", radioGroup.getCheckedRadioButtonId());

                  startActivity(myIntent);
                  processDialog.dismiss();
                  finish();
               }
            }
            else
            {
               navigateToHomeScreen(false);
               finish();
            }
         }
         else
         {
            if (ashaUsers != null && !ashaUsers.isEmpty())
            {
               if (radioGroup.getCheckedRadioButtonId() >= 0)
               {
                  // store the current RadioButton Position selected.
                  SharedStructureData.relatedPropertyHashTable.put("ashaListId", "" + radioGroup.getCheckedRadioButtonId());

                  processDialog = new MyProcessDialog(this, "Please wait.... ");
                  processDialog.show();

                  // Only the home-visit alert task opens HomeVisitActivityFHW_; every other task
                  // id, including -1, opens the incomplete-services list.
                  if (prevTaskButtonId.compareTo(GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID) == 0)
                  {
                     myIntent = new Intent(this, HomeVisitActivityFHW_.class);
                  }
                  else
                  {
                     myIntent = new Intent(this, IncompleteServicesActivity_.class);
                  }

                  // The chosen worker's id is stored under "ashaID", where the next screen can
                  // read it.
                  setPropertyForPendingActivity(ashaUsers.get(radioGroup.getCheckedRadioButtonId()));

                  startActivity(myIntent);
                  processDialog.dismiss();
                  finish();
               }
               else
               {
                  SewaUtil.generateToast(this, "Select Asha");
               }
            }
            else
            {
               navigateToHomeScreen(false);
               finish();
            }
         }
      }
      else if (view.getId() == DynamicUtils.ID_BACK_BUTTON)
      {
         // Initialize the radio position as default.
         reset();
         changeActivity();
      }
      view.setEnabled(true);
   }

   private void setPropertyForPendingActivity(PendingServiceInfoBean obj)
   {
      if (obj != null)
      {
         // The id is stored as a string because the shared table holds strings; "" + id turns a
         // null id into the text "null".
         SharedStructureData.relatedPropertyHashTable.put("ashaID", "" + obj.getAshaId());
      }
   }

   /**
    * Copies one review row into the shared table as display strings and builds the messages for
    * each section of the review form.
    */
   private void setPropertyForMonthlyReview(AshaMonthlyReviewBean obj)
   {
      if (obj != null)
      {

         SharedStructureData.relatedPropertyHashTable.put("notificationId", "" + obj.getNotificationId());
         SharedStructureData.relatedPropertyHashTable.put("ashaID", "" + obj.getAshaId());
         SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", obj.getAshaName());
         SharedStructureData.relatedPropertyHashTable.put("maternalDeath", "" + obj.getMaternalDeath());
         SharedStructureData.relatedPropertyHashTable.put("childDeath", "" + obj.getChildDeath());

         // The name lists are built only when at least one maternal or child death is counted;
         // otherwise only the congratulation message is set.
         if ((obj.getMaternalDeath() != null && obj.getMaternalDeath() != 0) || (obj.getChildDeath() != null && obj.getChildDeath() != 0))
         {
            SharedStructureData.relatedPropertyHashTable.remove("deathMessage");

            if (obj.getMaternalDeathNames() != null && obj.getMaternalDeathNames().length() > 0)
            {
               // Comma-separated names are trimmed and numbered one per line; for example, "Asha,
               // Rani" becomes "(1)Asha" then "(2)Rani" on the next line.
               String[] split = obj.getMaternalDeathNames().split(",");
               String names = "";
               Integer i = 1;
               for (String name : split)
               {
                  if (names.length() > 0)
                  {
                     names += "\n" + "(" + i++ + ")" + name.trim();
                  }
                  else
                  {
                     names = "(" + i++ + ")" + name.trim();
                  }
               }
               // An empty split piece, as in "A,,B", still gets a number, so the output shows
               // "(2)" with no name.
               SharedStructureData.relatedPropertyHashTable.put("maternalDeathNames", "" + names);
            }
            else
            {
               SharedStructureData.relatedPropertyHashTable.put("maternalDeathNames", UtilBean.getMyLabel("N/A"));
            }

            if (obj.getChildDeathNames() != null && obj.getChildDeathNames().length() > 0)
            {
               String[] split = obj.getChildDeathNames().split(",");
               String names = "";
               Integer i = 1;
               for (String name : split)
               {
                  if (names.length() > 0)
                  {
                     names += "\n" + "(" + i++ + ")" + name.trim();
                  }
                  else
                  {
                     names = "(" + i++ + ")" + name.trim();
                  }
               }
               SharedStructureData.relatedPropertyHashTable.put("childDeathNames", "" + names);
            }
            else
            {
               SharedStructureData.relatedPropertyHashTable.put("childDeathNames", UtilBean.getMyLabel("N/A"));
            }
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.put("deathMessage", UtilBean.getMyLabel("Congratulations!! No Death is reported."));
         }

         // A null count is stored as "0" so the form always has a value for this field.
         SharedStructureData.relatedPropertyHashTable.put("deliveryHospital", obj.getDeliveryHospital() != null ? "" + obj.getDeliveryHospital() : "0");
         if (obj.getDeliveryHospital() != null && obj.getDeliveryHospital() > 0)
         {
            SharedStructureData.relatedPropertyHashTable.put("deliveryMessage", UtilBean.getMyLabel("Congratulations!!For reporting delivery in hospital."));
            // The hospital names list is only rebuilt when names are present; an earlier
            // selection's names are removed first.
            SharedStructureData.relatedPropertyHashTable.remove("hospDeliveryNames");
            // If the count is positive but the names are null, the key stays removed and the form
            // gets no hospital names.
            if (obj.getHospDelvMothNames() != null)
            {
               String[] split = obj.getHospDelvMothNames().split(",");
               String names = "";
               Integer i = 1;
               for (String name : split)
               {
                  if (names.length() > 0)
                  {
                     names += "\n" + "(" + i++ + ")" + name.trim();
                  }
                  else
                  {
                     names = "(" + i++ + ")" + name.trim();
                  }
               }
               SharedStructureData.relatedPropertyHashTable.put("hospDeliveryNames", names);
            }
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.remove("deliveryMessage");
            SharedStructureData.relatedPropertyHashTable.remove("hospDeliveryNames");
         }

         SharedStructureData.relatedPropertyHashTable.put("homeDeliveryNo", obj.getHomeDelvNo() != null ? "" + obj.getHomeDelvNo() : "0");
         SharedStructureData.relatedPropertyHashTable.put("otwDeliveryNo", obj.getOtwDelvNo() != null ? "" + obj.getOtwDelvNo() : "0");

         // Home-delivery names are listed only when the count is positive and names exist;
         // otherwise the form gets "N/A".
         if (obj.getHomeDelvNo() != null && obj.getHomeDelvNo() > 0 && obj.getHomeDelvMothNames() != null)
         {
            String[] split = obj.getHomeDelvMothNames().split(",");
            String names = "";
            Integer i = 1;
            for (String name : split)
            {
               if (names.length() > 0)
               {
                  names += "\n" + "(" + i++ + ")" + name.trim();
               }
               else
               {
                  names = "(" + i++ + ")" + name.trim();
               }
            }
            SharedStructureData.relatedPropertyHashTable.put("homeDeliveryNames", names);
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.put("homeDeliveryNames", UtilBean.getMyLabel("N/A"));
         }

         // A null count first becomes the text "null", which the next check replaces with "0".
         SharedStructureData.relatedPropertyHashTable.put("pregnancyRegistration", "" + obj.getPregnancyRegistration3month());
         if (obj.getPregnancyRegistration3month() == null)
         {
            SharedStructureData.relatedPropertyHashTable.put("pregnancyRegistration", "0");
         }
         if (obj.getExpectedRegistration3month() != null)
         {
            SharedStructureData.relatedPropertyHashTable.put("expectedPregnancyRegistration", "" + obj.getExpectedRegistration3month());
         }
         if (obj.getExpectedRegistration3month() != null && obj.getExpectedRegistration3month() > 0)
         {
            // Integer division: 3 registered of 4 expected gives 300 / 4 = 75, which is below 99
            // and so shows the instruction message; 4 of 4 gives 100 and shows congratulations.
            Integer percentage = (obj.getPregnancyRegistration3month() != null ? obj.getPregnancyRegistration3month() : 0) * 100 / obj.getExpectedRegistration3month();
            if (percentage >= 99)
            {
               SharedStructureData.relatedPropertyHashTable.put("registrationMsg", UtilBean.getMyLabel("Congratulations!!For Complete Pregnancy Registrations."));
            }
            else
            {
               SharedStructureData.relatedPropertyHashTable.put("registrationMsg", UtilBean.getMyLabel("Give appropriate instructions for complete pregnancy registration."));
            }
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.put("registrationMsg", UtilBean.getMyLabel("N/A"));
         }

         // Cleared first so a worker without diagnosis details does not show the previous worker's
         // list.
         SharedStructureData.relatedPropertyHashTable.remove("highRiskNames");
         SharedStructureData.relatedPropertyHashTable.put("highRiskCases", "" + obj.getHighRiskCases());
         if (obj.getHighRiskCases() != null && obj.getHighRiskCases() > 0)
         {
            // The literal text "null" counts as missing, as does an empty or null value.
            if (obj.getHighRiskNames() != null && obj.getHighRiskNames().length() > 0 && !obj.getHighRiskNames().equalsIgnoreCase("null")
                     && obj.getHighRiskDiagnosisNames() != null && obj.getHighRiskDiagnosisNames().length() > 0 && !obj.getHighRiskDiagnosisNames().equalsIgnoreCase("null"))
            {
               String[] highRiskNames = obj.getHighRiskNames().split(",");
               // Names are comma separated, while diagnosis groups are '#' separated, each group
               // holding comma-separated codes. The i-th name pairs with the i-th group, and a name
               // with no group gets no codes. For example, "A,B" with "c1,c2#c3"
               // gives "(1)A - <c1>,<c2>" and "(2)B - <c3>", each code mapped through
               // MORBIDITY_CODE_MAP.
               String[] highRiskDiagnosis = obj.getHighRiskDiagnosisNames().split("#");
               List<String> lstNames = new ArrayList<String>();
               if (highRiskNames != null && highRiskNames.length > 0)
               {
                  Integer i = 0;
                  for (String name : highRiskNames)
                  {
                     String highRiskCasesNames = "(" + ++i + ")" + name.trim() + " - ";
                     String diagnosisNames = "";
                     // i has already been incremented, so i - 1 is the zero-based position of this
                     // name among the diagnosis groups.
                     String[] diagnosisCodes = i - 1 < highRiskDiagnosis.length ? highRiskDiagnosis[i - 1].split(",") : new String[0];
                     for (String morbidityCode : diagnosisCodes)
                     {
                        if (diagnosisNames.length() > 0)
                        {
                           diagnosisNames += "," + UtilBean.getMyLabel(SharedStructureData.MORBIDITY_CODE_MAP.get(morbidityCode));
                        }
                        else
                        {
                           diagnosisNames = UtilBean.getMyLabel(SharedStructureData.MORBIDITY_CODE_MAP.get(morbidityCode));
                        }
                     }
                     // A name with no codes ends with " - ", because only the diagnosis part is
                     // trimmed.
                     lstNames.add(highRiskCasesNames + diagnosisNames.trim());
                  }
               }
               SharedStructureData.relatedPropertyHashTable.put("highRiskNames", UtilBean.stringListJoin(lstNames, "\n"));
            }
            // The congratulation message depends only on the count, even when the names or
            // diagnoses are missing.
            SharedStructureData.relatedPropertyHashTable.put("highRiskCasesMsg", UtilBean.getMyLabel("Congratulation!!for diagnosing the high risk case."));
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.put("highRiskCasesMsg", UtilBean.getMyLabel("Give proper instructions to diagnose high risk cases."));
         }

         // A non-empty month name means incentive is still pending; the literal "null" is treated
         // as none.
         if (obj.getPendingPaymentMonthName() != null && obj.getPendingPaymentMonthName().length() > 0 && !obj.getPendingPaymentMonthName().equalsIgnoreCase("null"))
         {
            SharedStructureData.relatedPropertyHashTable.put("pendingIncentive", obj.getPendingPaymentMonthName());
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.put("pendingIncentive", UtilBean.getMyLabel("Congratulation!!There is no pending incentive."));
         }

         // A zero or null stock-out count stores "0" and a congratulation text in place of the
         // item details.
         if (obj.getStockOutNo() != null && obj.getStockOutNo() > 0)
         {
            SharedStructureData.relatedPropertyHashTable.put("stockOutNo", "" + obj.getStockOutNo());
            SharedStructureData.relatedPropertyHashTable.put("stockOutInfo", obj.getStockOutInfo());
         }
         else
         {
            SharedStructureData.relatedPropertyHashTable.put("stockOutNo", "0");
            SharedStructureData.relatedPropertyHashTable.put("stockOutInfo", UtilBean.getMyLabel("Congratulation!!There is no stock out item."));
         }
      }

   }

   /**
    * Removes the selected position and ASHA id so that a later visit starts with nothing selected.
    */
   public void reset()
   {
      if (SharedStructureData.relatedPropertyHashTable.get("ashaListId") != null)
      {
         SharedStructureData.relatedPropertyHashTable.remove("ashaListId");
      }
      if (SharedStructureData.relatedPropertyHashTable.get("ashaID") != null)
      {
         SharedStructureData.relatedPropertyHashTable.remove("ashaID");
      }

   }

   /**
    * Back navigation from the list.
    */
   public void changeActivity()
   {
      processDialog = new MyProcessDialog(this, "Processing....");
      processDialog.show();
      // Only the home-visit and ASHA-review alert tasks return to the schedule screen with the FHW
      // flag; in every other case this activity just finishes.
      if (prevTaskButtonId.compareTo(GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID) == 0 || prevTaskButtonId.compareTo(GlobalTypes.FHW_MONTHLY_ALERT_ASHA_REVIEW_ID) == 0)
      {
         myIntent = new Intent(this, ScheduleVisitActivity_.class);
         myIntent.putExtra("FHW", Boolean.TRUE);
         startActivity(myIntent);
      }
      processDialog.dismiss();
      finish();
   }
}
