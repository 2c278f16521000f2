/*
 * Plain holder for one match's title, time, venue, date, status and score text.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

public final class DetailInfo {
    public String title;
    public String time;
    public String venue;
    public String date;
    public String status;
    public String score;
}
