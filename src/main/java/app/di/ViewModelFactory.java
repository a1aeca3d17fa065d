package app.di;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Creates the injected view models: each gets a new view model component, seeded with the
 * fragment's arguments, and is taken from that component's providers by class name.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /** Implemented by the view model component. */
    public interface ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelProviders();
    }

    private final Set<String> keySet;
    private final ViewModelComponentBuilder builder;
    private final Bundle defaultArgs;

    public ViewModelFactory(Set<String> keySet, ViewModelComponentBuilder builder, Bundle defaultArgs) {
        this.keySet = keySet;
        this.builder = builder;
        this.defaultArgs = defaultArgs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        String name = JvmClassMappingKt.getJavaClass(modelClass).getName();
        if (!keySet.contains(name)) {
            throw new IllegalArgumentException("No injected view model " + name);
        }
        Object component = builder.savedStateHandle(new SavedStateHandle(defaultArgs)).build();
        return (T) ((ViewModelFactoriesEntryPoint) component).getViewModelProviders().get(name).get();
    }
}
