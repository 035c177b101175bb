/*
 * Keeps rows of the store table in a SQLite file that ships as an app asset, and maps each row to
 * a store object. The main constructor makes sure the file is in place before anything opens it.
 * Every write and read opens the database, runs one statement and closes it again, so calls need
 * no set order. insert deletes first and then adds, and the id filter is written into the SQL
 * text.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.DTO.store;

import java.util.ArrayList;
import java.util.List;

public class BStore extends SQLiteOpenHelper {

    /**
     * BVideoDetail uses the same file name, so both helpers work on one database file.
     */
    public static final String DATABASE_NAME = "database.v9.4.db";

    Context context;
    private static final String TABLE_NAME = "store";

    /**
     * The helper reports version 1, and onCreate and onUpgrade do nothing, so every table must
     * already exist in the copied file.
     */
    public BStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        AssetDatabaseOpenHelper assetDatabaseOpenHelper = new AssetDatabaseOpenHelper(context, DATABASE_NAME);
        // Copies the bundled database only when checkDBExists returns false, so rows already on the
        // device are not overwritten by later constructions.
        if (!assetDatabaseOpenHelper.checkDBExists()) {
            assetDatabaseOpenHelper.StoreDatabase();
        }
    }

    /**
     * This constructor and the next skip the asset check and leave context null, so the named file
     * must already hold a store table.
     */
    public BStore(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public BStore(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * The five text columns are bound in order, while the id is written straight into the SQL
     * text; if no row has that id, nothing changes.
     */
    public void update(store b) {
        String sql="UPDATE store SET name = ?, detail = ?, money = ?, paid = ?, countads = ?  WHERE id = " + b.getId();

        SQLiteDatabase db= this.getWritableDatabase();
        try {
            // String.valueOf keeps the stored text "null" for unset fields
            db.execSQL(sql, new Object[]{String.valueOf(b.getName()), String.valueOf(b.getDetail()),
                    String.valueOf(b.getMoney()), String.valueOf(b.getPaid()), String.valueOf(b.getCountads())});
        } finally {
            db.close();
        }

    }
    /**
     * If no row has b's id, nothing is deleted and nothing is thrown.
     */
    public void delete(store b) {

        SQLiteDatabase db= this.getWritableDatabase();
        try {
            db.execSQL(" DELETE from store where id = ?;", new Object[]{b.getId()});
        } finally {
            db.close();
        }
    }
    /**
     * The row with b's id is removed first, then a new row is added with null in its first column.
     * b's id is never written, so the stored row may end up with a different id than b.getId().
     */
    public void insert(store b) {

        delete(b);
        SQLiteDatabase db= this.getWritableDatabase();
        try {
            db.execSQL("INSERT INTO " + TABLE_NAME + " values(null, ?, ?, ?, ?, ?);",
                    new Object[]{String.valueOf(b.getName()), String.valueOf(b.getDetail()), String.valueOf(b.getMoney()),
                            String.valueOf(b.getPaid()), String.valueOf(b.getCountads())});
        } finally {
            db.close();
        }
    }

    /**
     * Writes the text 'true' into paid and returns true on every path that gets past execSQL,
     * since any failure is thrown instead.
     */
    public boolean paid(store b) {
        SQLiteDatabase db= this.getWritableDatabase();
        try {
            db.execSQL("update store set paid = 'true' where id = " + b.getId());
        } finally {
            db.close();
        }
        return true;
    }

    public List<store> getAll(){
        return getAll(" ORDER BY id DESC");
    }

    /**
     * WHERE is raw SQL appended after the table name, for example " ORDER BY id DESC" or "WHERE id
     * = 3". Columns are read by position 0 to 5, and no match gives an empty list.
     */
    public List<store> getAll(String WHERE ){
        List<store> list=new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        String sql="SELECT  * FROM "+ TABLE_NAME+" "+ WHERE;
        Cursor c=db.rawQuery(sql,null);
        try {
            if(c.moveToFirst()) {
                do {
                    store vd=new store();
                    vd.setId(c.getInt(0));
                    vd.setName(c.getString(1));
                    vd.setDetail(c.getString(2));
                    vd.setMoney(c.getString(3));
                    vd.setPaid(c.getString(4));
                    vd.setCountads(c.getString(5));
                    list.add(vd);
                } while(c.moveToNext() );
            }
        } finally {
            // The cursor is closed before the database, even when reading a row throws.
            if(c!=null&&!c.isClosed()) {
                c.close();
            }
            db.close();
        }

        return list;
    }

    /**
     * Returns the first matching row, or null when the id has no row.
     */
    public store getByid(int id) {
        List<store> list=getAll("WHERE id = " + id );
        if(list.size()>0) {
            return list.get(0);
        }
        return null;
    }
}
