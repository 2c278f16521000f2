package com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter;

/**
 * Plain holder for one channel of a category list; each field is passed on under its intent extra
 * name (shown beside it) when the channel is opened.
 */
public final class ChannelInfo {
    public String channelName; // channel_name
    public String channelId; // channel_id
    public String channelLink; // channel_link
    /**
     * "yes" shows the banner. This must be non-null for any channel other than "0".
     */
    public String blockFlag; // bl
    public String channelDescription; // channel_description
    public String channelType; // channel_type
    public String categoryId; // category_id
    public String mainSource; // main
    public String authFlag; // au
    public String channelImage; // channel_image
    public String videoId; // video_id
    /**
     * "0" or an empty string plays the bundled demo clip instead of a stream.
     */
    public String channelUrl; // channel_url
    public String extraHeader1; // eh1
    public String userAgent; // agent
    public String extraHeader2; // eh2
    public String extraHeader3; // eh3
    public String origin; // origin
    public String backupFlag2; // b2
    public String liveTime; // livetime
    public String mergeFlag; // mrg
    public String channelCUrl; // cUrl
    public String categoryName; // category_name
    public String extraHeader4; // eh4
    public String extraHeader5; // eh5
    public String backupFlag1; // b1
    /**
     * Has the form "vertical-horizontal", such as "bottom-left".
     */
    public String typeFlag; // tp
}
