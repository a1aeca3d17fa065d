/*
 * Wraps one of two card layouts behind a single type. The kind field records which constructor
 * ran, and getRoot casts the untyped card field back to that layout's root class. Kind 0 is a
 * LinearLayout group whose slots hold nested bindings built from its children. Kind 1 is a
 * MaterialCardView whose slots hold its own views. Callers must check kind before casting image,
 * secondCard or titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding{

	/**
	 * 0 for the LinearLayout group of nested bindings, 1 for the MaterialCardView; set once by the
	 * constructor that ran.
	 */
	public final int kind;

	/**
	 * Typed Object because the two kinds keep different view or binding classes in the same slots.
	 */
	public final Object card;
	public final Object secondCard;
	public final Object image;
	public final Object titleText;

	
	public CardBinding(LinearLayout card,CheckBoxPreferenceBinding image,CheckBoxPreferenceBinding secondCard,ToolbarRowBinding titleText){
		kind=0;
		
		this.card=card;
		this.image=image;
		this.secondCard=secondCard;
		this.titleText=titleText;
	}

	public CardBinding(MaterialCardView card,ShapeableImageView image,MaterialCardView secondCard,MaterialTextView titleText){
		kind=1;

		this.card=card;
		this.image=image;
		this.secondCard=secondCard;
		this.titleText=titleText;
	}
	
	@Override
	public View getRoot() {
		// Only 0 and 1 are ever assigned, so the default branch serves kind 1.
		switch(kind){
		case 0:
			return (LinearLayout)card;
		default:
			return (MaterialCardView)card;
		}
	}
	
	/** Binds the layout of kind 0; a missing view throws naming its id. */
	public static CardBinding bindCardGroup(View root){
		// The three children are each bound in argument order before the group is built, so the
		// first one that fails ends the call.
		return new CardBinding(
			(LinearLayout)root,
			CheckBoxPreferenceBinding.bindCheckBoxPreference(
				find(root,R.id.image_card_group)),
			CheckBoxPreferenceBinding.bindCheckBoxPreference(
				find(root,R.id.second_card_group)),
			ToolbarRowBinding.bindText(find(root,R.id.title_card_group))
		);
	}
	
	/** Binds the card of kind 1; a missing view throws naming its id. */
	public static CardBinding bindCard(View root){
		return new CardBinding(
			(MaterialCardView)root,
			BindingViews.<ShapeableImageView>find(root,R.id.image_card),
			BindingViews.<MaterialCardView>find(root,R.id.second_card),
			BindingViews.<MaterialTextView>find(root,R.id.title_card)
		);
	}

}
