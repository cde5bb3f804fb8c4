/*
 * The start: runs the app's launcher activity under Robolectric (the app's host, standing in for
 * a device) with its requests going to the stub shop server, lets the home screen load and prints
 * what the screen shows. Run it with: mvn test -Dtest=StartApp
 */
package shopstub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        server.useAsProxy();
        try {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            for (long end = System.currentTimeMillis() + 20000; ShadowDialog.getLatestDialog().isShowing()
                    && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Menu:");
            ListView menu = activity.findViewById(R.id.lstMenu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                System.out.println("  " + ((TextView) menu.getChildAt(i).findViewById(R.id.lblMessage)).getText());
            }
            System.out.println("Home sections:");
            Map<Integer, String> sections = new TreeMap<>();
            for (int id : new int[] {R.id.verticalviewpager, R.id.verticalviewpager2, R.id.verticalviewpager3, R.id.verticalviewpager4}) {
                VerticalViewPager pager = activity.findViewById(id);
                if (pager.getVisibility() != View.VISIBLE) continue;
                // Scroll to each page as a user does, and give the image loader time to fill it.
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    for (int wait = 0; wait < 40; wait++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        View view = pager.getChildAt(i);
                        int pictures = 0;
                        for (int img : new int[] {R.id.img0, R.id.img1, R.id.img2, R.id.img3}) {
                            if (((ImageView) view.findViewById(img)).getDrawable() != null) pictures++;
                        }
                        sections.put(view.getTop() / pager.getHeight(),
                                ((TextView) view.findViewById(R.id.title)).getText() + ": " + pictures + " pictures");
                    }
                }
            }
            sections.values().forEach(s -> System.out.println("  " + s));
        } finally {
            server.stop();
        }
    }
}
