/*
 * Hosts the main screen: four bottom tabs bound to a non-swipeable pager of four fragments, plus
 * an ad step at launch. init builds the tabs first, then the pages, and setupWithViewPager ties
 * the tab segment to the pager. Because of that link, tab order and fragment order must match
 * index by index. When AdConfig.adDisable is set, no ad code runs; otherwise a full-screen video
 * ad may load and a banner is placed in bannerView.
 */
package comic.book.afour;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import comic.book.afour.ad.AdActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.ad.AdManager;
import comic.book.afour.base.BaseFragment;
import comic.book.afour.fragment.DubFrament;
import comic.book.afour.fragment.HomeFrament;
import comic.book.afour.fragment.SettingFragment;
import comic.book.afour.fragment.TabFrament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Fragments in tab order (home, voice pack, category, settings); the pager adapter reads this
     * same list.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected void init() {
        // Replaces the window transition with a fade in and fade out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
    }

    private Map<String, Boolean> dialogMap = new HashMap<>();
    /**
     * Banner container whose id comes from the media-picker library's R class; it is filled by
     * showSecondPage_OneBanner.
     */
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;

    private void showDialogAd() {
        // adDisable overrides every other ad setting below.
        if (AdConfig.adDisable) return;
        // Only a vacation value of 2 loads the full-screen video ad; the banner is shown whenever
        // ads are not disabled.
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        showSecondPage_OneBanner(bannerView);
    }

    /**
     * All four tabs come from one shared builder, and each build call uses the builder's current
     * state. The bold typeface, 9sp text size and icon scale set first therefore apply to every
     * tab. Each tab then sets its own drawables and text before it is built.
     */
    private void initTabs() {
        /* 初始化TabSegment */
        QMUITabBuilder builder = tabSegment.tabBuilder();
        Typeface bold = Typeface.DEFAULT_BOLD;
        builder.setTypeface(null, bold);
        builder.setSelectedIconScale(1)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 9), QMUIDisplayHelper.sp2px(this, 9))
                .setDynamicChangeIconColor(false);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("动漫语音包")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("分类")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Makes the segment lay out the tabs that were just added.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new DubFrament());
        mPages.add(new TabFrament());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // Swiping is turned off, so the page changes only when a tab is tapped.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }


    /**
     * FragmentPagerAdapter over a fixed list: getItem returns the same fragment instances each
     * time, and getCount is the list size, which is 4 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
