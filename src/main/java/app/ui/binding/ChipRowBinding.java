package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a row of six chips. Arguments are positional, and the sixth chip comes after a text view,
 * so callers must keep this exact order.
 */
public final class ChipRowBinding implements ViewBinding{
	
	/** The root view, a {@link LinearLayout} */
	public final LinearLayout root;
	
	/** A First {@link Chip}. */
	public final Chip firstChip;
	/** A Second {@link Chip}. */
	public final Chip secondChip;
	/** A Third {@link Chip}. */
	public final Chip thirdChip;
	/** A Fourth {@link Chip}. */
	public final Chip fourthChip;
	/** A Fifth {@link Chip}. */
	public final Chip fifthChip;
	/** A Sixth {@link Chip}. */
	public final Chip sixthChip;
	
	public ChipRowBinding(
			LinearLayout root,
			Chip firstChip,
			Chip secondChip,
			Chip thirdChip,
			Chip fourthChip,
			Chip fifthChip,
			MaterialTextView secondText,
			Chip sixthChip
	){
		this.root = root;
		
		this.firstChip=firstChip;
		this.secondChip=secondChip;
		this.thirdChip=thirdChip;
		this.fourthChip=fourthChip;
		this.fifthChip=fifthChip;
		this.sixthChip=sixthChip;
	}

	
	/**
     * The root view and is typically the linear layout where this binding goes into.
     */
    @Override
    public View getRoot(){
    	return root;
    }
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static ChipRowBinding bind(View root){
		return new ChipRowBinding(
			(LinearLayout)root,
			find(root,R.id.first_chip_row),
			find(root,R.id.second_chip_row),
			find(root,R.id.third_chip_row),
			find(root,R.id.fourth_chip_row),
			find(root,R.id.fifth_chip_row),
			find(root,R.id.second_text_chip_row),
			find(root,R.id.sixth_chip_row)
		);
	}

}
