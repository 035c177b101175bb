/*
 * Keeps rows of the videodetail table and maps them to Data.model.Videodetail objects. Before
 * writing, each text field goes through QText.XoaKitu and then String.valueOf. Every read goes
 * through query, which maps columns by position. The bulk methods replace a whole list: they
 * delete every row whose getFromList matches and then insert the new items. Other reads join the
 * History table to pick videos that have, or do not have, a History row pointing at their id.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.service.QText;

import java.util.ArrayList;
import java.util.List;

public class BVideoDetail extends SQLiteOpenHelper {

    /**
     * Same file name as BStore, so both helpers read and write one database.
     */
    public static final String DATABASE_NAME = "database.v9.4.db";

    Context context;
    private static final String TABLE_NAME = "videodetail";

    public BVideoDetail(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;

        // Runs before any getWritableDatabase call, so the file is in place before the first
        // query. The empty onCreate never creates the tables.
        AssetDatabaseOpenHelper assetDatabaseOpenHelper = new AssetDatabaseOpenHelper(context, DATABASE_NAME);
        if (!assetDatabaseOpenHelper.checkDBExists()) {
            assetDatabaseOpenHelper.StoreDatabase();
        }
    }

    public BVideoDetail(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public BVideoDetail(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Unlike BStore.insert, this writes b's own id, so the row keeps the caller's id. The
     * categoryID column always gets an empty string.
     */
    public void Insert(Videodetail b) {
        String sql=" INSERT INTO videodetail (id, videoID, videosName, videoDuration, getFromList, categoryID) VALUES (?, ?, ?, ?, ?, ?)";
        SQLiteDatabase db= this.getWritableDatabase();
        db.execSQL(sql, new Object[]{
                String.valueOf(b.getId()),
                String.valueOf(new QText().XoaKitu(b.getVideoID())),
                String.valueOf(new QText().XoaKitu(b.getVideosName())),
                String.valueOf(new QText().XoaKitu(b.getVideoDuration())),
                String.valueOf(new QText().XoaKitu(b.getFromList())),
                ""});


    }
    /**
     * Matches on id only, with the id bound as text.
     */
    public void Remove(Videodetail b) {
        String sql="DELETE FROM videodetail WHERE id = ?";
        SQLiteDatabase db= this.getWritableDatabase();
        db.execSQL(sql, new Object[]{String.valueOf(b.getId())});
        db.close();
    }
    /**
     * A row changes only when at least one of the four columns differs from the new values. If
     * all already match, the row is left as it is.
     */
    public void Update(Videodetail b) {
        // Nine values are bound: the four new values for SET, then the id, then the same four
        // again for the != tests.
        String sql="UPDATE videodetail SET " +
                "videoID    = ?, "+
                "videosName      = ?, "+
                "videoDuration  = ?, "+
                "getFromList    = ? "+
                "WHERE id       = ?"
                + " AND (videoID        != ?"
                + " OR videosName      != ?"
                + " OR videoDuration  != ?"
                + " OR getFromList    != ?) ";

        String videoID = String.valueOf(new QText().XoaKitu(b.getVideoID()));
        String videosName = String.valueOf(new QText().XoaKitu(b.getVideosName()));
        String videoDuration = String.valueOf(new QText().XoaKitu(b.getVideoDuration()));
        String getFromList = String.valueOf(new QText().XoaKitu(b.getFromList()));

        SQLiteDatabase db= this.getWritableDatabase();
        db.execSQL(sql, new Object[]{videoID, videosName, videoDuration, getFromList,
                String.valueOf(b.getId()), videoID, videosName, videoDuration, getFromList});
        db.close();
    }
    /**
     * getByGetFromList gives null when the list has no rows, hence the null check. Each Remove and
     * Insert opens its own connection. An empty lst leaves the list with no rows at all.
     */
    public void UpdateAllByGetFromList(String id, List<Videodetail> lst) {
        List<Videodetail> lstRemove = getByGetFromList(id);
        if(lstRemove != null) {
            for (Videodetail bd : lstRemove
            ) {
                Remove(bd);
            }
        }
        for (Videodetail bd : lst
        ) {
            Insert(bd);
        }

    }

    /**
     * Same steps as UpdateAllByGetFromList, keyed on the getfromlist argument.
     */
    public void UpdateAllByListID(String getfromlist,List<Videodetail> lst) {
        List<Videodetail> listdetails = getByGetFromList(getfromlist);
        if(listdetails != null) {
            for (Videodetail vd: listdetails
            ) {
                Remove(vd);
            }
        }
        for (Videodetail vd: lst
        ) {
            Insert(vd);
        }

    }
    /**
     * An empty WHERE returns every row, in no set order.
     */
    public List<Videodetail> getAll(){
        return getAll("");
    }
    public List<Videodetail> getAll(String WHERE){
        return getAll(WHERE,"");
    }

    public List<Videodetail> getAll(String WHERE,String additionCategories){
        String sql = "SELECT  * FROM " + TABLE_NAME + " " + WHERE;
        return getAll(sql,WHERE,additionCategories);
    }

    /**
     * Runs sql exactly as given with no bound arguments, so any filter must already be in the sql
     * text.
     */
    public List<Videodetail> getAll(String sql,String WHERE,String additionCategories){
        return query(sql, null);
    }

    /**
     * Reads columns 0 to 4 by position. In the join queries, SELECT * lists A's columns first, so
     * these positions still hold videodetail values. A query with no rows gives an empty list.
     */
    private List<Videodetail> query(String sql, String[] args){
        List<Videodetail> list=new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c=db.rawQuery(sql,args);
            if(c.moveToFirst()) {
                do {
                    Videodetail vd=new Videodetail();
                    vd.setId(c.getInt(0)+ "");
                    vd.setVideoID(c.getString(1));
                    vd.setVideosName(c.getString(2));
                    vd.setVideoDuration(c.getString(3));
                    vd.setFromList(c.getString(4));
                    list.add(vd);
                } while(c.moveToNext() );
            }
            if(c!=null&&!c.isClosed()) {
                c.close();
            }
            db.close();
        return list;
    }
    /**
     * Returns null rather than an empty list when no row matches.
     */
    public List<Videodetail> getByGetFromList(String GetFromList) {
        List<Videodetail> list=query("SELECT  * FROM " + TABLE_NAME + " WHERE getFromList = ?",
                new String[]{String.valueOf(GetFromList)});
        if(list.size()>0) {
            return list;
        }
        return null;
    }

    /**
     * The inner join yields one entry per matching History row, so a video with two History rows
     * appears twice.
     */
    public List<Videodetail> getByGetFromListWithHistory(String getfromlist) {
        String sql = "SELECT * FROM videoDetail A " +
                "INNER JOIN History B ON A.id = B.videoDetail WHERE getFromList = ?";
        return query(sql, new String[]{String.valueOf(getfromlist)});
    }

    /**
     * The left join together with "B.videoDetail IS NULL" keeps only the list's videos that no
     * History row points to.
     */
    public List<Videodetail> getByGetFromListWithoutHistory(String getfromlist) {
        String sql = "SELECT * FROM videoDetail A " +
                "LEFT JOIN History B ON A.id = B.videoDetail WHERE getFromList = ? AND B.videoDetail IS NULL ";
        return query(sql, new String[]{String.valueOf(getfromlist)});
    }


    public Videodetail getByVideoID(String id) {
        List<Videodetail> list=query("SELECT  * FROM " + TABLE_NAME + " WHERE videoID = ? limit 1",
                new String[]{String.valueOf(id)});
        if(list.size()>0) {
            return list.get(0);
        }
        return null;
    }

    public Videodetail getByid(String id) {
        List<Videodetail> list=query("SELECT  * FROM " + TABLE_NAME + " WHERE id = ?",
                new String[]{String.valueOf(id)});
        if(list.size()>0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns up to 40 videos from any list that no History row points to, in random order. It
     * goes through the three-argument getAll so the sql runs as written.
     */
    public List<Videodetail> getNewest() {
        String sql = "SELECT * FROM videoDetail A "+
                "LEFT JOIN (select * from History GROUP BY id ORDER BY RANDOM()) B ON A.id = B.videoDetail WHERE B.videoDetail IS NULL "+
                "ORDER BY  RANDOM() DESC Limit 40 ";
        return  getAll(sql,"","");
    }

    /**
     * Returns the row with the highest id. On an empty table, list.get(0) throws
     * IndexOutOfBoundsException.
     */
    public Videodetail getVideoDetailMaxID(){
        List<Videodetail> list = getAll(" select * from videodetail ORDER BY id DESC LIMIT 1", "", "");


        return list.get(0);
    }
}
