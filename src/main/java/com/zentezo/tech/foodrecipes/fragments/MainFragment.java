/*
 * Home screen that lists all recipes and offers bottom buttons for favourites, sharing the app,
 * about us and more apps. The first time it is built, InitializeData loads every recipe's name,
 * ingredients and detail from DataBase.getAllData() into GlobalConstants' lists, which the detail
 * screen later indexes by list position. Later builds reuse those lists. Tapping a recipe stores
 * its 0-based position in GlobalConstants.SelectedItem and replaces the main container with a
 * DetailFragment on the back stack. The favourites and about-us buttons do the same with their own
 * fragments, and the ad-gated buttons first show the interstitial when it has loaded.
 */
package com.zentezo.tech.foodrecipes.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.activities.MainActivity;
import com.zentezo.tech.foodrecipes.adapters.MainListViewAdapter;
import com.zentezo.tech.foodrecipes.ads.PreLoadIntersitial;
import com.zentezo.tech.foodrecipes.databasemanager.DataBase;
import com.zentezo.tech.foodrecipes.databasemanager.GlobalConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainFragment extends Fragment {
    ListView listView;
    ImageView bottomfav, bottomshareapp, bottomaboutsus, bottommoreapps;
    AdView adView;
    ProgressDialog pd;
    InterstitialAd interstitialAd;

    View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.mainfragment, container, false);

        MobileAds.initialize(getContext(), getResources().getString(R.string.App_unit_id));

        final PreLoadIntersitial intersitial = new PreLoadIntersitial(getContext());
        intersitial.createAd(getContext());
        interstitialAd = intersitial.getAd();

        bottomfav  = (ImageView)layout.findViewById(R.id.bottomfav);

        bottomshareapp = (ImageView) layout.findViewById(R.id.bottomshareapp);
        bottomshareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.shareapp(getActivity());
            }
        });

        bottomaboutsus = (ImageView) layout.findViewById(R.id.bottomaboutus);
        bottomaboutsus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }


                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                // SelectedItem is set to 3 here and to 2 for favourites, the same numbers those
                // screens put in MainActivity.DrawerSelection. The next recipe tap overwrites it.
                GlobalConstants.SelectedItem = 3;
                MainActivity.fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragementtransaction = MainActivity.fm.beginTransaction();
                fragementtransaction.replace(R.id.maincontainer, aboutUsFragment);
                fragementtransaction.addToBackStack(null);
                fragementtransaction.commit();
            }
        });

        bottommoreapps = (ImageView)layout.findViewById(R.id.bottommoreapps);
        bottommoreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first. Only "Yes" calls MainActivity.MoreApps, and "No"
                // just dismisses the dialog.
                new AlertDialog.Builder(getActivity()).setMessage("Do you want to see more apps ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainActivity.MoreApps(getActivity());

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });

        bottomfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }


                FavoriteFragment favoriteFragment = new FavoriteFragment();
                GlobalConstants.SelectedItem = 2;
                MainActivity.fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragementtransaction = MainActivity.fm.beginTransaction();
                fragementtransaction.replace(R.id.maincontainer, favoriteFragment);
                fragementtransaction.addToBackStack(null);
                fragementtransaction.commit();
            }
        });


        // Order matters. InitializeData fills GlobalConstants' lists before SetData attaches the
        // adapter, and SetData is what assigns listView, so it must run before the click listener
        // is set on it.
        InitializeData();
        SetData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                DetailFragment detailFragment = new DetailFragment();
                // Position is 0-based and DetailFragment indexes the lists with it directly. For
                // example, the first row stores 0 and shows RecepieNames.get(0).
                GlobalConstants.SelectedItem = position;
                MainActivity.fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragementtransaction = MainActivity.fm.beginTransaction();
                // Going back rebuilds this view. onCreateView runs again, but InitializeData skips
                // reloading because the lists are already filled.
                fragementtransaction.replace(R.id.maincontainer, detailFragment);
                fragementtransaction.addToBackStack(null);
                fragementtransaction.commit();
            }
        });

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks entry 1 as the current drawer selection, refreshes the drawer adapter and sets the
        // toolbar title from the app_name string.
        MainActivity.DrawerSelection = 1;
        MainActivity.draweradapter.notifyDataSetChanged();

        MainActivity.toolbartv.setText(getActivity().getResources().getString(R.string.app_name));


    }


    /**
     * Looks up the ListView, the only place listView is assigned, and binds a MainListViewAdapter
     * to it.
     */
    private void SetData() {
        listView = (ListView) layout.findViewById(R.id.listview);
        listView.setAdapter(new MainListViewAdapter(getActivity()));
    }

    private void InitializeData() {
        // Loads only when the lists are null or empty, so the recipes are read from the database
        // once while the static lists stay filled. A second build of this screen logs "Not
        // Calling".
        if (GlobalConstants.RecepieNames == null || GlobalConstants.RecepieNames.size() == 0) {
            Log.e("InitializeData","Calling");

            DataBase dataBase = new DataBase(getActivity());

            Cursor cursor = dataBase.getAllData();
            if(cursor != null){
                cursor.moveToFirst();
                Log.e("DataLength", cursor.getCount() + " ");
                // All three lists are created together and filled row by row in cursor order, so
                // index i in each list refers to the same recipe.
                GlobalConstants.RecepieNames = new ArrayList<>();
                GlobalConstants.RecepieIngredients = new ArrayList<>();
                GlobalConstants.RecepieDetail = new ArrayList<>();
                do {
                    GlobalConstants.RecepieNames.add(cursor.getString(cursor.getColumnIndex(DataBase.RECEPIE_NAME)));
                    GlobalConstants.RecepieIngredients.add(cursor.getString(cursor.getColumnIndex(DataBase.RECEPIE_INGREDIET)));
                    GlobalConstants.RecepieDetail.add(cursor.getString(cursor.getColumnIndex(DataBase.RECEPIE_DETAIL)));
                } while (cursor.moveToNext());
                cursor.close();
            }else{
                Log.e("DataLength", " Empty");
            }
            // The database is closed in both branches, after the cursor has been read and closed.
            dataBase.close();

            
        } else {
            Log.e("InitializeData","Not Calling");

        }


    }
}
