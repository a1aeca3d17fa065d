/*
 * Binds the detail screen. bind casts the root to a ConstraintLayout, finds fourteen children by
 * id in argument order, and wraps the last one, the toolbar, in a kind 2 ToolbarRowBinding. The
 * constructor keeps the content layout, fragment container, header, subtitle, progress indicator,
 * button row, footer and nested toolbar. The four guidelines, the title text and the icon image
 * are looked up, so they must exist, but they are dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding{

	public final ConstraintLayout root;
	
	public final ConstraintLayout contentLayout;
	public final FragmentContainerView fragmentContainer;
    /**
     * Kind 2 ToolbarRowBinding whose view and secondView are the same toolbar; cast either one to
     * MaterialToolbar.
     */
    public final ToolbarRowBinding nestedBinding;
    public final ConstraintLayout headerLayout;
    public final MaterialTextView subtitleText;
    public final LinearProgressIndicator progressIndicator;
    public final LinearLayout buttonRow;
    public final MaterialTextView footerText;
    
    
	/**
	 * Parameter order mirrors the lookup order in bind; the guidelines, titleText and iconImage
	 * are accepted but not stored.
	 */
	public DetailScreenBinding(
		ConstraintLayout root,
		ConstraintLayout contentLayout,
		FragmentContainerView fragmentContainer,
		Guideline guideline1,
        Guideline guideline2,
        Guideline guideline3,
        Guideline guideline4,
        MaterialTextView titleText,
        ShapeableImageView iconImage,
        ConstraintLayout headerLayout,
        MaterialTextView subtitleText,
        LinearProgressIndicator progressIndicator,
        LinearLayout buttonRow,
        MaterialTextView footerText,
        ToolbarRowBinding nestedBinding
	){
		
		this.root=root;
		
		this.contentLayout=contentLayout;
		this.fragmentContainer=fragmentContainer;
		this.nestedBinding=nestedBinding;
		
        this.headerLayout=headerLayout;
        this.subtitleText=subtitleText;
        this.progressIndicator=progressIndicator;
        this.buttonRow=buttonRow;
        this.footerText=footerText;
		
	}

	@Override
	public View getRoot() {
		return root;
	}
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static DetailScreenBinding bind(View root){
		// The toolbar child is found last and only then bound, so any missing plain view is
		// reported before it.
		return new DetailScreenBinding(
			(ConstraintLayout)root,
			find(root,R.id.content_layout_detail_screen),
			find(root,R.id.fragment_container_detail_screen),
			find(root,R.id.guideline1_detail_screen),
			find(root,R.id.guideline2_detail_screen),
			find(root,R.id.guideline3_detail_screen),
			find(root,R.id.guideline4_detail_screen),
			find(root,R.id.title_text_detail_screen),
			find(root,R.id.icon_image_detail_screen),
			find(root,R.id.header_layout_detail_screen),
			find(root,R.id.subtitle_text_detail_screen),
			find(root,R.id.progress_indicator_detail_screen),
			find(root,R.id.button_row_detail_screen),
			find(root,R.id.footer_text_detail_screen),
			ToolbarRowBinding.bindToolbar(find(root,R.id.toolbar_detail_screen))
		);
	}

}
