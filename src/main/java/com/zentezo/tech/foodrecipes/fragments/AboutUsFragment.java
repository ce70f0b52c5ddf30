/*
 * Shows the About Us screen from a static layout and keeps MainActivity's shared toolbar title and
 * drawer state in step with it. The title is set in onCreate, onCreateView and onResume. onResume
 * also sets the drawer selection and index to 3 and refreshes the drawer adapter, so the
 * highlighted drawer entry matches this screen.
 */
package com.zentezo.tech.foodrecipes.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.tech.foodrecipes.R;
import com.zentezo.tech.foodrecipes.activities.MainActivity;

public class AboutUsFragment extends Fragment {
    Context mcontext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = getActivity();
        MainActivity.toolbartv.setText("About Us");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_about_usfragment, container, false);


        MainActivity.toolbartv.setText("About Us");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.DrawerSelection = 3;
        MainActivity.index = 3;
        MainActivity.toolbartv.setText("About Us");
        MainActivity.draweradapter.notifyDataSetChanged();
    }

}
