/*
 * Opens the server list the way the home screen's server button does, and checks that the row
 * checkboxes act as a single choice kept in shared preferences. Checking a row saves its index and
 * country. Unchecking it resets the index to -1 but leaves the last country stored.
 */
package com.telbetia.vpn.thanksgodforeverything.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telbetia.vpn.thanksgodforeverything.R;
import com.telbetia.vpn.thanksgodforeverything.home.GridViewExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomListViewAndroidExampleTest {

    /**
     * getChildAt covers only the laid-out rows, so a row beyond them would yield null and throw
     * here.
     */
    private static CheckBox box(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.checkbox);
    }

    @Test
    public void checkingARowStoresItsServer() {
        GridViewExampleActivity home = Robolectric.buildActivity(GridViewExampleActivity.class).setup().get();
        home.findViewById(R.id.btnserver).performClick();
        CustomListViewAndroidExample activity = Robolectric.buildActivity(
                CustomListViewAndroidExample.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.list);
        SharedPreferences mfile = activity.getSharedPreferences("mfile", Context.MODE_PRIVATE);
        assertEquals(8, list.getAdapter().getCount());

        box(list, 0).performClick();
        box(list, 1).performClick();
        // Idling runs the posted work, so the stored values and the redrawn rows are settled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -2 only shows whether the key was written at all; 1 is the Canada row's
        // index.
        assertEquals(1, mfile.getInt("CheckValue", -2));
        assertEquals("Canada", mfile.getString("server", null));
        // Checking row 1 clears row 0, so at most one box is ticked at a time.
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());

        box(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, mfile.getInt("CheckValue", -2));
        assertEquals("Canada", mfile.getString("server", null));
        assertFalse(box(list, 1).isChecked());
    }
}
