/*
 * Manages the listDetail table of lists, each with an id, listID, name, categoryID and image key,
 * in the asset-copied database file. Writes are single statements with bound parameters. InsertAll
 * and UpdateAllByCategoryId build on Remove and Insert so that an incoming id replaces any
 * existing row instead of adding a second one. All reads go through select, which maps each row
 * and fills its video count by querying BVideoDetail for entries whose getFromList equals the
 * list's listID. Each statement opens the database and closes it when done.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;

import java.util.ArrayList;
import java.util.List;

public class BListDetail extends SQLiteOpenHelper  {

	Context context;
	public static final String DATABASE_NAME = "database.v9.4.db";
	private static final String TABLE_NAME = "listDetail";


	public BListDetail(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
		// The AssetDatabaseOpenHelper constructor copies the asset file if needed and closes the
		// database it opens, so the instance need not be kept.
		new AssetDatabaseOpenHelper(context, DATABASE_NAME);
	}

	public BListDetail(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public BListDetail(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}

	public void Insert(Listdetail listDetail) {
		String strSql =
				"INSERT INTO " + TABLE_NAME + " (id, listID, listName,categoryID,imageKey) "
						+ "VALUES (?,?,?,?,?)";
		SQLiteDatabase database = this.getWritableDatabase();
		// Values follow the column list order, with id given explicitly rather than generated.
		database.execSQL(strSql, new Object[]{listDetail.getId(), listDetail.getListID(), listDetail.getListName(),
				listDetail.getCategoryID(), listDetail.getImageKey()});
		database.close();
	}
	public void InsertAll(List<Listdetail> listDetails){
		for (Listdetail listDetail : listDetails) {
			// Removing by id first keeps one row per id when an item is already stored.
			Remove(listDetail);
			Insert(listDetail);
		}
	}

	public void Remove(Listdetail listDetail) {
		String strSql =
				"DELETE FROM " + TABLE_NAME + " "
						+ "WHERE id = ?";
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(strSql, new Object[]{listDetail.getId()});
		database.close();
	}

	public void Update(Listdetail listDetail) {
		String strSql =
				"UPDATE " + TABLE_NAME + " "
						+ "SET listID =?,"
						+ "listName   =?,"
						+ "categoryID =?,"
						+ "imageKey   =? "
						+ "WHERE id   = ?";
		SQLiteDatabase database = this.getWritableDatabase();
		// id is bound last to match the WHERE placeholder after the four SET placeholders.
		database.execSQL(strSql, new Object[]{listDetail.getListID(), listDetail.getListName(),
				listDetail.getCategoryID(), listDetail.getImageKey(), listDetail.getId()});
		database.close();
	}

	public void UpdateAllByCategoryId(String categoryId,List<Listdetail> listDetails){
		// Clearing the category first drops lists that the new set no longer holds; Remove then
		// also clears a matching id filed under another category.
		removeByCategoryID(categoryId);
		for (Listdetail listDetail : listDetails) {
			Remove(listDetail);
			Insert(listDetail);
		}
	}

	public boolean checkExists( Listdetail listDetail)
	{

		// getByid runs a full select, including the per-row video count, to test presence.
		if(getByid(listDetail.getId())== null){
			return false;
		}
		else
			return true;
	}

	public List<Listdetail> getAll() {
		return getAll("");
	}

	public List<Listdetail> getAll(String where) {
		return getAll(where,"");
	}

	public List<Listdetail> getAll(String where, String sorder) {
		// Passes no arguments, so the fragment must contain no ? placeholders.
		return select(where, null);
	}

	private List<Listdetail> select(String where, String[] selectionArgs) {

		List<Listdetail> listdetailObjects = new ArrayList<>();
		// where is appended as raw SQL, while selectionArgs fill its ? placeholders in order.
		String strSql = "SELECT  * FROM " + TABLE_NAME + " "
				+ where +" ";

		SQLiteDatabase database = this.getWritableDatabase();

		Cursor cursor = database.rawQuery(strSql, selectionArgs);
		try {
			if (cursor.moveToFirst()) {
				do {
					Listdetail _listdetail = new Listdetail();
					// Columns are read by position: id, listID, listName, categoryID, imageKey;
					// the integer id becomes a string.
					_listdetail.setId("" + cursor.getInt(0));
					_listdetail.setListID(cursor.getString(1));
					_listdetail.setListName(cursor.getString(2));
					_listdetail.setCategoryID(cursor.getString(3));
					_listdetail.setImageKey(cursor.getString(4));
					// Runs one extra query per row, so 30 lists mean 31 queries.
					_listdetail.setCountVideos(""+
							(new BVideoDetail(context).getAll("WHERE getFromList = '"
									+ String.valueOf(_listdetail.getListID()).replace("'", "''") + "'")).size()
									);

					listdetailObjects.add(_listdetail);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return listdetailObjects;
	}

	public List<Listdetail> getByCategoryID(String categoryId) {
		// Sorted by id DESC, so the highest ids come first.
		return select("WHERE categoryID = ? ORDER BY id DESC", new String[]{String.valueOf(categoryId)});
	}
	public Listdetail getByListID(String id) {
		// Returns only the first hit.
		List<Listdetail> listdetailObjects = select("WHERE listID = ?", new String[]{String.valueOf(id)});
		if(listdetailObjects.size()>0)
			return listdetailObjects.get(0);
		else
			return null;
	}
	public Listdetail getByid(String id) {
		List<Listdetail> listdetailObjects = select("WHERE id = ?", new String[]{String.valueOf(id)});
		if(listdetailObjects.size()>0)
			return listdetailObjects.get(0);
		else
			return null;
	}

	public void removeByCategoryID(String categoryId){
		String strSql =
				"DELETE FROM " + TABLE_NAME + " "
						+ "WHERE categoryID = ?";
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(strSql, new Object[]{categoryId});
		database.close();
	}

}
