/*
 * Adapts parallel arrays of icons and names into menu cells, each an icon plus a bold two-line
 * label. Cells are stacked vertically in grid mode and placed side by side otherwise. Each
 * position's view is built once and cached in adapterView; convertView is ignored, so every
 * position keeps its own view for the adapter's lifetime. The names array drives the count, so
 * images needs at least as many entries.
 */
package com.fendator.sewa.android.app.component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.HashMap;
import java.util.Map;

public class MyMenuAdapter extends BaseAdapter {

    private final String[] names;
    private final int[] images;
    private final Context context;
    /**
     * A cache keyed by position; each entry is built on the first getView call for that position
     * and returned unchanged afterwards.
     */
    private final Map<Integer, View> adapterView;
    private final boolean isGrid;
    private final int ID_TEXT_VIEW = 123451;

    public MyMenuAdapter(Context context, int[] images, String[] names,
            boolean isGrid) {
        super();
        this.context = context;
        this.images = images;
        this.names = names;
        this.isGrid = isGrid;
        this.adapterView = new HashMap<Integer, View>();
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so images[position] must exist for every position
        // below names.length.
        if (names != null) {
            return names.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (names != null) {
            return names[position];
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is deliberately ignored in favour of the per-position cache, so recycled
        // views never receive another position's icon or label.
        View otherView = adapterView.get(position);
        // When names or images is null, no view is built and the cache lookup result is returned.
        if (otherView == null && names != null && images != null) {
            LinearLayout mainLayout = MyComponentGenerator.getLinearLayout(
                    context, -1, (isGrid) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL,
                    null);
            mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            mainLayout.setPadding(4, 4, 4, 4);

            mainLayout.addView(MyComponentGenerator.getImageView(context, 1,
                    images[position],
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)));

            TextView txtView = MyComponentGenerator.getTextView(context,
                    UtilBean.getMyLabel(names[position]), ID_TEXT_VIEW,
                    GlobalTypes.FONT_SIZE_DEFAULT - 1,
                    -1,
                    -1, null);

            txtView.setLines(2);
            // The negative extra spacing pulls the two label lines closer together.
            txtView.setLineSpacing(-5f, 1f);

            txtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtView.setTypeface(SharedStructureData.typeface, Typeface.BOLD);

            // In grid mode the label sits centred under the icon with 17 pixels of top padding; in
            // list mode it sits beside the icon with 8 pixels on the left.
            if (isGrid) {
                mainLayout.setGravity(Gravity.CENTER);
                txtView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                txtView.setPadding(0, 17, 0, 0);
            } else {
                mainLayout.setGravity(Gravity.CENTER_VERTICAL);
                txtView.setGravity(Gravity.CENTER);
                txtView.setPadding(8, 0, 0, 0);
            }
            mainLayout.addView(txtView);
            otherView = mainLayout;
            adapterView.put(position, mainLayout);
        }
        return otherView;
    }

    public void startMarquee() {
    }

    public void stopMarquee() {
    }
}
