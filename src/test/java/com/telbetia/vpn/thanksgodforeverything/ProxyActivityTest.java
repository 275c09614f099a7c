/*
 * Drives the proxy settings screen through Robolectric, starting it the way the launcher would.
 * The tests cover the default state, the input checks on a custom proxy and port, and the
 * automatic mode. Each accepted choice must show a toast, open the home grid and finish this
 * screen.
 */
package com.telbetia.vpn.thanksgodforeverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.telbetia.vpn.thanksgodforeverything.home.GridViewExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    /**
     * Asserts that the manifest's launch intent targets ProxyActivity before building it, so a
     * changed launcher fails here instead of testing the wrong screen. setup() takes the activity
     * through create, start and resume.
     */
    private ProxyActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ProxyActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ProxyActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherOpensSettingsWithDefaultChecked() {
        ProxyActivity activity = start();
        assertTrue(((RadioButton) activity.findViewById(R.id.rbdef)).isChecked());
        assertFalse(activity.findViewById(R.id.etproxy).isEnabled());
    }

    @Test
    public void customChecksProxyAndPortBeforeGoingHome() {
        ProxyActivity activity = start();
        EditText proxy = activity.findViewById(R.id.etproxy);
        EditText port = activity.findViewById(R.id.etport);
        // Choosing custom enables both fields, which stay disabled while the default option is
        // checked.
        activity.findViewById(R.id.rbcustom).performClick();
        assertTrue(proxy.isEnabled() && port.isEnabled());

        // Fifteen letters fail the IP check. A dotted address then fails the port check with 80
        // and again with 99999, and none of the three attempts starts an activity.
        proxy.setText("abcdefghijklmno");
        activity.findViewById(R.id.btenter).performClick();
        assertEquals("Enter Valid Proxy IP", ShadowToast.getTextOfLatestToast());
        proxy.setText("10.0.0.1");
        port.setText("80");
        activity.findViewById(R.id.btenter).performClick();
        assertEquals("Enter Valid Port NO", ShadowToast.getTextOfLatestToast());
        port.setText("99999");
        activity.findViewById(R.id.btenter).performClick();
        assertEquals("Enter Valid Port NO", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With port 12345 the input is accepted, so the update toast shows, the home grid opens
        // and this screen finishes.
        port.setText("12345");
        activity.findViewById(R.id.btenter).performClick();
        assertEquals("Your Settings are Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(GridViewExampleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void automaticDisablesFieldsAndGoesHome() {
        ProxyActivity activity = start();
        // Custom is chosen first so the test can see automatic turn both fields off again.
        activity.findViewById(R.id.rbcustom).performClick();
        activity.findViewById(R.id.rbaut).performClick();
        assertFalse(activity.findViewById(R.id.etproxy).isEnabled());
        assertFalse(activity.findViewById(R.id.etport).isEnabled());
        activity.findViewById(R.id.btenter).performClick();
        assertEquals(" Connection is set to Automatic", ShadowToast.getTextOfLatestToast());
        assertEquals(GridViewExampleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
