/*
 * Exercises the home screen: its grid of six sites, the server and settings buttons, the timed
 * connect flow, opening a site in the web view, and the exit dialog on back. The connection flag
 * is static and shared, so home() clears it before each build. Started activities are read from
 * the shadow's queue, one per call.
 */
package com.telbetia.vpn.thanksgodforeverything.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbetia.vpn.thanksgodforeverything.Facebook;
import com.telbetia.vpn.thanksgodforeverything.ProxyActivity;
import com.telbetia.vpn.thanksgodforeverything.R;
import com.telbetia.vpn.thanksgodforeverything.listview.CustomListViewAndroidExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GridViewExampleActivityTest {

    /**
     * vpnconnected is static and outlives each test in the same process, so it is reset before the
     * activity is created.
     */
    private GridViewExampleActivity home() {
        GridViewExampleActivity.vpnconnected = false;
        return Robolectric.buildActivity(GridViewExampleActivity.class).setup().get();
    }

    /**
     * Each call consumes the next queued start intent, so two clicks need two calls in the same
     * order.
     */
    private static String started(GridViewExampleActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns the resource the outer ring image was created from, which lets the tests check which
     * ring state is shown.
     */
    private static int ring(GridViewExampleActivity activity) {
        ImageView outer = activity.findViewById(R.id.outer);
        return shadowOf(outer.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsSitesAndButtonsOpenScreens() {
        GridViewExampleActivity activity = home();
        GridView grid = activity.findViewById(R.id.gridView1);
        String[] names = {"Facebook", "Vimeo", "Youtube", "Dailymotion", "Whatsapp", "Instagram"};
        // Six children means the grid laid out every site, and the titles are checked in adapter
        // order.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.textView1);
            assertEquals(names[i], name.getText().toString());
        }
        activity.findViewById(R.id.btnserver).performClick();
        assertEquals(CustomListViewAndroidExample.class.getName(), started(activity));
        activity.findViewById(R.id.btnsetting).performClick();
        assertEquals(ProxyActivity.class.getName(), started(activity));
    }

    @Test
    public void connectShowsConnectingThenTheResult() {
        GridViewExampleActivity activity = home();
        activity.findViewById(R.id.connect).performClick();
        assertEquals("Connecting", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.outerred, ring(activity));

        // Advancing the main looper five seconds runs the delayed connection result. The test
        // accepts either outcome and checks only that the toast, the static flag and the ring
        // image agree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        boolean connected = ShadowToast.showedToast("Vpn Connected");
        assertEquals(connected, GridViewExampleActivity.vpnconnected);
        assertEquals(connected ? R.drawable.outergreen : R.drawable.outery, ring(activity));
    }

    @Test
    public void youtubeOpensTheServerCountryInTheWebView() {
        GridViewExampleActivity activity = home();
        // The flag is set after home() so the site click takes the connected path. The stored
        // server Canada is expected to become the gl=CA country parameter.
        GridViewExampleActivity.vpnconnected = true;
        activity.getSharedPreferences("mfile", Context.MODE_PRIVATE).edit().putString("server", "Canada").commit();
        GridView grid = activity.findViewById(R.id.gridView1);
        // Position 2 is Youtube in the grid order checked in the first test.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Facebook.class.getName(), site.getComponent().getClassName());
        assertEquals("https://www.youtube.com/?gl=CA", site.getStringExtra("url"));
        // The same intent is then fed to the web activity to show that it loads the address it was
        // given.
        Facebook page = Robolectric.buildActivity(Facebook.class, site).setup().get();
        WebView web = page.findViewById(R.id.webView1);
        assertEquals("https://www.youtube.com/?gl=CA", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backShowsExitDialogForRatingAndLeaving() {
        GridViewExampleActivity activity = home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Rating sends a view intent to the store page for this package and dismisses the dialog.
        dialog.findViewById(R.id.rateus).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        assertFalse(dialog.isShowing());

        // Back is pressed again because the rate button closed the first dialog. Exit closes the
        // new dialog and finishes the home screen.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
