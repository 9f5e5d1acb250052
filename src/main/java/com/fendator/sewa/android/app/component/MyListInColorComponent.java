/*
 * Turns a map of string lists into a vertical stack of text views, one per key whose list is
 * non-empty, with the items numbered inside each view. If nothing qualifies, a single "Not
 * applicable" view is shown instead. resetList swaps in a new map and rebuilds into the same
 * mainLayout, so a caller can attach getListView once and keep it through later resets.
 */
package com.fendator.sewa.android.app.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.List;
import java.util.Map;

public class MyListInColorComponent {

    private final LinearLayout mainLayout;
    private Map<String, List<String>> mapReasons;
    private final Context context;

    public MyListInColorComponent(Context context, Map<String, List<String>> mapReasons) {
        this.context = context;
        this.mapReasons = mapReasons;
        mainLayout = MyComponentGenerator.getLinearLayout(context, -1,
                LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        generateList();
    }

    public void resetList(Map<String, List<String>> mapReasons) {
        System.out.println("LIst is ReGenerated ...................");
        this.mapReasons = mapReasons;
        generateList();
    }

    public LinearLayout getListView() {
        return mainLayout;
    }

    private void generateList() {
        // Clearing first stops repeated rebuilds from appending duplicate rows.
        mainLayout.removeAllViews();
        boolean noContent = true;
        if (mapReasons != null && !mapReasons.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : mapReasons.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();

                if (value != null && !value.isEmpty()) {
                    StringBuilder str = new StringBuilder();
                    String[] splitCodes;
                    String colorCode = null;
                    // The key is split on "-". When there are exactly two parts, a one-character
                    // second part becomes a colour code; a longer second part is printed as a
                    // heading line. So "x-R" colours the view and "x-Fever" adds the line "Fever".
                    splitCodes = UtilBean.split(key, "-");
                    if (splitCodes != null && splitCodes.length == 2) {
                        if (!(splitCodes[1] != null && splitCodes[1].length() == 1)) {
                            str.append(UtilBean.getMyLabel(splitCodes[1]));
                            str.append("\n");
                        } else {
                            colorCode = splitCodes[1];
                        }
                    }

                    // Items are numbered from 1; for example, the list ["a","b"] produces "1)
                    // a\n2) b\n" before the trim below.
                    int itr = 1;
                    for (String result : value) {
                        str.append(itr).append(") ");
                        str.append(UtilBean.getMyLabel(result));
                        str.append("\n");
                        itr++;
                    }

                    // Turns the last newline into a space. The non-empty list guarantees at least
                    // one appended newline, so the index is valid.
                    str.setCharAt(str.length() - 1, ' ');

                    TextView item = MyComponentGenerator.generateAnswerView(context, str.toString());
                    if (colorCode != null) {
                        SewaUtil.setColor(item, colorCode);
                    } else {
                        // Views without a colour code get no padding, while coloured views are
                        // left to SewaUtil.setColor.
                        item.setPadding(0, 0, 0, 0);
                    }
                    mainLayout.addView(item);
                    noContent = false;
                }
            }
        }

        if (noContent) {
            mainLayout.addView(MyComponentGenerator.generateAnswerView(context, UtilBean.getMyLabel("Not applicable")));
        }
    }
}
