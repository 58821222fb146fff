/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra.
 * init sets up the WebView and the title, then calls one of two fetch methods. Both post to the
 * same endpoint, differing in the umengid value, and send the channel id. A 200 reply loads the
 * page from the server, while any other reply or an error loads a bundled asset. After each page
 * finishes loading, two JavaScript calls pass in the company name and the app name, and the loader
 * shown at the start of a fetch is hidden on error or completion.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import comic.book.afour.R;
import comic.book.afour.base.BaseActivity;
import comic.book.afour.entity.ChannelIdConfig;
import comic.book.afour.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    /**
     * Values for the "type" extra; init treats any value other than ShowPolicy as the user
     * agreement.
     */
    public static final int ShowPolicy=0;
    public static final int ShowUserAgreement=1;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * 跳转
     *
     * @param context 上下文
     */
    public static void showRule(Context context,int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // A missing extra falls back to the privacy policy.
        int type=getIntent().getIntExtra("type",ShowPolicy);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the evaluateJavascript calls made after each page load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for every finished page, the server page or the bundled asset, and the
                // returned values are ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if(type==ShowPolicy){
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        }else {
            topBar.setTitle("用户协议");
            getUserRule();
        }

        topBar.addLeftBackImageButton().setOnClickListener((v)->{finish();});
    }

    /**
     * Loads the user agreement; it is the same request as getPolicyInfo except for the umengid
     * value and the fallback asset.
     */
    private void getUserRule() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid","com.gaiaiwo.unoxabm.xnhiu.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: "+model);
                        if(model.getCode()==200){
                            // The server URL is the server_url string, then "m/", then the pageUrl
                            // from the reply.
                            webView.loadUrl(getString(R.string.server_url)+"m/"+model.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        // Errors fall back to the bundled copy and close the loader, because
                        // onComplete does not follow an error.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    /**
     * Loads the privacy policy and falls back to the bundled privacy_policy.html whenever the
     * reply code is not 200 or the request fails.
     */
    private void getPolicyInfo() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.gaiaiwo.unoxabm.xnhiu")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: "+model);
                        if(model.getCode()==200){
                            webView.loadUrl(getString(R.string.server_url)+"m/"+model.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }
}
