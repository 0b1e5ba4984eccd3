/*
 * Parcelable saved state that carries an optional parent state, with the shared EMPTY_STATE
 * standing in for a missing parent. The Parcelable constructor turns EMPTY_STATE into a stored
 * null. The parcel constructor turns a null read back into EMPTY_STATE, so a parent written by
 * writeToParcel comes back through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    /**
     * Anonymous subclass built with the no-argument constructor, so its superState is null.
     * CREATOR returns this one shared instance for every parcel it accepts.
     */
    public static final BaseSavedState EMPTY_STATE = new BaseSavedState() {};
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new Parcelable.ClassLoaderCreator<BaseSavedState>() {
        @Override
        public BaseSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            // Only the empty state is written on its own, so a stored super state is an error.
            if (parcel.readParcelable(classLoader) != null) {
                throw new IllegalStateException("superState must be null");
            }
            return EMPTY_STATE;
        }

        @Override
        public BaseSavedState createFromParcel(Parcel parcel) {
            return createFromParcel(parcel, null);
        }

        @Override
        public BaseSavedState[] newArray(int size) {
            return new BaseSavedState[size];
        }
    };
    public final Parcelable superState;

    public BaseSavedState() {
        this.superState = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the field as stored, which is null for an instance built from EMPTY_STATE.
        parcel.writeParcelable(this.superState, flags);
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // After this constructor superState is never null, because a parcel holding null yields
        // EMPTY_STATE instead.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    public BaseSavedState(Parcelable parcelable) {
        // A null superState never produces an instance. CryptoErrors.invalidArgument reports it, and the throw
        // stops construction regardless.
        if (parcelable == null) {
            CryptoErrors.invalidArgument("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }
}
