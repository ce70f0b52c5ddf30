/*
 * Wraps a prebuilt SQLite file shipped in assets: createDataBase copies it to the app's database
 * path when it is missing or the version stored in SharedPref is 1 or lower, and the helper then
 * opens that file. The helper's onCreate and onUpgrade are empty, so every table comes from the
 * copied file. Reads return raw cursors over RecepiesTable, and favorites are kept as a 1 or 0 in
 * the Favourite column, matched by recipe name. CheckIfSetFavorite reports through the shared flag
 * GlobalConstants.YesItIsFavorite rather than a return value.
 */
package com.zentezo.tech.foodrecipes.databasemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zentezo.tech.foodrecipes.sahredpreferences.SharedPref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBase {
    public static final String CHINESECONTENT_SUB_CATEGORY = "SubCategory";
    /**
     * Used both as the asset file name and as the file name under the app's databases directory,
     * so the two must match.
     */
    public static String DATABASE_NAME = "PakistanRecepie.db";
    /**
     * Passed to SQLiteOpenHelper; this is separate from the version number createDataBase keeps in
     * SharedPref.
     */
    public static final int DATABASE_VERSION = 1;


    ///////////// TABLE Fields //////////////
    public static String TABLE_Name = "RecepiesTable";
    public static String RECEPIE_NAME = "RecepieName";
    public static String RECEPIE_DETAIL = "RecepieDetail";
    public static String RECEPIE_INGREDIET = "RecepieIngredients";
    public static String RECEPIE_FAV = "Favourite";
    public static String RECEPIE_SERIAL="Serial";


    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;
    private final Context context;

    /**
     * With empty callbacks, opening a missing file gives an empty database with no tables;
     * RecepiesTable only exists once copyDataBase has written the asset file over it.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Returns name, ingredients, detail and favorite flag for every row, in table order; the
     * caller must close the cursor.
     */
    public Cursor getAllData() {
        SQLiteDatabase database = DBHelper.getReadableDatabase();

        String[] RecepieColumns = {RECEPIE_NAME, RECEPIE_INGREDIET, RECEPIE_DETAIL, RECEPIE_FAV};
        Cursor cursor = database.query(TABLE_Name, RecepieColumns, null, null, null, null, null, null);
        return cursor;
    }

    /**
     * Sets Favourite to 1 on every row whose name equals the argument; the logged result is the
     * number of rows changed, 0 when no name matches.
     */
    public void setThisRecepieAsFavorite(String name)
    {
        SQLiteDatabase database =  DBHelper.getReadableDatabase();
        ContentValues Values = new ContentValues();
        Values.put(RECEPIE_FAV,1);
        long result  =  database.update(TABLE_Name,Values,RECEPIE_NAME + " =?", new String[] { name });
        Log.e("Result", " "+result);
    }

    /**
     * Returns all columns of rows whose Favourite equals '1'; the caller must close the cursor.
     */
    public Cursor getAllFavorites() {
        SQLiteDatabase database  = DBHelper.getReadableDatabase();

        String selectquery = "SELECT *   from "+TABLE_Name +" where " + RECEPIE_FAV + " ='1'" ;


        Cursor cursor = database.rawQuery(selectquery,null);

        return cursor;
    }

    // Sets GlobalConstants.YesItIsFavorite when the named recipe is marked as favorite
    public void CheckIfSetFavorite(String item)
    {
    // Only ever sets the flag to true, never back to false, so a caller has to clear
    // GlobalConstants.YesItIsFavorite before each check; if no row matches, the flag keeps
    // whatever value it had.
    SQLiteDatabase database  = DBHelper.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT " + RECEPIE_FAV  + " From " + TABLE_Name + " WHERE " + RECEPIE_NAME + " =?" , new String[] { item });
        Log.e("FAvOrNot", " "+ cursor.getCount());


        // The guard matters because the do-while reads a row before testing; on an empty cursor
        // moveToFirst fails and getInt would throw.
        if (cursor.getCount() > 0) {
        cursor.moveToFirst();


        do {
            Log.e("Favorite", " "+ cursor.getInt(cursor.getColumnIndex(RECEPIE_FAV)));

            // With duplicate names, one row flagged 1 is enough to set the flag.
            if (cursor.getInt(cursor.getColumnIndex(RECEPIE_FAV))== 1) {//here we are checking if it === 1
                GlobalConstants.YesItIsFavorite = true;
            }

        } while (cursor.moveToNext());


    }
        cursor.close();
    }



    /**
     * Mirror of setThisRecepieAsFavorite, writing 0 to Favourite for every row with this name.
     */
    public void RemoveThisFavorite(String Name){
        SQLiteDatabase database =  DBHelper.getReadableDatabase();
        ContentValues Values = new ContentValues();
        Values.put(RECEPIE_FAV,0);
        long result  =  database.update(TABLE_Name,Values,RECEPIE_NAME + " =?", new String[] {Name});
        Log.e("REmovedFromfavorite", " "+result);
    }



    /**
     * The serial is spliced into the SQL as quoted text, so 7 becomes WHERE Serial ='7'; the
     * caller must close the returned cursor.
     */
    public Cursor getSevenAm_Recepie(int serial) {

        SQLiteDatabase database = DBHelper.getReadableDatabase();
        String selectquery = "SELECT * from "+TABLE_Name + " WHERE "+ RECEPIE_SERIAL+ " ='"+serial+"'";
        Cursor cursor = database.rawQuery(selectquery,null);

        return cursor;
    }

    public DataBase(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Keeps a writable handle in db, but the query methods here fetch their own handle from the
     * helper instead of using it.
     */
    public DataBase open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the database the helper opened, which is the same one the query methods obtained.
     */
    public void close() {
        DBHelper.close();
    }

    // Copies the bundled database from assets when missing or when the stored version is outdated
    public void createDataBase() throws IOException {

        SharedPref pref = new SharedPref(context);
        boolean dbExist = checkDataBase();
        int version = pref.getDbVersion();
        if (!dbExist) {
            // Opening through the helper first creates the databases directory and an empty file
            // at the target path, so the FileOutputStream in copyDataBase has a directory to write
            // into.
            this.DBHelper.getReadableDatabase();
            try {
                copyDataBase();
                // Storing 2 makes later calls take the existing-database branch and, with version
                // above 1, skip copying.
                pref.setDbVersion(2);
            } catch (IOException e) {
                // Turns the checked failure into an Error, which stops the caller unless it
                // catches Error.
                throw new Error("Error copying database");
            }

        } else { //Existing database
            // Example: a stored version of 1 or lower causes the asset to be copied over the
            // existing file, which also resets every Favourite value to the one in the asset, and
            // then the version is raised to 2.
            if (version <= 1) {

                copyDataBase();


                pref.setDbVersion(2);

            } else {
                if (1 > version) {
                    pref.setDbVersion(2);
                }
            }

        }
    }

    /**
     * Reports whether the file opens read-only; a SQLiteException means no usable database at that
     * path, and a handle that did open is closed before returning.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }


    /**
     * Overwrites whatever file is at the database path with the asset's bytes, in chunks of up to
     * 1024 bytes.
     */
    public void copyDataBase() throws IOException {
        String myPath = context.getDatabasePath(DATABASE_NAME).getPath();

        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(myPath);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the length
        // actually read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

}
