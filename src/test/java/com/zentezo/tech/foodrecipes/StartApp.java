/*
 * Starts the app the way its manifest launches it and prints what the first screen shows. The
 * launcher intent names the start activity, which is built with that intent and taken through its
 * full start; the main looper is then drained so the first fragment is in place. The toolbar text
 * and each row of the home list and the drawer go to standard output.
 */
package com.zentezo.tech.foodrecipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the host's part of starting the app. Robolectric launches the activity of the
 * manifest's launcher intent, and this prints what the first screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component gives only a class name, so the class is loaded by name and
        // checked to be an Activity.
        Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbartv)).getText());
        print("List", (ListView) activity.findViewById(R.id.listview), R.id.textivew1);
        print("Drawer", (ListView) activity.findViewById(R.id.drawerlist), R.id.textViewName);
    }

    private static void print(String name, ListView list, int textId) {
        ListAdapter adapter = list.getAdapter();
        System.out.println(name + ": " + adapter.getCount() + " rows");
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(textId);
            // A row whose text is empty is printed as a header row.
            System.out.println("  " + i + ": " + (text.getText().length() > 0 ? text.getText() : "(header row)"));
        }
    }
}
