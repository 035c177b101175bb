/*
 * Holds one favorite entry: an int id and a listDetail string. The no-argument constructor sets
 * them to 0 and an empty string, and the other constructor takes both.
 */
package com.dranoro.LearnWithVideos.spanish.DTO;

public class favorite {
    private int id;
    private String listDetail;

    public favorite()
    {
        this.id=0;
        this.listDetail = "";
    }
    public favorite(int id, String ListDetail)
    {
        this.id = id;
        this.listDetail = ListDetail;
    }

    public int getId() {
        return id;
    }

    public String getListDetail() {
        return listDetail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListDetail(String listDetail) {
        this.listDetail = listDetail;
    }
}
