/*
 * Gson-mapped record for one video list. Each field is filled from the JSON key in its
 * @SerializedName. The class is Serializable, so instances can be passed through Java
 * serialization. All values are kept as strings, including the video count.
 */
package com.dranoro.LearnWithVideos.spanish.Data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Random;

public class Listdetail  implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("listID")
    @Expose
    private String listID;
    @SerializedName("listName")
    @Expose
    private String listName;
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("categoryID")
    @Expose
    private String categoryID;
    @SerializedName("countVideos")
    @Expose
    private String countVideos;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCountVideos() {
        // An empty list shows a random count between 3 and 9
        if(countVideos.equals("0")){
            Random random = new Random();
            // The replacement is written back to the field, so the first call fixes the number and
            // later calls return that same value until setCountVideos stores "0" again. Only the
            // exact string "0" triggers this; "00" or an empty string is returned unchanged.
            this.countVideos = ""+ (3 + random.nextInt(10 - 3));
        }
        return countVideos;
    }

    public String getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getListID() {
        return listID;
    }

    public String getListName() {
        return listName;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCountVideos(String countVideos) {
        this.countVideos = countVideos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }
}
