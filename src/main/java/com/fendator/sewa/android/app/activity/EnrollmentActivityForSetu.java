package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;

import org.androidannotations.annotations.EActivity;

/**
 * Setu "Enrollment" tile: opens the dynamic form S_ENROLLMENT, a new form each time, and closes.
 */
@EActivity
public class EnrollmentActivityForSetu extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedStructureData.relatedPropertyHashTable.clear();
        DynamicFormActivity.formEngine = null;
        Intent intent = new Intent(this, DynamicFormActivity_.class);
        intent.putExtra("entity", "S_ENROLLMENT");
        startActivity(intent);
        finish();
    }
}
