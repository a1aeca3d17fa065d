/*
 * Binds a LinearLayout that holds a preference row and a toolbar. bind finds each child by id and
 * hands it to PreferenceBinding.bindPreference and ToolbarRowBinding.bindToolbar, so failures
 * inside those nested binders surface through this call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.none.tom.exiferaser.R;
import static app.ui.binding.BindingViews.find;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding{
	
	public final LinearLayout root;
	public final PreferenceBinding preferenceBinding;
	public final ToolbarRowBinding nestedBinding;
	
	public ContainerBinding(
		LinearLayout root,
        PreferenceBinding preferenceBinding,
		ToolbarRowBinding nestedBinding
	){
		
		this.root=root;
		this.preferenceBinding=preferenceBinding;
		this.nestedBinding=nestedBinding;
	}
	
	@Override
	public View getRoot(){
		return root;
	}
	
	/** Looks the nested layouts up in order; a missing one throws naming its id. */
	public static ContainerBinding bind(View root){
		// The preference is bound before the toolbar, so a preference failure is reported first.
		return new ContainerBinding(
			(LinearLayout)root,
			PreferenceBinding.bindPreference(find(root,R.id.preference_container)),
			ToolbarRowBinding.bindToolbar(find(root,R.id.toolbar_container))
		);
	}

}
