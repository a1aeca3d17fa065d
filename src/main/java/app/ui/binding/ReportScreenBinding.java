/*
 * Binds the report screen. bind casts the root to a CoordinatorLayout and finds five children by
 * id in argument order. Every child is stored, including the app's own ReportConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.none.tom.exiferaser.report.ReportConstraintLayout;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class ReportScreenBinding implements ViewBinding{
	
	public final CoordinatorLayout root;
	
	public final MaterialTextView titleText;
	/**
	 * Typed as a plain View, so any view class under this id is accepted.
	 */
	public final View divider;
	public final ReportConstraintLayout reportLayout;
	public final RecyclerView recyclerView;
	public final MaterialToolbar toolbar;
	
	public ReportScreenBinding(
			CoordinatorLayout root,
			MaterialTextView titleText,
			View divider,
			ReportConstraintLayout reportLayout,
			RecyclerView recyclerView,
			MaterialToolbar toolbar
	){
		
		this.root=root;
		
		this.titleText=titleText;
		this.divider=divider;
		this.reportLayout=reportLayout;
		this.recyclerView=recyclerView;
		this.toolbar=toolbar;
	}
	
	@Override
	public View getRoot() {
		return root;
	}
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static ReportScreenBinding bind(View root){
		// The title is looked up first and the toolbar last; the first missing id ends the call.
		return new ReportScreenBinding(
			(CoordinatorLayout)root,
			find(root,R.id.title_text_report_screen),
			find(root,R.id.divider_report_screen),
			find(root,R.id.report_layout_report_screen),
			find(root,R.id.recycler_view_report_screen),
			find(root,R.id.toolbar_report_screen)
		);
	}

}
