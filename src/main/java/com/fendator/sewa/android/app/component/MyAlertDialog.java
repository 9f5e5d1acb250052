/*
 * Builds the dialog's whole view tree into parentLayout in the constructor, and onCreate later
 * installs that tree as the content window; the field is the only state the two share. The title
 * row and the message row are each added only when their text is not blank, and every label goes
 * through UtilBean.getMyLabel. All buttons share one listener, so a caller tells them apart by the
 * clicked view's id.
 */
package com.fendator.sewa.android.app.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

/**
 * Message dialog with an optional title row, an optional message row and its buttons. Button
 * type -151 gives Yes/No and -152 gives Logout/Hide; any other type gives a single Ok. The first
 * button has id -1 (DialogInterface.BUTTON_POSITIVE) and the second -2 (BUTTON_NEGATIVE), which is
 * what the callers' listeners switch on.
 */
public class MyAlertDialog extends Dialog {

    /**
     * Holds the title row, the message row and the button bar, in that order, each followed by a
     * separator except the bar.
     */
    private final LinearLayout parentLayout;

    public MyAlertDialog(Context context, String title, String message,
            View.OnClickListener onClickListener, int buttonType) {
        super(context);

        parentLayout = MyComponentGenerator.getLinearLayout(context,
                -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        parentLayout.setBackgroundResource(SewaUtil.BODY_GRADIENT);

        // A null, empty or all-space title leaves out both the icon row and its separator; for
        // example "  " trims to length 0.
        if (title != null && title.trim().length() > 0) {
            LinearLayout layout = MyComponentGenerator.getLinearLayout(context,
                    -1, LinearLayout.HORIZONTAL, null);
            layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            layout.setPadding(10, 5, 5, 5);
            layout.addView(MyComponentGenerator.getImageView(context, -1, R.drawable.ic_alert, null));
            layout.addView(MyComponentGenerator.getTextView(context, UtilBean.getMyLabel(title), -1,
                    GlobalTypes.FONT_SIZE_DEFAULT + 8, -1, 1, new int[]{10, 5, 5, 5}));
            parentLayout.addView(layout);
            parentLayout.addView(MyComponentGenerator.getSeperator(context, Color.BLACK));
        }

        // Like the title, a blank message adds neither its text nor its separator, so a dialog
        // with neither shows only the button bar.
        if (message != null && message.trim().length() > 0) {
            parentLayout.addView(MyComponentGenerator.getTextView(context, UtilBean.getMyLabel(message), -1,
                    GlobalTypes.FONT_SIZE_DEFAULT + 3, -1, 1, new int[]{10, 10, 10, 10}));
            parentLayout.addView(MyComponentGenerator.getSeperator(context, Color.BLACK));
        }

        // Only types -151 and -152 replace this default, each with two buttons; any other number
        // keeps the single Ok.
        String[] buttonTexts = {"Ok"};
        if (buttonType == -151) {
            buttonTexts = new String[]{"Yes", "No"};
        } else if (buttonType == -152) {
            buttonTexts = new String[]{"Logout", "Hide"};
        }

        // Without a listener any button just closes the dialog. A caller's listener gets the
        // button and closes the dialog itself.
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            };
        }
        LinearLayout buttonLayout = MyComponentGenerator.getLinearLayout(
                context, -1, LinearLayout.HORIZONTAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonLayout.setBackgroundColor(Color.rgb(235, 235, 200));
        // Indexed by button position, so a single Ok gets BUTTON_POSITIVE (-1), and a pair gets -1
        // then -2.
        int[] buttonIds = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int i = 0; i < buttonTexts.length; i++) {
            // A width of 0 with weight 1 shares the bar's width equally among the buttons: two
            // buttons take half each.
            View button = MyComponentGenerator.getButton(context, UtilBean.getMyLabel(buttonTexts[i]), buttonIds[i],
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            button.setOnClickListener(onClickListener);
            buttonLayout.addView(button);
        }
        parentLayout.addView(buttonLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android rejects it once content
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the dialog leaves it open, so the user has to answer through the
        // buttons.
        this.setCanceledOnTouchOutside(false);
        this.setContentView(parentLayout);
    }
}
