package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    /**
     * Sentinel for "no super state". A null read from a parcel becomes EMPTY_STATE, and passing
     * EMPTY_STATE to the constructor stores null again.
     */
    public static final h EMPTY_STATE = new h();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new sn1((byte) 1);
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
        parcel.writeParcelable(this.superState, flags);
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    public BaseSavedState(Parcelable parcelable) {
        // A null superState never produces an instance. CryptoErrors.l reports it, and the throw
        // stops construction regardless.
        if (parcelable == null) {
            CryptoErrors.l("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }
}
