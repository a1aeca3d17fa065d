package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Reflection;
import retainedlifecycle.ActivityRetainedLifecycle;

/**
 * Stand-in for Hilt's ActivityRetainedComponentManager: one retained component per activity, kept
 * in the activity's view model store so that it outlives configuration changes.
 */
public final class ActivityRetainedComponentManager {
    /** Entry point of the application component that builds retained components. */
    public interface ActivityRetainedComponentBuilderEntryPoint {
        ServiceComponentBuilder retainedComponentBuilder();
    }

    /** Entry point of the retained component that gives its lifecycle. */
    public interface ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    /** The retained lifecycle. */
    public static final class Lifecycle implements ActivityRetainedLifecycle {
    }

    /** Holds the retained component in the activity's view model store. */
    public static final class Holder extends ViewModel {
        Object component;
    }

    private final ComponentActivity activity;

    public ActivityRetainedComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        Holder holder = (Holder) ViewModelProvider.create(activity, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(kotlin.reflect.KClass<T> modelClass, CreationExtras extras) {
                return (T) new Holder();
            }
        }, CreationExtras.Empty.INSTANCE).get(Reflection.getOrCreateKotlinClass(Holder.class));
        if (holder.component == null) {
            Object app = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            holder.component = ((ActivityRetainedComponentBuilderEntryPoint) app).retainedComponentBuilder().build();
        }
        return holder.component;
    }
}
