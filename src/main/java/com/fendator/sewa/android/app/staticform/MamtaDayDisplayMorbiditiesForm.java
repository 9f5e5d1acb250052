/*
 * Builds the paged screen shown after mamta day entries are saved. The constructor first flags
 * client records as form-filled in the database, choosing which records by the beneficiary type
 * and id held in static SewaUtil fields. It then builds every page into mypages and shows page 0.
 * Without SharedStructureData.isDirectFromScheduledVisit there are three pages: more entries,
 * identified morbidities and completion; with it the first page is left out. onClick checks the
 * current page's radio answer with pageValidations, then moves forward, moves back or leaves the
 * activity. A single instance comes from getInstance and lasts until resetForm clears it.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.MamtaDayDisplayMorbiditiesActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.core.impl.MorbiditiesIdentification;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientDao;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.beans.IdentifiedMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MamtaDayDisplayMorbiditiesForm implements View.OnClickListener{

	/**
	 * Shared by every getInstance call; resetForm sets it to null so the next call builds a fresh
	 * form.
	 */
	private static MamtaDayDisplayMorbiditiesForm 		myform;
	private MamtaDayDisplayMorbiditiesActivity 			activity;
	private LinearLayout 								global_panel;
	/**
	 * Index of the visible page in mypages; it is also the child index at which that page sits in
	 * bodyLayoutContainer.
	 */
	private int 										currentPage=0;
	private LinearLayout 								bodyLayoutContainer;
	private Button 										nextButton , backButton;
	/**
	 * Set to "T" when the more-entries group reports checked id 1 and to "F" for any other id; it
	 * is read only on page 0 of the flow that does not come from a scheduled visit.
	 */
	private String 										selectedAnswer;
	/**
	 * radioGroup belongs to the more-entries page and rg to the morbidity page; pageValidations
	 * only checks that each has a selection.
	 */
	private RadioGroup 									rg , radioGroup;
	/**
	 * Keyed by page index; every page is built once in the constructor and reused while moving
	 * back and forth.
	 */
	private Map<Integer,LinearLayout>					mypages;
	private List<BeneficiaryMorbidityDetails> beneficiaryMorbidityDetails;
	private MamtaDayDisplayMorbiditiesForm (final MamtaDayDisplayMorbiditiesActivity activity,
			SewaService sewaService,MyClientDao myClientDao) {
		this.activity=activity;
		// This form is handed to the template, and onClick tells the next button from the back
		// button by the id of the clicked view.
		this.global_panel=DynamicUtils.generateDynamicScreenTemplate(this.activity, this);
		if(global_panel != null){
			this.bodyLayoutContainer=(LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
			this.nextButton=(Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
			this.backButton=(Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
		}
		
		// The type is compared ignoring case against "M", "N" and "C"; a null type or any other
		// value skips all database updates.
		if(SewaUtil.beneficiaryTypeForMamtaDay!=null){
			if(SewaUtil.beneficiaryTypeForMamtaDay.equalsIgnoreCase("M")){
				if(SewaUtil.beneficiaryIdForMamtaDay!=null){
					MyClientBean mcBean = new MyClientBean();
					mcBean.setId(SewaUtil.beneficiaryIdForMamtaDay);
					mcBean = myClientDao.getMyClientByFilter(mcBean);
					// The flag is set on the record returned by the lookup, not on the filter
					// bean; a failed save is only logged and the form is still built.
					mcBean.setIsMamtaDayFormFilledUp(true);
					try {
						
						myClientDao.myClientBeanDao.createOrUpdate(mcBean);
					} catch (SQLException ex) {
						Logger.getLogger(MamtaDayDisplayMorbiditiesActivity.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
			}else if(SewaUtil.beneficiaryTypeForMamtaDay.equalsIgnoreCase("N")){
				if(SewaUtil.beneficiaryIdForMamtaDay!=null){
					MyClientBean mcBean = new MyClientBean();
					mcBean.setId(SewaUtil.beneficiaryIdForMamtaDay);
					mcBean = sewaService.getMyClientByFilter(mcBean);
					List<MyClientBean> childList = sewaService.getMyClientByParentIdAndChildType(mcBean.getParentId(), true);
					for(MyClientBean child : childList){
						child.setIsMamtaDayFormFilledUp(true);
						try {
							myClientDao.myClientBeanDao.createOrUpdate(child);
						} catch (SQLException ex) {
							Logger.getLogger(MamtaDayDisplayMorbiditiesActivity.class.getName()).log(Level.SEVERE, null, ex);
						}
					}
				}
			}else if(SewaUtil.beneficiaryTypeForMamtaDay.equalsIgnoreCase("C")){
				if(SewaUtil.beneficiaryIdForMamtaDay!=null){
					MyClientBean mcBean = new MyClientBean();
					mcBean.setId(SewaUtil.beneficiaryIdForMamtaDay);
					mcBean = sewaService.getMyClientByFilter(mcBean);
					List<MyClientBean> childList = sewaService.getMyClientByParentIdAndChildType(mcBean.getParentId(), false);
					for(MyClientBean child : childList){
						child.setIsMamtaDayFormFilledUp(true);
						try {
							myClientDao.myClientBeanDao.createOrUpdate(child);
						} catch (SQLException ex) {
							Logger.getLogger(MamtaDayDisplayMorbiditiesActivity.class.getName()).log(Level.SEVERE, null, ex);
						}
					}
				}
			}
		}
		
		this.mypages=new HashMap<>();
		// Page numbering example: not from a scheduled visit gives 0 more entries, 1 morbidities,
		// 2 completion; from a scheduled visit gives 0 morbidities, 1 completion.
		if(!SharedStructureData.isDirectFromScheduledVisit){
			this.mypages.put(0,this.showMoreEntriesForm());
			this.mypages.put(1,this.showMamtaDayMorbidityForm());
			this.mypages.put(2,this.showMamtaDayCompletionForm());
		}else{
			this.mypages.put(0,this.showMamtaDayMorbidityForm());
			this.mypages.put(1,this.showMamtaDayCompletionForm());
		}
		// Must run after mypages is filled, because it shows page 0 from the map.
		this.onMamtaDayDisplayMorbiditiesComplete();		
	}
	
	/**
	 * Arguments are used only when no instance exists; later calls return the existing form
	 * unchanged.
	 */
	public static synchronized MamtaDayDisplayMorbiditiesForm  getInstance(MamtaDayDisplayMorbiditiesActivity activity,
			SewaService sewaService,MyClientDao myClientDao){
		if(myform == null){
			myform = new MamtaDayDisplayMorbiditiesForm (activity,sewaService,myClientDao);
		}	
		return myform;
	}
	
	public LinearLayout getLayout(){
		return this.global_panel;
	}
	
	public void resetForm(){
		MamtaDayDisplayMorbiditiesForm.myform = null;

	}
	
	private LinearLayout showMoreEntriesForm(){
		LinearLayout layout = MyComponentGenerator.getLinearLayout(activity,  ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.addView(MyComponentGenerator.generateTitleView(activity,UtilBean.getMyLabel("More Entries")));
		layout.addView(MyComponentGenerator.generateQuestionView(null,null, activity, UtilBean.getMyLabel("Are there more cases to be entered ?")));
		radioGroup = new RadioGroup(activity);
		RadioButton yesOption = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes, there are more cases to be added."), 1);
		RadioButton noOption = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No, there are no more cases to be added."), 2);
		radioGroup.addView(yesOption);
		radioGroup.addView(noOption);
		// The listener fires only when the selection changes, so selectedAnswer keeps its previous
		// value until the user picks an option.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == 1){
						selectedAnswer = "T";
				} else {
					selectedAnswer = "F";
				}
					
			}
		});
		layout.addView(radioGroup);
		return layout;
	}

	
	/**
	 * The morbidity list is computed once, when the form is built, from
	 * SewaUtil.mamtaDayMorbidityVector; if that is null or empty, the page holds only the
	 * instructions and the question.
	 */
	private LinearLayout showMamtaDayMorbidityForm(){
		LinearLayout layout = MyComponentGenerator.getLinearLayout(activity,  ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("Based on the details entered in mamta divas, following beneficiaries were diagnosed with:")));
		MorbiditiesIdentification morbiditiesIdentification = new MorbiditiesIdentification();
		if(SewaUtil.mamtaDayMorbidityVector != null && !SewaUtil.mamtaDayMorbidityVector.isEmpty()){
			this.beneficiaryMorbidityDetails = morbiditiesIdentification.findAvailableMAMTAdayMorbidities(SewaUtil.mamtaDayMorbidityVector);
			if(beneficiaryMorbidityDetails != null && !beneficiaryMorbidityDetails.isEmpty()){
				for(BeneficiaryMorbidityDetails bmd : beneficiaryMorbidityDetails){
					List<IdentifiedMorbidityDetails> identifiedMorbidities = bmd.getIdentifieldMorbidities();
					// A beneficiary with no identified morbidities gets no name heading and no
					// entries.
					if(identifiedMorbidities != null && identifiedMorbidities.size() > 0){
						layout.addView(MyComponentGenerator.generateQuestionView(null,null, activity, bmd.getBeneficiaryName()));
						for(IdentifiedMorbidityDetails imd : identifiedMorbidities){
							// Each morbidity code is turned into a display name and a risk factor,
							// and the risk factor decides the colour that SewaUtil.setColor
							// applies to that line.
							String morbidityName = MorbiditiesConstant.getMorbidityCodeAsKEYandMorbidityNameAsVALUE(imd.getMorbidityCode());
							String riskFactor = MorbiditiesConstant.getMorbidityCodeAsKEYandRiskFactorAsVALUE(imd.getMorbidityCode());
							TextView tv = MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel(morbidityName));
							SewaUtil.setColor(tv, riskFactor);
							layout.addView(tv);
						}
					}	
				}
			}
		}	
		layout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("Please visit the woman and fill the home visit forms to provide the require care.")));
		layout.addView(MyComponentGenerator.generateQuestionView(null,null, activity, UtilBean.getMyLabel("Do you understand?")));
		// Which option is chosen is never read; pageValidations only requires that one is checked.
		rg= new RadioGroup(activity);
		RadioButton rbYes= MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Yes"), 1);
		RadioButton rbNo= MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("No"), 2);
		rg.addView(rbYes);
		rg.addView(rbNo);
		layout.addView(rg);
		return layout;
	}
	
	
	private LinearLayout showMamtaDayCompletionForm(){
		LinearLayout layout = MyComponentGenerator.getLinearLayout(activity,  ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("Mamta divas details have been stored successfully in the system.")));
		return layout;
	}
	
	/**
	 * Only page 0 is added here; later pages are added to the container by onClick as the user
	 * moves forward.
	 */
	private void onMamtaDayDisplayMorbiditiesComplete(){
		if(this.mypages!=null && !this.mypages.isEmpty()){
	        this.bodyLayoutContainer.addView(this.mypages.get(0), 0);
	        this.currentPage=0;
		}else{
	        this.bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this.activity,"No Page is available"));
		}
	}
	
	/**
	 * Returns the message to show when the current page's required radio group has no selection,
	 * otherwise null. Example: not from a scheduled visit, page 0, nothing checked gives the
	 * more-cases prompt; the completion page needs no answer.
	 */
	private String pageValidations(){
		if(this.mypages!=null && !this.mypages.isEmpty()){
			if(this.currentPage < this.mypages.size()){
				if(!SharedStructureData.isDirectFromScheduledVisit){
					if(currentPage == 0){
						if(this.radioGroup.getCheckedRadioButtonId() == -1){
							return "Do yo want to add more cases or exit?";
						}
					} else if(currentPage == 1){
						if(this.rg.getCheckedRadioButtonId() == -1){
							return "Do you understand?";
						}
					}
				} else {
					if(currentPage == 0) {
							if(this.rg.getCheckedRadioButtonId() == -1){
								return "Do you understand?";
							}
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public void onClick(View nextButton) {
		// The clicked button is disabled while the click is handled and enabled again afterwards.
		nextButton.setEnabled(false);
		if(nextButton.getId()==DynamicUtils.ID_NEXT_BUTTON){
			String message = pageValidations();
			if(message == null) {
				System.out.println("current page" + this.currentPage);
				if(this.currentPage<3){
					if(!SharedStructureData.isDirectFromScheduledVisit){
						// On page 0, answer "T" opens another entry through changeActivity and
						// closes this screen; page 2 is the completion page, so the next button
						// goes to the home screen.
						if((this.currentPage==0) && selectedAnswer.equalsIgnoreCase("T")){
							activity.changeActivity();
							activity.finish();							
						}
						else if(this.currentPage==2){
							activity.navigateToHomeScreen(false);
							activity.finish();	
						}
						else{
							// Moving forward needs a non-empty morbidity vector; otherwise the
							// activity just finishes. Example: page 0 answered "F" with entries
							// present makes currentPage 1 and shows the morbidity page.
							if (SewaUtil.mamtaDayMorbidityVector != null) {
								if (!SewaUtil.mamtaDayMorbidityVector.isEmpty()) {
									// The post-increment returns the page being left, so it is
									// hidden before the next index is looked up.
									LinearLayout currentPageLayout = this.mypages.get(this.currentPage++);
									currentPageLayout.setVisibility(View.GONE);
									LinearLayout pageLayout = this.mypages.get(this.currentPage);
									// The page is inserted at the index equal to its page number;
									// the back branch removes the view at that same index, which
									// keeps child positions equal to page numbers.
									this.bodyLayoutContainer.addView(pageLayout, this.currentPage);
									pageLayout.setVisibility(View.VISIBLE);
								}else{
									activity.finish();	
								}
							}else{
								activity.finish();	
							}
						}
					} else {
						// From a scheduled visit, page 0 is the morbidity page and advances to
						// completion; on any later page the next button goes to the home screen.
						if((this.currentPage==0)){
							if (SewaUtil.mamtaDayMorbidityVector != null) {
								if (!SewaUtil.mamtaDayMorbidityVector.isEmpty()) {
									LinearLayout currentPageLayout = this.mypages.get(this.currentPage++);
									currentPageLayout.setVisibility(View.GONE);
									LinearLayout pageLayout = this.mypages.get(this.currentPage);
									this.bodyLayoutContainer.addView(pageLayout, this.currentPage);
									pageLayout.setVisibility(View.VISIBLE);
								}else{
									activity.finish();	
								}
							}else{
								activity.finish();	
							}							
						}else{
							activity.navigateToHomeScreen(false);
							activity.finish();	
						}
					}
				} else {
					activity.finish();	
				}
			} else {
				SewaUtil.generateToast(this.activity,  message);
			}
		}else{
			// Going back removes the current page's view from the container, so moving forward
			// again can add it without a duplicate; on page 0 the activity's own back handling
			// runs instead.
			if(this.currentPage>0){
				this.mypages.get(this.currentPage).setVisibility(View.GONE);
				this.bodyLayoutContainer.removeViewAt(this.currentPage);
				this.currentPage--;
				this.mypages.get(this.currentPage).setVisibility(View.VISIBLE);
			}else{
				activity.onBackPressed();
			}

		}
		nextButton.setEnabled(true);
		setButtonDynamicText();
	}
	
	/**
	 * The back button reads "Cancel" on the first page, and the next button reads "Okay" on the
	 * last page, which is index 1 from a scheduled visit and 2 otherwise.
	 */
	private void setButtonDynamicText() {
		if(currentPage == 0){
			backButton.setText(UtilBean.getMyLabel("Cancel"));
		} else {
			backButton.setText(UtilBean.getMyLabel("Back"));
		}
		if(currentPage == (SharedStructureData.isDirectFromScheduledVisit ? 1 : 2)){
			nextButton.setText(UtilBean.getMyLabel("Okay"));
		} else{
			nextButton.setText(UtilBean.getMyLabel("Next"));			
		}
	}
}
