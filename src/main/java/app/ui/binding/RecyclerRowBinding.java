package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a row holding a list and a nested toolbar row binding. getRoot returns the outer layout,
 * not the nested binding's root.
 */
public final class RecyclerRowBinding implements ViewBinding{
	
	/** The root view, a {@link LinearLayout} */
	public final LinearLayout root;
	
	/** A {@link RecyclerView}. */
	public final RecyclerView recyclerView;
	/** The nested {@link ToolbarRowBinding}. */
	public final ToolbarRowBinding nestedBinding;

	public RecyclerRowBinding(
			LinearLayout root,
			RecyclerView recyclerView,
			ToolbarRowBinding nestedBinding
	){
		this.root=root;

		this.recyclerView=recyclerView;
		this.nestedBinding=nestedBinding;
	}

	/**
	* The root view and is typically the linear layout where this binding goes into.
	*/
	@Override
	public View getRoot(){
		return root;
	}
	
	/** Looks the views up in order; a missing one throws naming its id. */
	public static RecyclerRowBinding bind(View root){
		return new RecyclerRowBinding(
			(LinearLayout)root,
			find(root,R.id.recycler_view_recycler_row),
			ToolbarRowBinding.bindToolbar(find(root,R.id.toolbar_recycler_row))
		);
	}

}
