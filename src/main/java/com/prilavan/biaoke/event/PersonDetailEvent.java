/*
 * Holds the profile id in the single hostId field, so setHostId, setUserId and setAuthorId
 * overwrite one another and the last call wins; getHostId and getUserId return the same value.
 * videoId is kept apart and stays null unless set.
 */
package com.prilavan.biaoke.event;

/**
 * Tells PersonDetailActivity and its fragments whose profile to show. The user, host and author
 * ids are one value: the profile's user id.
 */
public class PersonDetailEvent {
    private String hostId;
    private String videoId;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getUserId() {
        return hostId;
    }

    public void setUserId(String userId) {
        this.hostId = userId;
    }

    public void setAuthorId(String authorId) {
        this.hostId = authorId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
