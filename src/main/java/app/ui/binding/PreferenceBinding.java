/*
 * Binds two forms of preference layout. Kind 1 is a single ConstraintLayout row with icon, summary
 * and title, built by bindPreference with nested null checks. The local id names the first missing
 * view in the thrown message. Kind 0 is a LinearLayout screen built by bindPreferences from nested
 * bindings. In kind 0 the field names do not match their contents: icon holds a PreferenceBinding,
 * layout holds a ToolbarRowBinding, and summaryText and titleText hold CheckBoxPreferenceBindings.
 * All slots are Object and must be cast by kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.none.tom.exiferaser.R;

import support.AppSupport;

import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class PreferenceBinding implements ViewBinding{

    public final int kind;

	public final Object root;
	public final Object icon;
	public final Object layout;
	public final Object summaryText;
	public final Object titleText;
	
	public PreferenceBinding(
		LinearLayout root,
        PreferenceBinding icon,
        ToolbarRowBinding layout,
	    CheckBoxPreferenceBinding summaryText,
	    CheckBoxPreferenceBinding titleText
	){
		kind=0;

		this.root = root;
		this.icon = icon;
		this.layout = layout;
		this.summaryText = summaryText;
		this.titleText = titleText;
	}

	public PreferenceBinding(
		ConstraintLayout root,
		ShapeableImageView icon,
		ConstraintLayout layout,
		MaterialTextView summaryText,
		MaterialTextView titleText
	){
		kind=1;

		this.root = root;
		this.icon = icon;
		this.layout = layout;
		this.summaryText = summaryText;
		this.titleText = titleText;
	}
	
	public static PreferenceBinding bindPreference(
		View root
	){
		// id tracks the current lookup, so a failure names the first missing view of icon, summary
		// and title.
		int id=R.id.icon_preference;
		ShapeableImageView icon=(ShapeableImageView)
		AppSupport.findChildViewById(root,id);


		ConstraintLayout rootLayout;
		if(icon!=null){
			rootLayout=(ConstraintLayout)root;
			
			id=R.id.summary_preference;
			final MaterialTextView summaryText=(MaterialTextView)
			AppSupport.findChildViewById(root,id);
			
			if(summaryText!=null){
				id=R.id.title_preference;
				final MaterialTextView titleText=(MaterialTextView)
				AppSupport.findChildViewById(root,id);
				
				if(titleText!=null){
					
					// rootLayout fills both root and layout.
					return new PreferenceBinding(
						rootLayout,icon,rootLayout,summaryText,titleText
					);
				}
			}
		}

		String missingId=root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public View getRoot() {
		// Only 0 and 1 are ever assigned, so the default branch serves kind 1.
		switch(kind){
		case 0:
			return (LinearLayout)root;
		default:
			return (ConstraintLayout)root;
		}
	}
	
	/** Binds the screen of kind 0 from its nested layouts; a missing one throws naming its id. */
	public static PreferenceBinding bindPreferences(View root){
		// The child at icon_preferences is itself bound as a kind 1 row, so it must carry icon,
		// summary and title views.
		return new PreferenceBinding(
			(LinearLayout)root,
			bindPreference(find(root,R.id.icon_preferences)),
			ToolbarRowBinding.bindToolbar(find(root,R.id.layout_preferences)),
			CheckBoxPreferenceBinding.bindCheckBoxPreference(
				find(root,R.id.summary_text_preferences)),
			CheckBoxPreferenceBinding.bindCheckBoxPreference(
				find(root,R.id.title_text_preferences))
		);
	}

}
