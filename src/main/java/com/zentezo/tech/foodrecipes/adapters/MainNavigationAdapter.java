/*
 * Builds the navigation drawer rows, with one header row in front of the entries listed in
 * MainActivity.titles and MainActivity.images. Each getView call inflates a new view from the
 * layout passed to the constructor, ignoring convertView. Position 0 shows the header section and
 * hides the footer section; every other position hides the header and fills the title and icon
 * from index position - 1. The row matching MainActivity.DrawerSelection gets the highlighted
 * background.
 */
package com.zentezo.tech.foodrecipes.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.activities.MainActivity;

public class MainNavigationAdapter extends ArrayAdapter<String> {
    Context adaptercontext;
    int Resourcelayout;
    TextView Adaptertextview;
    ImageView imageview;
    /**
     * These fields are overwritten on every getView call and only hold views of the row built most
     * recently.
     */
    RelativeLayout relativelayout, seprator,relativeLayout2;


    public MainNavigationAdapter(Context context, int resource) {
        super(context, resource);
        adaptercontext = context;
        Resourcelayout = resource;
    }

    public int getCount() {
        // Adds one for the header; for example, five titles give six rows, and position 3 reads
        // titles[2] and images[2].
        return MainActivity.titles.length + 1;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // The context is cast to Activity, so the adapter must be built with an Activity, not an
        // application context.
        View view = ((Activity) adaptercontext).getLayoutInflater().inflate(Resourcelayout, parent, false);
        Adaptertextview = (TextView) view.findViewById(R.id.textViewName);
        relativelayout = (RelativeLayout) view.findViewById(R.id.relative_layout);
        relativeLayout2 = (RelativeLayout) view.findViewById(R.id.footer);
        imageview = (ImageView) view.findViewById(R.id.imageViewIcon);
        seprator = (RelativeLayout) view.findViewById(R.id.seprator_line);


        // Position 0 is the drawer header; the rest map to titles/images shifted by one
        if (position == 0) {

            relativelayout.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);


        } else {

            relativelayout.setVisibility(View.GONE);
            Adaptertextview.setText(MainActivity.titles[position - 1]);
            imageview.setImageResource(MainActivity.images[position - 1]);

        }
        // Compared for every row, the header included, so a DrawerSelection of 0 highlights the
        // header's footer section even though that section is hidden.
        if(MainActivity.DrawerSelection == position)
        {
            relativeLayout2.setBackgroundResource(R.drawable.drawercolorselector);
        }
        else{

            relativeLayout2.setBackgroundResource(R.drawable.drawerplainselector);

        }


        return view;
    }


}
