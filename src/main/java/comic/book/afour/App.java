/*
 * Application subclass that stores itself in a static field when the process starts, then
 * initializes the persistence, swipe-back, HTTP, local database and analytics libraries in order.
 * It also offers helpers that build storage folder paths. getContext returns null until onCreate
 * has run, because the static field is only assigned there. Each external folder helper joins a
 * public external storage directory with the app name, asks FileUtils to create it, and prints the
 * result.
 */
package comic.book.afour;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import comic.book.afour.ad.AdConfig;
import comic.book.afour.util.RxHttpManager;
import comic.book.afour.util.SQLdm;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Holds the running Application; set in onCreate, and read by getContext and getAlbumDir.
     */
    private static  App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers so that dm.openDatabase(context) and any later
        // getContext caller see a non-null instance.
        context = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        SQLdm dm = new SQLdm();
        dm.openDatabase(context);
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here lets classes from
        // secondary dex files load before any initializer needs them.
        MultiDex.install(this);
    }

    /**
     * Returns "<filesDir>/album/" inside internal storage and creates any missing directories; the
     * mkdirs result is not checked, so the path is returned even if creation fails.
     */
    public static String getAlbumDir(){
        String pathAll=context.getFilesDir()+"/album/";
        File file = new File(pathAll);
        if(!file.exists()){
            file.mkdirs();
        }
        return pathAll;
    }

    public String getImgPath() {
        String pathAll = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        boolean isSuccess = FileUtils.createFolder(pathAll);
        System.out.println(isSuccess);
        return pathAll;
    }

    public String getVideoPath() {
        String pathAll = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        boolean isSuccess = FileUtils.createFolder(pathAll);
        System.out.println(isSuccess);
        return pathAll;
    }

    public String getDownloadPath() {
        String pathAll = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        boolean isSuccess = FileUtils.createFolder(pathAll);
        System.out.println(isSuccess);
        return pathAll;
    }

    public String getSystemScreenshotPath(int type) {
        // A type of 1 selects DCIM and any other value selects Pictures; both paths end in
        // "/Screenshots".
        String pathAll = Environment.getExternalStoragePublicDirectory((type == 1) ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + pathAll);
        FileUtils.createFolder(pathAll);
        return pathAll;
    }

    public String getAudioPath() {
        String pathAll = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        boolean isSuccess = FileUtils.createFolder(pathAll);
        System.out.println(isSuccess);
        return pathAll;
    }
}
