package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import com.none.tom.exiferaser.R;

import androidx.viewbinding.ViewBinding;

/**
 * One binding serves three layouts. kind records which constructor ran (0 a linear layout with a
 * text input, 1 two text views, 2 two toolbars), and getRoot casts view by it.
 */
public final class ToolbarRowBinding implements ViewBinding{

	public final int kind;
	
	public final Object view;
	public final Object secondView;
	
	public ToolbarRowBinding(LinearLayout view,TextInputEditText secondView){
		kind=0;
		
		this.view=view;
		this.secondView=secondView;
	}
	
	public ToolbarRowBinding(MaterialTextView view,MaterialTextView secondView){
		kind=1;
		
		this.view=view;
		this.secondView=secondView;
	}
	
	public ToolbarRowBinding(MaterialToolbar view,MaterialToolbar secondView){
		kind=2;
		
		this.view=view;
		this.secondView=secondView;
	}
	
	@Override
	public View getRoot() {
		switch(kind){
			case 0:
				return (LinearLayout)view;
			case 1:
				return (MaterialTextView)view;
			default:
				return (MaterialToolbar)view;
		}
	}
	
	/** Binds the layout of kind 0; a missing text input throws naming its id. */
	public static ToolbarRowBinding bindTextInput(View root){
		return new ToolbarRowBinding(
			(LinearLayout)root,
			BindingViews.<TextInputEditText>find(root,R.id.text_input_row)
		);
	}
	
	/** Binds the text view of kind 1, which is its own root. */
	public static ToolbarRowBinding bindText(View root){
		MaterialTextView text=(MaterialTextView)root;
		return new ToolbarRowBinding(text,text);
	}
	
	/** Binds the toolbar of kind 2, which is its own root. */
	public static ToolbarRowBinding bindToolbar(View root){
		MaterialToolbar toolbar=(MaterialToolbar)root;
		return new ToolbarRowBinding(toolbar,toolbar);
	}

}
