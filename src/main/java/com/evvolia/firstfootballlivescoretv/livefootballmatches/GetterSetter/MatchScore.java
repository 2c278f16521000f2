package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

/**
 * Plain holder for one fixture row; a key missing from the feed leaves its field null.
 */
public final class MatchScore {
    /**
     * Every value stays as the feed's string; nothing here parses it.
     */
    public String date;
    public String scoreTime;
    public String localTeam;
    public String visitorTeam;
    public String leagueName;
    public String time;
}
