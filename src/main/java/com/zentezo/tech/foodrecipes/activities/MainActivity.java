/*
 * Starts the app: copies the recipe database from its asset, wires the toolbar and the navigation
 * drawer, and shows the home list in the container. Drawer rows 1 to 3 go through openScreen,
 * which replaces the container's fragment and pushes each switch on the back stack, while the
 * first home screen is added without an entry. Static fields expose the toolbar label, drawer
 * adapter, fragment manager and drawer titles and icons to other classes, and they outlive any one
 * activity instance. shareapp and MoreApps are static helpers any activity can call to share the
 * store link or open the more-apps page.
 */
package com.zentezo.tech.foodrecipes.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.adapters.MainNavigationAdapter;
import com.zentezo.tech.foodrecipes.databasemanager.DataBase;
import com.zentezo.tech.foodrecipes.fragments.AboutUsFragment;
import com.zentezo.tech.foodrecipes.fragments.FavoriteFragment;
import com.zentezo.tech.foodrecipes.fragments.MainFragment;

import java.io.IOException;

/**
 * The app's start: holds the toolbar, the drawer and the container that every screen fragment
 * replaces.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Static, so classes other than this activity can reach the toolbar label; it is reassigned on
     * each onCreate, including after a rotation.
     */
    public static TextView toolbartv;
    public static int DrawerSelection = 1;
    public static int index;
    public static MainNavigationAdapter draweradapter;
    public static FragmentManager fm;
    /**
     * Indexed from 0 while the first screen row of the drawer is row 1, after the header, so row i
     * shows titles[i - 1] and images[i - 1]; both arrays must stay the same length.
     */
    public static String[] titles = {"Home", "Favorite Recipes", "About Us"};
    public static int[] images = {R.drawable.home_icon, R.drawable.favorite_icon, R.drawable.aboutus_icon};

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The tables come only from the asset, so it is copied before any fragment queries.
        try {
            new DataBase(this).createDataBase();
        } catch (IOException e) {
            // Unchecked, so the start stops here rather than running on with no tables to query.
            throw new Error("Error copying database");
        }

        toolbartv = (TextView) findViewById(R.id.toolbartv);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        findViewById(R.id.drawerbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        ListView drawerList = (ListView) findViewById(R.id.drawerlist);
        draweradapter = new MainNavigationAdapter(this, R.layout.drawer_row);
        drawerList.setAdapter(draweradapter);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the header and opens nothing.
                if (position == 1) {
                    openScreen(new MainFragment());
                } else if (position == 2) {
                    openScreen(new FavoriteFragment());
                } else if (position == 3) {
                    openScreen(new AboutUsFragment());
                }
                // Closes for every tap, the header row included.
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        fm = getSupportFragmentManager();
        // After a rotation the fragment manager restores the current screen itself; adding here
        // too would put a second home fragment over it.
        if (savedInstanceState == null) {
            // Added without a back-stack entry, so Back from the first home screen leaves the
            // activity instead of emptying the container.
            fm.beginTransaction().add(R.id.maincontainer, new MainFragment()).commit();
        }
    }

    private void openScreen(Fragment fragment) {
        fm = getSupportFragmentManager();
        FragmentTransaction fragementtransaction = fm.beginTransaction();
        fragementtransaction.replace(R.id.maincontainer, fragment);
        // Tapping the same row twice pushes two entries, so Back then shows the same screen once
        // more.
        fragementtransaction.addToBackStack(null);
        fragementtransaction.commit();
    }

    public static void shareapp(Activity activity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // For package com.zentezo.tech.foodrecipes the text ends in
        // id=com.zentezo.tech.foodrecipes.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public static void MoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
    }
}
