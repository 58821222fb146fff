package comic.book.afour.ad;

import android.widget.FrameLayout;

import comic.book.afour.base.BaseFragment;

/**
 * A tab with ads. showVideoAd() always ends in fragmentAdClose(), where the tab opens its target.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(FrameLayout container) {
        AdManager.getInstance().loadExpressAd(getActivity(), AdConfig.getFeedCodeId(), container, false);
    }

    protected void showVideoAd() {
        AdManager.getInstance().showVideoAd(getActivity(), this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
