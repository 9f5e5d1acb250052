/*
 * Shows a morbidity form for the Mamta Day flow to a logged-in user and asks for confirmation
 * before closing it. Each onResume checks the shared login flag. It then builds the form from the
 * injected service and DAO and sets the form's layout as the content view, with a progress dialog
 * shown around that step. Back presses open a confirmation dialog whose button clicks return to
 * onClick. finish also resets the form when one was built.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientDao;
import com.fendator.sewa.android.app.staticform.MamtaDayDisplayMorbiditiesForm;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * This activity is for when we have to display morbidity data on mamta day
 */
@EActivity
public class MamtaDayDisplayMorbiditiesActivity extends MenuActivity implements View.OnClickListener
{
    /**
     * A new confirmation dialog is made on each back press, and onClick dismisses the one made
     * last.
     */
    private MyAlertDialog myDialog;
    /**
     * Set by MamtaDayDisplayMorbiditiesActivity_ in init_ before onCreate runs, so it is ready by
     * onResume.
     */
    @Bean
    SewaServiceImpl sewaService;
    @Bean
    MyClientDao myClientDoa;
    /**
     * The form is rebuilt on every resume and kept here so finish can reset it.
     */
    private MamtaDayDisplayMorbiditiesForm myform;

    @Override
    protected void onResume()
    {
        super.onResume();
        // Without a login the login screen is started over a cleared task and this activity
        // finishes, returning before the title and form setup below.
        if (!SharedStructureData.isLogin)
        {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            return;
        }
        setTitleText("Mamta Day");
        System.out.println("On Resume Called ..................... of Mamata Day Display morbidity");
        // processDialog is the field inherited from MenuActivity, and the finally block below
        // dismisses it whether or not the form build throws.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        //initialize view
        try
        {
            // If getInstance or setContentView throws, the error is only printed and the previous
            // content view stays on screen.
            myform = MamtaDayDisplayMorbiditiesForm.getInstance(this, sewaService, myClientDoa);
            setContentView(myform.getLayout());
        }
        catch (Exception  e)
        {
            if(e!=null && e.getMessage()!=null)
                System.out.println(e.getMessage());
        }
        finally
        {
            processDialog.dismiss();
        }
    }

    @UiThread
    @Override
    public void onBackPressed()
    {
        // This activity is the click listener, so the answer comes back through onClick, and the
        // activity is not closed here.
        myDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to close the form?", this, -151);
        myDialog.show();
    }

    @Override
    public void onClick(View view)
    {
        // Id -1 dismisses the dialog and finishes the activity, id -2 only dismisses it, and any
        // other id is ignored.
        switch(view.getId())
        {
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
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        System.out.println("OnSaveInstanceState is called");
        // Form state is not restored here
    }
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        // The content is swapped for an empty TextView before the framework saves the view
        // hierarchy, so none of the form's views are part of the saved state.
        setContentView(new TextView(this));
        super.onSaveInstanceState(savedInstanceState);
        System.out.println("OnSaveInstanceState is called");
    }
    @Override
    public void finish()
    {
        // The form is reset after the superclass finish, and only if onResume got far enough to
        // build it.
        super.finish();
        if (myform != null)
            myform.resetForm();
        System.out.println("finish is called");
    }

    /**
     * Starts MamtaDayActivity_ with isFirstTime set to false and does not call finish, so this
     * activity stays on the back stack.
     */
    public void changeActivity() {
        Intent changeMamtaDay=new Intent(this, MamtaDayActivity_.class);

        changeMamtaDay.putExtra("isFirstTime", false);
        startActivity(changeMamtaDay);
    }

}
