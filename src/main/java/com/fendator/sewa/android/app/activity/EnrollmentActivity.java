package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;

import org.androidannotations.annotations.EActivity;

/**
 * Asha "Enrollment" tile: opens the dynamic form ENROLLMENT, a new form each time, and closes.
 */
@EActivity
public class EnrollmentActivity extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedStructureData.relatedPropertyHashTable.clear();
        DynamicFormActivity.formEngine = null;
        Intent intent = new Intent(this, DynamicFormActivity_.class);
        intent.putExtra("entity", "ENROLLMENT");
        startActivity(intent);
        finish();
    }
}
