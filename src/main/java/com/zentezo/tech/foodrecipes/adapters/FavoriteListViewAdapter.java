/*
 * Supplies rows for the favorites list, taking both the row count and each row's text from the
 * static FavoriteFragment.RecepieName list, so that list must be filled before the adapter is
 * attached. A new row is inflated from customlistview, its text view gets a font loaded from
 * assets, and a holder is stored in the view's tag so recycled rows skip the lookup.
 */
package com.zentezo.tech.foodrecipes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.fragments.FavoriteFragment;

public class FavoriteListViewAdapter extends BaseAdapter {
    View rootView = null;
    private LayoutInflater inflater;
    Context context;

    public FavoriteListViewAdapter(Context context) {
        this.context = context;

    }

    public int getCount() {
        return FavoriteFragment.RecepieName.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a row object; the name for that row has to be read from
        // FavoriteFragment.RecepieName at the same index.
        return i;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = vi.inflate(R.layout.customlistview, null);
            holder = new ViewHolder();
            holder.txtDesc = (TextView) view.findViewById(R.id.textivew1);
            holder.txtDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "Jameel Noori Nastaleeq Kasheeda.ttf"));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Runs for both new and recycled rows, so a reused view is always rebound to the name at
        // position i.
        holder.txtDesc.setText(FavoriteFragment.RecepieName.get(i));

        return view;
    }





    private class ViewHolder {
        TextView txtTitle, txtDesc;
    }

}
