package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled database from assets into the app's databases folder, then opens it
 * read-only.
 */
public class AssetDatabaseOpenHelper {
    public static String PACKAGE_NAME = null;
    private Context context;
    private String DB_NAME;

    //constructor
    public AssetDatabaseOpenHelper(Context context, String DB_NAME) {
        this.DB_NAME = DB_NAME;
        this.context = context;
        // PACKAGE_NAME is static, so each new instance overwrites the value that every other
        // instance reads.
        PACKAGE_NAME = context.getPackageName();
        // Building an instance already does the file copy, so it does disk I/O on the calling
        // thread.
        StoreDatabase().close();
    }

    //copy database
    private void copy(String path) throws IOException {
        //open local database as input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        //path to the just created empty database
        String outFileName = path + "/" + DB_NAME;
        //open the empty db as output stream
        FileOutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from input file to output file;
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, and the loop stops on any count that is not positive.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    //get SQLite in user device
    public SQLiteDatabase StoreDatabase() {
        String path = context.getDatabasePath(DB_NAME).getParent();
        File dir = new File(path);
        try {
            if (!dir.exists()) {
                dir.mkdir();
            }
            // An existing file that passes the size check is never replaced by the asset.
            if (!checkDBExists()) {
                copy(path);
            }
        } catch (IOException e) {
            Log.d("IOException", e.getMessage());
        }
        Log.i("DB", context.getDatabasePath(DB_NAME).getPath());
        return SQLiteDatabase.openDatabase(
                context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    // the database counts as present once its file is larger than 5 KB
    public boolean checkDBExists() {
        String myPath = context.getDatabasePath(DB_NAME).getPath();
        long length = new File(myPath).length();
        // A 6000-byte file gives 5 after integer division and counts as missing. At least 6144
        // bytes are needed to return true.
        if(length/1024>5) return true;
        return false;
    }

}
