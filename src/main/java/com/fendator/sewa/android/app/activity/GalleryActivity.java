/*
 * Shows the images attached to one question. It looks up questionId in
 * SharedStructureData.mapIndexQuestion, parses the question's datamap into FieldValueMobDataBean
 * entries, and decodes each entry's file under DIR_DOWNLOADED into a Bitmap. generateLayout builds
 * the static mainLayout once; each resume reattaches it, and onDestroy clears it. A large
 * ImageView shows the first image, and a Gallery below it appears only when there are two or more
 * images. Selecting a Gallery item swaps the large image.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyImageAdapter;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.datastructure.QueFormBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.util.SewaConstants;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends MenuActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Both views carry fixed ids, 111 and 222, so they can be found again when the shared layout
     * is reused.
     */
    private ImageView my_image;
    private Gallery my_images_Gallery;
    /**
     * mainLayout and questionId are static and shared by all instances. The layout is built once
     * and reused until the activity is destroyed. questionId must be set before this activity is started.
     */
    public static LinearLayout mainLayout;
    private MyProcessDialog dialog;
    /**
     * Filled only when the question and its datamap are found; otherwise it keeps any earlier
     * value.
     */
    private List<FieldValueMobDataBean> dataSources;
    public static int questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Swapping in an empty view takes mainLayout out of this window, so it can be attached
        // again on the next resume; a View can have only one parent.
        setContentView(new TextView(GalleryActivity.this));
    }

    @Override
    public void finish() {
        super.finish();
        System.out.println("Finish of Image Viewer ....");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared layout lets the next instance rebuild it for a possibly different
        // questionId.
        mainLayout = null;
    }

    @Override
    protected void onResume() {
        // After the redirect, the rest of onResume still runs.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        super.onResume();
        setTitleText("Image Viewer");
        setCustomeLayout();
    }

    private void setCustomeLayout() {
        // Built only when null, so a new questionId has no effect until onDestroy clears the
        // layout.
        if (mainLayout == null) {
            try {
                System.out.println("Question is found no : " + questionId);
                // A questionId of 0 or below skips the lookup, which leads to the "no images"
                // message.
                if (questionId > 0) {
                    System.out.println("Question is found no : " + questionId);
                    QueFormBean question = SharedStructureData.mapIndexQuestion.get(questionId);
                    String dataMap;
                    if (question != null) {
                        dataMap = question.getDatamap();
                        // A null or blank datamap leaves dataSources untouched.
                        if (dataMap != null && dataMap.trim().length() > 0) {
                            System.out.println("Data map is Found is : " + dataMap);
                            dataSources = UtilBean.getDataMapValues(dataMap);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the question is swallowed, and the code goes on with
                // whatever dataSources holds.
                System.out.println("Error .........");
            }

            List<Bitmap> list = null;
            if (dataSources != null && !(dataSources.isEmpty())) {
                list = new ArrayList<Bitmap>();
                for (FieldValueMobDataBean bean : dataSources) {
                    try {
                        // An entry with value "a.jpg" maps to DIR_DOWNLOADED + "/a.jpg". Missing
                        // files are skipped silently, so the list can end up empty even when
                        // entries exist.
                        String path = SewaConstants.DIR_DOWNLOADED + "/" + bean.getValue();
                        if (UtilBean.isFileExists(path)) {
                            list.add(MyImageAdapter.decodeSampledBitmapFromResource(path));
                        }
                    } catch (Exception e) {
                        System.out.println("Error to Get File : " + bean.getValue());
                    }
                }
            }
            generateLayout(list);
        }

        if (mainLayout != null) {
            setContentView(mainLayout);
            // These lookups use the ids set in generateLayout. The Gallery lookup returns null
            // when there was only one image.
            my_image = (ImageView) mainLayout.findViewById(111);
            my_images_Gallery = (Gallery) mainLayout.findViewById(222);
        } else {
            setContentView(MyComponentGenerator.generateTitleView(this, "No view bind"));
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // show the selected Gallery image
        Runtime.getRuntime().gc();
        try {
            if (my_image != null) {
                // The cast expects the adapter's items to be Bitmaps; any failure is caught and
                // printed below.
                my_image.setImageBitmap((Bitmap) parent.getSelectedItem());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void generateLayout(List<Bitmap> bitmaps) {
        mainLayout = MyComponentGenerator.getLinearLayout(this, FrameLayout.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, null);

        try {
            if (bitmaps != null && !(bitmaps.isEmpty())) {
                my_image = MyComponentGenerator.getImageView(this, 111, FrameLayout.LayoutParams.FILL_PARENT, null);
                // Height 0 with weights 3 and 1 splits the height between image and Gallery. On an
                // 800-pixel-high layout, that gives 600 pixels to the image and 200 to the
                // Gallery.
                my_image.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 0, 3.f));
                my_image.setScaleType(ImageView.ScaleType.FIT_XY);
                my_image.setImageBitmap(bitmaps.get(0));
                mainLayout.addView(my_image);

                // A single image gets no Gallery, so there is nothing to select.
                if (bitmaps.size() > 1) {

                    my_images_Gallery = new Gallery(this);
                    my_images_Gallery.setId(222);
                    my_images_Gallery.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 0, 1.f));
                    my_images_Gallery
                            .setAdapter(new MyImageAdapter(this, bitmaps));
                    my_images_Gallery.setOnItemSelectedListener(this);
                    my_images_Gallery.setSelected(false);
                    mainLayout.addView(my_images_Gallery);
                }
            } else {
                // Shown when there are no decoded images at all, including when dataSources was
                // empty.
                mainLayout.addView(MyComponentGenerator.generateSubTitleView(this, "There no images to show."));
            }

        } catch (Exception ex) {
            // If building fails partway, views already added stay and the message is appended
            // after them.
            mainLayout.addView(MyComponentGenerator.generateSubTitleView(this, "There no images to show."));
            ex.printStackTrace();
        }
    }
}
