/*
 * Plain holder for one listed item's name, subtitle, image URL and detail.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

public final class MatchItem {
    public String name;
    public String subtitle;
    public String imageUrl;

    public String detail;
}
