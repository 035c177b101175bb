/*
 * Holds one row of the store table, the shape BStore reads and writes: an int id and five text
 * fields. countads is set by neither constructor, so it stays null unless setCountads runs.
 * BStore's String.valueOf then stores it as the text "null".
 */
package com.dranoro.LearnWithVideos.spanish.DTO;

public class store {
    int id;
    String name;
    String detail;
    String money;
    String paid;
    String countads;
    public String getCountads() {
        return countads;
    }

    public void setCountads(String countads) {
        this.countads = countads;
    }


    /**
     * Sets id to 0 and four fields to empty strings, leaving countads null.
     */
    public store()
    {
        this.id=0;
        this.name = "";
        this.detail = "";
        this.money = "";
        this.paid = "";
    }
    /**
     * Takes every field except countads, which stays null.
     */
    public store(int id,String name,String detail,String money,String paid)
    {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.money = money;
        this.paid = paid;
    }
    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getPaid() {
        return paid;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }
}
