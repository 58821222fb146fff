package comic.book.afour.entity;

import comic.book.afour.App;
import comic.book.afour.R;

public class ChannelIdConfig {

    /** The channel the app was built for (R.string.channel). */
    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
