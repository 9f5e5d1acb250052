package com.fendator.sewa.android.app.databean;

import com.fendator.sewa.android.app.model.FHWPerformanceBean;

/**
 * The monthly performance of a user as the server sends it. It carries the same fields as the
 * FHWPerformanceBean row it is stored in.
 */
public class FHWPerformanceDataBean extends FHWPerformanceBean {
}
