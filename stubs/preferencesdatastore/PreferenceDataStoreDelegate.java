// Stand-in for AndroidX DataStore's Android-only preferences delegate (preferencesDataStore(name)):
// one DataStore per file, process-wide, built with the served PreferenceDataStoreFactory.
package preferencesdatastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import app.support.LoaderUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PreferenceDataStoreDelegate implements ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Stores are keyed by file and shared by every delegate in the process; AndroidX keeps one
     * DataStore per delegate instance, so two delegates with one name would build two stores.
     */
    private static final Map<File, DataStore<Preferences>> STORES = new HashMap<>();
    private final String name;

    public PreferenceDataStoreDelegate(String name) {
        this.name = name;
    }

    @Override
    public DataStore<Preferences> getValue(Context thisRef, KProperty<?> property) {
        File file = LoaderUtils.getDataStoreFile(thisRef, name + ".preferences_pb");
        synchronized (STORES) {
            return STORES.computeIfAbsent(file, f -> PreferenceDataStoreFactory.INSTANCE.create(
                    null, Collections.emptyList(),
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                    () -> f));
        }
    }
}
