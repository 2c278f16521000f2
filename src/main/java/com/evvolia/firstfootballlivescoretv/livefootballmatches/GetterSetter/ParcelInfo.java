/*
 * Parcelable holder for three strings, label, value and url, that can be passed between Android
 * components. writeToParcel writes them in the order label, value, url, and ParcelInfoCreator,
 * exposed as CREATOR, reads them back in that same order, so the two orders must stay the same.
 * Fields are package-private so the creator can set them directly.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelInfo implements Parcelable {



    /**
     * Android finds this field by its exact name, CREATOR, when rebuilding a ParcelInfo from a
     * parcel.
     */
    public static final Creator<ParcelInfo>
            CREATOR = new ParcelInfoCreator();

    String value;

    public ParcelInfo() {}

    public final String getValue() {
        return this.value;
    }

    String label;

    public final String getLabel() {
        return this.label;
    }

    String url;

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.label);
        parcel.writeValue(this.value);
        parcel.writeValue(this.url);
    }

    /**
     * Used by ParcelInfoCreator; the int argument is ignored.
     */
    public ParcelInfo(int i) {}
}
