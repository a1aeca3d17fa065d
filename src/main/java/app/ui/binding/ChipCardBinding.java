/*
 * Binds a chip card. bind casts the root to a MaterialCardView and looks up five children in
 * argument order. The constructor keeps the image and the two chips. The guideline and the inner
 * second card must exist for bind to succeed, but they are not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class ChipCardBinding implements ViewBinding{

	public final MaterialCardView card;
	
	public final ShapeableImageView image;
	public final Chip firstChip;
	public final Chip secondChip;

	/**
	 * guideline and secondCard are taken but not kept; their lookups in bind still make them
	 * required.
	 */
	public ChipCardBinding(
		MaterialCardView card,
		Guideline guideline,
		ShapeableImageView image,
		Chip firstChip,
		MaterialCardView secondCard,
		Chip secondChip
	){
		
		this.card=card;
		this.image=image;
		this.firstChip=firstChip;
		this.secondChip=secondChip;
		
	}
	
	@Override
	public View getRoot() {
		return card;
	}
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static ChipCardBinding bind(View root){
		return new ChipCardBinding(
			(MaterialCardView)root,
			find(root,R.id.guideline_chip_card),
			find(root,R.id.image_chip_card),
			find(root,R.id.first_chip_card),
			find(root,R.id.second_card_chip_card),
			find(root,R.id.second_chip_card)
		);
	}

}
