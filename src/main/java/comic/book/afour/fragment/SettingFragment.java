/*
 * Settings screen: init shows a feed ad, sets the top bar title, draws the notice toggle from the
 * state held by TTAdManagerHolder, and shows the record number when AdConfig has one. The toggle
 * is visible only when the channel string resource is vivo, xiaomi or baidu. viewClick is the
 * single click handler for five views. Four of them open the feedback, about, privacy-policy or
 * user-agreement screens, and the toggle flips the stored state and updates its icon.
 */
package comic.book.afour.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.R;
import comic.book.afour.activity.AboutActivity;
import comic.book.afour.activity.FeedbackActivity;
import comic.book.afour.activity.PrivacyActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.ad.TTAdManagerHolder;

public class SettingFragment extends AdFragment {

      @BindView(R.id.topbar)
      QMUITopBarLayout topBar;

      @BindView(R.id.qib_user_notice)
      ImageView qib_user_notice;

      @BindView(R.id.fl)
      FrameLayout fl;

      @BindView(R.id.tvRecordNumber)
      TextView tvRecordNumber;

      @Override
      protected int getLayoutId() {
            return R.layout.fragment_setting_ui;
      }

      @Override
      protected void init() {
            showFeedAd(fl);
            topBar.setTitle("我的");

            // The icon mirrors the stored state: the open image when it is on, the closed image
            // when it is off.
            if (TTAdManagerHolder.getNoticeState()) {
                  qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
            } else {
                  qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
            }
            String channel = getString(R.string.channel);
            // Any other channel value hides the toggle, so only those three builds let the user
            // change the setting.
            if(!"vivo".equals(channel) && !"xiaomi".equals(channel) && !"baidu".equals(channel)){
                  qib_user_notice.setVisibility(View.GONE);
            }else{
                  qib_user_notice.setVisibility(View.VISIBLE);
            }
            // An empty or null record number leaves the layout's own text in place.
            if(!TextUtils.isEmpty(AdConfig.AppRecordNumber)){
                  tvRecordNumber.setText(AdConfig.AppRecordNumber);
            }
      }

      @OnClick({R.id.feedback, R.id.layoutAbout, R.id.layoutPrivacy, R.id.policy, R.id.qib_user_notice})
      public void viewClick(View view) {
            switch (view.getId()) {
                  case R.id.feedback:
                        startActivity(new Intent(getActivity(), FeedbackActivity.class));
                        break;
                  case R.id.layoutAbout:
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                  case R.id.layoutPrivacy:
                        // Both privacy rows go to PrivacyActivity, and a mode constant tells it
                        // whether to show the policy or the user agreement.
                        PrivacyActivity.showRule(getContext(),PrivacyActivity.ShowPolicy);
                        break;
                  case R.id.policy:
                        PrivacyActivity.showRule(getContext(),PrivacyActivity.ShowUserAgreement);
                        break;
                  case R.id.qib_user_notice:
                        // Reads the current state, then writes its opposite and shows a toast;
                        // e.g. when it is on, it turns off and the closed icon is shown.
                        if (TTAdManagerHolder.getNoticeState()) {
                              qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                              TTAdManagerHolder.updateNotice(false);
                              Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                        } else {
                              qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                              TTAdManagerHolder.updateNotice(true);
                              Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                        }
                        break;

            }
      }

}
