/*
 * Starts the app: unless it was only brought back to the front, it asks the server for this
 * channel's ad settings, stores them in AdConfig's static fields, and then leads to MainActivity
 * either directly or after a splash ad. init calls queryAdIdByPackage, whose observer retries
 * failed requests and then calls showMain. showMain waits 500 ms, then either navigates at once or
 * starts the analytics and ad SDKs and, on success, calls loadSplashAd. The order matters because
 * showMain and loadSplashAd read the AdConfig values that onNext writes, and the paths end in
 * goToMainActivity, which starts MainActivity and finishes this activity.
 */
package comic.book.afour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import comic.book.afour.App;
import comic.book.afour.MainActivity;
import comic.book.afour.R;
import comic.book.afour.ad.AdActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.ad.TTAdManagerHolder;
import comic.book.afour.ad.UIUtils;
import comic.book.afour.base.BaseActivity;
import comic.book.afour.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Container the splash ad is drawn into; it is made visible only once an ad has rendered, and
     * goToMainActivity empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shows AdConfig.AppRecordNumber, and only when that value is not empty.
     */
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    /**
     * Passed to the ad SDK's loadSplashAd as its timeout argument.
     */
    private static final int AD_TIME_OUT = 3500;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content view is set, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void init() {
        //应用已在运行、本页被带到前台时，直接结束当前Activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These static AdActivity fields are reset on each launch that gets past the check above,
        // before the config request starts.
        AdActivity.lastWatchVideo=0;
        AdActivity.lastShowDialog=0;
        AdActivity.onlyOneVideo=true;
        queryAdIdByPackage();
    }
    /**
     * Reads AdConfig.UmengId, which onNext may have replaced with the server's value, so it has to
     * run after the config request; showMain calls it only when ads are enabled.
     */
    private void initUmeng() {
        UMConfigure.init(this,AdConfig.UmengId,getString(R.string.channel),UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * Passing 0 for both animations removes the transition, so every finish of this activity,
     * including the one in goToMainActivity, closes without animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
    private int loadCount=1;//请求失败时重新查询的计数
    /**
     * Shows the record number, decides whether ads can run, then after 500 ms either opens the
     * main page or initialises the SDKs; it is reached from both onNext and the final onError.
     */
    private void showMain() {
        if(!TextUtils.isEmpty(AdConfig.AppRecordNumber)){
            tvRecordNumber.setText(AdConfig.AppRecordNumber);
        }
        // A blank splash code id forces adDisable on, so the delayed step below goes straight to
        // the main page.
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId()))
            AdConfig.adDisable=true;

        // The Handler is created on the thread running showMain, which is the main thread because
        // the observer callbacks are delivered there, so the delayed block runs on the main thread
        // too.
        new Handler().postDelayed(()->{
            if (AdConfig.adDisable) {//无广告,直接主页
                goToMainActivity();
            } else {
                initUmeng();
                Log.i("广告TAG","开始初始化");
                TTAdManagerHolder.init(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        // When the server asked for no splash, the app goes straight to the main
                        // page with the SDK still initialised.
                        if(AdConfig.isShowSplashAd){
                            loadSplashAd();
                        }else {
                            // The start of MainActivity and the finish are posted with
                            // runOnUiThread, so they run on the main thread whichever thread
                            // delivers the SDK callback.
                            runOnUiThread(()->{
                                goToMainActivity();
                            });
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        Log.i("广告TAG","初始化失败");
                        // A failed SDK start marks ads off in AdConfig before leaving, so later
                        // reads of adDisable see it as off.
                        AdConfig.adDisable=true;
                        runOnUiThread(()->{
                            goToMainActivity();
                        });
                    }
                });
            }
        },500);
    }

    /**
     * Posts the package name, built from a fixed prefix plus the channel string, and maps the
     * reply to AdConfigModel; RxLife.toMain delivers the callbacks on the main thread and ties the
     * request to this activity's lifecycle.
     */
    private void queryAdIdByPackage(){
        RxHttp.postForm("api/queryAdIdByPackage")
                .add("packageName","com.gaiaiwo.unoxabm.xnhiu."+ App.getContext().getString(R.string.channel))
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // loadCount starts at 1: a first error makes it 2 and retries, a second
                        // makes it 3 and retries, and a third sees 3 > 2 and calls showMain, so at
                        // most three requests are sent and AdConfig keeps whatever it held before.
                        if(loadCount>2){
                            showMain();
                        }else {
                            loadCount++;
                            queryAdIdByPackage();
                        }
                    }
                    @Override
                    public void onNext(AdConfigModel model) {
                        // Only a code of 200 together with status 1 copies the server's ad ids;
                        // any other reply leaves them unchanged.
                        if (model.getCode()==200&&1==model.getStatus()){
                            AdConfig.setAdAppId(model.getAdAppId());
                            AdConfig.setSplashCodeId(model.getSplashCodeId());
                            AdConfig.setVideoCodeId(model.getVideoCodeId());
                            AdConfig.setDialogCodeId(model.getDialogCodeId());
                            AdConfig.setBannerCodeId(model.getBannerCodeId());
                            AdConfig.setFeedCodeId(model.getFeedCodeId());
                            AdConfig.setBannerCodeId_600x150(model.getBannerCodeId_600x150());
                            AdConfig.setSplashCodeId_other(model.getSplashCodeId_other());

                            // Each listed channel turns ads off when its own field equals "1.9",
                            // ignoring case, and on otherwise; a channel string that is not listed
                            // leaves adDisable as it was.
                            switch (App.getContext().getString(R.string.channel)){
                                case "baidu":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getBaidu());
                                    break;
                                case "oppo":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getOppo());
                                    break;
                                case "vivo":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getVivo());
                                    break;
                                case "honor":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getHonor());
                                    break;
                                case "huawei":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getHuawei());
                                    break;
                                case "tecent":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getTencent());
                                    break;
                                case "xiaomi":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getXiaomi());
                                    break;
                                case "three":
                                    AdConfig.adDisable="1.9".equalsIgnoreCase(model.getThree());
                                    break;
                            }
                            // Checked after the switch, so a closeAd of 1 overrides a channel that
                            // the switch would have enabled.
                            if (model.getCloseAd()==1){
                                AdConfig.adDisable=true;
                            }
                            AdConfig.vacation=model.getVacation();
                            AdConfig.adMode=model.getAdMode();
                            // A value of 1 turns the splash ad off; any other value, including 0,
                            // turns it on.
                            AdConfig.isShowSplashAd=model.getIsShowSplashAd()!=1;
                            // A server id replaces the current UmengId only if it is longer than 5
                            // characters; a null, short or empty id keeps the existing value.
                            if(model.getUmengId()!=null&&model.getUmengId().length()>5){
                                AdConfig.UmengId=model.getUmengId();
                            }
                            if(!TextUtils.isEmpty(model.getRecordNumber())){
                                AdConfig.AppRecordNumber=model.getRecordNumber();
                            }
                        }else {
                            // On a rejected reply the ids stay as they were, and only closeAd
                            // decides: 1 disables ads, any other value enables them.
                            AdConfig.adDisable=1==model.getCloseAd();
                        }
                        // Called for both branches, so the launch goes on even after a rejected
                        // reply.
                        showMain();
                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        // The express view size is given in dp and the image size in pixels; the dp height is
        // converted from the pixel height, while the dp width comes straight from UIUtils.
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float widthDp=UIUtils.getScreenWidthDp(this);
        float heightDp=UIUtils.px2dip(this,height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(widthDp,heightDp )
                .setImageAcceptedSize(width,height )
                .build();

        TTAdManagerHolder.get().createAdNative(this).loadSplashAd( adSlot,new TTAdNative.CSJSplashAdListener() {

            // Nothing is shown on load; the view is added only after onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {}

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns here without navigating.
                if (csjSplashAd == null) {
                    return;
                }
                // The container becomes visible only now, before the ad view is placed into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView( mSplashContainer );
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Closing the ad is the normal way out of a shown splash.
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMainActivity();
            }

        },AD_TIME_OUT);
    }
    /**
     * 进入主页
     */
    final void goToMainActivity() {
        // Reached from several callbacks (SDK init, load failure, render failure and ad close);
        // the container's views are removed before finishing, with a guard for a null container.
        Intent intent = new Intent( LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if(mSplashContainer!=null){
            mSplashContainer.removeAllViews();
        }

        this.finish();
    }
}
