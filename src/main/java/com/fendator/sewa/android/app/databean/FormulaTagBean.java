/*
 * Wraps the formula text of a question in one field, which is read and replaced through its getter
 * and setter.
 */
package com.fendator.sewa.android.app.databean;

/**
 * A formula of a question.
 */
public class FormulaTagBean {

    private String formulavalue;

    public String getFormulavalue() {
        return formulavalue;
    }

    public void setFormulavalue(String formulavalue) {
        this.formulavalue = formulavalue;
    }
}
