package com.fendator.sewa.android.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.core.impl.MorbiditiesIdentification;
import com.fendator.sewa.android.app.core.impl.RchHighRiskServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.OptionTagBean;
import com.fendator.sewa.android.app.databean.ValidationTagBean;
import com.fendator.sewa.android.app.datastructure.QueFormBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.FormMetaDataUtil;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * The form engine. AndroidAnnotations generates DynamicFormActivity_ from this class; start that
 * one with the extra "entity" (and "reviewForm" to only look through the form). It shows the
 * questions the server sent for the entity page by page, pre-filled from
 * SharedStructureData.relatedPropertyHashTable, and on the last page stores the answers for upload.
 */
@EActivity
public class DynamicFormActivity extends MenuActivity implements View.OnClickListener, DatePicker.OnDateChangedListener {

    /**
     * Question types the server uses: text box, numeric box, radio buttons, check boxes, drop
     * down, date, information (shows its text and pre-filled value only) and image gallery.
     */
    private static final String TYPE_TEXT = "TB";
    private static final String TYPE_NUMBER = "NB";
    private static final String TYPE_RADIO = "RB";
    private static final String TYPE_CHECKBOX = "CB";
    private static final String TYPE_DROPDOWN = "DD";
    private static final String TYPE_DATE = "DB";
    private static final String TYPE_INFORMATION = "IV";
    private static final String TYPE_IMAGE = "IMG";

    /**
     * The form being filled. It is built once per form and kept while the activity is recreated
     * (e.g. behind the image gallery); callers set it to null before they open a new form, and
     * finish() drops it.
     */
    public static FormEngine formEngine;

    @Bean
    FormMetaDataUtil formMetaDataUtil;
    @Bean
    RchHighRiskServiceImpl rchHighRiskService;
    @Bean
    SewaFhsServiceImpl fhsService;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<QuestionBean, Integer> questionBeanDao;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<AnswerBean, Integer> answerBeanDao;

    private MyAlertDialog myDialog;

    /**
     * The state of one form: its screen, the view that holds each question's answer, and the pages
     * visited so far (the last is the one shown).
     */
    public static class FormEngine {
        private final String entity;
        private final boolean reviewForm;
        private LinearLayout globalPanel;
        private LinearLayout bodyLayout;
        private final Map<Integer, LinearLayout> pageLayouts = new HashMap<>();
        private final Map<Integer, View> answerViews = new HashMap<>();
        private final Map<Integer, String> hiddenAnswers = new HashMap<>();
        private final LinkedList<Integer> visitedPages = new LinkedList<>();
        // Radio buttons take ids above the template's and the questions' own ids.
        private int nextOptionId = 100000;
        // The page shown when the ERT is back from the review of the morbidities found.
        private Integer pageAfterReview;

        private FormEngine(String entity, boolean reviewForm) {
            this.entity = entity;
            this.reviewForm = reviewForm;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String entity = getIntent().getStringExtra("entity");
        if (formEngine == null || !formEngine.entity.equals(entity)) {
            formEngine = new FormEngine(entity, getIntent().getBooleanExtra("reviewForm", false));
            SharedStructureData.fillingUpForm = true;
            SharedStructureData.formFillUpTime = new Date().getTime();// sets form filling start time.
            buildForm();
        } else {
            // A recreated activity takes over the screen of the form kept from before.
            formEngine.globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON).setOnClickListener(this);
            formEngine.globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        setTitleText(formEngine.entity);
        setContentView(formEngine.globalPanel);
        if (formEngine.pageAfterReview != null) {
            showPage(formEngine.pageAfterReview);
            formEngine.pageAfterReview = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the kept screen, so a recreated activity can attach it again.
        setContentView(new TextView(this));
    }

    @Override
    public void finish() {
        super.finish();
        // The next open starts with an empty form, and no ERT task stays shared past its form.
        formEngine = null;
        SharedStructureData.notificationMobDataBean = null;
    }

    /**
     * Reads the entity's questions and options from the database into the shared page and question
     * indexes, then shows the first page.
     */
    private void buildForm() {
        formEngine.globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        formEngine.bodyLayout = (LinearLayout) formEngine.globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        List<QuestionBean> questionBeans = null;
        try {
            questionBeans = questionBeanDao.queryForEq("entity", formEngine.entity);
            SewaTransformer.getInstance().convertQuestionBeansToQueFormBeans(questionBeans,
                    answerBeanDao.queryForEq("entity", formEngine.entity));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (questionBeans == null || questionBeans.isEmpty()) {
            formEngine.bodyLayout.addView(MyComponentGenerator.generateSubTitleView(this,
                    UtilBean.getMyLabel("Form is not available. Please refresh.")));
            return;
        }
        showPage(new TreeSet<>(SharedStructureData.mapIndexPage.keySet()).first());
    }

    private List<QueFormBean> getQuestionsOfPage(int page) {
        return SharedStructureData.mapIndexPage.get(page).getQuestions();
    }

    private void showPage(int page) {
        LinearLayout pageLayout = formEngine.pageLayouts.get(page);
        if (pageLayout == null) {
            pageLayout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.VERTICAL,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            for (QueFormBean question : getQuestionsOfPage(page)) {
                addQuestion(pageLayout, question);
            }
            formEngine.pageLayouts.put(page, pageLayout);
        }
        formEngine.visitedPages.add(page);
        formEngine.bodyLayout.removeAllViews();
        formEngine.bodyLayout.addView(pageLayout);
        Button backButton = (Button) formEngine.globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        backButton.setText(UtilBean.getMyLabel(formEngine.visitedPages.size() == 1 ? "Cancel" : "Back"));
    }

    /**
     * The value of the question's related property, or null when it has none.
     */
    private String getRelatedPropertyValue(QueFormBean question) {
        if (question.getRelatedpropertyname() == null) {
            return null;
        }
        return SharedStructureData.relatedPropertyHashTable.get(question.getRelatedpropertyname());
    }

    private static String textOf(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /**
     * The choices of a question: its own options, or the values its datamap names.
     */
    private List<OptionTagBean> getOptions(QueFormBean question) {
        String datamap = textOf(question.getDatamap());
        if (datamap == null) {
            return question.getOptions() != null ? question.getOptions() : new ArrayList<OptionTagBean>();
        }
        List<OptionTagBean> options = new ArrayList<>();
        for (FieldValueMobDataBean fieldValue : formMetaDataUtil.getDataMapValues(datamap)) {
            OptionTagBean option = new OptionTagBean();
            option.setKey(fieldValue.getIdOfValue() != null ? String.valueOf(fieldValue.getIdOfValue()) : fieldValue.getValue());
            option.setValue(fieldValue.getValue());
            options.add(option);
        }
        return options;
    }

    /**
     * Adds a question's views to its page. A hidden question gets none; its answer is the value of
     * its related property.
     */
    private void addQuestion(LinearLayout pageLayout, final QueFormBean question) {
        String preFilled = getRelatedPropertyValue(question);
        if ("T".equalsIgnoreCase(question.getIshidden())) {
            formEngine.hiddenAnswers.put(question.getId(), preFilled);
            return;
        }
        if (textOf(question.getTitle()) != null) {
            pageLayout.addView(MyComponentGenerator.generateTitleView(this, UtilBean.getMyLabel(question.getTitle())));
        }
        if (textOf(question.getSubtitle()) != null) {
            pageLayout.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel(question.getSubtitle())));
        }
        pageLayout.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel(question.getQuestion())));
        if (textOf(question.getInstruction()) != null) {
            pageLayout.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel(question.getInstruction())));
        }
        String type = question.getType() != null ? question.getType() : TYPE_TEXT;
        View answerView;
        View questionView = null;
        if (type.equalsIgnoreCase(TYPE_INFORMATION)) {
            answerView = MyComponentGenerator.generateAnswerView(this, preFilled != null ? UtilBean.getMyLabel(preFilled) : "");
        } else if (type.equalsIgnoreCase(TYPE_IMAGE)) {
            answerView = MyComponentGenerator.getButton(this, UtilBean.getMyLabel("View images"), question.getId(),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            answerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gallery builds its screen from this question's datamap.
                    GalleryActivity.questionId = question.getId();
                    GalleryActivity.mainLayout = null;
                    startActivity(new Intent(DynamicFormActivity.this, GalleryActivity.class));
                }
            });
        } else if (type.equalsIgnoreCase(TYPE_RADIO)) {
            RadioGroup radioGroup = new RadioGroup(this);
            for (OptionTagBean option : getOptions(question)) {
                RadioButton radioButton = MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel(option.getValue()), formEngine.nextOptionId++);
                radioButton.setTag(option.getKey());
                radioButton.setEnabled(!formEngine.reviewForm);
                radioGroup.addView(radioButton);
                if (option.getKey().equals(preFilled)) {
                    radioGroup.check(radioButton.getId());
                }
            }
            answerView = radioGroup;
        } else if (type.equalsIgnoreCase(TYPE_CHECKBOX)) {
            LinearLayout checkBoxLayout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.VERTICAL, null);
            List<String> preFilledKeys = preFilled != null ? Arrays.asList(UtilBean.split(preFilled, ",")) : new ArrayList<String>();
            for (OptionTagBean option : getOptions(question)) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(UtilBean.getMyLabel(option.getValue()));
                checkBox.setTag(option.getKey());
                checkBox.setChecked(preFilledKeys.contains(option.getKey()));
                checkBox.setEnabled(!formEngine.reviewForm);
                checkBoxLayout.addView(checkBox);
            }
            answerView = checkBoxLayout;
        } else if (type.equalsIgnoreCase(TYPE_DROPDOWN)) {
            List<OptionTagBean> options = getOptions(question);
            // The first entry stands for no choice.
            String[] labels = new String[options.size() + 1];
            List<String> keys = new ArrayList<>();
            labels[0] = UtilBean.getMyLabel("Select");
            int selected = 0;
            for (int i = 0; i < options.size(); i++) {
                labels[i + 1] = UtilBean.getMyLabel(options.get(i).getValue());
                keys.add(options.get(i).getKey());
                if (options.get(i).getKey().equals(preFilled)) {
                    selected = i + 1;
                }
            }
            answerView = MyComponentGenerator.getSpinner(this, labels, selected, question.getId(),
                    android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
            answerView.setTag(keys);
        } else if (type.equalsIgnoreCase(TYPE_DATE)) {
            // The date text above the picker stays "Select date", and the question unanswered,
            // until a date is picked.
            questionView = MyComponentGenerator.getCustomeDatePickerForStatic(this, (DatePicker.OnDateChangedListener) this, question.getId());
            DatePicker datePicker = (DatePicker) questionView.findViewById(question.getId());
            if (preFilled != null && preFilled.matches("\\d+")) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(preFilled));
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                onDateChanged(datePicker, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            answerView = datePicker;
        } else {
            EditText editText = MyComponentGenerator.getEditText(this, UtilBean.getMyLabel(question.getHint() != null ? question.getHint() : ""),
                    question.getId(), question.getLength() != null ? question.getLength() : 100);
            if (type.equalsIgnoreCase(TYPE_NUMBER)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (preFilled != null) {
                editText.setText(preFilled);
            }
            answerView = editText;
        }
        answerView.setId(question.getId());
        // A review only shows the answers.
        answerView.setEnabled(!formEngine.reviewForm || type.equalsIgnoreCase(TYPE_IMAGE));
        formEngine.answerViews.put(question.getId(), answerView);
        pageLayout.addView(questionView != null ? questionView : answerView);
        pageLayout.addView(MyComponentGenerator.getSeperator(this, -1));
    }

    /**
     * Keeps the picked date (at midnight, in milliseconds) as the picker's tag and shows it in the
     * date text (id 1) above the picker.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        UtilBean.clearTimeFromDate(calendar);
        view.setTag(String.valueOf(calendar.getTimeInMillis()));
        ((TextView) ((View) view.getParent()).findViewById(1)).setText(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()));
    }

    /**
     * The answer of a question as it is stored, or null when it has none: the text, the chosen
     * option key(s) (joined with ","), or the date in milliseconds.
     */
    private String getAnswer(QueFormBean question) {
        if (formEngine.hiddenAnswers.containsKey(question.getId())) {
            if (question.getFormulas() != null) {
                return textOf(evaluateFormula(question));
            }
            return formEngine.hiddenAnswers.get(question.getId());
        }
        View view = formEngine.answerViews.get(question.getId());
        String answer = null;
        if (view instanceof EditText) {
            answer = ((EditText) view).getText().toString().trim();
        } else if (view instanceof RadioGroup) {
            RadioGroup radioGroup = (RadioGroup) view;
            if (radioGroup.getCheckedRadioButtonId() != -1) {
                answer = (String) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()).getTag();
            }
        } else if (view instanceof Spinner) {
            int position = ((Spinner) view).getSelectedItemPosition();
            if (position > 0) {
                answer = ((List<String>) view.getTag()).get(position - 1);
            }
        } else if (view instanceof DatePicker) {
            answer = (String) view.getTag();
        } else if (view instanceof LinearLayout) {
            List<String> keys = new ArrayList<>();
            LinearLayout checkBoxLayout = (LinearLayout) view;
            for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) checkBoxLayout.getChildAt(i);
                if (checkBox.isChecked()) {
                    keys.add((String) checkBox.getTag());
                }
            }
            answer = UtilBean.stringListJoin(keys, ",");
        }
        return textOf(answer);
    }

    /**
     * The value that a hidden question's formula computes from the form's details: the properties
     * the form was opened with and the answers given so far by binding. The formulas are the RCH
     * high-risk identifications of an ANC visit, a mother's PNC visit and a child's PNC visit; the
     * details serve as each of their arguments.
     */
    private String evaluateFormula(QueFormBean question) {
        Map<String, String> details = new HashMap<>(SharedStructureData.relatedPropertyHashTable);
        for (Integer page : formEngine.visitedPages) {
            for (QueFormBean pageQuestion : getQuestionsOfPage(page)) {
                String answer = pageQuestion.getFormulas() == null ? getAnswer(pageQuestion) : null;
                if (answer != null) {
                    details.put(pageQuestion.getBinding(), answer);
                }
            }
        }
        String formula = question.getFormulas().get(0).getFormulavalue();
        if (formula.equals("identifyHighRiskForRchAnc")) {
            return rchHighRiskService.identifyHighRiskForRchAnc(details, details, details, details, details);
        } else if (formula.equals("identifyHighRiskForMotherRchPnc")) {
            return rchHighRiskService.identifyHighRiskForMotherRchPnc(details, details);
        } else if (formula.equals("identifyHighRiskForChildRchPnc")) {
            return rchHighRiskService.identifyHighRiskForChildRchPnc(details, details, details);
        }
        return null;
    }

    /**
     * Returns null when the answer passes the validation, otherwise its message. The methods are
     * isFutureDate (a date after today fails), isDateIn-Sub-Y-M-D / isDateIn-Add-Y-M-D (the date
     * must lie between today and Y years, M months and D days before / after it), length-N (exactly
     * N characters), min-N and max-N (numeric bounds).
     */
    private String checkValidation(ValidationTagBean validation, String answer) {
        String[] parts = UtilBean.split(validation.getMethod(), "-");
        String method = parts[0];
        boolean isValid = true;
        try {
            if (method.equalsIgnoreCase("isFutureDate")) {
                isValid = !UtilBean.isFutureDate(Long.parseLong(answer));
            } else if (method.equalsIgnoreCase("isDateIn")) {
                int sign = parts[1].equalsIgnoreCase("Sub") ? -1 : 1;
                Calendar limit = UtilBean.clearTimeFromDate(Calendar.getInstance());
                Calendar today = UtilBean.clearTimeFromDate(Calendar.getInstance());
                limit.add(Calendar.YEAR, sign * Integer.parseInt(parts[2]));
                limit.add(Calendar.MONTH, sign * Integer.parseInt(parts[3]));
                limit.add(Calendar.DATE, sign * Integer.parseInt(parts[4]));
                long date = Long.parseLong(answer);
                isValid = sign < 0 ? (date >= limit.getTimeInMillis() && date <= today.getTimeInMillis())
                        : (date <= limit.getTimeInMillis() && date >= today.getTimeInMillis());
            } else if (method.equalsIgnoreCase("length")) {
                isValid = answer.length() == Integer.parseInt(parts[1]);
            } else if (method.equalsIgnoreCase("min")) {
                isValid = Double.parseDouble(answer) >= Double.parseDouble(parts[1]);
            } else if (method.equalsIgnoreCase("max")) {
                isValid = Double.parseDouble(answer) <= Double.parseDouble(parts[1]);
            }
        } catch (NumberFormatException e) {
            isValid = false;
        }
        if (isValid) {
            return null;
        }
        return validation.getMessage() != null ? validation.getMessage() : "Invalid value";
    }

    /**
     * Returns null when the page may be left, otherwise the message of the first mandatory
     * question left empty or the first failed validation.
     */
    private String pageValidations(int page) {
        for (QueFormBean question : getQuestionsOfPage(page)) {
            if (formEngine.hiddenAnswers.containsKey(question.getId())) {
                continue;
            }
            String answer = getAnswer(question);
            if (answer == null) {
                if ("T".equalsIgnoreCase(question.getIsmandatory())) {
                    return textOf(question.getMandatorymessage()) != null ? question.getMandatorymessage()
                            : "Please answer: " + question.getQuestion();
                }
            } else if (question.getValidations() != null) {
                for (ValidationTagBean validation : question.getValidations()) {
                    String message = checkValidation(validation, answer);
                    if (message != null) {
                        return message;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The page that follows: the page of the question that a chosen option names as next, or
     * failing that the page of the next of the page's last question that names one. Targets on the
     * same page or missing from the form are passed over; null means the form ends here.
     */
    private Integer getNextPage(int page) {
        Integer nextPage = null;
        for (QueFormBean question : getQuestionsOfPage(page)) {
            String next = question.getIsNextNull() ? null : question.getNext();
            if (question.getOptions() != null) {
                String answer = getAnswer(question);
                for (OptionTagBean option : question.getOptions()) {
                    if (option.getKey().equals(answer) && option.getNext() != null) {
                        Integer optionPage = getPageOfQuestion(option.getNext(), page);
                        if (optionPage != null) {
                            return optionPage;
                        }
                    }
                }
            }
            if (next != null && getPageOfQuestion(next, page) != null) {
                nextPage = getPageOfQuestion(next, page);
            }
        }
        return nextPage;
    }

    private Integer getPageOfQuestion(String questionId, int currentPage) {
        QueFormBean question = SharedStructureData.mapIndexQuestion.get(Integer.parseInt(questionId.trim()));
        if (question == null || question.getPage().equals(String.valueOf(currentPage))) {
            return null;
        }
        return Integer.parseInt(question.getPage().trim());
    }

    /**
     * The morbidities an ERT marked on the page (the answer bound to "morbidities", codes of
     * MorbiditiesConstant), as the one entry of the form's beneficiary; null when there are none.
     */
    private List<BeneficiaryMorbidityDetails> getMorbiditiesFound(int page) {
        for (QueFormBean question : getQuestionsOfPage(page)) {
            if ("morbidities".equals(question.getBinding()) && getAnswer(question) != null && !formEngine.reviewForm
                    && "ERT".equalsIgnoreCase(SewaTransformer.loginBean.getUserRole())) {
                // "name:code,code", as a Mamta day entry.
                List<BeneficiaryMorbidityDetails> morbidities = new MorbiditiesIdentification().findAvailableMAMTAdayMorbidities(
                        SharedStructureData.relatedPropertyHashTable.get("nameOfBeneficiary") + ":" + getAnswer(question));
                return morbidities.get(0).getIdentifieldMorbidities().isEmpty() ? null : morbidities;
            }
        }
        return null;
    }

    /**
     * The answers of the visited pages as "code!value~" (the code is the question id), in the
     * order they were given. Questions without an answer are left out.
     */
    private String generateAnswerString() {
        StringBuilder answerString = new StringBuilder();
        for (Integer page : formEngine.visitedPages) {
            for (QueFormBean question : getQuestionsOfPage(page)) {
                String answer = getAnswer(question);
                if (answer != null) {
                    answerString.append(question.getId()).append("!").append(answer).append("~");
                }
            }
        }
        return answerString.toString();
    }

    @Override
    public void onClick(View v) {
        // Dialog buttons arrive with the AlertDialog button constants as their view id.
        if (v.getId() == AlertDialog.BUTTON_POSITIVE) {
            myDialog.dismiss();
            finish();
        } else if (v.getId() == AlertDialog.BUTTON_NEGATIVE) {
            myDialog.dismiss();
        } else if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (formEngine.visitedPages.isEmpty()) {
                finish();
                return;
            }
            int page = formEngine.visitedPages.getLast();
            String validation = formEngine.reviewForm ? null : pageValidations(page);
            if (validation != null) {
                SewaUtil.generateToast(this, validation);
                return;
            }
            Integer nextPage = getNextPage(page);
            List<BeneficiaryMorbidityDetails> morbidities = getMorbiditiesFound(page);
            if (nextPage != null && morbidities != null) {
                // The ERT reviews them first; the form goes on (onResume) with the review's answers.
                MorbiditiesConstant.morbidities = morbidities;
                formEngine.pageAfterReview = nextPage;
                Intent intent = new Intent(this, DisplayMorbiditiesERTActivity_.class);
                intent.putExtra("entity", formEngine.entity);
                startActivity(intent);
            } else if (nextPage != null) {
                showPage(nextPage);
            } else {
                if (!formEngine.reviewForm) {
                    // formFillUpTime holds the start time and becomes the time taken to fill.
                    SharedStructureData.formFillUpTime = new Date().getTime() - SharedStructureData.formFillUpTime;
                    StoreAnswerBean storeAnswerBean = DynamicUtils.storeForm(formEngine.entity, generateAnswerString());
                    if (formEngine.entity.equals("FHS") && SharedStructureData.familyDataBeanToBeMerged != null) {
                        mergeFamilies();
                    }
                    SewaUtil.generateToast(this, "Form is saved");
                    // After the TBA training form the Asha sees the high-risk cases to share with the TBA.
                    if (formEngine.entity.equals("TBA")) {
                        startActivity(new Intent(this, DisplayHighRiskBeneficiaryForTBAActivity_.class));
                    }
                    // Each Mamta day entry is followed by the review of the morbidities found so far.
                    if (formEngine.entity.equals("MAMTADAY")) {
                        addMamtaDayMorbidities();
                        startActivity(new Intent(this, MamtaDayDisplayMorbiditiesActivity_.class));
                    }
                    reportMigrationOut(storeAnswerBean);
                }
                finish();
            }
        } else if (v.getId() == DynamicUtils.ID_BACK_BUTTON) {
            if (formEngine.visitedPages.size() > 1) {
                formEngine.visitedPages.removeLast();
                showPage(formEngine.visitedPages.removeLast());
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * The question with the event MIGRATED_OUT, answered with a member's id, reports that member
     * migrated out: MigrationActivity then asks where to. It reads from the default preferences the
     * member, the village (locationId) and the rows just stored, which it deletes if cancelled.
     */
    private void reportMigrationOut(StoreAnswerBean storeAnswerBean) {
        for (Integer page : formEngine.visitedPages) {
            for (QueFormBean question : getQuestionsOfPage(page)) {
                if ("MIGRATED_OUT".equals(question.getEvent()) && getAnswer(question) != null) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().clear()
                            .putLong("memberId", Long.parseLong(getAnswer(question)))
                            .putLong("locationId", Long.parseLong(SharedStructureData.relatedPropertyHashTable.get("locationId")))
                            .putString("loggerBeanId", String.valueOf(storeAnswerBean.getLoggerBeanId()))
                            .putString("answerRecordStoredId", String.valueOf(storeAnswerBean.getId()))
                            .commit();
                    startActivity(new Intent(this, MigrationActivity_.class));
                }
            }
        }
    }

    /**
     * The Family Health Survey of a family with another merged into it (FamilyHealthSurveyActivity
     * set both) moves the other family's members into it once stored.
     */
    private void mergeFamilies() {
        try {
            fhsService.mergeFamilies(SharedStructureData.currentFamilyDataBean, SharedStructureData.familyDataBeanToBeMerged);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        SharedStructureData.familyDataBeanToBeMerged = null;
    }

    /**
     * Adds the morbidities marked on a Mamta day entry (the answer bound to "morbidities", codes of
     * MorbiditiesConstant) to SewaUtil.mamtaDayMorbidityVector as "name:code,code", entries joined
     * by "@#", the form MorbiditiesIdentification reads.
     */
    private void addMamtaDayMorbidities() {
        for (Integer page : formEngine.visitedPages) {
            for (QueFormBean question : getQuestionsOfPage(page)) {
                String codes = getAnswer(question);
                if ("morbidities".equals(question.getBinding()) && codes != null) {
                    String entry = SharedStructureData.relatedPropertyHashTable.get("nameOfBeneficiary") + ":" + codes;
                    SewaUtil.mamtaDayMorbidityVector = SewaUtil.mamtaDayMorbidityVector == null ? entry
                            : SewaUtil.mamtaDayMorbidityVector + "@#" + entry;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the form?", this, -151);
        myDialog.show();
    }
}
