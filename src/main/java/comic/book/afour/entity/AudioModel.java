/*
 * Builds the fixed lists of voice packs shown in the voice-pack tabs. Each getter builds a new
 * list. pack() joins the server address from R.string.server_url with the audio number to form the
 * mp3 address, and list() copies the packs into a mutable ArrayList. Numbers are reused, so packs
 * with different titles can play the same audio; getMusic() uses 1 and 3 twice each.
 */
package comic.book.afour.entity;

import comic.book.afour.App;
import comic.book.afour.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A voice pack: its cover, title, kind (title2) and the address of its audio on the server.
 */
public class AudioModel implements Serializable {
    /**
     * Serializable lets a whole pack travel as one extra in a Bundle.
     */
    public String img;
    public String title;
    public String title2;
    public String url;

    public AudioModel(String img, String title, String title2, String url) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.url = url;
    }

    /** voice is the number of the audio file on the server, 1 to 4. */
    private static AudioModel pack(String title, String title2, int voice) {
        String server = App.getContext().getString(R.string.server_url);
        // For example, voice 2 gives server + "audio/voice2.mp3", so server_url must end with a
        // slash for the path to join correctly.
        return new AudioModel("https://example.com/voice/" + voice + ".png", title, title2, server + "audio/voice" + voice + ".mp3");
    }

    private static List<AudioModel> list(AudioModel... packs) {
        // Copied into an ArrayList so callers can add or remove items, which the fixed-size
        // Arrays.asList view does not allow.
        return new ArrayList<>(Arrays.asList(packs));
    }

    /** The voice-pack tab's grid. */
    public static List<AudioModel> getMusic() {
        return list(pack("元气早安", "少女音", 1), pack("欢迎回家", "温柔音", 2),
                pack("守护之约", "少年音", 3), pack("晚安好梦", "治愈音", 4),
                pack("加油打气", "元气音", 1), pack("别担心", "御姐音", 3));
    }

    /** 热门 */
    public static List<AudioModel> getMusic1() {
        return list(pack("早上好呀", "少女音", 1), pack("我在等你", "温柔音", 2), pack("有我在", "少年音", 3));
    }

    /** 精选 */
    public static List<AudioModel> getMusic2() {
        return list(pack("晚安问候", "治愈音", 4), pack("今天也要加油", "元气音", 1), pack("欢迎回来", "御姐音", 2));
    }

    /** 日漫 */
    public static List<AudioModel> getMusic3() {
        return list(pack("守护台词", "热血音", 3), pack("告别台词", "清冷音", 4), pack("出发台词", "少年音", 1));
    }

    /** 最新 */
    public static List<AudioModel> getMusic4() {
        return list(pack("新的一天", "少女音", 1), pack("陪伴", "温柔音", 2), pack("好梦", "治愈音", 4));
    }
}
