// Stand-in for AndroidX DataStore's Android-only property delegate (dataStore(fileName, serializer)):
// one DataStore per file, process-wide, built with the served DataStoreFactory.
package datastoredelegate;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Serializer;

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

public final class DataStoreDelegate<T> implements ReadOnlyProperty<Context, DataStore<T>> {
    /**
     * Stores are keyed by file and shared by every delegate in the process; AndroidX keeps one
     * DataStore per delegate instance, so two delegates naming one file would build two stores
     * there.
     */
    private static final Map<File, DataStore<?>> STORES = new HashMap<>();
    private final String fileName;
    private final Serializer<T> serializer;

    public DataStoreDelegate(String fileName, Serializer<T> serializer) {
        this.fileName = fileName;
        this.serializer = serializer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DataStore<T> getValue(Context thisRef, KProperty<?> property) {
        File file = LoaderUtils.getDataStoreFile(thisRef, fileName);
        synchronized (STORES) {
            return (DataStore<T>) STORES.computeIfAbsent(file, f -> DataStoreFactory.INSTANCE.create(
                    serializer, null, Collections.emptyList(),
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                    () -> f));
        }
    }
}
