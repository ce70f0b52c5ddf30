/*
 * Holds app-wide mutable static state shared between screens and classes: the recipe text lists, a
 * fixed table of drawable ids, and navigation and favorite flags. Nothing here is synchronized or
 * reset automatically, so each value lasts for the life of the process until some code changes it.
 */
package com.zentezo.tech.foodrecipes.databasemanager;

import com.zentezo.tech.foodrecipes.R;

import java.util.ArrayList;

public class GlobalConstants {

/**
 * MainListViewAdapter takes its row count and row text from this list, so its size decides how
 * many rows the main list shows.
 */
public static ArrayList<String > RecepieNames = new ArrayList<>();

    /**
     * Detail and ingredient lists are separate from RecepieNames; reading them by a list position
     * only gives the matching recipe if all three were filled in the same order.
     */
    public static ArrayList<String > RecepieDetail = new ArrayList<>();
    public static ArrayList<String > RecepieIngredients = new ArrayList<>();

    public static boolean FromFavoriteList = false;

    /**
     * Fixed drawable ids whose length does not follow RecepieNames, so indexing them by list
     * position relies on the two orders lining up.
     */
    public static int[] RecepieImages ={
            R.drawable.sooji_halwa,R.drawable.biscuit_pudding,R.drawable.ice_cream_crunch,R.drawable.french_toast,R.drawable.rasmalai,R.drawable.keema_paratha,R.drawable.shakar_paaray,
            R.drawable.aloo_kheer,R.drawable.chawal_kheer,R.drawable.choclae_firni,R.drawable.rainbow,R.drawable.biscuit_rolls,R.drawable.anda_paratha,R.drawable.abc,R.drawable.a_bharta,
            R.drawable.honey_knots,R.drawable.khoya_pudding,R.drawable.jalebi_pudding,R.drawable.bread_pudding,R.drawable.choclate_marble,R.drawable.brown_pudding,R.drawable.fruit_pudding,
            R.drawable.cream_vegetable,R.drawable.sohan_halwa,R.drawable.anda_halwa,R.drawable.gajar_halwa,R.drawable.basen_halwa,R.drawable.moon_pakora,R.drawable.anda_ghotala,R.drawable.rice_biscuits,
            R.drawable.chicken_crockt,R.drawable.chicken_rice,R.drawable.choc_pastry,R.drawable.strabery_pastry,R.drawable.chicke_nuggets,R.drawable.cheez_nugt,R.drawable.chikn_burger,R.drawable.zinger_burger,
            R.drawable.kayji_sandwhich,R.drawable.eg_san,R.drawable.butteregg_sand,R.drawable.double_decker,R.drawable.chick_sand,R.drawable.pakora_sand,R.drawable.triple_decker,R.drawable.cream_sand,
            R.drawable.pototo_fried_sand,R.drawable.fired_sand,R.drawable.tika_san,R.drawable.chick_handi,
    };

public static  boolean ComingFromNaviationDrawer = false;
    public static int SelectedItem = 0;
    public static int SelectedItemFavorite = 0;
    public static boolean NotificationFrom7Am = false;

    /**
     * DataBase.CheckIfSetFavorite only sets this to true, so whoever reads it must reset it to
     * false before the next check.
     */
    public static boolean YesItIsFavorite = false;


}
