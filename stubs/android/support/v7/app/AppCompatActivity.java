// Stand-in for appcompat-v7's AppCompatActivity: a support-v4 FragmentActivity, which gives the
// getSupportFragmentManager() its callers use. (appcompat is served only as an AAR.)
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
