// Stand-in for Meta Audience Network's Ad: an ad object.
package com.facebook.ads;

public interface Ad {
}
