package modules;

import com.squareup.wire.AnyMessage;
import com.squareup.wire.ProtoAdapter;

import data.RepeatedSerializer;
import datastoredelegate.DataStoreDelegate;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import preferencesdatastore.PreferenceDataStoreDelegate;

/**
 * The app's data stores, one file each: the image sources (settings), the selection (preferences)
 * and the settings values with the save-path history (history). Slot i of $$delegatedProperties
 * names the i-th store.
 */
public final class DataStoreDelegates {
    public static final KProperty<?>[] $$delegatedProperties = {
            property("settingsDataStore"), property("preferencesDataStore"), property("historyDataStore")
    };
    public static final DataStoreDelegate<java.util.List<AnyMessage>> settingsDataStore =
            new DataStoreDelegate<>("settings", new RepeatedSerializer<>(AnyMessage.ADAPTER));
    public static final DataStoreDelegate<java.util.List<String>> preferencesDataStore =
            new DataStoreDelegate<>("preferences", new RepeatedSerializer<>(ProtoAdapter.STRING));
    public static final PreferenceDataStoreDelegate historyDataStore = new PreferenceDataStoreDelegate("history");

    private static KProperty<?> property(String name) {
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return Reflection.property1(new PropertyReference1Impl(DataStoreDelegates.class, name,
                getter + "(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1));
    }
}
