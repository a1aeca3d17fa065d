package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ButtonRowBinding: a linear layout root with two buttons, held as the caller gives
 * them.
 */
public final class ButtonBarBinding implements ViewBinding{
	
	public final LinearLayout root;
	
	/** A First {@link MaterialButton}. */
	public final MaterialButton firstButton;
	/** A Second {@link MaterialButton}. */
	public final MaterialButton secondButton;
	
	public ButtonBarBinding(
			LinearLayout root,
			MaterialButton firstButton,
			MaterialButton secondButton
	){
		this.root=root;
		
		this.firstButton=firstButton;
		this.secondButton=secondButton;
	}
	
	@Override
	public View getRoot(){
    	return root;
    }

	
}
