/*
 * A Parcelable that wraps a single long. Its whole parcel form is that one long, so writeToParcel
 * and CREATOR must stay matched.
 */
package web.bridge.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date carried inside a ParcelRecord (field 10), in milliseconds.
 */
public final class ParcelInfo implements Parcelable {

    public static final Creator<ParcelInfo> CREATOR = new Creator<ParcelInfo>() {
        @Override
        public ParcelInfo createFromParcel(Parcel in) {
            // Reads exactly the eight bytes that the single writeLong below writes.
            return new ParcelInfo(in.readLong());
        }

        @Override
        public ParcelInfo[] newArray(int size) {
            return new ParcelInfo[size];
        }
    };

    public final long date;

    public ParcelInfo(long date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        // 0 tells the parcel that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(date);
    }
}
