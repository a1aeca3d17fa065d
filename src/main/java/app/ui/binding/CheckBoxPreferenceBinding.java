/*
 * Binds two forms of preference row. Kind 0 has a check box; kind 1 has a clear button, which is
 * kept in the same checkBox slot. Each static bind method looks children up one at a time through
 * AppSupport.findChildViewById and nests a null check around each next step. The local id always
 * holds the id being looked up, so when any check fails the NullPointerException names the first
 * missing view. The guideline must be present but is not stored, and contentLayout is the same
 * view as root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.none.tom.exiferaser.R;

import support.AppSupport;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxPreferenceBinding implements ViewBinding{
	
	public final int kind;
	public final ConstraintLayout root;
	public final ShapeableImageView icon;
	public final ConstraintLayout contentLayout;
	/**
	 * Holds a MaterialCheckBox for kind 0 or the clear MaterialButton for kind 1, hence Object;
	 * cast it according to kind.
	 */
	public final Object checkBox;
	public final MaterialTextView summaryText;
	public final MaterialTextView titleText;
	
	/**
	 * Kind 0 constructor; the guideline is accepted but not kept.
	 */
	public CheckBoxPreferenceBinding(
		ConstraintLayout root,
		Guideline guideline,
		ShapeableImageView icon,
		ConstraintLayout contentLayout,
		MaterialCheckBox checkBox,
		MaterialTextView summaryText,
		MaterialTextView titleText
	){
		kind=0;
		
		this.root=root;

		this.icon=icon;
		this.contentLayout=contentLayout;
		this.checkBox=checkBox;
		this.summaryText=summaryText;
		this.titleText=titleText;
	}

	@Override
	public View getRoot() {
		// Both kinds keep their root in the same typed field, so every branch returns it
		// unchanged.
		switch(kind){
			default:
			case 0:
				return root;
			case 1:
				return root;
		}
	}

	/**
	 * Kind 1 constructor; clearButton is stored in the checkBox slot.
	 */
	public CheckBoxPreferenceBinding(
		ConstraintLayout root,
		MaterialButton clearButton,
		Guideline guideline,
		ShapeableImageView icon,
		ConstraintLayout contentLayout,
		MaterialTextView summaryText,
		MaterialTextView titleText
	){
		kind=1;

		this.root=root;

		this.icon=icon;
		this.contentLayout=contentLayout;
		this.checkBox=clearButton;
		this.summaryText=summaryText;
		this.titleText=titleText;
	}
	
	public static CheckBoxPreferenceBinding bindCheckBoxPreference(
		View root
	){
		// id is overwritten before each lookup, so after a null result it still names the view
		// that was missing.
		int id=R.id.guideline_preference_check_box;
		Guideline guideline=(Guideline)
		AppSupport.findChildViewById(root,id);
		
		if(guideline!=null){
			id=R.id.icon_preference_check_box;
			final ShapeableImageView icon=(ShapeableImageView)
			AppSupport.findChildViewById(root,id);
			
			if(icon!=null){
	            // The root is cast only after the guideline and icon are found; a root that is not
	            // a ConstraintLayout throws ClassCastException here.
	            final ConstraintLayout rootLayout=(ConstraintLayout)root;
		        
	        	id=R.id.on_off;
	        	final MaterialCheckBox checkBox=(MaterialCheckBox)
	        	AppSupport.findChildViewById(root,id);
			        
		        if(checkBox!=null){
		        	id=R.id.summary_preference_check_box;
		            MaterialTextView summaryText=(MaterialTextView)
		            AppSupport.findChildViewById(root,id);
			            
		            if(summaryText!=null){
			           	id=R.id.title_preference_check_box;
			            MaterialTextView titleText=(MaterialTextView)
		                AppSupport.findChildViewById(root,id);
				            
			            if(titleText!=null){
							// rootLayout fills both root and contentLayout.
							return new CheckBoxPreferenceBinding(
								rootLayout,
								guideline,
								icon,
								rootLayout,
								checkBox,
								summaryText,
								titleText
							);
						}
					}
				}
       		}
       	}
       	
		// Reached when any lookup returned null; getResourceName turns the numeric id into its
		// full resource name for the message.
		String missingId=root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		
	}
	
	public static CheckBoxPreferenceBinding bindFullScreenPreference(
		View root
	){

		// Lookup order here is the clear button, then guideline, icon, summary and title; the
		// first absent one is reported.
		int id=R.id.clear;
		MaterialButton clearButton=(MaterialButton)
		AppSupport.findChildViewById(root,id);
		
		if(clearButton!=null){
			id=R.id.guideline_preference_fs;
			final Guideline guideline=(Guideline)
			AppSupport.findChildViewById(root,id);
		
			if(guideline!=null){
				id=R.id.icon_preference_fs;
				final ShapeableImageView icon=(ShapeableImageView)
				AppSupport.findChildViewById(root,id);
			
				if(icon!=null){
		            final ConstraintLayout rootLayout=(ConstraintLayout)root;
			      
		        	id=R.id.summary_preference_fs;
		        	final MaterialTextView summaryText=(MaterialTextView)
		        	AppSupport.findChildViewById(root,id);
	
		            if(summaryText!=null){
		            	id=R.id.title_preference_fs;
			            MaterialTextView titleText=(MaterialTextView)
		                AppSupport.findChildViewById(root,id);
		                    
		                if(titleText!=null){
							return new CheckBoxPreferenceBinding(
								rootLayout,
								clearButton,
								guideline,
								icon,
								rootLayout,
								summaryText,
								titleText
							);
						}
		            }
               	}
            }
        }
            
		String missingId=root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
