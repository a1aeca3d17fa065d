package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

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
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static ButtonBarBinding bind(View root){
		return new ButtonBarBinding(
			(LinearLayout)root,
			find(root,R.id.first_button_bar),
			find(root,R.id.second_button_bar)
		);
	}

}
