/*
 * Carries one video record: an int id plus videoID, videoname, videoDuration, listID and
 * categoryID as text. BVideoDetail works with Data.model.Videodetail, not this class.
 */
package com.dranoro.LearnWithVideos.spanish.DTO;

public class videodetail {
    private int id;
    private String videoID;
    private String videoname;
    private String videoDuration;
    private String listID;
    private String categoryID;

    public videodetail(){}
    /**
     * The arguments follow the field order. Five of them are String, so passing them in the wrong
     * order still compiles without complaint.
     */
    public videodetail(int id,String videoID,String videoname,String videoDuration,String listID,String categoryID ){
        this.id=id;
        this.videoID=videoID;
        this.videoname=videoname;
        this.videoDuration=videoDuration;
        this.listID=listID;
        this.categoryID=categoryID;

    }

    public String getCategoryID() {
        return categoryID;
    }

    public int getId() {
        return id;
    }

    public String getListID() {
        return listID;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }
}
