package com.fendator.sewa.android.app.component;

import java.util.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import android.graphics.*;
import android.os.*;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fendator.sewa.android.app.activity.*;
import com.fendator.sewa.android.app.component.*;
import com.fendator.sewa.android.app.component.listeners.*;
import com.fendator.sewa.android.app.core.*;
import com.fendator.sewa.android.app.core.impl.*;
import com.fendator.sewa.android.app.databean.*;
import com.fendator.sewa.android.app.datastructure.*;
import com.fendator.sewa.android.app.db.*;
import com.fendator.sewa.android.app.db.dao.*;
import com.fendator.sewa.android.app.model.*;
import com.fendator.sewa.android.app.util.*;
import com.fendator.sewa.android.app.staticform.*;
import com.fendator.sewa.android.app.transformer.*;
import com.fendator.sewa.android.app.restclient.*;
import com.fendator.sewa.android.app.restclient.impl.*;
import com.fendator.sewa.android.app.morbidities.beans.*;
import com.fendator.sewa.android.app.morbidities.constants.*;
import com.fendator.sewa.android.app.comparator.*;
import com.fendator.sewa.android.app.thread.*;

public class MyComponentGenerator {
    public static TextView generateAnswerView(Context p0, String p1) {
        // TODO gap
        return null;
    }
    public static TextView generateInstructionView(Activity p0, String p1) {
        // TODO gap
        return null;
    }
    public static TextView generateQuestionView(Object p0, String p1, Context p2, String p3) {
        // TODO gap
        return null;
    }
    public static TextView generateSubTitleView(Activity p0, String p1) {
        // TODO gap
        return null;
    }
    public static TextView generateTitleView(Activity p0, String p1) {
        // TODO gap
        return null;
    }
    public static Button getButton(Context p0, String p1, int p2, LinearLayout.LayoutParams p3) {
        // TODO gap
        return null;
    }
    public static View getCustomeDatePickerForStatic(Activity p0, MamtaDayForm p1, int p2) {
        // TODO gap
        return null;
    }
    public static LinearLayout getCustomeDatePickerForStatic(Activity p0, DatePicker.OnDateChangedListener p1, int p2) {
        // TODO gap
        return null;
    }
    public static EditText getEditText(Activity p0, String p1, int p2, int p3) {
        // TODO gap
        return null;
    }
    public static EditText getEditText(Activity p0, String p1, int p2, int p3, int p4) {
        // TODO gap
        return null;
    }
    public static EditText getEditText(Context p0, String p1, int p2, int p3, int p4, int p5) {
        // TODO gap
        return null;
    }
    public static GridView getGridView(Activity p0, MyMenuAdapter p1, Activity p2) {
        // TODO gap
        return null;
    }
    public static ImageView getImageView(Context p0, int p1, int p2, LinearLayout.LayoutParams p3) {
        // TODO gap
        return null;
    }
    public static LinearLayout getLinearLayout(Context p0, int p1, int p2, LinearLayout.LayoutParams p3) {
        // TODO gap
        return null;
    }
    public static ListView getListView(Activity p0, MyMenuAdapter p1, Activity p2) {
        // TODO gap
        return null;
    }
    public static View getPhotoPickerForStatic(Activity p0) {
        // TODO gap
        return null;
    }
    public static View getQRScannerView(Activity p0, Object p1, int p2) {
        // TODO gap
        return null;
    }
    public static RadioButton getRadioButton(Activity p0, String p1, Integer p2) {
        // TODO gap
        return null;
    }
    public static RadioGroup getRadioGroup(Activity p0, Object p1, List<String> p2, int p3, int p4, int p5) {
        // TODO gap
        return null;
    }
    public static View getSeperator(Context p0, int p1) {
        // TODO gap
        return null;
    }
    public static Spinner getSpinner(Activity p0, String[] p1, int p2, int p3, int p4, int p5) {
        // TODO gap
        return null;
    }
    public static TextView getTextView(Context p0, String p1, int p2, int p3, int p4, int p5, int[] p6) {
        // TODO gap
        return null;
    }
}
