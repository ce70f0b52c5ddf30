/*
 * Shows one recipe's image, name, ingredients and detail text, and lets the user share the recipe
 * as plain text or toggle it as a favourite. onCreate captures the selection from GlobalConstants
 * into a Bundle, or restores it. onCreateView writes that selection back to GlobalConstants, fills
 * the views from the shared recipe lists and builds the share text in the same pass. onResume
 * wires the share and favourite buttons and sets the heart icon from
 * GlobalConstants.YesItIsFavorite, and onStop resets that flag to false. Before each share or
 * favourite toggle, the interstitial ad is shown if it has loaded.
 */
package com.zentezo.tech.foodrecipes.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.activities.MainActivity;
import com.zentezo.tech.foodrecipes.ads.PreLoadIntersitial;
import com.zentezo.tech.foodrecipes.databasemanager.DataBase;
import com.zentezo.tech.foodrecipes.databasemanager.GlobalConstants;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

public class DetailFragment extends Fragment {
    TextView RecepieDetail, RecepieIngredient;
    ImageView RecepieImage, ShareRecipe, SetThisRecipeFav;
    InterstitialAd interstitialAd;
    Bundle bundle;
    /**
     * Plain-text share message, filled once in onCreateView and sent as EXTRA_TEXT by the share
     * button.
     */
    StringBuilder builder;


    /**
     * Recipe name used as the key for the favourite lookup, add and remove calls on DataBase. It
     * is set in onCreateView, which the fragment lifecycle runs before onResume reads it.
     */
    String NameForFavChecking;

    View layout;
    CardView ExerciseNativeAd1, ExerciseNativeAd2;
    TextView RecipeName, ajjza, tarkeeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen recipe is kept in bundle, and in the saved state, so a detail screen recreated
        // from the back stack or after a rotation shows the same recipe.
        if (savedInstanceState != null) {
            // Restored from the key written in onSaveInstanceState. GlobalConstants may by now
            // hold another screen's choice, so it is not read here.
            bundle = savedInstanceState.getBundle("bundle");
        } else {
            // Snapshot of the global selection at creation time, which the list screen sets just
            // before committing this fragment.
            bundle = new Bundle();
            bundle.putBoolean("FromFavoriteList", GlobalConstants.FromFavoriteList);
            bundle.putInt("SelectedItemFavorite", GlobalConstants.SelectedItemFavorite);
            bundle.putInt("SelectedItem", GlobalConstants.SelectedItem);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("bundle", bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.detailsfragment, container, false);
        // This screen's own choice, read below through GlobalConstants.
        GlobalConstants.FromFavoriteList = bundle.getBoolean("FromFavoriteList");
        GlobalConstants.SelectedItemFavorite = bundle.getInt("SelectedItemFavorite");
        GlobalConstants.SelectedItem = bundle.getInt("SelectedItem");

        MobileAds.initialize(getContext(), getResources().getString(R.string.App_unit_id));

        final PreLoadIntersitial intersitial = new PreLoadIntersitial(getContext());
        intersitial.createAd(getContext());
        interstitialAd = intersitial.getAd();

        ShareRecipe = (ImageView) layout.findViewById(R.id.sharerecipe);
        SetThisRecipeFav = (ImageView) layout.findViewById(R.id.favicon);
        builder = new StringBuilder();
        ajjza = (TextView) layout.findViewById(R.id.ajza);
        tarkeeb = (TextView) layout.findViewById(R.id.tarkeeb);
        RecepieDetail = (TextView) layout.findViewById(R.id.recepiedetail);
        RecepieIngredient = (TextView) layout.findViewById(R.id.ingredients);
        RecipeName = (TextView) layout.findViewById(R.id.recipeTitle);
        RecepieImage = (ImageView) layout.findViewById(R.id.recepieimage);

        // The asset typeface is applied only to the name, ingredient and detail views. The two
        // heading labels keep their default face.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Jameel Noori Nastaleeq Kasheeda.ttf");

        // Fixed heading text for the two labels, written as Unicode escapes.
        ajjza.setText("\u0627\u062c\u0632\u0627\ufe80");
        tarkeeb.setText("\u062a\u0631\u06a9\u06cc\u0628");

        RecepieDetail.setTypeface(typeface);
        RecepieIngredient.setTypeface(typeface);
        RecipeName.setTypeface(typeface);

        // Clearing the global flag keeps it from carrying over to a detail screen opened later
        // from the main list. This instance still holds true in its bundle, so if it is recreated
        // it takes this branch again.
        if (GlobalConstants.FromFavoriteList) {
            GlobalConstants.FromFavoriteList = false;
            // Favourite serials are 1-based
            if (GlobalConstants.SelectedItemFavorite <= GlobalConstants.RecepieImages.length) {
                RecepieImage.setImageResource(GlobalConstants.RecepieImages[GlobalConstants.SelectedItemFavorite - 1]);
            }
            RecepieDetail.setText(GlobalConstants.RecepieDetail.get(GlobalConstants.SelectedItemFavorite - 1));
            RecepieIngredient.setText(GlobalConstants.RecepieIngredients.get(GlobalConstants.SelectedItemFavorite - 1));

            NameForFavChecking = GlobalConstants.RecepieNames.get(GlobalConstants.SelectedItemFavorite - 1);
            RecipeName.setText(NameForFavChecking);

            // Share text has three lines, "Recipe Name : …", "Recipe Ingredients : …" and "Recipe
            // Detail : …", each ending in a space and a newline. The else branch uses the same
            // format.
            builder.append("Recipe Name : " + NameForFavChecking + " \n");
            builder.append("Recipe Ingredients : " + GlobalConstants.RecepieIngredients.get(GlobalConstants.SelectedItemFavorite - 1) + " \n");
            builder.append("Recipe Detail : " + GlobalConstants.RecepieDetail.get(GlobalConstants.SelectedItemFavorite - 1) + " \n");
        } else {
            // Main-list positions are 0-based and index the lists directly, so position 0 shows
            // the first recipe. The image is set only when the position is below the array length.
            if (GlobalConstants.SelectedItem < GlobalConstants.RecepieImages.length) {
                RecepieImage.setImageResource(GlobalConstants.RecepieImages[GlobalConstants.SelectedItem]);
            }
            RecepieDetail.setText(GlobalConstants.RecepieDetail.get(GlobalConstants.SelectedItem));
            RecepieIngredient.setText(GlobalConstants.RecepieIngredients.get(GlobalConstants.SelectedItem));

            NameForFavChecking = GlobalConstants.RecepieNames.get(GlobalConstants.SelectedItem);
            RecipeName.setText(NameForFavChecking);

            builder.append("Recipe Name : " + NameForFavChecking + " \n");
            builder.append("Recipe Ingredients : " + GlobalConstants.RecepieIngredients.get(GlobalConstants.SelectedItem)  + " \n");
            builder.append("Recipe Detail : " + GlobalConstants.RecepieDetail.get(GlobalConstants.SelectedItem) + " \n");
        }


        return layout;
    }

    /**
     * Returns true only when ConnectivityManager reports an active network that is connected. No
     * active network gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadnativeAd() {
    }

    @Override
    public void onResume() {
        super.onResume();
        final DataBase dataBase = new DataBase(getActivity());


        // Looks up NameForFavChecking in the favourites. The heart icon just below is chosen from
        // GlobalConstants.YesItIsFavorite after this call.
        dataBase.CheckIfSetFavorite(NameForFavChecking);


        // Both click listeners are set again on every resume, and each replaces the previous one,
        // so a click never runs two handlers.
        ShareRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The chooser, titled "Share via" with the app name as subject, is started whether
                // or not the ad was shown.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        if (GlobalConstants.YesItIsFavorite) {
            SetThisRecipeFav.setImageResource(R.drawable.redheart);
        } else {
            SetThisRecipeFav.setImageResource(R.drawable.favwhite);
        }

        MainActivity.toolbartv.setText("Recipe Details");


        SetThisRecipeFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The shared flag is treated as the current state. When it is true, the row is
                // removed by name, the flag is set to false and the icon turns white. Otherwise
                // the recipe is stored, the flag is set to true and the icon turns red. The flag
                // and icon are updated here directly, without reading the database again.
                DataBase dataBase = new DataBase(getActivity());
                if (GlobalConstants.YesItIsFavorite) {
                    GlobalConstants.YesItIsFavorite = false;
                    dataBase.RemoveThisFavorite(NameForFavChecking);
                    TastyToast.makeText(getActivity(), "Removed from Favourites", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    SetThisRecipeFav.setImageResource(R.drawable.favwhite);
                } else {
                    GlobalConstants.YesItIsFavorite = true;
                    dataBase.setThisRecepieAsFavorite(NameForFavChecking);
                    TastyToast.makeText(getActivity(), "Added to Favourites", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                    SetThisRecipeFav.setImageResource(R.drawable.redheart);
                }
            }
        });


    }


    @Override
    public void onStop() {
        super.onStop();
        // Reset on stop, so the next detail screen starts from false until its own lookup in
        // onResume.
        GlobalConstants.YesItIsFavorite = false;
    }
}
