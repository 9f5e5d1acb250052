/*
 * Shows a dialog with an optional title row (alert icon plus label), an optional message, one text
 * input and a two-button row, and exposes the typed text through getValue. The constructor builds
 * the whole view tree into parentLayout, and onCreate later installs it as the content with no
 * window title. The two buttons carry the ids OK_BUTTON and CANCLE_BUTTON, so one shared click
 * listener can tell them apart by view id. When no listener is given, both buttons clear the input
 * and dismiss the dialog.
 */
package com.fendator.sewa.android.app.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

public class MyInputBoxDialog extends Dialog {

    /**
     * These ids are set on the two buttons so a caller's listener can check view.getId() to see
     * which one was pressed.
     */
    public static final int OK_BUTTON = 89898;
    public static final int CANCLE_BUTTON = 98989;
    /**
     * Filled completely in the constructor but only attached in onCreate, so the view tree already
     * exists before show() is called.
     */
    private final LinearLayout parentLayout;
    private final EditText inputBox;

    public MyInputBoxDialog(Context context, String title, String message,
            View.OnClickListener onClickListener, int buttonType) {
        super(context);

        parentLayout = MyComponentGenerator.getLinearLayout(context,
                -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        parentLayout.setBackgroundResource(SewaUtil.BODY_GRADIENT);

        // A null, empty or whitespace-only title skips both the title row and its separator, and
        // the message block below follows the same rule.
        if (title != null && title.trim().length() > 0) {
            LinearLayout layout = MyComponentGenerator.getLinearLayout(context,
                    -1, LinearLayout.HORIZONTAL,
                    null);
            layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            layout.setPadding(10, 5, 5, 5);
            layout.addView(MyComponentGenerator.getImageView(context, -1,
                    R.drawable.ic_alert, null));
            layout.addView(MyComponentGenerator.getTextView(context,
                    UtilBean.getMyLabel(title), -1,
                    (GlobalTypes.FONT_SIZE_DEFAULT + 8),
                    -1,
                    1, new int[]{10, 5, 5, 5}));

            parentLayout.addView(layout);
            parentLayout.addView(MyComponentGenerator.getSeperator(context, Color.BLACK));
        }
        
        if (message != null && message.trim().length() > 0) {
            LinearLayout layout = MyComponentGenerator.getLinearLayout(context,
                    -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(10, 5, 5, 5);
            layout.addView(MyComponentGenerator.getTextView(
                    context,
                    UtilBean.getMyLabel(message),
                    -1,
                    GlobalTypes.FONT_SIZE_DEFAULT + 3,
                    -1,
                    1, null));
            
            parentLayout.addView(layout);
            parentLayout.addView(MyComponentGenerator.getSeperator(context, Color.BLACK));
        }
        
        // The input box is added whether or not a title or message was shown, so the dialog always
        // has at least the input and the buttons.
        inputBox = MyComponentGenerator.getEditText(context, null, -1,
                3, 1, 2);
        
        parentLayout.addView(inputBox);

        String okText = "Ok";
        String cancelText = "Cancel";

        // A buttonType of -151 gives Yes/No and -152 gives Logout/Hide; any other value keeps
        // Ok/Cancel. Each label then goes through UtilBean.getMyLabel.
        if (buttonType == -151) {
            okText = "Yes";
            cancelText = "No";
        } else if (buttonType == -152) {
            okText = "Logout";
            cancelText = "Hide";
        }

        LinearLayout buttonLayout = MyComponentGenerator.getLinearLayout(
                context, -1, LinearLayout.HORIZONTAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonLayout.setBackgroundColor(Color.rgb(235, 235, 200));

        // Width 0 with weight 1 makes the two buttons split the row evenly; -2 is WRAP_CONTENT for
        // the height. Both buttons share this one params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1f);
        Button button = MyComponentGenerator.getButton(context, UtilBean.getMyLabel(okText), OK_BUTTON, params);
        button.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        buttonLayout.addView(button);
        
        Button cancleButton = MyComponentGenerator.getButton(context, UtilBean.getMyLabel(cancelText), CANCLE_BUTTON, params);
        cancleButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        buttonLayout.addView(cancleButton);
        
        parentLayout.addView(buttonLayout);

        // A caller's listener gets both clicks and is responsible for dismissing; it can read
        // getValue first, because nothing clears the input on this path.
        if (onClickListener != null) {
            cancleButton.setOnClickListener(onClickListener);
            button.setOnClickListener(onClickListener);
        } else {
            // The default listener empties the text before dismissing, so a later getValue returns
            // "" whichever button was pressed.
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    inputBox.setText("");
                    hideDialog();
                }
            };

            cancleButton.setOnClickListener(listener);
            button.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform rejects the
        // feature request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setCanceledOnTouchOutside(false);
        this.setContentView(parentLayout);

    }

    private void hideDialog() {
        this.dismiss();
    }

    /**
     * Returns the current contents of the input box, or null when there is no input box.
     */
    public String getValue() {
        if (inputBox != null) {
            return inputBox.getText().toString();
        }

        return null;
    }
}
