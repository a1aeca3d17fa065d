package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Reflection;
import viewmodels.ViewModelFactories;

/**
 * A screen injected through its fragment component when it is attached; its view models come from
 * the component's factory and live in the fragment's store.
 */
public abstract class InjectableFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager =
            new dagger.hilt.android.internal.managers.FragmentComponentManager(this);

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Calls the component's inject method for this fragment type. */
    public abstract void inject(Object component);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject(generatedComponent());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final <T extends ViewModel> T viewModel(Class<T> type) {
        ViewModelProvider.Factory factory =
                ((ViewModelFactories.FragmentEntryPoint) generatedComponent()).getFactoryFactory().fromFragment(this);
        return type.cast(ViewModelProvider.create(this, factory, CreationExtras.Empty.INSTANCE)
                .get(Reflection.getOrCreateKotlinClass(type)));
    }
}
