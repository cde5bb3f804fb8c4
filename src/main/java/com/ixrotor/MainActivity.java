/*
 * Hosts the app's screens in one container, with a side drawer menu that picks them. Drawer taps
 * reach selectMenuItem, which either shows the login dialog, replaces the whole screen with home,
 * or pushes another fragment on top. fragmentStack mirrors the pushed fragments, so back removes
 * them one at a time. Once the stack is empty, two back presses within two seconds close the
 * activity. The drawer is built in onCreate and rebuilt after login to add the signed-in entry,
 * and the helper listener classes reach back into the package-visible fields.
 */
package com.ixrotor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.tellalio.ixrotor.adapters.MenuAdapter;
import com.tellalio.ixrotor.fragments.AboutTabsFragment;
import com.tellalio.ixrotor.fragments.ArtistListFragment;
import com.tellalio.ixrotor.fragments.ArtistsFragment;
import com.tellalio.ixrotor.fragments.HomeFragment;
import com.tellalio.ixrotor.fragments.LoginDialog;
import com.tellalio.ixrotor.fragments.LoginListener;
import com.tellalio.ixrotor.fragments.NewProductsFragment;
import com.tellalio.ixrotor.fragments.SearchFragment;
import com.tellalio.ixrotor.utils.AppConfig;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.MenuItem;
import com.tellalio.ixrotor.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements LoginListener {

    ListView menuList;
    /**
     * Row last highlighted by MenuItemClickListener, which un-highlights it on the next tap.
     */
    View selectedView;
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private LoginDialog loginDialog;
    /**
     * Set by the first back press on an empty stack and cleared by ExitResetTask after 2000 ms.
     */
    boolean backPressedOnce;
    /**
     * Raw stack of the fragments added by pushFragment, newest on top. replaceFragment clears it
     * and onBackPressed pops it.
     */
    Stack fragmentStack = new Stack<>();

    /**
     * Fills the static AppConfig fields. onCreate calls it first, so they are set before the
     * layout and fragments are created.
     */
    private void initAppConfig() {

        AppConfig.assets = getAssets();
        AppConfig.context = this;
        // Opaque ARGB colour, since the top byte 0xff is full alpha.
        AppConfig.primaryColor = 0xff511908;
        AppConfig.appName = "قلمو";
    }

    /**
     * Maps a drawer position to an action. Position 0 only opens the login dialog and 1 resets to
     * home, and both return early. Positions 2 to 6 build a fragment that is then pushed. Any
     * other value leaves fragment null and only logs an error.
     */
    void selectMenuItem(int position) {

        Fragment fragment = null;
        switch (position) {
            case 0:
                showLoginDialog();
                return;
            case 1:
                replaceFragment(new HomeFragment(this));
                return;
            case 2:
                fragment = new SearchFragment(this);
                break;
            case 3:
                fragment = new NewProductsFragment(this);
                break;
            case 4:
                fragment = new ArtistListFragment(this);
                break;
            // When logged out, the list built by setupDrawer lacks the signed-in entry, and this
            // case falls back to AboutTabsFragment, the same as case 6.
            case 5:
                if (SessionManager.getInstance().loggedIn) {
                    fragment = new ArtistsFragment(this);
                } else {
                    fragment = new AboutTabsFragment();
                }
                break;
            case 6:
                fragment = new AboutTabsFragment();
                break;
        }

        if (fragment != null) {
            pushFragment(fragment);
        } else {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }
    }

    /**
     * Does nothing when a session already exists, so tapping the first entry after login opens no
     * dialog.
     */
    private void showLoginDialog() {

        if (SessionManager.getInstance().loggedIn == false) {

            loginDialog = new LoginDialog(this, this);
            loginDialog.show();
        }
    }

    /**
     * Login callback, reached because the activity passes itself as the listener to LoginDialog.
     * It stores the session and then rebuilds the drawer so the signed-in entry appears.
     */
    @Override
    public void onLoggedIn(int userId, String email) {

        SessionManager.getInstance().setSession(userId, email);
        // runOnUiThread runs the rebuild at once when already on the UI thread and otherwise posts
        // it there. This is needed because setupDrawer touches views.
        this.runOnUiThread(new SetupDrawerTask(this));
        if (loginDialog != null)
            loginDialog.dismiss();
    }

    /**
     * Clears fragmentStack and swaps out everything in the container. After this, back finds an
     * empty stack and goes to the exit prompt.
     */
    public void replaceFragment(Fragment fragment) {

        fragmentStack.removeAllElements();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        transaction.replace(R.id.frame_container, fragment).commit();

        drawerLayout.closeDrawer(menuList);
    }

    /**
     * add keeps the earlier fragments in the container underneath, and the stack records the new
     * one so back can remove it.
     */
    public void pushFragment(Fragment fragment) {

        fragmentStack.add(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        transaction.add(R.id.frame_container, fragment).commit();

        drawerLayout.closeDrawer(menuList);
    }

    /**
     * onBackPressed has already popped the fragment, so the stack removal here finds nothing when
     * called from there. Only the fragment manager removal takes effect.
     */
    public void popFragment(Fragment fragment) {

        fragmentStack.remove(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_out_left,
                R.anim.slide_out_left);
        transaction.remove(fragment).commit();

        drawerLayout.closeDrawer(menuList);
    }

    /**
     * The first press sets the flag, shows a toast and schedules ExitResetTask in 2000 ms. A
     * second press before then runs the default back handling, which finishes the activity because
     * no transaction was added to a back stack.
     */
    public void handleExitPress() {

        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            AppUtils.showToast(this, "برای خروج دوباره بازگشت را بزنید ");
            // new Handler() binds to the current thread's looper, which is the UI thread here.
            new Handler().postDelayed(new ExitResetTask(this), 2000);
        }
    }

    /**
     * Example: home is shown, then Search and New are pushed. Back removes New, then Search, and
     * the third press starts the exit prompt.
     */
    @Override
    public void onBackPressed() {

        Fragment fragment = null;
        if (!fragmentStack.isEmpty())
            fragment = (Fragment) fragmentStack.pop();

        if (fragment != null) {
            popFragment(fragment);
        } else {
            handleExitPress();
        }
    }

    /**
     * Left empty, so any title passed to setTitle is ignored.
     */
    @Override
    public void setTitle(CharSequence title) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments take their data through their constructors, so the fragment manager cannot
        // recreate them: none is restored.
        super.onCreate(null);

        initAppConfig();
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.dlMenu);
        menuList = (ListView) findViewById(R.id.lstMenu);
        menuList.setSelector(R.drawable.list_selector);


        // Touches on the list reset the adapter's selection through MenuTouchListener.
        menuList.setOnTouchListener(createMenuTouchListener());

        View.OnClickListener menuClickListener = createMenuClickListener();

        // Both header views toggle the drawer open or closed.
        findViewById(R.id.ivHead).setOnClickListener(menuClickListener);
        findViewById(R.id.llHead).setOnClickListener(menuClickListener);

        setupDrawer();

        // Home is loaded on every start, a recreation too, since no fragment was restored.
        selectMenuItem(1);
    }

    private View.OnClickListener createMenuClickListener() {

        return new MenuClickListener(this);
    }

    private View.OnTouchListener createMenuTouchListener() {

        return new MenuTouchListener(this);
    }

    /**
     * Each call builds a fresh item list, adapter, item-click listener and toggle. onCreate calls
     * it, and SetupDrawerTask calls it again after login. The list has six entries when logged out
     * and seven when logged in, which moves the last entry from position 5 to 6.
     */
    final void setupDrawer() {

        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("ورود", R.drawable.mnu_user, R.drawable.mnu_user));
        menuItems.add(new MenuItem("خانه", R.drawable.ic_home_def, R.drawable.ic_home));
        menuItems.add(new MenuItem("نگارخانه", R.drawable.ic_people_def, R.drawable.ic_people));
        menuItems.add(new MenuItem("تازه ها", R.drawable.ic_photos_def, R.drawable.ic_photos));
        menuItems.add(new MenuItem("هنرمندان", R.drawable.ic_communities_def, R.drawable.ic_communities));
        if (SessionManager.getInstance().loggedIn) {
            menuItems.add(new MenuItem("نگارخانه من", R.drawable.ic_pages_def, R.drawable.ic_pages));
        }
        menuItems.add(new MenuItem("ارتباط با ما", R.drawable.ic_whats_hot_def, R.drawable.ic_whats_hot));

        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        final MenuAdapter menuAdapter = new MenuAdapter(this, menuItems, this);
        menuList.setAdapter(menuAdapter);

        drawerToggle = new DrawerToggle(this, this, drawerLayout,
                R.drawable.ic_drawer, R.string.app_name, R.string.app_name);
        // Replaces any previous toggle as the drawer's single listener.
        drawerLayout.setDrawerListener(drawerToggle);
    }
}
