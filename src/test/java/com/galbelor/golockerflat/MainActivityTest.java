/*
 * Robolectric tests that build MainActivity, click its views and read the next intent the shadow
 * activity recorded. They check the screen labels, the store fallback when the locker package is
 * absent, the launch of an installed locker from both the button and the settings menu, and the
 * homepage link.
 */
package com.galbelor.golockerflat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        // Removes and returns the oldest recorded started intent, so each call consumes one; it
        // returns null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertOpens(String uri, int button) {
        // Compares toUri(0) strings because Intent has no value equality; both sides carry only an
        // action and data.
        assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).toUri(0), click(button).toUri(0));
    }

    @Test
    public void showsTheThemeScreen() {
        assertEquals(activity.getString(R.string.hello_world), text(R.id.textView1));
        assertEquals(activity.getString(R.string.locker), text(R.id.button1));
        assertEquals(activity.getString(R.string.more), text(R.id.button2));
    }

    @Test
    public void lockerMissingOpensItsStorePage() {
        // No resolve entry is registered here, so getLaunchIntentForPackage returns null and
        // openLocker falls back to the store URI.
        assertOpens("market://details?id=" + MainActivity.LOCKER_PACKAGE, R.id.button1);
    }

    @Test
    public void lockerInstalledIsStartedByButtonAndSettings() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MainActivity.LOCKER_PACKAGE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = MainActivity.LOCKER_PACKAGE;
        info.activityInfo.name = "Locker";
        // Registering a MAIN/LAUNCHER entry for the package makes getLaunchIntentForPackage return
        // an intent whose component flattens to package/Locker.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, info);
        String locker = MainActivity.LOCKER_PACKAGE + "/Locker";
        assertEquals(locker, click(R.id.button1).getComponent().flattenToString());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(locker, shadowOf(activity).getNextStartedActivity().getComponent().flattenToString());
    }

    @Test
    public void moreOpensTheHomepage() {
        assertOpens(activity.getString(R.string.homepage), R.id.button2);
    }
}
