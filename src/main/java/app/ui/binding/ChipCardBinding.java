package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ChipCardBinding implements ViewBinding{

	public final MaterialCardView card;
	
	public final ShapeableImageView image;
	public final Chip firstChip;
	public final Chip secondChip;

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

}
