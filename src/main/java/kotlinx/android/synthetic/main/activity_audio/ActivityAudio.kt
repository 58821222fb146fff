// The view accessors of layout activity_audio, written by hand in place of those that the Kotlin
// Android Extensions plugin generates.
package kotlinx.android.synthetic.main.activity_audio

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import comic.book.afour.R
import comic.book.afour.view.CropView

/**
 * Each accessor calls findViewById on every read and caches nothing. A read only succeeds while
 * the activity's current content holds a view with that id whose class fits the declared type. A
 * missing view fails the non-null type, and a different class fails the cast.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.crop_view: CropView get() = findViewById(R.id.crop_view)
val Activity.bannerView: FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: FrameLayout get() = findViewById(R.id.bannerView2)
val Activity.tv_play: TextView get() = findViewById(R.id.tv_play)
val Activity.tv_crop: TextView get() = findViewById(R.id.tv_crop)
val Activity.tv_all: TextView get() = findViewById(R.id.tv_all)
val Activity.tv_time1: TextView get() = findViewById(R.id.tv_time1)
val Activity.tv_time2: TextView get() = findViewById(R.id.tv_time2)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.sb_music: SeekBar get() = findViewById(R.id.sb_music)
/**
 * qib_play is typed ImageView and qib_save is typed Button, so the layout's own view classes must
 * match these.
 */
val Activity.qib_play: ImageView get() = findViewById(R.id.qib_play)
val Activity.qib_save: Button get() = findViewById(R.id.qib_save)
