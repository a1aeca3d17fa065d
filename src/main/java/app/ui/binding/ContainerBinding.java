package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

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

}
