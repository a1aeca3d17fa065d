package app.ui.binding;

import android.view.View;

import support.AppSupport;

/**
 * Looks up a binding's required view below root. A missing view throws naming its id, as the
 * bindings' own lookups do.
 */
final class BindingViews{
	
	private BindingViews(){
	}
	
	@SuppressWarnings("unchecked")
	static <T extends View> T find(View root,int id){
		View view=AppSupport.findChildViewById(root,id);
		if(view==null){
			String missingId=root.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return (T)view;
	}
	
}
