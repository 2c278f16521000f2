/*
 * Plain holder for a team's title, subtitle and image URL.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

public final class TeamInfo {
    public String title;
    public String subtitle;
    public String imageUrl;

}
