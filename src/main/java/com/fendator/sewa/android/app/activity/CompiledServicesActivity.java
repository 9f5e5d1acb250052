/*
 * Screen that shows the compiled-services form for the id given in the "id" extra and opens
 * AshaListActivityFHW_ when it closes. onResume builds the form only when that id is non-zero.
 * finish resets the form and then starts the list screen, passing compiledData in the intent and,
 * when present, the list id through the shared property table.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.staticform.FHWCompiledServicesForm;

import org.androidannotations.annotations.EActivity;

@EActivity
public class CompiledServicesActivity extends MenuActivity {

    private FHWCompiledServicesForm myForm;
    private Intent myIntent;
    private Integer listNo;
    private Long ashaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            myIntent = new Intent(this, LoginActivity_.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
            finish();
            return;
        }
        setTitleText("Compiled Services");
        processDialog = new MyProcessDialog(this,
                "Processing....");
        processDialog.show();
        try {
            // A missing "id" extra gives 0, and then no form or content view is set.
            ashaId = getIntent().getLongExtra("id", 0);
            // -1 stands for no list id; changeActivity then skips storing one.
            listNo = this.getIntent().getIntExtra("ashaListId", -1);
            if (ashaId != 0) {
                myForm = FHWCompiledServicesForm.getInstance(this, ashaId);
                setContentView(myForm.getLayout());
            }
        } catch (Exception exception) {
            Log.e("CompiledServicesActivity", "Failed to build compiled services form", exception);
        } finally {
            this.processDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        if (myForm != null) {
            myForm.resetForm();
        }
        super.finish();
        // Every call to finish starts the list screen, after the form has been reset.
        changeActivity();
        System.out.println("finish is called");
    }

    public void changeActivity() {
        processDialog = new MyProcessDialog(this,
                "Processing....");
        processDialog.show();
        myIntent = new Intent(this, AshaListActivityFHW_.class);
        myIntent.putExtra("compiledData", Boolean.TRUE);
        if (listNo != null && listNo != -1) {
            // Stored as a string under "ashaListId"; for example, list 3 becomes "3".
            SharedStructureData.relatedPropertyHashTable.put("ashaListId", "" + listNo);
        }
        this.startActivity(myIntent);
        this.processDialog.dismiss();
    }
}
