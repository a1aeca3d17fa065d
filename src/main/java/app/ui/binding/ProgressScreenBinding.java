/*
 * Binds the progress screen. bind casts the root to a ConstraintLayout and finds seven children by
 * id in argument order. The first missing child throws, naming its id. The constructor keeps the
 * list, floating action button, content layout, progress indicator, title and toolbar. The fab
 * start guideline must exist for bind to succeed, but it is not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class ProgressScreenBinding implements ViewBinding{

	public final ConstraintLayout root;

	public final RecyclerView recyclerView;
	public final FloatingActionButton fab;
	public final ConstraintLayout contentLayout;
	public final LinearProgressIndicator progressIndicator;
	public final MaterialTextView titleText;
	public final MaterialToolbar toolbar;
	
	/**
	 * guidelineFabStart is accepted but not kept; its lookup in bind still makes it required.
	 */
	public ProgressScreenBinding(
			ConstraintLayout root,
			Guideline guidelineFabStart,
			RecyclerView recyclerView,
			FloatingActionButton fab,
			ConstraintLayout contentLayout,
			LinearProgressIndicator progressIndicator,
			MaterialTextView titleText,
			MaterialToolbar toolbar
	){
		this.root=root;
		
		this.recyclerView=recyclerView;
		this.fab=fab;
		this.contentLayout=contentLayout;
		this.progressIndicator=progressIndicator;
		this.titleText=titleText;
		this.toolbar=toolbar;
	}
	
	@Override
	public View getRoot() {
		return root;
	}
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static ProgressScreenBinding bind(View root){
		// The guideline is looked up first, so its absence is reported before any other missing
		// child.
		return new ProgressScreenBinding(
			(ConstraintLayout)root,
			find(root,R.id.guideline_fab_start_progress_screen),
			find(root,R.id.recycler_view_progress_screen),
			find(root,R.id.fab_progress_screen),
			find(root,R.id.content_layout_progress_screen),
			find(root,R.id.progress_indicator_progress_screen),
			find(root,R.id.title_text_progress_screen),
			find(root,R.id.toolbar_progress_screen)
		);
	}

}
