package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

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

}
