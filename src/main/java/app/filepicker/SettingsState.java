/*
 * Holds six settings values, four strings and two booleans, as an immutable parcelable record.
 * Instances come from the all-default no-argument constructor, the full constructor, or a bitmask
 * constructor that resets chosen arguments to defaults; changes go through copy or copy$default,
 * which return new instances instead of mutating. writeToParcel and CREATOR share one fixed field
 * order, so a state written to a Parcel is rebuilt field for field.
 */
package app.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsState implements Parcelable {
	public static final Creator<SettingsState> CREATOR =
			new Creator() {
				@Override
				public SettingsState createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// Java evaluates arguments left to right, so the reads happen in the exact
					// order writeToParcel writes them: two strings, two ints, two strings. A null
					// string read back would make the constructor throw.
					return new SettingsState(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
							parcel.readString(), parcel.readString());
				}

				@Override
				public SettingsState[] newArray(int size) {
					return new SettingsState[size];
				}
			};
	public final String defaultPathOpenName;
	public final String defaultPathSaveName;
	public final boolean initialPreserveOrientation;
	public final boolean initialShareByDefault;
	public final String defaultDisplayNameSuffix;
	public final String defaultNightModeName;

	/**
	 * Defaults are empty strings and false, the same values the mask constructor substitutes.
	 */
	public SettingsState() {
		this("", "", false, false, "", "");
	}

	public SettingsState(String defaultPathOpenName, String defaultPathSaveName, boolean initialPreserveOrientation, boolean initialShareByDefault,
						 String defaultDisplayNameSuffix, String defaultNightModeName) {
		super();
		// Only the four strings are checked, since booleans cannot be null; a null throws before
		// any field is assigned, so an instance never holds a null string.
		Intrinsics.checkNotNullParameter(defaultPathOpenName, "defaultPathOpenName");
		Intrinsics.checkNotNullParameter(defaultPathSaveName, "defaultPathSaveName");
		Intrinsics.checkNotNullParameter(defaultDisplayNameSuffix, "defaultDisplayNameSuffix");
		Intrinsics.checkNotNullParameter(defaultNightModeName, "defaultNightModeName");
		this.defaultPathOpenName = defaultPathOpenName;
		this.defaultPathSaveName = defaultPathSaveName;
		this.initialPreserveOrientation = initialPreserveOrientation;
		this.initialShareByDefault = initialShareByDefault;
		this.defaultDisplayNameSuffix = defaultDisplayNameSuffix;
		this.defaultNightModeName = defaultNightModeName;
	}

	// Each bit set in mask replaces the matching argument with its default value.
	public SettingsState(String defaultPathOpenName, String defaultPathSaveName, boolean initialPreserveOrientation, boolean initialShareByDefault,
						 String defaultDisplayNameSuffix, String defaultNightModeName, int mask) {
		// Example: mask 0x05 sets bits 1 and 4, so defaultPathOpenName becomes "" and
		// initialPreserveOrientation becomes false, while the other four arguments pass through.
		// Bits above 0x20 are ignored.
		this((mask & 1) != 0 ? "" : defaultPathOpenName, (mask & 2) != 0 ? "" : defaultPathSaveName,
				(mask & 4) != 0 ? false : initialPreserveOrientation, (mask & 8) != 0 ? false : initialShareByDefault,
				(mask & 0x10) != 0 ? "" : defaultDisplayNameSuffix, (mask & 0x20) != 0 ? "" : defaultNightModeName);
	}

	/**
	 * Unlike the mask constructor, a set bit here takes the value from the existing settingsState,
	 * not a default. Example: mask 0x3B sets every bit but 4, so all fields are kept except
	 * preserveOrientation, which comes from the argument.
	 */
	public static /* synthetic */ SettingsState copy$default(SettingsState settingsState, String defaultPathOpenName, String defaultPathSaveName, boolean preserveOrientation, boolean shareByDefault, String defaultDisplayNameSuffix, String defaultNightModeName, int mask) {
		if ((mask & 1) != 0) defaultPathOpenName = settingsState.defaultPathOpenName;
		if ((mask & 2) != 0) defaultPathSaveName = settingsState.defaultPathSaveName;
		if ((mask & 4) != 0) preserveOrientation = settingsState.initialPreserveOrientation;
		if ((mask & 8) != 0) shareByDefault = settingsState.initialShareByDefault;
		if ((mask & 0x10) != 0) defaultDisplayNameSuffix = settingsState.defaultDisplayNameSuffix;
		if ((mask & 0x20) != 0) defaultNightModeName = settingsState.defaultNightModeName;
		return settingsState.copy(defaultPathOpenName, defaultPathSaveName, preserveOrientation, shareByDefault, defaultDisplayNameSuffix, defaultNightModeName);
	}

	/**
	 * Builds a new instance and leaves the receiver untouched; the null checks repeat the
	 * constructor's, so a null fails here first.
	 */
	public final SettingsState copy(String defaultPathOpenName, String defaultPathSaveName, boolean preserveOrientation, boolean shareByDefault, String defaultDisplayNameSuffix, String defaultNightModeName) {
		Intrinsics.checkNotNullParameter(defaultPathOpenName, "defaultPathOpenName");
		Intrinsics.checkNotNullParameter(defaultPathSaveName, "defaultPathSaveName");
		Intrinsics.checkNotNullParameter(defaultDisplayNameSuffix, "defaultDisplayNameSuffix");
		Intrinsics.checkNotNullParameter(defaultNightModeName, "defaultNightModeName");
		return new SettingsState(defaultPathOpenName, defaultPathSaveName, preserveOrientation, shareByDefault, defaultDisplayNameSuffix, defaultNightModeName);
	}

	public String toString() {
		return "SettingsState(defaultPathOpenName=" + defaultPathOpenName + ", defaultPathSaveName=" + defaultPathSaveName + ", initialPreserveOrientation=" + initialPreserveOrientation + ", initialShareByDefault=" + initialShareByDefault + ", defaultDisplayNameSuffix=" + defaultDisplayNameSuffix + ", defaultNightModeName=" + defaultNightModeName + ')';
	}

	/**
	 * Folds the fields in declaration order with multiplier 31, booleans counted as 1 or 0; int
	 * overflow simply wraps. States equal under equals always produce the same hash.
	 */
	public int hashCode() {
		int hash = defaultPathOpenName.hashCode();
		hash = hash * 31 + defaultPathSaveName.hashCode();
		hash = hash * 31 + (initialPreserveOrientation ? 1 : 0);
		hash = hash * 31 + (initialShareByDefault ? 1 : 0);
		hash = hash * 31 + defaultDisplayNameSuffix.hashCode();
		hash = hash * 31 + defaultNightModeName.hashCode();
		return hash;
	}

	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SettingsState)) return false;

		SettingsState settingsState = (SettingsState) other;
		if (!Intrinsics.areEqual(defaultPathOpenName, settingsState.defaultPathOpenName)) return false;
		if (!Intrinsics.areEqual(defaultPathSaveName, settingsState.defaultPathSaveName)) return false;
		if (initialPreserveOrientation != settingsState.initialPreserveOrientation) return false;
		if (initialShareByDefault != settingsState.initialShareByDefault) return false;
		if (!Intrinsics.areEqual(defaultDisplayNameSuffix, settingsState.defaultDisplayNameSuffix)) return false;
		if (!Intrinsics.areEqual(defaultNightModeName, settingsState.defaultNightModeName)) return false;

		return true;
	}

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// These six writes are the contract with CREATOR; reordering one side without the other
		// would shift every later field onto the wrong slot.
		Intrinsics.checkNotNullParameter(parcel, "out");

		parcel.writeString(defaultPathOpenName);
		parcel.writeString(defaultPathSaveName);
		parcel.writeInt(initialPreserveOrientation ? 1 : 0);
		parcel.writeInt(initialShareByDefault ? 1 : 0);
		parcel.writeString(defaultDisplayNameSuffix);
		parcel.writeString(defaultNightModeName);
	}
}
