/*
 * Shows beneficiaries with a pending service of a kind the user picks. Page 0 is a radio list of
 * four events; the next button checks that one is picked, then builds page 1 with the sorted,
 * numbered beneficiary names that pendingServiceDao returns for that service. On page 1 the same
 * next button, labelled "Back", returns to page 0. The back button behaves differently depending
 * on SharedStructureData.navigateFromFHW. A single instance comes from getInstance and is cleared
 * by resetForm.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.IncompleteServicesActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PendingServiceForm implements View.OnClickListener{

	private static PendingServiceForm myform;
	private final IncompleteServicesActivity activity;
	private int currentPage=0;
	private final Map<Integer,LinearLayout>mypages;
	private final LinearLayout global_panel;
	private LinearLayout bodyLayoutContainer;
	private Button nextButton;
	private final Dao<PendingServiceInfoBean, Integer> pendingServiceDao;
    /**
     * selectedUnscheduleEvent is used directly as an index into this array for the page title, and
     * retrieveBeneficiaryNames maps the same indexes 0 to 3 to the service names "ANC", "IMMUNE",
     * "WEIGHT" and "TT".
     */
    private final String eventList[] = {"ANC visit","Immunization","Weight Not Taken Since 2 Months","TT for mother"};
    /**
     * -1 means no event is chosen; otherwise it holds the checked id that the radio group reports.
     */
    private int selectedUnscheduleEvent = -1;
    private List<String> beneficiaryNames;
    /**
     * For immunization records the beneficiary name holds two parts joined by this marker, and the
     * list shows them as "first - second".
     */
    public static final String IMMUNE_SEPARATOR = "#@#";
    /**
     * Set only in the FHW flow with a non-null argument; while it is null, queries match on
     * service name alone.
     */
    private Long ashaId;

	private PendingServiceForm(final IncompleteServicesActivity activity,Dao<PendingServiceInfoBean, Integer> pendingServiceDao,Long ashaId) {
		this.activity=activity;
		this.pendingServiceDao=pendingServiceDao;
                if(SharedStructureData.navigateFromFHW){
                    if(ashaId != null){
                        this.ashaId=ashaId;
                    }
                }
                
		this.mypages= new HashMap<>();
		this.global_panel=DynamicUtils.generateDynamicScreenTemplate(this.activity, this);
		if(this.global_panel != null){
			this.bodyLayoutContainer=(LinearLayout) this.global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
			this.nextButton=(Button) this.global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
			// Page 0 is built only when the template exists; otherwise mypages stays empty and the
			// "No Page is available" notice is shown instead.
			this.mypages.put(0,this.getPendingEventsPage());
		}
		this.onCompleteRetrieveScheduleList();
	}

	/**
	 * Arguments are used only when no instance exists; later calls return the existing form
	 * unchanged.
	 */
	public static synchronized PendingServiceForm getInstance(final IncompleteServicesActivity activity,Dao<PendingServiceInfoBean, Integer>pendingServiceDao,Long ashaId){
		if(myform == null){
			myform = new PendingServiceForm(activity,pendingServiceDao,ashaId);
		}	
		return myform;
	}

	public void resetForm(){
		PendingServiceForm.myform = null;
	}

	public LinearLayout getLayout(){
		return this.global_panel;
	}


	private LinearLayout getPendingEventsPage(){
		LinearLayout layout = MyComponentGenerator.getLinearLayout(activity,  ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.addView(MyComponentGenerator.generateSubTitleView(this.activity,UtilBean.getMyLabel("Select event:")));
		RadioGroup listOfEvents = MyComponentGenerator.getRadioGroup(activity, null,Arrays.asList(eventList), -1, -1, RadioGroup.VERTICAL);
		listOfEvents.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				selectedUnscheduleEvent = checkedId;
			}
		});
		layout.addView(listOfEvents);
		return layout;
	}

	private void onCompleteRetrieveScheduleList(){
		if(this.mypages != null && !this.mypages.isEmpty()){
			this.bodyLayoutContainer.addView(this.mypages.get(0), 0);
			this.currentPage= 0;
		}else{
			this.bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this.activity,"No Page is available"));
		}
	}

	@Override
	public void onClick(View pendingScheduls) {
		pendingScheduls.setEnabled(false);
		if(pendingScheduls.getId() == DynamicUtils.ID_NEXT_BUTTON){
			// On page 0 the next button moves forward after validation; on page 1 the same button
			// steps back, matching its "Back" label.
			if (this.currentPage==0) {
				String errorMessage = pageValidations();
				if (errorMessage == null) {
					this.mypages.get(this.currentPage++).setVisibility(View.GONE);
					LinearLayout pageLayout = this.mypages.get(this.currentPage);
					// Page 1 is rebuilt on every forward move so a different event choice shows a
					// fresh list; an existing page 1 view is removed from index 1 and replaced.
					if (pageLayout == null) {
						pageLayout = getBeneficiaryListForEvents();
						this.mypages.put(this.currentPage, pageLayout);
						this.bodyLayoutContainer.addView(pageLayout, this.currentPage);

					} else {
						pageLayout = getBeneficiaryListForEvents();
						this.mypages.put(this.currentPage, pageLayout);
						this.bodyLayoutContainer.removeViewAt(this.currentPage);
						this.bodyLayoutContainer.addView(pageLayout, this.currentPage);
					}
					pageLayout.setVisibility(View.VISIBLE);
				} else {
					SewaUtil.generateToast(this.activity, errorMessage);
				}
			} else {
				// The post-decrement hides page 1 and then shows page 0; the page 1 view stays in
				// the container, hidden.
				this.mypages.get(this.currentPage--).setVisibility(View.GONE);
				this.mypages.get(this.currentPage).setVisibility(View.VISIBLE);
			}
		} else {
                       // In the FHW flow the back button steps from page 1 to page 0, or calls
                       // changeActivity on page 0; in any other flow it hands control to the
                       // activity's back handling whatever the page.
                       if(SharedStructureData.navigateFromFHW){ 
                           
                        if(this.currentPage>0){
				this.mypages.get(this.currentPage--).setVisibility(View.GONE);
				this.mypages.get(this.currentPage).setVisibility(View.VISIBLE);
			} else {
				activity.changeActivity();	
			} 
                           
                       } else {
                            activity.onBackPressed();
                       }
			
		}
		pendingScheduls.setEnabled(Boolean.TRUE);
		setButtonDynamicText();
	}

	/**
	 * Only the next button's label changes, because on page 1 it acts as a back button.
	 */
	private void setButtonDynamicText() {
		if(this.currentPage == 0){
			this.nextButton.setText(UtilBean.getMyLabel("Next"));
		} else{
			this.nextButton.setText(UtilBean.getMyLabel("Back"));			
		}
	}

	/**
	 * Only page 0 needs input: an event must be selected before the list is built.
	 */
	private String pageValidations(){
		if(this.mypages!=null && !this.mypages.isEmpty()){
			if(this.currentPage<this.mypages.size()){
				if(currentPage == 0){
					if(this.selectedUnscheduleEvent == -1){
						return "Select service";
					}
				}
			} 	
		}
		return null;
	}

	private LinearLayout getBeneficiaryListForEvents(){
		LinearLayout layout = MyComponentGenerator.getLinearLayout(this.activity,  ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.addView(MyComponentGenerator.generateTitleView(this.activity,UtilBean.getMyLabel(eventList[this.selectedUnscheduleEvent])));
		// Events 0 and 3 are mother services, so they get a mother list heading; events 1 and 2
		// get a child list heading.
		if(selectedUnscheduleEvent == 0 || selectedUnscheduleEvent == 3){
			layout.addView(MyComponentGenerator.generateSubTitleView(this.activity,UtilBean.getMyLabel("Mother List:")));
		} else {
			layout.addView(MyComponentGenerator.generateSubTitleView(this.activity,UtilBean.getMyLabel("Child List:")));
		}
		this.beneficiaryNames = retrieveBeneficiaryNames(selectedUnscheduleEvent);
		if(this.beneficiaryNames != null && !this.beneficiaryNames.isEmpty()){
			// Names are sorted ignoring case and numbered from 1, so "beta" and "Alpha" show as
			// "(1) Alpha" and "(2) beta".
			Collections.sort(beneficiaryNames, new Comparator<String>() {
				@Override
				public int compare(final String s1, final String s2) {
					return s1.compareToIgnoreCase(s2);
				}
			});
			Integer count=0;
			for(final String beneficiaryName : beneficiaryNames){
				count++;
				final TextView tv=MyComponentGenerator.getTextView(activity,"("+count+") "+beneficiaryName,-1,GlobalTypes.FONT_SIZE_DEFAULT,-1,0,null);
                                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				layout.addView(tv);
                                layout.addView(MyComponentGenerator.getSeperator(activity,  -1));
			}
		}else{
			layout.addView(MyComponentGenerator.getTextView(this.activity, UtilBean.getMyLabel("No Beneficiaries present"), -1, GlobalTypes.FONT_SIZE_DEFAULT-1, -1, 0, null));
		}
		return layout;
	}


	/**
	 * Maps the event index to a service name and loads the matching pending-service rows. In the
	 * FHW flow with an ashaId, rows must also have type "S" and that ashaId. Returns null when no
	 * rows match or the query throws, and the caller then shows "No Beneficiaries present".
	 */
	private List<String> retrieveBeneficiaryNames(Integer selectedUnscheduleEvent) {
		String serviceName = "";
		if(selectedUnscheduleEvent == 0){
			serviceName = "ANC";
		}
		if(selectedUnscheduleEvent == 1){
			serviceName = "IMMUNE";
		}
		if(selectedUnscheduleEvent == 2){
			serviceName = "WEIGHT";
		}
		if(selectedUnscheduleEvent == 3){
			serviceName = "TT";
		}
		List<PendingServiceInfoBean> unScheduleList = null;
		List<String> nameList = null;
		try {
                    if(SharedStructureData.navigateFromFHW && (this.ashaId != null)){
                        PendingServiceInfoBean filterUnscheduledBean = new PendingServiceInfoBean();
                        filterUnscheduledBean.setType("S");
                        filterUnscheduledBean.setAshaId(this.ashaId);
                        filterUnscheduledBean.setServiceName(serviceName);
                        unScheduleList = this.pendingServiceDao.queryForMatching(filterUnscheduledBean); 
                    } else {
                        unScheduleList = this.pendingServiceDao.queryForEq("serviceName", serviceName);
                    }
			if(unScheduleList != null && !unScheduleList.isEmpty()){
				nameList = new ArrayList<>();
				for(PendingServiceInfoBean unscheduledObj : unScheduleList){
					// Names of non-immunization rows are trimmed and used as they are;
					// immunization rows are split into two parts.
					if(!serviceName.equalsIgnoreCase("IMMUNE")){
						nameList.add(unscheduledObj.getBeneficiaryName().trim());
					} else {
						String beneficiaryName = unscheduledObj.getBeneficiaryName();
						// Example: a stored name "X #@# Y" becomes "X - Y" after trimming each
						// part.
						String names[] = beneficiaryName.split(IMMUNE_SEPARATOR);
						nameList.add(names[0].trim() + " - " + names[1].trim());
					}
				}
			}
		} catch (SQLException ex) {
			Logger.getLogger(PendingServiceForm.class.getName()).log(Level.SEVERE, null, ex);
		}
		return nameList;
	}
}
