/*
 * Shows a modal progress dialog with a spinner next to a title label. Back presses and outside
 * touches cannot close it, so the caller has to dismiss it. The constructor builds the layout and
 * onCreate attaches it without a window title.
 */
package com.fendator.sewa.android.app.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

public class MyProcessDialog extends Dialog {

	private LinearLayout parentLayout;

	public MyProcessDialog(Context context, String title) {
		super(context);

		parentLayout = MyComponentGenerator.getLinearLayout(context,
				-1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		parentLayout.setBackgroundResource(SewaUtil.BODY_GRADIENT);
		
		// With a null or blank title, neither the spinner nor the label is added, so the dialog
		// shows only the empty background layout.
		if (title != null && title.trim().length() > 0) {
			LinearLayout layout = MyComponentGenerator.getLinearLayout(context,
					-1, LinearLayout.HORIZONTAL, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			layout.setGravity(Gravity.CENTER);
			layout.setPadding(5, 5, 5, 5);
			layout.addView(new ProgressBar(context));
			layout.addView(MyComponentGenerator.getTextView(
					context,
					UtilBean.getMyLabel(title),
					15555,
					GlobalTypes.FONT_SIZE_DEFAULT + 2,
					-1,
					1, new int[] { 10, 0, 0, 0 }));

			parentLayout.addView(layout);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
		// Along with the line above, this blocks the back button too, leaving dismiss() as the
		// only way to close it.
		this.setCancelable(false);

		this.setContentView(parentLayout);
	}
}
