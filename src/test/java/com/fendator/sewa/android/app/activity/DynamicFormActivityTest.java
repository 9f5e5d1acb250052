/*
 * Exercises DynamicFormActivity_ on questions written directly into the ORMLite tables, with no
 * login screen or server. storeSurveyQuestions empties the tables, seeds
 * SharedStructureData.relatedPropertyHashTable and stores a SURVEY_ANDROID survey. Each test opens
 * the activity for an entity given as an Intent extra and drives it by view ids: these equal
 * question ids, plus the Next and Back ids from DynamicUtils. Results are read from toasts, from
 * which question views exist, and from the StoreAnswerBean and LoggerBean rows written when the
 * last page is passed.
 */
package com.fendator.sewa.android.app.activity;

import com.fendator.sewa.android.app.AppDriver;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DynamicFormActivityTest {

    private DBConnection dBConnection;

    /**
     * A survey of one question a page: 1 name (mandatory), 2 age (min-15), 3 pregnant? (Yes jumps
     * to 4, No to 5) with the hidden 6 on its page (pre-filled from checkSum), 4 months, 5 reason.
     */
    @Before
    public void storeSurveyQuestions() throws Exception {
        AppDriver.reset();
        SharedStructureData.isLogin = true;
        // The table is cleared so related properties from other tests do not leak in.
        // nameOfBeneficiary becomes the log entry's beneficiary name, and checkSum both fills
        // hidden question 6 and tags the stored answer.
        SharedStructureData.relatedPropertyHashTable.clear();
        SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", "Sita Devi");
        SharedStructureData.relatedPropertyHashTable.put("checkSum", "77");
        // formEngine is static, so it is reset to keep an engine built in an earlier test out of
        // this one.
        DynamicFormActivity.formEngine = null;
        dBConnection = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class);
        // The database helper outlives a test, so the tables are emptied first.
        for (Class<?> table : new Class<?>[]{QuestionBean.class, AnswerBean.class, ListValueBean.class, StoreAnswerBean.class, LoggerBean.class}) {
            TableUtils.clearTable(dBConnection.getConnectionSource(), table);
        }
        // The arguments are id, type, text, next question, page, mandatory, hidden and related
        // property. next 0 leaves the jump to the options, or ends the form. page names the
        // question whose page this one joins, and 0 means a page of its own.
        question(1, "TB", "Name", 2, 0, true, null, null);
        QuestionBean age = question(2, "NB", "Age", 3, 0, false, null, null);
        // Fields set after creation need update(), because question() has already written the row.
        // A typed 12 then fails min-15 with this message.
        age.setValidationmethod("min-15");
        age.setValidationmessage("Age must be 15 to 49");
        dBConnection.getDao(QuestionBean.class).update(age);
        question(3, "RB", "Is she pregnant?", 0, 0, true, null, null);
        option(3, "1", "Yes", 4);
        option(3, "2", "No", 5);
        question(4, "NB", "Months of pregnancy", 0, 0, false, null, null);
        question(5, "TB", "Reason", 0, 0, false, null, null);
        // Question 6 joins page 3 and takes its value from the related property checkSum, which is
        // 77 here.
        question(6, "TB", "Beneficiary", 0, 3, false, true, "checkSum");
    }

    @After
    public void releaseHelper() {
        OpenHelperManager.releaseHelper();
    }

    private QuestionBean question(int queId, String type, String text, int next, int page, boolean mandatory, Boolean hidden, String relatedProperty) throws Exception {
        QuestionBean question = new QuestionBean();
        question.setEntity("SURVEY_ANDROID");
        question.setQueId(queId);
        question.setType(type);
        question.setQuestion(text);
        question.setNext(next);
        question.setPage(page);
        question.setIsmandatory(mandatory);
        // The message is "Please answer: " plus the question text, which the first test expects.
        // Questions that are not mandatory get null.
        question.setMandatorymessage(mandatory ? "Please answer: " + text : null);
        // null is passed for questions that are not hidden.
        question.setIshidden(hidden);
        question.setRelatedpropertyname(relatedProperty);
        dBConnection.getDao(QuestionBean.class).create(question);
        return question;
    }

    private void option(int queId, String key, String value, int next) throws Exception {
        AnswerBean option = new AnswerBean();
        option.setEntity("SURVEY_ANDROID");
        option.setQueId(queId);
        option.setKey(key);
        option.setValue(value);
        option.setNext(next);
        dBConnection.getDao(AnswerBean.class).create(option);
    }

    private DynamicFormActivity_ open() {
        // The entity extra selects which stored questions the form loads. setup() takes the
        // activity through create, start and resume, so its first page is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicFormActivity_.class).putExtra("entity", "SURVEY_ANDROID");
        return Robolectric.buildActivity(DynamicFormActivity_.class, intent).setup().get();
    }

    private static void next(DynamicFormActivity_ activity) {
        activity.findViewById(DynamicUtils.ID_NEXT_BUTTON).performClick();
    }

    private static EditText field(DynamicFormActivity_ activity, int questionId) {
        // The cast holds for text and number questions, whose view carries the question id.
        return (EditText) activity.findViewById(questionId);
    }

    @Test
    public void mandatoryAndValidationKeepThePageAndSayWhy() {
        DynamicFormActivity_ activity = open();

        // Next on an empty mandatory name shows its message and stays on page 1, which is why
        // question 2 has no view.
        next(activity);
        assertEquals("Please answer: Name", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(2));

        field(activity, 1).setText("Sita Devi");
        next(activity);
        // 12 is below the min-15 rule, so the page stays and question 3 is not shown.
        field(activity, 2).setText("12");
        next(activity);
        assertEquals("Age must be 15 to 49", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(3));
    }

    @Test
    public void backReturnsToThePreviousPageWithItsAnswer() {
        DynamicFormActivity_ activity = open();
        field(activity, 1).setText("Sita Devi");
        next(activity);
        assertNotNull(field(activity, 2));

        // Back rebuilds page 1: question 2's view is gone, and the name typed before is still in
        // its field.
        activity.findViewById(DynamicUtils.ID_BACK_BUTTON).performClick();

        assertNull(activity.findViewById(2));
        assertEquals("Sita Devi", field(activity, 1).getText().toString());
    }

    @Test
    public void optionJumpsAndTheAnswersAreStoredWithALogEntry() throws Exception {
        DynamicFormActivity_ activity = open();
        field(activity, 1).setText("Sita Devi");
        next(activity);
        field(activity, 2).setText("25");
        next(activity);
        // The hidden question shares page 3 but shows nothing.
        assertNull(activity.findViewById(6));
        RadioGroup pregnant = (RadioGroup) activity.findViewById(3);
        // Radio buttons are found by their label, since only the group carries the question id.
        for (int i = 0; i < pregnant.getChildCount(); i++) {
            if ("No".equals(((RadioButton) pregnant.getChildAt(i)).getText().toString())) {
                pregnant.getChildAt(i).performClick();
            }
        }
        // The No option has next 5, so question 4 is skipped.
        next(activity);
        assertNull(activity.findViewById(4));
        field(activity, 5).setText("Moved away");
        // Question 5 has next 0, so passing it ends the form and finishes the activity.
        next(activity);

        assertTrue(activity.isFinishing());
        List<StoreAnswerBean> stored = dBConnection.getDao(StoreAnswerBean.class).queryForAll();
        assertEquals(1, stored.size());
        assertEquals("SURVEY_ANDROID", stored.get(0).getFormCode());
        // The answers come in page order. The radio stores option key 2, and hidden 6 follows 3 on
        // their shared page, before 5. Nothing is stored for the skipped question 4.
        assertEquals("1!Sita Devi~2!25~3!2~6!77~5!Moved away~", stored.get(0).getAnswer());
        // The checkSum column of the stored row is filled from the related property as well.
        assertEquals(1, dBConnection.getDao(StoreAnswerBean.class).queryForEq("checkSum", "77").size());
        List<LoggerBean> log = dBConnection.getDao(LoggerBean.class).queryForAll();
        assertEquals(1, log.size());
        // There is one log row in status P, named from nameOfBeneficiary and linked to the answer
        // row by its id.
        assertEquals("P", log.get(0).getStatus());
        assertEquals("Sita Devi", log.get(0).getBeneficiaryName());
        assertEquals(log.get(0).getId(), stored.get(0).getLoggerBeanId());
    }

    @Test
    public void aDatamapFillsTheDropDownFromListValues() throws Exception {
        ListValueBean hospital = new ListValueBean();
        // The list value is matched to the question through the datamap, which equals its field.
        hospital.setField("placeOfDelivery");
        hospital.setIdOfValue(11);
        hospital.setValue("Hospital");
        dBConnection.getDao(ListValueBean.class).create(hospital);
        QuestionBean place = question(1, "DD", "Place of delivery", 0, 0, true, null, null);
        // The entity differs from SURVEY_ANDROID, so only this question is loaded, even though the
        // setUp survey also has a question 1.
        place.setEntity("ENDLINE_SURVEYOR_1_TO_4");
        place.setDatamap("placeOfDelivery");
        dBConnection.getDao(QuestionBean.class).update(place);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicFormActivity_.class).putExtra("entity", "ENDLINE_SURVEYOR_1_TO_4");
        DynamicFormActivity_ activity = Robolectric.buildActivity(DynamicFormActivity_.class, intent).setup().get();

        Spinner spinner = (Spinner) activity.findViewById(1);
        // The list value lands at position 1 of the drop-down.
        assertEquals("Hospital", spinner.getItemAtPosition(1));
        spinner.setSelection(1);
        next(activity);

        // The drop-down stores the value's idOfValue, 11, and not its text.
        assertEquals("1!11~", dBConnection.getDao(StoreAnswerBean.class).queryForAll().get(0).getAnswer());
    }

    @Test
    public void aHiddenFormulaStoresTheRchHighRisksOfTheAnswers() throws Exception {
        QuestionBean haemoglobin = question(7, "NB", "Haemoglobin", 0, 0, false, null, null);
        haemoglobin.setEntity("ANCHV");
        // The number question is bound as haemoglobin. The hidden question on its page (page 7)
        // runs identifyHighRiskForRchAnc.
        haemoglobin.setBinding("haemoglobin");
        dBConnection.getDao(QuestionBean.class).update(haemoglobin);
        QuestionBean highRisk = question(8, "TB", "High risk", 0, 7, false, true, null);
        highRisk.setEntity("ANCHV");
        highRisk.setFormulass("identifyHighRiskForRchAnc");
        dBConnection.getDao(QuestionBean.class).update(highRisk);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicFormActivity_.class).putExtra("entity", "ANCHV");
        DynamicFormActivity_ activity = Robolectric.buildActivity(DynamicFormActivity_.class, intent).setup().get();

        field(activity, 7).setText("6.5");
        next(activity);

        // For 6.5 the formula writes Severe anaemia as the hidden answer, stored after the answer
        // it was derived from. Both next values are 0, so the single Next ends the form.
        assertEquals("7!6.5~8!Severe anaemia~", dBConnection.getDao(StoreAnswerBean.class).queryForAll().get(0).getAnswer());
    }
}
