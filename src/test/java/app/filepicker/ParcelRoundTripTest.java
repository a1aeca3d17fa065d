/*
 * Checks that the file picker's settings state and each picker action come back equal after being
 * written to a Parcel and rebuilt through their creator. Both tests go through roundTrip, which
 * does the write, rewind and read in that order on one pooled parcel.
 */
package app.filepicker;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Writes with flags 0, rewinds, rebuilds through the given creator and recycles the parcel.
     * The returned copy has already been read out, so recycling before returning does not affect
     * it.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the data position at the end of what was written, so without this rewind
        // createFromParcel would start reading after the written fields.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void settingsStateKeepsEveryField() {
        // The two path names and the two booleans hold different values, so if the parcel order
        // swapped two of them, the field checks below would catch it.
        SettingsState state = new SettingsState("open", "save", true, false, "_clean", "dark");
        SettingsState read = roundTrip(state, SettingsState.CREATOR);
        assertEquals(state, read);
        assertEquals("save", read.defaultPathSaveName);
        assertEquals(false, read.initialShareByDefault);
    }

    @Test
    public void pickerActionsKeepTheirValue() throws Exception {
        Uri uri = Uri.parse("content://tree/1");
        PickerAction[] actions = {
                new PickerAction.NavigateToDefaultDisplayNameSuffix("_x"), new PickerAction.NavigateToDefaultNightMode(2),
                new PickerAction.ShareByDefault(true), new PickerAction.PreserveOrientation(true),
                new PickerAction.DefaultPathOpenStore(true), new PickerAction.DefaultPathSaveStore(true),
                new PickerAction.DefaultPathOpenSelect(uri), new PickerAction.DefaultPathSaveSelect(uri),
                new PickerAction.DefaultPathOpenClear(true), new PickerAction.DefaultPathSaveClear(true)};
        for (PickerAction action : actions) {
            Parcelable.Creator<PickerAction> creator =
                    (Parcelable.Creator<PickerAction>) action.getClass().getField("CREATOR").get(null);
            assertEquals(action, roundTrip(action, creator));
        }
    }
}
