/*
 * Drives the home screen, which shows up to four product sections loaded one at a time from the
 * shop search service. onCreateView resets the section table, shows a wait dialog and starts the
 * first request. HomeResponseCallback stores each reply's products in the current section,
 * advances categoryIndex, and then either requests the next section or posts showCategories to the
 * UI thread. showCategories picks the pager layout that matches how many sections came back
 * non-empty and installs a SectionPagerAdapter built from this fragment.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.HomeSection;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.WaitDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.Hashtable;
import java.util.Vector;

@SuppressLint({"ValidFragment"})
public class HomeFragment extends Fragment {
    MainActivity activity;
    // Section being requested; starts at 0 when the fragment is constructed and only
    // HomeResponseCallback advances it, one step per reply.
    int categoryIndex = 0;
    // Sections keyed "ct0" to "ct3"; its size tells the callback when the last section has been
    // requested.
    Hashtable<String, HomeSection> categories = new Hashtable<>();
    protected DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    // Keys of the sections that got at least one product, in request order; its size picks the
    // pager layout.
    Vector<String> loadedCategories = new Vector<>();
    WaitDialog loadingDialog;
    private View rootView;
    private VerticalViewPager viewPager;

    public HomeFragment(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Asks for four items starting at index 0 using the current section's filter. The key is built
    // from categoryIndex, so the table must hold that key, otherwise the lookup yields null before
    // .filter is read.
    final void loadCategory() {
        Vector vector = new Vector();
        vector.addElement(new NameValuePair("index", "0"));
        vector.addElement(new NameValuePair("number", "4"));
        vector.addElement(new NameValuePair("filter", this.categories.get("ct" + this.categoryIndex).filter));
        new HttpRequestThread(AppUtils.shopSearchUrl, "req=" + AppUtils.base64Encode(AppUtils.buildJson(vector)), 1, createCategoryCallback(), null).start();
    }

    private ResponseCallback createCategoryCallback() {
        return new HomeResponseCallback(this);
    }

    final void showCategories() {
        this.rootView.findViewById(R.id.verticalviewpager).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.verticalviewpager2).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.verticalviewpager3).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.verticalviewpager4).setVisibility(View.GONE);
        // One pager layout per number of non-empty sections
        int size = this.loadedCategories.size();
        // Zero or one non-empty section both use the first pager; for example, if ct2 came back
        // empty, three keys remain and verticalviewpager3 is shown.
        if (size <= 1) {
            this.viewPager = (VerticalViewPager) this.rootView.findViewById(R.id.verticalviewpager);
        } else if (size == 2) {
            this.viewPager = (VerticalViewPager) this.rootView.findViewById(R.id.verticalviewpager2);
        } else if (size == 3) {
            this.viewPager = (VerticalViewPager) this.rootView.findViewById(R.id.verticalviewpager3);
        } else if (size == 4) {
            this.viewPager = (VerticalViewPager) this.rootView.findViewById(R.id.verticalviewpager4);
        }
        this.viewPager.setVisibility(View.VISIBLE);
        // The wait dialog shown in onCreateView is closed here on success, or by HomeErrorRunnable
        // on failure.
        this.loadingDialog.dismiss();
        SectionPagerAdapter sectionPagerAdapter = new SectionPagerAdapter(this, getChildFragmentManager());
        this.viewPager.setAdapter(sectionPagerAdapter);
        sectionPagerAdapter.notifyDataSetChanged();
    }

    private View.OnTouchListener createTouchListener() {
        return new ItemTouchListener(this);
    }

    private void loadData(View view) {
        loadCategory();
    }

    // Walks the view tree depth first, giving every view the same tag and a new ItemTouchListener;
    // view groups get HomeGroupClickListener and leaf views get HomeItemClickListener.
    void tagViewTree(ViewGroup viewGroup, Object obj) {
        int childCount = viewGroup.getChildCount();
        viewGroup.setTag(obj);
        viewGroup.setOnTouchListener(createTouchListener());
        viewGroup.setOnClickListener(new HomeGroupClickListener(this));
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (ViewGroup.class.isAssignableFrom(childAt.getClass())) {
                tagViewTree((ViewGroup) childAt, obj);
            } else {
                childAt.setTag(obj);
                childAt.setOnTouchListener(createTouchListener());
                childAt.setOnClickListener(new HomeItemClickListener(this));
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The LIFO queue loads the most recently requested images first; file names in the disk
        // cache are MD5 hashes of the image URI.
        this.imageLoader.init(new ImageLoaderConfiguration.Builder(getActivity()).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build());
        // Cleared so that creating the view again does not stack sections or keys from an earlier
        // load.
        this.categories.clear();
        this.loadedCategories.removeAllElements();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.box_background).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Insertion order here does not set the request order; keys are rebuilt from the index, so
        // sections are requested as ct0, ct1, ct2, ct3.
        this.categories.put("ct0", new HomeSection("ویژه", "special"));
        this.categories.put("ct1", new HomeSection("حراج ها", "sale"));
        this.categories.put("ct2", new HomeSection("علاقه مندی ها", "followed"));
        this.categories.put("ct3", new HomeSection("تازه ها", "new"));
        this.rootView = inflater.inflate(R.layout.fragment_home, null);
        this.rootView.findViewById(R.id.rlContent).setOnClickListener(new HomeRootClickListener(this));
        this.loadingDialog = new WaitDialog(getActivity());
        this.loadingDialog.show();
        loadData(this.rootView);
        return this.rootView;
    }
}
