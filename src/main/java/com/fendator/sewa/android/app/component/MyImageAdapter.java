package com.fendator.sewa.android.app.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * The thumbnails of the image gallery. Each item is the Bitmap itself, which the gallery shows
 * large when it is selected.
 */
public class MyImageAdapter extends BaseAdapter {

    /**
     * Images are decoded down to about this size, so a phone photo does not fill the memory.
     */
    private static final int REQUIRED_SIZE = 400;

    private final Activity activity;
    private final List<Bitmap> bitmaps;

    public MyImageAdapter(Activity activity, List<Bitmap> bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    /**
     * Decodes the image file at path, scaled down by a power of two while both sides stay at least
     * REQUIRED_SIZE. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromResource(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= REQUIRED_SIZE && options.outHeight / (inSampleSize * 2) >= REQUIRED_SIZE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(activity);
        imageView.setImageBitmap(bitmaps.get(position));
        imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
