/*
 * Supplies rows for the main recipe list, with the count and each row's text taken from
 * GlobalConstants.RecepieNames. The font is loaded from assets once in the constructor and shared
 * by every row created. Rows follow the holder pattern, but the holder is an instance field, so it
 * always points at whichever row getView handled last, and customThread acts on that row.
 */
package com.zentezo.tech.foodrecipes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.databasemanager.GlobalConstants;

public class MainListViewAdapter extends BaseAdapter {
    View rootView = null;
    Typeface tf;
    /**
     * Reassigned on every getView call; customThread reads whatever holder was set most recently.
     */
    ViewHolder holder = null;
    private LayoutInflater inflater;
    Context context;
    LayoutInflater mInflater;

    public MainListViewAdapter(Context context) {
        // Loaded once here, so creating a new row reuses this typeface instead of reading the
        // asset again.
        tf = Typeface.createFromAsset(context.getAssets(), "Jameel Noori Nastaleeq Kasheeda.ttf");
        holder = null;
        this.context = context;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return GlobalConstants.RecepieNames.size();
    }

    @Override
    public Object getItem(int i) {
        return i;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = mInflater.inflate(R.layout.customlistview, null);
            holder = new ViewHolder();
            holder.txtDesc = (TextView) view.findViewById(R.id.textivew1);
            holder.txtDesc.setTypeface(tf);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Applied to new and recycled rows alike; an index at or past RecepieNames.size() throws,
        // so the list must not shrink while the list view still holds the old count.
        holder.txtDesc.setText(GlobalConstants.RecepieNames.get(i));
        return view;
    }

    /**
     * Starts a background thread that loads the font again and sets it on the text view of the
     * last holder getView assigned; the index argument is not read, and any exception is
     * discarded.
     */
    public void customThread(final int i)
    {
        new Thread( new Runnable() {
            public void run() {
                try {

                    holder.txtDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "Jameel Noori Nastaleeq Kasheeda.ttf"));
                } catch (Exception e) {

                }
            }
        }).start();

    }





    private class ViewHolder {
        TextView txtTitle, txtDesc;
        CardView cardview;
    }

}
