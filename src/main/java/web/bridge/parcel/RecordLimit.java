/*
 * A Parcelable that wraps a single int. writeToParcel writes only that int and CREATOR reads one
 * int back, so the two must change together.
 */
package web.bridge.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A limit carried inside a ParcelRecord (field 19).
 */
public final class RecordLimit implements Parcelable {

    public static final Creator<RecordLimit> CREATOR = new Creator<RecordLimit>() {
        @Override
        public RecordLimit createFromParcel(Parcel in) {
            return new RecordLimit(in.readInt());
        }

        @Override
        public RecordLimit[] newArray(int size) {
            // Returns an array of nulls of the requested size, for code that unparcels arrays of
            // this type.
            return new RecordLimit[size];
        }
    };

    public final int limit;

    public RecordLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(limit);
    }
}
