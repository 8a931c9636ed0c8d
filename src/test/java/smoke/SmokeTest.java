package smoke;
import static org.junit.Assert.*;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void starts() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    assertEquals("儿童学汉语", a.getString(com.melvebex.chengyu.jielong.R.string.app_name));
  }
}
