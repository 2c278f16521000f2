/*
 * Round-trips a ParcelInfo through an Android Parcel: write it, rewind, read it back through
 * CREATOR, and compare the label, the value and a null url.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The categories travel from the splash to the home list in this parcel. */
@RunWith(RobolectricTestRunner.class)
public class ParcelInfoTest {

    @Test
    public void readsBackWhatItWrote() {
        ParcelInfo info = new ParcelInfo();
        info.setLabel("Premier League");
        info.setValue("12");
        // A null url must come back as null, not as an empty string.
        info.setUrl(null);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Reading starts at the current position, which is the end after writing, so the parcel is
        // rewound first.
        parcel.setDataPosition(0);
        ParcelInfo copy = (ParcelInfo) ParcelInfo.CREATOR.createFromParcel(parcel);
        // Returns the parcel to the pool; the copy no longer needs it.
        parcel.recycle();
        assertEquals("Premier League", copy.getLabel());
        assertEquals("12", copy.getValue());
        assertNull(copy.getUrl());
    }
}
