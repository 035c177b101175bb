/*
 * Gson-mapped, Serializable record for one video, like Listdetail, holding every value as a
 * string.
 */
package com.dranoro.LearnWithVideos.spanish.Data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Videodetail implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("videoID")
    @Expose
    private String videoID;
    @SerializedName("videosName")
    @Expose
    private String videosName;
    @SerializedName("videoDuration")
    @Expose
    private String videoDuration;
    /**
     * The JSON key is getFromList while the field and its accessors use fromList. The field can be
     * renamed freely as long as this annotation keeps the key, or Gson stops filling it.
     */
    @SerializedName("getFromList")
    @Expose
    private String fromList;

    public String getId() {
        return id;
    }

    public String getFromList() {
        return fromList;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideosName() {
        return videosName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromList(String fromList) {
        this.fromList = fromList;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setVideosName(String videosName) {
        this.videosName = videosName;
    }
}
