/*
 * Plain data object with private fields and getters only, no setters or constructor, so its values
 * can only be set by something that writes the fields directly, such as a JSON parser. closeAd and
 * isShowSplashAd arrive as ints, while AdConfig keeps adDisable and isShowSplashAd as booleans, so
 * whatever copies them across must convert them. Each string code id has a matching setter in
 * AdConfig.
 */
package comic.book.afour.entity;

/**
 * The server's answer to api/queryAdIdByPackage: the ad settings for this package and channel.
 * The channel fields hold the app version for which that channel's ads are off.
 */
public class AdConfigModel {
    private int code;
    private int status;
    /**
     * An int flag here; the field AdManager actually checks is the boolean AdConfig.adDisable.
     */
    private int closeAd;
    private int vacation;
    private int adMode;
    private int isShowSplashAd;
    /**
     * Each id is null when nothing writes it, which AdManager treats as no ad for that slot once
     * copied into AdConfig.
     */
    private String adAppId;
    private String splashCodeId;
    private String videoCodeId;
    private String dialogCodeId;
    private String bannerCodeId;
    private String feedCodeId;
    private String bannerCodeId_600x150;
    private String splashCodeId_other;
    /**
     * The channel fields are strings and stay null when the answer leaves them out.
     */
    private String baidu;
    private String oppo;
    private String vivo;
    private String honor;
    private String huawei;
    private String tencent;
    private String xiaomi;
    private String three;
    /**
     * umengId and recordNumber have static counterparts in AdConfig, UmengId and AppRecordNumber.
     */
    private String umengId;
    private String recordNumber;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public int getAdMode() {
        return adMode;
    }

    public int getIsShowSplashAd() {
        return isShowSplashAd;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashCodeId() {
        return splashCodeId;
    }

    public String getVideoCodeId() {
        return videoCodeId;
    }

    public String getDialogCodeId() {
        return dialogCodeId;
    }

    public String getBannerCodeId() {
        return bannerCodeId;
    }

    public String getFeedCodeId() {
        return feedCodeId;
    }

    public String getBannerCodeId_600x150() {
        return bannerCodeId_600x150;
    }

    public String getSplashCodeId_other() {
        return splashCodeId_other;
    }

    public String getBaidu() {
        return baidu;
    }

    public String getOppo() {
        return oppo;
    }

    public String getVivo() {
        return vivo;
    }

    public String getHonor() {
        return honor;
    }

    public String getHuawei() {
        return huawei;
    }

    public String getTencent() {
        return tencent;
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public String getThree() {
        return three;
    }

    public String getUmengId() {
        return umengId;
    }

    public String getRecordNumber() {
        return recordNumber;
    }
}
