/*
 * Rebuilds a ParcelInfo from a parcel by reading label, value and url in the order
 * ParcelInfo.writeToParcel wrote them; writeValue also handles null, so null fields come back as
 * null. It implements the raw Creator type, so both methods return plain Object types.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ParcelInfo parcelInfo = new ParcelInfo(0);
    parcelInfo.label = (String) parcel.readValue(String.class.getClassLoader());
    parcelInfo.value = (String) parcel.readValue(String.class.getClassLoader());
    parcelInfo.url = (String) parcel.readValue(String.class.getClassLoader());
    return parcelInfo;
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a ParcelInfo[] with all slots null, as Parcelable array support requires.
    return new ParcelInfo[size];
  }
}
