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
        if (AdConfig.adDisable || (AdActivity.onlyOneVideo && AdActivity.lastWatchVideo != 0)) {
            fragmentAdClose();
            return;
        }
        AdManager.getInstance().loadVideo(getActivity(), AdConfig.getVideoCodeId(),
                () -> AdActivity.lastWatchVideo = System.currentTimeMillis(), this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
