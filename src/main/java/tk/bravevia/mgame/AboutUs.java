/*
 * Shows a static about screen. Its return button closes the screen with a slide animation, and
 * each of its three rows opens a fixed web page in whatever app handles a view intent. All the
 * wiring happens in onCreate, and the activity keeps no other state.
 */
package tk.bravevia.mgame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AboutUs extends Activity {
    Button return_us_about;
    RelativeLayout bt_goto_16chage;
    RelativeLayout bt_goto_2048;
    LinearLayout bt_goto_boke;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usabout);
        bt_goto_boke = (LinearLayout) findViewById(R.id.bt_goto_boke);
        bt_goto_16chage = (RelativeLayout) findViewById(R.id.bt_goto_16chage);
        bt_goto_2048 = (RelativeLayout) findViewById(R.id.bt_goto_2048);
        return_us_about = (Button) findViewById(R.id.return_us_about);
        // overridePendingTransition is called right after finish so the given animations replace
        // the default exit transition.
        return_us_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AboutUs.this.finish();//结束当前activity
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        // ACTION_VIEW with an http URI lets the system choose a browser. startActivity throws
        // ActivityNotFoundException if no app can handle it.
        bt_goto_boke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Uri uri = Uri.parse("http://blog.example/articles.html");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        // Same pattern as the row above, with a different fixed page.
        bt_goto_16chage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Uri uri = Uri.parse("http://apps.example/detail/1");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        bt_goto_2048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Uri uri = Uri.parse("http://blog.example/post-2048.html");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
    }
}
