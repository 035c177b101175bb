/*
 * Stores favorite entries, each an auto-numbered id plus a listDetail text, in the
 * database.v9.4.db file; the constructor does not copy that file itself. add keeps one row per
 * listDetail by deleting matches before inserting, so re-adding an entry gives it a new, higher
 * id. Reads go through getAll(where), which appends the raw fragment to a plain SELECT, and the
 * limit and lookup methods build that fragment. Each call opens the database and closes it before
 * returning.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.DTO.favorite;

import java.util.ArrayList;
import java.util.List;

public class BFavorite extends SQLiteOpenHelper  {

	Context context;
	public static final String DATABASE_NAME = "database.v9.4.db";
	private static final String TABLE_NAME = "favorite";

	public BFavorite(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	public BFavorite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public BFavorite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}

	public void add(favorite fav)
	{
		this.delete(fav);
		SQLiteDatabase database = this.getWritableDatabase();
		try {
			// The null id lets SQLite assign the next rowid; with no column list, the table must
			// have exactly two columns, id first.
			String strSql = "INSERT INTO favorite values(null, ?);";
			database.execSQL(strSql, new Object[]{fav.getListDetail()});
		}
		finally {
			database.close();
		}

	}

	public void clear()
	{
		// Each delete removes every row whose listDetail matches, so duplicates go on the first
		// pass.
		List<favorite> items = getAll();
		for(favorite i : items)
		{
			this.delete(i);
		}
	}
	public void delete(favorite fav)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		try
		{
			// LIKE makes % and _ in the text act as wildcards and ignores ASCII case.
			String strSql = " DELETE from favorite where listDetail like ?;";
			database.execSQL(strSql, new Object[]{fav.getListDetail()});
		}
		finally
		{
			database.close();
		}
	}
	public List<favorite> getAll() {
	return getAll("");	}
	public List<favorite> getAll(String where){
		return getAll(where,"");
	}
	public List<favorite> getAll(String where, String sorder) {
		List<favorite> favObjects = new ArrayList<favorite>();
		String strSql = "SELECT  * FROM " + TABLE_NAME + " "
				+ where;
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(strSql, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					favorite fav = new favorite();
					fav.setId(cursor.getInt(0));
					fav.setListDetail(cursor.getString(1));
					favObjects.add(fav);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return favObjects;
	}
	public List<favorite> getAllLimit(int sl){
		// getAllLimit(5) gives SELECT  * FROM favorite  ORDER BY id DESC LIMIT 5, the five newest
		// rows.
		return getAll(" ORDER BY id DESC LIMIT "+ sl,"");
	}

	public List<favorite> getByListDetail(String id)
	{
		// Single quotes are doubled, so it's becomes 'it''s'; a miss returns null, not an empty
		// list.
		List<favorite> items = getAll(" WHERE listDetail like '"+ String.valueOf(id).replace("'", "''") +"' Limit 1");
		if(items.size()!=0)
		{
			return items;
		}
		return null;
	}

	public favorite getByid(int id) {
		List<favorite> items = getAll(" WHERE id = " + id + " limit 1;");
		if(items.size()>0)
			return items.get(0);
		return null;
	}

}
