/*
 * Holds one history entry that pairs an int id with a videoDetail string. The no-argument
 * constructor leaves id at 0 and videoDetail null.
 */
package com.dranoro.LearnWithVideos.spanish.DTO;

public class history {
    private int id;
    private String videoDetail;

    public history() {
    }

    public history(int id, String videoDetail) {
        this.id = id;
        this.videoDetail = videoDetail;
    }

    public int getId() {
        return id;
    }

    public String getVideoDetail() {
        return videoDetail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoDetail(String videoDetail) {
        this.videoDetail = videoDetail;
    }
}
