/*
 * Wraps a single Bundle so it can be written to a Parcel as field 1 inside one object header.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class BundleParcel extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelCreator(16);

    public final Bundle bundle;

    /**
     * Keeps the given reference; a null bundle is handed as is to ParcelWriter.writeBundle.
     */
    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
