/*
 * Makes fragment view model factories from key set, builder and fragment arguments; application
 * goes unused.
 */
package viewmodels;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import app.di.ViewModelComponentBuilder;
import app.di.ViewModelFactory;

/** Stand-in for Hilt's DefaultViewModelFactories: the factory that builds a fragment's Hilt view models. */
public final class ViewModelFactories {
    public interface FragmentEntryPoint {
        FactoryFactory getFactoryFactory();
    }

    public static final class FactoryFactory {
        private final Set<String> keySet;
        private final ViewModelComponentBuilder builder;

        public FactoryFactory(Application application, Set<String> keySet, ViewModelComponentBuilder builder) {
            this.keySet = keySet;
            this.builder = builder;
        }

        public ViewModelProvider.Factory fromFragment(Fragment fragment) {
            return new ViewModelFactory(keySet, builder, fragment.getArguments());
        }
    }
}
