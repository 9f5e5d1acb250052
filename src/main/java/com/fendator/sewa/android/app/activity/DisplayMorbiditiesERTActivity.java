package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao;
import com.fendator.sewa.android.app.staticform.DisplayMorbiditiesERTForm;
import com.fendator.sewa.android.app.util.SewaUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts DisplayMorbiditiesERTForm, the review of the morbidities (MorbiditiesConstant.morbidities)
 * that an ERT dynamic form identified. DynamicFormActivity starts it with the extra "entity", the
 * form that found them and stays under this screen; loadDynamicForm goes back to that form.
 */
@EActivity
public class DisplayMorbiditiesERTActivity extends MenuActivity implements View.OnClickListener {

    private DisplayMorbiditiesERTForm myform;
    private MyAlertDialog myDialog;
    @Bean
    MyClientERTDao myClientERTDao;

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        setTitleText("Morbidities");
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            myform = DisplayMorbiditiesERTForm.getInstance(this, myClientERTDao);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            processDialog.dismiss();
        }
    }

    /**
     * Puts the reviewed morbidities into the shared properties of the form, ANC for the pregnant
     * woman's forms, PNC for the mother's, child care for the rest, then closes, back to the dynamic
     * form, which goes on with them and with the ERT's answers ("agree-referral", e.g. "T-F").
     */
    public void loadDynamicForm() {
        String entity = getIntent().getStringExtra("entity");
        SharedStructureData.relatedPropertyHashTable.put("familyUnderstandInMorbidity", SewaUtil.familyUnderstandInMorbidity);
        if (entity.equals("RYWANC") || entity.equals("IANC")) {
            myform.prepareHashTableForANCMorbidity();
        } else if (entity.equals("RYWPNC") || entity.equals("IPNC") || entity.equals("PDW") || entity.equals("FUW")) {
            myform.prepareHashTableForPNCMorbidity();
        } else {
            myform.prepareHashTableForCCMorbidity();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the form?", this, -151);
        myDialog.show();
    }

    @Override
    public void onClick(View v) {
        // -1 and -2 are the ids of the dialog's confirm and cancel buttons
        switch (v.getId()) {
            case -1:
                myDialog.dismiss();
                finish();
                break;
            case -2:
                myDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    public void finish() {
        super.finish();
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }
}
