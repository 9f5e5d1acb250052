package com.fendator.sewa.android.app.util;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * Storage places, page sizes and location levels used across the app.
 */
public class SewaConstants {

    /**
     * Files downloaded from the server (list value images, update APKs).
     */
    public static String DIR_DOWNLOADED = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sewa/Downloaded";

    /**
     * Inventory items shown on one page of the monthly form.
     */
    public static int MINIMUM_INVENTORY_PER_SCREEN = 4;

    private static final Map<String, Integer> LOCATION_LEVEL = new HashMap<>();

    static {
        LOCATION_LEVEL.put("district", 1);
        LOCATION_LEVEL.put("block", 2);
        LOCATION_LEVEL.put("phc", 3);
        LOCATION_LEVEL.put("subcenter", 4);
        LOCATION_LEVEL.put("village", 5);
    }

    /**
     * Form datamap names that stand for a location level, mapped to that level (1 is the top of
     * the hierarchy, 5 the village).
     */
    public static Map<String, Integer> getLocationLevel() {
        return LOCATION_LEVEL;
    }
}
