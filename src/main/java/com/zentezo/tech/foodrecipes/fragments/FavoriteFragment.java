/*
 * Lists the recipes saved as favourites and opens a DetailFragment for the one tapped. On each
 * resume it rebuilds the three static lists of names, details and ingredients from
 * DataBase.getAllFavorites(), along with a local array of recipe serials. It then either shows the
 * list with a FavoriteListViewAdapter or shows the empty-state text. A tap passes the row's serial
 * through GlobalConstants.SelectedItemFavorite with FromFavoriteList set to true, and
 * DetailFragment reads that serial as a 1-based index.
 */
package com.zentezo.tech.foodrecipes.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.activities.MainActivity;
import com.zentezo.tech.foodrecipes.adapters.FavoriteListViewAdapter;
import com.zentezo.tech.foodrecipes.ads.PreLoadIntersitial;
import com.zentezo.tech.foodrecipes.databasemanager.DataBase;
import com.zentezo.tech.foodrecipes.databasemanager.GlobalConstants;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class FavoriteFragment extends Fragment {
    ListView listView;
    TextView textview;
    View layout;
    /**
     * Static lists, replaced with fresh ones on every resume before getFavorites fills them in
     * cursor row order.
     */
    public static ArrayList<String> RecepieName;
    public static ArrayList<String> RecepieIngredient;
    public static ArrayList<String> RecepiDetail;
    InterstitialAd interstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.favoritefragmentlistview, container, false);
        MobileAds.initialize(getContext(), getResources().getString(R.string.App_unit_id));

        final PreLoadIntersitial intersitial = new PreLoadIntersitial(getContext());
        intersitial.createAd(getContext());
        interstitialAd = intersitial.getAd();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity.DrawerSelection = 2;
        MainActivity.toolbartv.setText("Favorite Recipes");


        MainActivity.draweradapter.notifyDataSetChanged();
        // New lists each time, so returning from a detail screen where a favourite was removed
        // shows the current set without duplicated rows.
        RecepieName = new ArrayList<>();
        RecepieIngredient = new ArrayList<>();
        RecepiDetail = new ArrayList<>();

        getFavorites();

    }

    private void getFavorites() {
        DataBase dataBase = new DataBase(getActivity());
        textview = (TextView) layout.findViewById(R.id.nofav_found_textview);
        listView = (ListView) layout.findViewById(R.id.favoritelistview);
        // Created before the cursor is read, but attached to the ListView only after the static
        // lists have been filled.
        final FavoriteListViewAdapter adapter = new FavoriteListViewAdapter(getActivity());
        adapter.notifyDataSetChanged();


        Cursor cursor = dataBase.getAllFavorites();

        // With an empty cursor, the list is hidden and the empty-state text shown, and no adapter
        // or click listener is set.
        if (cursor.getCount() > 0)
        {
            listView.setVisibility(View.VISIBLE);
            textview.setVisibility(View.GONE);
            int i = 0;
            // Entry i holds the serial of cursor row i. For example, favourites with serials 7 and
            // 2, in that order, give [7, 2], and tapping position 1 opens serial 2.
            final int[] ImageSerial = new int[cursor.getCount()];

            // The do-while reads the current row before advancing, so the cursor must first sit on
            // row one. The count check above ensures that row exists.
            cursor.moveToFirst();

            Log.e("TotalFavourites Found", " " + cursor.getCount());
            do {

                ImageSerial[i] = cursor.getInt(cursor.getColumnIndex(DataBase.RECEPIE_SERIAL));
                RecepieName.add(cursor.getString(cursor.getColumnIndex(DataBase.RECEPIE_NAME)));
                RecepiDetail.add(cursor.getString(cursor.getColumnIndex(DataBase.RECEPIE_DETAIL)));
                RecepieIngredient.add(cursor.getString(cursor.getColumnIndex(DataBase.RECEPIE_INGREDIET)));

                i++;
            } while (cursor.moveToNext());

            Log.e("Serial", Arrays.toString(ImageSerial) + " ");
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }


                    DetailFragment detailFragment = new DetailFragment();
                    // Stores the serial rather than the list position, because DetailFragment
                    // subtracts 1 from it.
                    GlobalConstants.SelectedItemFavorite = ImageSerial[position];
                    GlobalConstants.FromFavoriteList = true;
                    MainActivity.fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragementtransaction = MainActivity.fm.beginTransaction();
                    fragementtransaction.replace(R.id.maincontainer, detailFragment);
                    // On the back stack, so Back returns here and onResume reloads the favourites.
                    fragementtransaction.addToBackStack(null);
                    fragementtransaction.commit();

                }
            });


        } else {
            textview.setVisibility(View.VISIBLE);

            listView.setVisibility(View.GONE);
        }
        // Closed in both branches, after every value has been copied into the lists.
        cursor.close();

    }

}
