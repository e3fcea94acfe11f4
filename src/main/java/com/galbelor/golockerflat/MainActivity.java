/*
 * Shows a screen with two buttons. The first button and the settings menu item both call
 * openLocker, which starts the app named by LOCKER_PACKAGE when it is installed and otherwise
 * opens that package's store details page. The second button opens the homepage string resource
 * with a VIEW intent.
 */
package com.galbelor.golockerflat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity extends Activity {
    /**
     * The tests also read this value to build the launch and store intents they expect.
     */
    static final String LOCKER_PACKAGE = "com.jiubang.goscreenlock";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLocker();
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.homepage))));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            openLocker();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void openLocker() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(LOCKER_PACKAGE);
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, so the store details URI is used instead.
        if (intent == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + LOCKER_PACKAGE));
        startActivity(intent);
    }
}
