package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a linear layout root with two buttons. The fields are set once in the constructor and are
 * not checked for null.
 */
public final class ButtonRowBinding implements ViewBinding{
	/** The root view, a {@link LinearLayout} */
	public final LinearLayout root;
	
	/** A First {@link MaterialButton}. */
	public final MaterialButton firstButton;
	/** A Second {@link MaterialButton}. */
	public final MaterialButton secondButton;
	
	public ButtonRowBinding(
			LinearLayout root,
			MaterialButton firstButton,
			MaterialButton secondButton){
		this.root=root;
		
		this.firstButton=firstButton;
		this.secondButton=secondButton;
	}
	
	/**
     * The root view and is typically the linear layout where this binding goes into.
     */
    @Override
    public View getRoot(){
    	return root;
    }
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static ButtonRowBinding bind(View root){
		return new ButtonRowBinding(
			(LinearLayout)root,
			find(root,R.id.first_button_row),
			find(root,R.id.second_button_row)
		);
	}

}
