/*
 * Offers the same history operations as BHistory, but against the separate database.v9.db file,
 * which the constructor copies from assets when it is not already on the device. insert removes
 * rows with the same videoDetail before adding one, so a replay gets a fresh, higher id. getAll
 * sorts by id DESC unless given another fragment, and gethistorys always appends order by id desc
 * after its WHERE fragment. Deletions match with LIKE on the videoDetail text, either from a
 * history row or from a videodetail's id. Each method opens the database and closes it before it
 * returns.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.DTO.videodetail;

import java.util.ArrayList;
import java.util.List;

public class BHistory_old extends SQLiteOpenHelper {

	Context context;
	public static final String DATABASE_NAME_v9 = "database.v9.db";
	private static final String TABLE_NAME = "history";

	public BHistory_old(Context context) {
		super(context, DATABASE_NAME_v9, null, 1);
		this.context = context;
		AssetDatabaseOpenHelper openHelper = new AssetDatabaseOpenHelper(
				context, DATABASE_NAME_v9);
		// A 6143-byte file counts as 5 KB after integer division, so this copies again whenever
		// the file is still that small.
		if (!openHelper.checkDBExists())
			openHelper.StoreDatabase();
	}

	public BHistory_old(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public BHistory_old(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	/**
	 * Empty, so the history table must already be in the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}


	public void delete(history hist)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		try
		{
			String strSql = " DELETE from history where videodetail like ?;";
			database.execSQL(strSql, new Object[]{hist.getVideoDetail()});
		}
		finally
		{
			database.close();
		}
	}

	public void delete(videodetail hist)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		try
		{
			// The videodetail's id is bound as the LIKE pattern against the videoDetail column.
			String strSql = " DELETE from history where videoDetail like ?;";
			database.execSQL(strSql, new Object[]{hist.getId()});
		}
		finally
		{
			database.close();
		}
	}
	public List<history> getAll() {
	return getAll(" ORDER BY id DESC");	}
	public List<history> getAll(String where) {
		List<history> hisObjects = new ArrayList<history>();
		String strSql = "SELECT  * FROM " + TABLE_NAME + " "
				+ where;
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(strSql, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					history his = new history();
					his.setId(cursor.getInt(0));
					his.setVideoDetail(cursor.getString(1));
					hisObjects.add(his);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return hisObjects;
	}
	public history getByIdVideoDetail(int id)
	{
		// The int is put in quotes, so 42 becomes WHERE videoDetail = '42' and matches only rows
		// whose text is exactly 42.
		List<history> items = getAll(" WHERE videoDetail = '"+ id+"' limit 1");
		if(items.size()>0)
			return items.get(0);
		return null;
	}


	public history getByid(int id) {
		// gethistorys adds its own ordering, so only a WHERE clause is passed here.
		List<history> items = gethistorys("WHERE id = " + id);
		if(items.size()>0)
			return items.get(0);
		else
			return null;
	}

	public List<history> gethistorys() {
		return gethistorys("");
	}
	public List<history> gethistorys(String where){
		return gethistorys(where,"");
	}
	public List<history> gethistorys(String where, String sorder) {
		List<history> hisObjects = new ArrayList<history>();
		String strSql = "SELECT  * FROM " + TABLE_NAME + " " + where
				+ " order by id desc";
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(strSql, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					history his = new history();
					his.setId(cursor.getInt(0));
					his.setVideoDetail(cursor.getString(1));
					hisObjects.add(his);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return hisObjects;
	}
	public void insert(history his)
	{
		this.delete(his);
		SQLiteDatabase database = this.getWritableDatabase();
		try {
			// Runs after the delete above, so the new row replaces earlier rows with the same
			// videoDetail.
			String strSql = "INSERT INTO history values(null, ?);";
			database.execSQL(strSql, new Object[]{his.getVideoDetail()});
		}
		finally {
			database.close();
		}
	}
}
