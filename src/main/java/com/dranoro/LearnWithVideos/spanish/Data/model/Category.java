package com.dranoro.LearnWithVideos.spanish.Data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one category of the home grid. Every field is read as a String from the JSON key
 * named in its annotation; stt is the grid order.
 */
public class Category implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("stt")
    @Expose
    private String stt;

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getStt() {
        return stt;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }
}
