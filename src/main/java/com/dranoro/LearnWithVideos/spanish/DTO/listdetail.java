/*
 * Carries one list record: an int id plus listID, listName, categoryID, imageKey and countVideos,
 * all as text. The six-argument constructor fills these in that order. The empty constructor
 * leaves id at 0 and every text field null.
 */
package com.dranoro.LearnWithVideos.spanish.DTO;

public class listdetail {
    private int id;
    private String listID;
    private String listName;
    private  String categoryID;
    private String imageKey;
    private String countVideos;

    public listdetail(){}
    public listdetail(int id,String listID,String listName,String categoryID,String ImageKey,String countVideos){
        this.id=id;
        this.listID=listID;
        this.listName=listName;
        this.categoryID=categoryID;
        this.imageKey=ImageKey;
        this.countVideos=countVideos;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCountVideos() {
        return countVideos;
    }

    /**
     * The id accessors are named getID and setID, not getId as in the other DTO classes.
     */
    public int getID() {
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

    public void setID(int ID) {
        this.id = ID;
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
