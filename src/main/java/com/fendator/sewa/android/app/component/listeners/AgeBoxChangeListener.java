/*
 * Parses year, month and day counts from three EditText boxes when each loses focus, keeps them in
 * this listener, and writes a combined answer to the shared form bean. A blank or non-numeric
 * entry clears its box, marks that part unset, and leaves the bean's answer null until all three
 * parts parse.
 */
package com.fendator.sewa.android.app.component.listeners;

import android.view.View;
import android.widget.EditText;

import com.fendator.sewa.android.app.datastructure.QueFormBean;

public class AgeBoxChangeListener implements View.OnFocusChangeListener {

    private QueFormBean queFormBean;
    /**
     * Each part is -1 while unset or invalid, so setAnswer can tell when all three are present.
     */
    private int year;
    private int month;
    private int day;

    public AgeBoxChangeListener(QueFormBean queFormBean) {

        this.queFormBean = queFormBean;
        year = -1;
        month = -1;
        day = -1;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText edt = (EditText) view;

        // Text is read only when focus leaves, not on each keystroke.
        if (!hasFocus) {
            // view id 1 holds the years, 2 the months, any other the days
            switch (edt.getId()) {
                case 1: {
                    try {
                        year = Integer.parseInt(edt.getText().toString());
                        edt.setHint("Enter Year");
                    } catch (Exception e) {
                        edt.setHint("Enter valid Year");
                        edt.setText("");
                        year=-1;
                    }finally {
                        setAnswer();
                    }
                    break;
                }
                case 2: {
                    try {
                        month = Integer.parseInt(edt.getText().toString());
                        edt.setHint("Enter Month");
                        setAnswer();
                    } catch (Exception e) {
                        edt.setHint("Enter valid Month");
                        edt.setText("");
                        month=-1;
                    }finally {
                        setAnswer();
                    }
                    break;
                }
                default: {
                    try {
                        day = Integer.parseInt(edt.getText().toString());
                        edt.setHint("Enter Day");
                        setAnswer();
                    } catch (Exception e) {
                        edt.setHint("Enter valid Day");
                        edt.setText("");
                        day=-1;
                    }finally {
                        setAnswer();
                    }
                    break;
                }
            }
        }
    }

    private void setAnswer(){
        String ans=null;
        // With year 5, month 3 and day 0 the answer is "5/3/0". A typed -1 counts as unset.
        if (year!=-1 && month!=-1 && day!=-1){
            ans=year+"/"+month+"/"+ day;
        }
        System.out.println("the Age in year/month/day wise : "+ans);
        queFormBean.setAnswer(ans);
    }
}
