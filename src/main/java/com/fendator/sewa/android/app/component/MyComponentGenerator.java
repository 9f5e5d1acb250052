package com.fendator.sewa.android.app.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Calendar;
import java.util.List;

/**
 * Builds the views every screen is made of. The screens sit on the dark body gradient, so text is
 * white or a light colour.
 */
public class MyComponentGenerator {

    /**
     * Id of the date text inside the custom date pickers, and of the photo preview and the camera
     * request of the photo picker; the screens look both up by these numbers.
     */
    private static final int ID_DATE_TEXT = 1;
    public static final int ID_PHOTO = 15555;

    public static TextView generateTitleView(Activity activity, String text) {
        TextView textView = getTextView(activity, text, -1, GlobalTypes.FONT_SIZE_DEFAULT + 6, Color.WHITE, Typeface.BOLD, new int[]{5, 10, 5, 10});
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }

    public static TextView generateSubTitleView(Activity activity, String text) {
        return getTextView(activity, text, -1, GlobalTypes.FONT_SIZE_DEFAULT + 3, Color.rgb(255, 230, 150), Typeface.BOLD, new int[]{5, 8, 5, 8});
    }

    /**
     * The question text, with subText (when given) on a second, smaller line. tag is set on the
     * view as it is.
     */
    public static TextView generateQuestionView(Object tag, String subText, Context context, String question) {
        TextView textView = getTextView(context, question, -1, GlobalTypes.FONT_SIZE_DEFAULT + 1, Color.WHITE, Typeface.BOLD, new int[]{5, 8, 5, 4});
        if (subText != null && subText.trim().length() > 0) {
            textView.append("\n" + subText);
        }
        textView.setTag(tag);
        return textView;
    }

    public static TextView generateAnswerView(Context context, String text) {
        return getTextView(context, text, -1, GlobalTypes.FONT_SIZE_DEFAULT, SewaUtil.COLOR_ANSWER, Typeface.NORMAL, new int[]{5, 4, 5, 4});
    }

    public static TextView generateInstructionView(Activity activity, String text) {
        return getTextView(activity, text, -1, GlobalTypes.FONT_SIZE_DEFAULT - 1, Color.LTGRAY, Typeface.ITALIC, new int[]{5, 4, 5, 4});
    }

    /**
     * A TextView with the given id (-1 for none), size in px and colour. typefaceStyle is a
     * Typeface style (-1 keeps the default) and padding is {left, top, right, bottom} or null.
     */
    public static TextView getTextView(Context context, String text, int id, int textSize, int color, int typefaceStyle, int[] padding) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(color);
        if (typefaceStyle != -1) {
            textView.setTypeface(null, typefaceStyle);
        }
        if (padding != null) {
            textView.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        return textView;
    }

    /**
     * params may be null; the layout then takes its parent's defaults.
     */
    public static LinearLayout getLinearLayout(Context context, int id, int orientation, LinearLayout.LayoutParams params) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        layout.setOrientation(orientation);
        if (params != null) {
            layout.setLayoutParams(params);
        }
        return layout;
    }

    public static Button getButton(Context context, String text, int id, LinearLayout.LayoutParams params) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT);
        button.setSingleLine(true);
        if (params != null) {
            button.setLayoutParams(params);
        }
        return button;
    }

    /**
     * imageResource -1 gives an empty ImageView (the caller sets the image later).
     */
    public static ImageView getImageView(Context context, int id, int imageResource, LinearLayout.LayoutParams params) {
        ImageView imageView = new ImageView(context);
        imageView.setId(id);
        if (imageResource != -1) {
            imageView.setImageResource(imageResource);
        }
        if (params != null) {
            imageView.setLayoutParams(params);
        }
        return imageView;
    }

    /**
     * A full width line, 1px high, in the given colour.
     */
    public static View getSeperator(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    public static EditText getEditText(Activity activity, String hint, int id, int maxLength) {
        return getEditText(activity, hint, id, maxLength, 1, -1);
    }

    public static EditText getEditText(Activity activity, String hint, int id, int maxLength, int maxLines) {
        return getEditText(activity, hint, id, maxLength, maxLines, -1);
    }

    /**
     * hint is shown as its label. maxLength -1 sets no limit; inputType -1 keeps plain text.
     */
    public static EditText getEditText(Context context, String hint, int id, int maxLength, int maxLines, int inputType) {
        EditText editText = new EditText(context);
        editText.setId(id);
        if (hint != null) {
            editText.setHint(UtilBean.getMyLabel(hint));
        }
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.setMaxLines(maxLines);
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    /**
     * A spinner over the given items, showing the item at selectedIndex (-1 keeps the first).
     */
    public static Spinner getSpinner(Activity activity, String[] items, int selectedIndex, int id, int itemLayout, int dropDownLayout) {
        Spinner spinner = new Spinner(activity);
        spinner.setId(id);
        ArrayAdapter<String> adapter = new MyArrayAdapter(activity, itemLayout, items);
        adapter.setDropDownViewResource(dropDownLayout);
        spinner.setAdapter(adapter);
        if (selectedIndex >= 0 && selectedIndex < items.length) {
            spinner.setSelection(selectedIndex);
        }
        return spinner;
    }

    public static RadioButton getRadioButton(Activity activity, String text, Integer id) {
        RadioButton radioButton = new RadioButton(activity);
        radioButton.setId(id);
        radioButton.setText(text);
        radioButton.setTextColor(Color.WHITE);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT);
        return radioButton;
    }

    /**
     * One button per option, labelled, with its position in the list as its id. tag is set on
     * the group as it is.
     */
    public static RadioGroup getRadioGroup(Activity activity, Object tag, List<String> options, int width, int id, int orientation) {
        RadioGroup radioGroup = new RadioGroup(activity);
        radioGroup.setId(id);
        radioGroup.setTag(tag);
        radioGroup.setOrientation(orientation);
        radioGroup.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < options.size(); i++) {
            radioGroup.addView(getRadioButton(activity, UtilBean.getMyLabel(options.get(i)), i));
        }
        return radioGroup;
    }

    public static GridView getGridView(Activity activity, MyMenuAdapter adapter, AdapterView.OnItemClickListener listener) {
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setGravity(Gravity.CENTER);
        gridView.setBackgroundResource(SewaUtil.BODY_GRADIENT);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(listener);
        return gridView;
    }

    public static ListView getListView(Activity activity, MyMenuAdapter adapter, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(activity);
        listView.setBackgroundResource(SewaUtil.BODY_GRADIENT);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        return listView;
    }

    /**
     * A date field whose click goes to listener: the layout carries the given id and holds the
     * date text (id 1), which the listener reads and fills in.
     */
    public static View getCustomeDatePickerForStatic(Activity activity, View.OnClickListener listener, int id) {
        LinearLayout layout = getLinearLayout(activity, id, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(generateAnswerView(activity, UtilBean.getMyLabel("Select date")));
        layout.getChildAt(0).setId(ID_DATE_TEXT);
        layout.setClickable(true);
        layout.setOnClickListener(listener);
        return layout;
    }

    /**
     * The date text (id 1, "Select date" until a date is picked) above a DatePicker set to today
     * that carries the given id and reports its changes to listener.
     */
    public static LinearLayout getCustomeDatePickerForStatic(Activity activity, DatePicker.OnDateChangedListener listener, int id) {
        LinearLayout layout = getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(generateAnswerView(activity, UtilBean.getMyLabel("Select date")));
        layout.getChildAt(0).setId(ID_DATE_TEXT);
        DatePicker datePicker = new DatePicker(activity);
        datePicker.setId(id);
        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), listener);
        layout.addView(datePicker);
        return layout;
    }

    /**
     * A "Take photo" button that opens the camera with request code 15555, and the hidden preview
     * (id 15555) that the activity shows with the photo it gets back.
     */
    public static View getPhotoPickerForStatic(final Activity activity) {
        LinearLayout layout = getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button button = getButton(activity, UtilBean.getMyLabel("Take photo"), -1, null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ID_PHOTO);
            }
        });
        layout.addView(button);
        ImageView preview = getImageView(activity, ID_PHOTO, -1, null);
        preview.setVisibility(View.GONE);
        layout.addView(preview);
        return layout;
    }

    /**
     * A "Scan" button (with the given id) that starts the barcode scanner app; the scan comes back
     * to the activity's onActivityResult. tag is set on the view as it is.
     */
    public static View getQRScannerView(final Activity activity, Object tag, int id) {
        Button button = getButton(activity, UtilBean.getMyLabel("Scan"), id,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentIntegrator(activity).initiateScan(IntentIntegrator.QR_CODE_TYPES);
            }
        });
        return button;
    }
}
