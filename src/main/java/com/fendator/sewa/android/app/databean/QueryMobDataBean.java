package com.fendator.sewa.android.app.databean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Rows of a server query; each row maps column names to values.
 */
public class QueryMobDataBean {

    private List<LinkedHashMap<String, Object>> result;

    public List<LinkedHashMap<String, Object>> getResult() {
        return result;
    }
}
