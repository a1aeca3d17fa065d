/*
 * Defines a family of parcelable value objects that each carry exactly one piece of data: a
 * string, an int, a boolean or a Uri. Every nested subclass pairs writeToParcel with a static
 * CREATOR whose createFromParcel reads the same field back in the same form, so an instance
 * written into a Parcel can be rebuilt elsewhere. No subclass writes a type marker of its own, so
 * the reader must already know the concrete class or go through Parcel.writeParcelable and
 * readParcelable, which store the class name. equals and hashCode compare only that single field,
 * giving value semantics within each subclass.
 */
package app.filepicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base with no state of its own; it only gives the nested subclasses one common type, so
 * a method can accept or return any of them as a PickerAction.
 */
public abstract class PickerAction implements Parcelable {
	public PickerAction() {}

	/**
	 * Carries a display-name suffix string; the constructor rejects null, so the field is always
	 * non-null and hashCode can call it without a check.
	 */
	public static final class NavigateToDefaultDisplayNameSuffix extends PickerAction {
		/**
		 * Android looks this static field up by name when rebuilding the object, so it has to stay
		 * public, static and named CREATOR, as in every subclass here.
		 */
		public static final Creator<NavigateToDefaultDisplayNameSuffix> CREATOR =
				new Creator() {
					@Override
					public NavigateToDefaultDisplayNameSuffix createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						// readString returns null if the parcel held a null string; that value
						// would reach the constructor's null check and throw instead of producing
						// an instance.
						return new NavigateToDefaultDisplayNameSuffix(parcel.readString());
					}

					@Override
					public NavigateToDefaultDisplayNameSuffix[] newArray(int size) {
						return new NavigateToDefaultDisplayNameSuffix[size];
					}
				};
		public final String defaultDisplayNameSuffix;

		public NavigateToDefaultDisplayNameSuffix(String defaultDisplayNameSuffix) {
			super();
			Intrinsics.checkNotNullParameter(defaultDisplayNameSuffix, "defaultDisplayNameSuffix");
			this.defaultDisplayNameSuffix = defaultDisplayNameSuffix;
		}

		/**
		 * Returning 0 declares that the parcel contents include no file descriptors; every
		 * subclass here returns the same.
		 */
		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof NavigateToDefaultDisplayNameSuffix)) return false;

			NavigateToDefaultDisplayNameSuffix that = (NavigateToDefaultDisplayNameSuffix) other;
			// Intrinsics.areEqual tolerates nulls, but both sides are non-null here, so this
			// reduces to String.equals.
			if (!Intrinsics.areEqual(defaultDisplayNameSuffix, that.defaultDisplayNameSuffix)) return false;

			return true;
		}

		public int hashCode() {
			return defaultDisplayNameSuffix.hashCode();
		}

		public String toString() {
			return "NavigateToDefaultDisplayNameSuffix(defaultDisplayNameSuffix=" + defaultDisplayNameSuffix + ')';
		}

		/**
		 * Writes exactly one string, matching the single readString in CREATOR; the flags argument
		 * plays no part for a plain string.
		 */
		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeString(defaultDisplayNameSuffix);
		}
	}

	/**
	 * Carries a raw int with no range check; any value, negative included, is stored and parceled
	 * as is.
	 */
	public static final class NavigateToDefaultNightMode extends PickerAction {
		public static final Creator<NavigateToDefaultNightMode> CREATOR =
				new Creator() {
					@Override
					public NavigateToDefaultNightMode createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new NavigateToDefaultNightMode(parcel.readInt());
					}

					@Override
					public NavigateToDefaultNightMode[] newArray(int size) {
						return new NavigateToDefaultNightMode[size];
					}
				};
		public final int defaultNightMode;

		public NavigateToDefaultNightMode(int defaultNightMode) {
			super();
			this.defaultNightMode = defaultNightMode;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof NavigateToDefaultNightMode)) return false;

			NavigateToDefaultNightMode that = (NavigateToDefaultNightMode) other;
			if (defaultNightMode != that.defaultNightMode) return false;

			return true;
		}

		public int hashCode() {
			// The int is its own hash, so equal values always hash equally; for example 2 hashes
			// to 2.
			return defaultNightMode;
		}

		public String toString() {
			return "NavigateToDefaultNightMode(defaultNightMode=" + defaultNightMode + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(defaultNightMode);
		}
	}

	/**
	 * Holds one boolean, which crosses the parcel encoded as an int, 1 for true and 0 for false.
	 */
	public static final class ShareByDefault extends PickerAction {
		public static final Creator<ShareByDefault> CREATOR =
				new Creator() {
					@Override
					public ShareByDefault createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						// Any nonzero int decodes as true, the inverse of the 1 or 0 written by
						// writeToParcel.
						return new ShareByDefault(parcel.readInt() != 0);
					}

					@Override
					public ShareByDefault[] newArray(int size) {
						return new ShareByDefault[size];
					}
				};
		public final boolean success;

		public ShareByDefault(boolean success) {
			super();
			this.success = success;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof ShareByDefault)) return false;

			ShareByDefault that = (ShareByDefault) other;
			if (success != that.success) return false;

			return true;
		}

		public int hashCode() {
			// Maps true to 1 and false to 0; the next step leaves both values unchanged, so the
			// hash is always 0 or 1, consistent with equals comparing the one boolean.
			int i = success ? 1 : 0;
			i = i != 0 ? 1 : i;
			return i;
		}

		public String toString() {
			return "ShareByDefault(success=" + success + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(success ? 1 : 0);
		}
	}

	/**
	 * Same one-boolean shape and 1/0 int encoding as ShareByDefault; only the class, and so which
	 * CREATOR reads it, differs.
	 */
	public static final class PreserveOrientation extends PickerAction {
		public static final Creator<PreserveOrientation> CREATOR =
				new Creator() {
					@Override
					public PreserveOrientation createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new PreserveOrientation(parcel.readInt() != 0);
					}

					@Override
					public PreserveOrientation[] newArray(int size) {
						return new PreserveOrientation[size];
					}
				};
		public final boolean success;

		public PreserveOrientation(boolean success) {
			super();
			this.success = success;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof PreserveOrientation)) return false;

			PreserveOrientation that = (PreserveOrientation) other;
			if (success != that.success) return false;

			return true;
		}

		public int hashCode() {
			int i = success ? 1 : 0;
			i = i != 0 ? 1 : i;
			return i;
		}

		public String toString() {
			return "PreserveOrientation(success=" + success + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(success ? 1 : 0);
		}
	}

	/**
	 * Another one-boolean action with the ShareByDefault parcel layout, told apart from the others
	 * only by its class.
	 */
	public static final class DefaultPathOpenStore extends PickerAction {
		public static final Creator<DefaultPathOpenStore> CREATOR =
				new Creator() {
					@Override
					public DefaultPathOpenStore createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new DefaultPathOpenStore(parcel.readInt() != 0);
					}

					@Override
					public DefaultPathOpenStore[] newArray(int size) {
						return new DefaultPathOpenStore[size];
					}
				};
		public final boolean success;

		public DefaultPathOpenStore(boolean success) {
			super();
			this.success = success;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof DefaultPathOpenStore)) return false;

			DefaultPathOpenStore that = (DefaultPathOpenStore) other;
			if (success != that.success) return false;

			return true;
		}

		public int hashCode() {
			int i = success ? 1 : 0;
			i = i != 0 ? 1 : i;
			return i;
		}

		public String toString() {
			return "DefaultPathOpenStore(success=" + success + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(success ? 1 : 0);
		}
	}

	/**
	 * One-boolean action, same int encoding and equality rules as ShareByDefault.
	 */
	public static final class DefaultPathSaveStore extends PickerAction {
		public static final Creator<DefaultPathSaveStore> CREATOR =
				new Creator() {
					@Override
					public DefaultPathSaveStore createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new DefaultPathSaveStore(parcel.readInt() != 0);
					}

					@Override
					public DefaultPathSaveStore[] newArray(int size) {
						return new DefaultPathSaveStore[size];
					}
				};
		public final boolean success;

		public DefaultPathSaveStore(boolean success) {
			super();
			this.success = success;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof DefaultPathSaveStore)) return false;

			DefaultPathSaveStore that = (DefaultPathSaveStore) other;
			if (success != that.success) return false;

			return true;
		}

		public int hashCode() {
			int i = success ? 1 : 0;
			i = i != 0 ? 1 : i;
			return i;
		}

		public String toString() {
			return "DefaultPathSaveStore(success=" + success + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(success ? 1 : 0);
		}
	}

	/**
	 * Carries a non-null Uri, which is parceled as a nested Parcelable rather than flattened to a
	 * string.
	 */
	public static final class DefaultPathOpenSelect extends PickerAction {
		public static final Creator<DefaultPathOpenSelect> CREATOR =
				new Creator() {
					@Override
					public DefaultPathOpenSelect createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						// readParcelable needs a class loader to find the Uri's creator, and this
						// class's loader is passed; a null result would fail the constructor's
						// non-null check.
						return new DefaultPathOpenSelect(parcel.readParcelable(DefaultPathOpenSelect.class.getClassLoader()));
					}

					@Override
					public DefaultPathOpenSelect[] newArray(int size) {
						return new DefaultPathOpenSelect[size];
					}
				};
		public final Uri uri;

		public DefaultPathOpenSelect(Uri uri) {
			super();
			Intrinsics.checkNotNullParameter(uri, "uri");
			this.uri = uri;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof DefaultPathOpenSelect)) return false;

			DefaultPathOpenSelect that = (DefaultPathOpenSelect) other;
			if (!Intrinsics.areEqual(uri, that.uri)) return false;

			return true;
		}

		public int hashCode() {
			// Delegates to Uri.hashCode, so two actions with equal Uris hash alike, matching the
			// areEqual test in equals.
			return uri.hashCode();
		}

		public String toString() {
			return "DefaultPathOpenSelect(uri=" + uri + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			// writeParcelable records the Uri's class name before its contents and forwards flags
			// to it; this single write is what the single readParcelable in CREATOR consumes.
			parcel.writeParcelable(uri, flags);
		}
	}

	/**
	 * Same Uri field, constructor check and parcel layout as DefaultPathOpenSelect; only the type
	 * differs.
	 */
	public static final class DefaultPathSaveSelect extends PickerAction {
		public static final Creator<DefaultPathSaveSelect> CREATOR =
				new Creator() {
					@Override
					public DefaultPathSaveSelect createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new DefaultPathSaveSelect(parcel.readParcelable(DefaultPathSaveSelect.class.getClassLoader()));
					}

					@Override
					public DefaultPathSaveSelect[] newArray(int size) {
						return new DefaultPathSaveSelect[size];
					}
				};
		public final Uri uri;

		public DefaultPathSaveSelect(Uri uri) {
			super();
			Intrinsics.checkNotNullParameter(uri, "uri");
			this.uri = uri;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof DefaultPathSaveSelect)) return false;

			DefaultPathSaveSelect that = (DefaultPathSaveSelect) other;
			if (!Intrinsics.areEqual(uri, that.uri)) return false;

			return true;
		}

		public int hashCode() {
			return uri.hashCode();
		}

		public String toString() {
			return "DefaultPathSaveSelect(uri=" + uri + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeParcelable(uri, flags);
		}
	}

	/**
	 * One-boolean action using the same 1/0 encoding as ShareByDefault.
	 */
	public static final class DefaultPathOpenClear extends PickerAction {
		public static final Creator<DefaultPathOpenClear> CREATOR =
				new Creator() {
					@Override
					public DefaultPathOpenClear createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new DefaultPathOpenClear(parcel.readInt() != 0);
					}

					@Override
					public DefaultPathOpenClear[] newArray(int size) {
						return new DefaultPathOpenClear[size];
					}
				};
		public final boolean success;

		public DefaultPathOpenClear(boolean success) {
			super();
			this.success = success;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof DefaultPathOpenClear)) return false;

			DefaultPathOpenClear that = (DefaultPathOpenClear) other;
			if (success != that.success) return false;

			return true;
		}

		public int hashCode() {
			int i = success ? 1 : 0;
			i = i != 0 ? 1 : i;
			return i;
		}

		public String toString() {
			return "DefaultPathOpenClear(success=" + success + ')';
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(success ? 1 : 0);
		}
	}

	/**
	 * Last one-boolean action; layout and equality match ShareByDefault.
	 */
	public static final class DefaultPathSaveClear extends PickerAction {
		public static final Creator<DefaultPathSaveClear> CREATOR =
				new Creator() {
					@Override
					public DefaultPathSaveClear createFromParcel(Parcel parcel) {
						Intrinsics.checkNotNullParameter(parcel, "parcel");
						return new DefaultPathSaveClear(parcel.readInt() != 0);
					}

					@Override
					public DefaultPathSaveClear[] newArray(int size) {
						return new DefaultPathSaveClear[size];
					}
				};
		public final boolean success;

		public DefaultPathSaveClear(boolean success) {
			super();
			this.success = success;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof DefaultPathSaveClear)) return false;

			DefaultPathSaveClear that = (DefaultPathSaveClear) other;
			if (success != that.success) return false;

			return true;
		}

		public int hashCode() {
			int i = success ? 1 : 0;
			i = i != 0 ? 1 : i;
			return i;
		}

		public String toString() {
			return "DefaultPathSaveClear(success=" + success + ')';
		}

		/**
		 * As in every subclass here, the write order is the read order in CREATOR; adding a field
		 * means adding it to both in the same position.
		 */
		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "out");
			parcel.writeInt(success ? 1 : 0);
		}
	}
}
