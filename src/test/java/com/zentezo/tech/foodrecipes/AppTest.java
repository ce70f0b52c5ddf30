/*
 * Drives the whole app under Robolectric: each test builds MainActivity through its full start,
 * taps list rows, drawer rows and buttons, and checks the shown screen, toolbar text and views
 * against rows read straight from the copied SQLite file. Every action is followed by draining the
 * main looper, so fragment transactions and click handlers have run before anything is asserted.
 * Static app state in GlobalConstants is reset before each build, because the fragments read and
 * write it. List positions are 0-based while the table's Serial column starts at 1, so row n is
 * Serial n + 1.
 */
package com.zentezo.tech.foodrecipes;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.activities.MainActivity;
import com.zentezo.tech.foodrecipes.databasemanager.DataBase;
import com.zentezo.tech.foodrecipes.databasemanager.GlobalConstants;
import com.zentezo.tech.foodrecipes.fragments.AboutUsFragment;
import com.zentezo.tech.foodrecipes.fragments.DetailFragment;
import com.zentezo.tech.foodrecipes.fragments.FavoriteFragment;
import com.zentezo.tech.foodrecipes.fragments.MainFragment;
import com.zentezo.tech.foodrecipes.sahredpreferences.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // The app's static state outlives a test in the sandbox.
        GlobalConstants.RecepieNames = new ArrayList<>();
        // Reset to the start values each test assumes; RecepieNames is swapped for an empty list
        // so the home screen loads the names afresh from the table.
        GlobalConstants.SelectedItem = 0;
        GlobalConstants.FromFavoriteList = false;
        GlobalConstants.YesItIsFavorite = false;
        // setup() runs create, start and resume and makes the activity visible, so the home
        // fragment is already committed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        // Runs posted work on the main looper, such as committed fragment transactions, so
        // screen() then sees the new fragment.
        shadowOf(activity.getMainLooper()).idle();
    }

    private Fragment screen() {
        // Whatever fragment currently fills the container that every screen replaces.
        return activity.getSupportFragmentManager().findFragmentById(R.id.maincontainer);
    }

    private String toolbar() {
        return MainActivity.toolbartv.getText().toString();
    }

    private void click(int id) {
        screen().getView().findViewById(id).performClick();
        idle();
    }

    private void tapRow(int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // A freshly built row view is passed as the tapped view, and the position doubles as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private Cursor query(String sql) {
        // Opens the app's database file through a separate read-only handle, so the values come
        // from the stored table rather than from anything the app holds in memory.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath(DataBase.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery(sql, null);
        // Moved to the first row so single-row callers can read columns at once.
        cursor.moveToFirst();
        return cursor;
    }

    private int favourite(int serial) {
        // Serial is 1-based: the recipe at list position 0 is Serial 1.
        return query("SELECT Favourite FROM RecepiesTable WHERE Serial = " + serial).getInt(0);
    }

    private String text(int id) {
        return ((TextView) screen().getView().findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // Gives the drawable resource id that the view's image was loaded from, to compare against
        // R.drawable constants.
        return shadowOf(((ImageView) screen().getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Intent sharedIntent() {
        // Takes the next started intent off the queue; the app's share goes through a chooser that
        // wraps the real send intent as its extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    private View drawerRow(int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawerlist);
        return drawer.getAdapter().getView(position, null, drawer);
    }

    private int drawerRowColour(int position) {
        // getCurrent picks the layer the background shows in its present state; the tests expect
        // 0xFFFFE082 on the current screen's row and white elsewhere.
        return ((ColorDrawable) drawerRow(position).findViewById(R.id.footer).getBackground().getCurrent()).getColor();
    }

    @Test
    public void startCopiesTheDatabaseAndShowsToolbarListAndDrawer() {
        // Version 2 is stored once the first copy of the asset has been made.
        assertEquals(2, new SharedPref(activity).getDbVersion());
        assertEquals("Food Recipes", toolbar());
        assertTrue(screen() instanceof MainFragment);

        ListView drawer = (ListView) activity.findViewById(R.id.drawerlist);
        // One header row plus the three screens.
        assertEquals(4, drawer.getAdapter().getCount());
        // Only the header shows its header layout and hides the footer strip, and the screen rows
        // do the reverse.
        assertEquals(View.VISIBLE, drawerRow(0).findViewById(R.id.relative_layout).getVisibility());
        assertEquals(View.GONE, drawerRow(0).findViewById(R.id.footer).getVisibility());
        String[] titles = {"Home", "Favorite Recipes", "About Us"};
        int[] icons = {R.drawable.home_icon, R.drawable.favorite_icon, R.drawable.aboutus_icon};
        for (int i = 1; i <= 3; i++) {
            View row = drawerRow(i);
            assertEquals(View.GONE, row.findViewById(R.id.relative_layout).getVisibility());
            assertEquals(titles[i - 1], ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
            assertEquals(icons[i - 1], shadowOf(((ImageView) row.findViewById(R.id.imageViewIcon)).getDrawable()).getCreatedFromResId());
        }
        // At start the Home row is marked as current and the next one is not.
        assertEquals(0xFFFFE082, drawerRowColour(1));
        assertEquals(0xFFFFFFFF, drawerRowColour(2));
    }

    @Test
    public void homeListShowsEveryRecipeNameInRowOrderInTheFontAsset() {
        List<String> names = new ArrayList<>();
        // Ordered by Serial, as the list shows the rows in that order.
        Cursor cursor = query("SELECT RecepieName FROM RecepiesTable ORDER BY Serial");
        do {
            names.add(cursor.getString(0));
        } while (cursor.moveToNext());

        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(names.size(), list.getAdapter().getCount());
        for (int i = 0; i < names.size(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textivew1);
            assertEquals(names.get(i), row.getText().toString());
            // Every row uses the font loaded from the assets, checked by its family name.
            assertEquals("Jameel Noori Nastaleeq Kasheeda.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void tappedRowOpensItsDetailAndBackReturns() {
        // Position 3 is Serial 4, whose picture is french_toast.
        tapRow(R.id.listview, 3);
        assertTrue(screen() instanceof DetailFragment);
        Cursor cursor = query("SELECT RecepieName, RecepieIngredients, RecepieDetail FROM RecepiesTable WHERE Serial = 4");
        assertEquals(cursor.getString(0), text(R.id.recipeTitle));
        assertEquals(cursor.getString(1), text(R.id.ingredients));
        assertEquals(cursor.getString(2), text(R.id.recepiedetail));
        assertEquals(R.drawable.french_toast, image(R.id.recepieimage));
        assertEquals("\u0627\u062c\u0632\u0627\ufe80", text(R.id.ajza));
        assertEquals("\u062a\u0631\u06a9\u06cc\u0628", text(R.id.tarkeeb));
        // The toolbar text follows the screen, and Back restores the home title.
        assertEquals("Recipe Details", toolbar());

        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof MainFragment);
        assertEquals("Food Recipes", toolbar());

        // A recipe beyond the fifty pictures opens with no picture.
        ContentValues row = new ContentValues();
        // Only the name is set, so the other columns take their defaults; with fifty recipes
        // already stored, this row lands at position 50.
        row.put("RecepieName", "51");
        SQLiteDatabase.openDatabase(activity.getDatabasePath(DataBase.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE).insert("RecepiesTable", null, row);
        // Emptied so the fresh home screen reads the names again and picks up the new row.
        GlobalConstants.RecepieNames = new ArrayList<>();
        // Drawer row 1 replaces the container with a new home fragment.
        tapRow(R.id.drawerlist, 1);
        tapRow(R.id.listview, 50);
        assertEquals("51", text(R.id.recipeTitle));
        assertNull(((ImageView) screen().getView().findViewById(R.id.recepieimage)).getDrawable());
    }

    @Test
    public void heartTogglesTheStoredFavouriteAndReopeningShowsIt() {
        tapRow(R.id.listview, 0);
        // Row 0 (Serial 1) starts not favourite, so the white heart shows.
        assertEquals(R.drawable.favwhite, image(R.id.favicon));

        click(R.id.favicon);
        assertEquals(1, favourite(1));
        assertEquals(R.drawable.redheart, image(R.id.favicon));
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());

        click(R.id.favicon);
        assertEquals(0, favourite(1));
        assertEquals(R.drawable.favwhite, image(R.id.favicon));
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());

        // The third click leaves Serial 1 a favourite; reopening Serial 2 then shows white and
        // Serial 1 red, so the heart follows each recipe's stored flag.
        click(R.id.favicon);
        activity.onBackPressed();
        idle();
        tapRow(R.id.listview, 1);
        assertEquals(R.drawable.favwhite, image(R.id.favicon));
        activity.onBackPressed();
        idle();
        tapRow(R.id.listview, 0);
        assertEquals(R.drawable.redheart, image(R.id.favicon));
    }

    @Test
    public void shareIconSharesTheRecipeText() {
        tapRow(R.id.listview, 2);
        click(R.id.sharerecipe);
        String shared = sharedIntent().getStringExtra(Intent.EXTRA_TEXT);
        Cursor cursor = query("SELECT RecepieName, RecepieIngredients, RecepieDetail FROM RecepiesTable WHERE Serial = 3");
        for (int i = 0; i < 3; i++) {
            assertTrue(shared.contains(cursor.getString(i)));
        }
    }

    @Test
    public void favouritesListShowsMessageWhenEmptyThenTheFavouritesAndOpensBySerial() {
        // The home screen's bottom bar opens favourites; with none stored, only the message shows.
        click(R.id.bottomfav);
        assertTrue(screen() instanceof FavoriteFragment);
        assertEquals("Favorite Recipes", toolbar());
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.nofav_found_textview).getVisibility());
        assertEquals(View.GONE, screen().getView().findViewById(R.id.favoritelistview).getVisibility());
        activity.onBackPressed();
        idle();

        DataBase dataBase = new DataBase(activity);
        // Positions 1 and 4 are Serials 2 and 5; the favourites list shows them in that order, so
        // its row 1 is Serial 5.
        dataBase.setThisRecepieAsFavorite(GlobalConstants.RecepieNames.get(1));
        dataBase.setThisRecepieAsFavorite(GlobalConstants.RecepieNames.get(4));
        click(R.id.bottomfav);
        assertEquals(View.GONE, screen().getView().findViewById(R.id.nofav_found_textview).getVisibility());
        ListView list = (ListView) activity.findViewById(R.id.favoritelistview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(GlobalConstants.RecepieNames.get(4), ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        tapRow(R.id.favoritelistview, 1);
        assertTrue(screen() instanceof DetailFragment);
        assertEquals(GlobalConstants.RecepieNames.get(4), text(R.id.recipeTitle));
        // Opened from the favourites list, the detail still shows Serial 5's picture and a red
        // heart.
        assertEquals(R.drawable.rasmalai, image(R.id.recepieimage));
        assertEquals(R.drawable.redheart, image(R.id.favicon));

        // The chosen favourite stays when its detail comes back from the back stack or a rotation.
        tapRow(R.id.drawerlist, 3);
        // Back from About returns to the detail that was under it.
        activity.onBackPressed();
        idle();
        assertEquals(GlobalConstants.RecepieNames.get(4), text(R.id.recipeTitle));
        // recreate destroys and rebuilds the activity; the restored detail must keep its recipe,
        // and onCreate must not add a home screen over it.
        activity = controller.recreate().get();
        idle();
        assertEquals(GlobalConstants.RecepieNames.get(4), text(R.id.recipeTitle));
    }

    @Test
    public void aboutButtonOpensAboutUs() {
        click(R.id.bottomaboutus);
        assertTrue(screen() instanceof AboutUsFragment);
        assertEquals("About Us", toolbar());
        // The About screen moves the highlight from row 1 to row 3.
        assertEquals(0xFFFFE082, drawerRowColour(3));
        assertEquals(0xFFFFFFFF, drawerRowColour(1));
    }

    @Test
    public void shareButtonSharesTheStoreLink() {
        click(R.id.bottomshareapp);
        // The store link ends in the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.zentezo.tech.foodrecipes", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsAsksFirstAndOpensTheStoreOnlyOnYes() {
        click(R.id.bottommoreapps);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to see more apps ?", shadowOf(dialog).getMessage().toString());
        // No closes the dialog and starts nothing; Yes, asked again, opens the more-apps URL.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.bottommoreapps);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.more_apps_url), view.getDataString());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndTheHeaderNothing() {
        tapRow(R.id.drawerlist, 2);
        assertTrue(screen() instanceof FavoriteFragment);
        tapRow(R.id.drawerlist, 3);
        assertTrue(screen() instanceof AboutUsFragment);
        // The header row opens nothing, so the About screen stays.
        tapRow(R.id.drawerlist, 0);
        assertTrue(screen() instanceof AboutUsFragment);
        tapRow(R.id.drawerlist, 1);
        assertTrue(screen() instanceof MainFragment);
        assertEquals("Food Recipes", toolbar());
    }

    @Test
    public void storedVersionOneCopiesTheAssetAgainAndVersionTwoKeepsTheFile() throws Exception {
        DataBase dataBase = new DataBase(activity);
        // With version 2 stored, createDataBase keeps the existing file, so the favourite just set
        // survives.
        dataBase.setThisRecepieAsFavorite(GlobalConstants.RecepieNames.get(0));
        dataBase.createDataBase();
        assertEquals(1, favourite(1));

        // Storing version 1 makes the next call copy the asset again, which drops the favourite
        // and stores version 2.
        new SharedPref(activity).setDbVersion(1);
        new DataBase(activity).createDataBase();
        assertEquals(0, favourite(1));
        assertEquals(2, new SharedPref(activity).getDbVersion());
    }
}
