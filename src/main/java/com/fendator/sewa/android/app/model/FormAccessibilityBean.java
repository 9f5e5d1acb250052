package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Whether the user may open a form type ("FHS" or "RCH") yet. A form whose training is required
 * opens only in state "MOVE_TO_PRODUCTION"; state "TRAINING_COMPLETED" means the user may ask to
 * move it to production.
 */
@DatabaseTable
public class FormAccessibilityBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String formType;

    @DatabaseField
    private boolean trainingReq;

    @DatabaseField
    private String state;

    public String getFormType() {
        return formType;
    }

    public boolean getTrainingReq() {
        return trainingReq;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
