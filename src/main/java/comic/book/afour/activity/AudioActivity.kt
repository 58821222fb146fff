/*
 * Plays an audio file passed in as an AudioModel and lets the user choose a start and end range on
 * a CropView. It then exports that range to mp3 with RxFFmpeg. Pressing play starts the
 * MediaPlayer and a 50 ms scheduled task. That task posts to a main-looper Handler, which moves
 * the seek bar and stops at the range end. CropView callbacks set mStartTime and mEndTime, which
 * the handler, the seek bar and the export command all read. Saving checks the range length,
 * requests storage permission and shows a video ad; the export itself runs only from
 * adCloseCallBack.
 */
package comic.book.afour.activity

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.utils.MediaUtils
import com.quexin.pickmedialib.utils.permission.MyPermissionsUtils

import comic.book.afour.App
import comic.book.afour.R
import comic.book.afour.ad.AdActivity
import comic.book.afour.entity.AudioModel
import comic.book.afour.view.CropView

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_audio.*
import org.jetbrains.anko.startActivity

class AudioActivity : AdActivity(), CropView.Listener {

    private val mMediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Start and end of the selected range, in milliseconds of the track; the seek bar works in
     * offsets from mStartTime.
     */
    private var mStartTime = 0
    private var mEndTime = 0
    /**
     * Playback position saved in onPause and restored in onResume; it stays 0 if the activity was
     * never paused while playing.
     */
    private var mMsec = 0
    private var mIsTrackingTouch = false
    /**
     * Set once the prepared listener has filled the labels, so that setup is not repeated.
     */
    private var mIsPrepared = false
    private var mIsStartScheduled = false
    /**
     * Kept so onDestroy can dispose an export that is still running.
     */
    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_audio
    }

    override fun init() {
        topBar.setTitle("配音")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // Without a model the activity closes before initMusic, which would otherwise read the
        // uninitialised lateinit mMediaModel.
        intent.getSerializableExtra(paramsModel)?.let {
            mMediaModel = it as AudioModel
        } ?: let {
            finish()
            return
        }
        initMusic()
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            if (it.getChildAt(0) is SwipeBackLayout) {
                (it.getChildAt(0) as SwipeBackLayout)
                    .setEnableSwipeBack(false)
            }
        }
        crop_view.setCropMusicResource(R.mipmap.icon_wave)
        // refreshView is posted so it runs after the current init pass, once the view has been
        // attached and laid out.
        crop_view.post {
            crop_view.refreshView()
        }
        showSecondPageAd_TwoBanner(bannerView,bannerView2)
    }

    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Ticks are skipped while the seek bar is dragged, so the drag isn't overwritten
                // by playback position, and once the schedule has stopped, so a tick still queued
                // neither rewinds a paused player nor reaches a released one.
                if (mIsTrackingTouch || !mIsStartScheduled) {
                    return
                }
                val position: Int = mMediaPlayer.currentPosition
                // Playback is confined to the selected range. Once the position reaches mEndTime,
                // or playback has stopped, the player pauses, rewinds to mStartTime, the bar
                // returns to 0 and the ticks stop until play is pressed again.
                if (mMediaPlayer.isPlaying && position < mEndTime) {
                    tv_play.text = "播放：" + MediaUtils.updateTime3(position)
                    // Progress is an offset from the range start, e.g. start 5000 and position
                    // 7300 give progress 2300.
                    sb_music.progress = position - mStartTime
                } else {
                    if (mMediaPlayer.isPlaying) {
                        mMediaPlayer.pause()
                    }
                    mMediaPlayer.seekTo(mStartTime)
                    qib_play.setImageResource(R.mipmap.ic_play)
                    tv_play.text = "播放：" + MediaUtils.updateTime3(mStartTime)
                    sb_music.progress = 0
                    stopSchedule(false)
                }
            }
        }
    /**
     * Loads the model's url into the player synchronously and wires the play button, seek bar and
     * save button; init calls it before the CropView is set up.
     */
    private fun initMusic() {
        mMediaPlayer.reset()
        mMediaPlayer.setDataSource(mMediaModel.url)
        mMediaPlayer.isLooping = false
        mMediaPlayer.prepare()
        mMediaPlayer.setOnPreparedListener { mp ->
            if (!mIsPrepared) {
                val duration: String = MediaUtils.updateTime3(mp.duration)
                tv_crop.text = "已选：$duration"
                tv_play.text = "播放：00:00:00"
                tv_all.text = "全部：$duration"
                tv_time1.text = "00:00:00"
                tv_time2.text = duration
                sb_music.max = mp.duration
                sb_music.progress = 0
                // The crop view is given the full track length, so its range can cover the whole
                // file.
                crop_view.setListener(mMediaPlayer.duration, this)
                mEndTime = mp.duration
                mIsPrepared = true
            }
        }
        mMediaPlayer.setOnCompletionListener { mp -> qib_play.setImageResource(R.mipmap.ic_play) }
        tv_title.text = mMediaModel.title
        // Toggles play and pause. The tick schedule runs only while playing, and the handler ends
        // it at the range end.
        qib_play.setOnClickListener {
            if (mMediaPlayer.isPlaying) {
                qib_play.setImageResource(R.mipmap.ic_play)
                mMediaPlayer.pause()
                stopSchedule(false)
            } else {
                qib_play.setImageResource(R.mipmap.ic_pause)
                mMediaPlayer.start()
                startSchedule()
            }
        }
        sb_music.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows the offset within the range, not the absolute track position.
                tv_time1.text = MediaUtils.updateTime3(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = false
                // Converts the bar's offset back into an absolute position, e.g. start 4000 plus
                // progress 1500 seeks to 5500.
                mMediaPlayer.seekTo(mStartTime + sb_music.progress)
            }
        })
        qib_save.setOnClickListener {
             // Ranges shorter than 1000 ms are refused before any permission request or ad.
             if (mEndTime - mStartTime < 1000) {
                 showNormalTip(topBar, "裁剪时长最短1秒钟")
             }else{
                 MyPermissionsUtils.requestPermissionsTurn(
                     activity,
                     "用于保存音频文件",
                     object : MyPermissionsUtils.HavePermissionListener {
                         override fun havePermission() {
                             // The export does not run here; save is called from adCloseCallBack
                             // once the ad closes.
                             showVideoAd()
                         }
                     },
                     Manifest.permission.MANAGE_EXTERNAL_STORAGE
                 )
             }
        }
    }

    private var mScheduled: ScheduledThreadPoolExecutor? = null
    /**
     * Repeated calls while ticks are running do nothing, so only one executor schedules ticks at a
     * time.
     */
    private fun startSchedule() {
        if (!mIsStartScheduled) {
            mIsStartScheduled = true
            stopSchedule(false)
            mIsStartScheduled = true
            // stopSchedule only acts while the flag is true, so it must be set first. stopSchedule
            // then creates the executor used here and clears the flag, which is set again so that
            // a pause or destroy shuts this executor down. Without that, mScheduled would still be
            // null on the first call.
            mScheduled!!.scheduleAtFixedRate(
                { mHandler.sendEmptyMessage(0) }, 0, 50, TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Does nothing when no schedule is running. With isDestroy true, no replacement executor is
     * made and mScheduled stays null.
     */
    private fun stopSchedule(isDestroy: Boolean) {
        if (mIsStartScheduled) {
            mIsStartScheduled = false
            try {
                if (mScheduled != null) {
                    mScheduled!!.shutdown()
                    mScheduled = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // A fresh executor is needed for the next start unless the activity is going away
                if (!isDestroy) {
                    mScheduled = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }


    /**
     * Called by CropView when the range handles change. The player seeks only when the start
     * moves, so dragging only the end handle leaves playback where it is.
     */
    override fun onUpdateTime(startTime: Int, endTime: Int) {
        if (mStartTime != startTime) {
            mStartTime = startTime
            mMediaPlayer.seekTo(startTime)
        }
        if (mEndTime != endTime) {
            mEndTime = endTime
        }
        tv_time2.text = MediaUtils.updateTime3(mEndTime - mStartTime)
        tv_crop.text = "已选：" + tv_time2.text
        tv_play.text = "播放：" + MediaUtils.updateTime3(mStartTime)
        // The bar spans only the range, e.g. 4000 to 12000 gives max 8000.
        sb_music.max = mEndTime - mStartTime
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // save is posted, so the export starts after this callback has returned.
        topBar.post {
            save()
        }
    }

    private fun save() {
        showLoadingC("正在导出")
        // A random file name part keeps repeated exports of the same title from sharing a path.
        val savePath: String = App.getContext().audioPath + '/' + mMediaModel.title + FileUtils.getRandomFileName() + ".mp3"
        val rxFFmpegCommandList = RxFFmpegCommandList()
        rxFFmpegCommandList.append("-i")
        rxFFmpegCommandList.append(mMediaModel.url)
        rxFFmpegCommandList.append("-ss")
        // Start and length are cut to whole seconds by integer division. Start 4500 and end 10700
        // give -ss 4 and -t 6, so the file covers 4 s to 10 s.
        rxFFmpegCommandList.append((mStartTime / 1000).toString())
        rxFFmpegCommandList.append("-t")
        rxFFmpegCommandList.append(((mEndTime - mStartTime) / 1000).toString())
        // -vn drops any video stream, and -acodec mp3 encodes the audio as mp3.
        rxFFmpegCommandList.append("-vn")
        rxFFmpegCommandList.append("-acodec")
        rxFFmpegCommandList.append("mp3")
        rxFFmpegCommandList.append(savePath)
        mRxFFmpegSubscriber =
            object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    hideLoading()
                    MediaUtils.refreshSystemMedia(mContext,savePath)
                    // The dialog shows the path without the shared storage prefix; a path outside
                    // that prefix is shown as an empty string.
                    val path = if(savePath.contains("/storage/emulated/0/")){
                        savePath.replace("/storage/emulated/0/","")
                    }else{
                        ""
                    }
                    QMUIDialog.MessageDialogBuilder(activity)
                        .setMessage("已保存，保存路径：${path}")
                        .addAction("OK") { dialog, index ->
                            finish()
                            dialog.dismiss()
                        }.show()
                    Log.d("89757", "onFinish: $savePath")
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    println("Audio-progress: $progress")
                }

                override fun onCancel() {
                    println("Audio-onCancel")
                }

                // A failed export only hides the loading view and shows a tip; the activity stays
                // open.
                override fun onError(message: String?) {
                    hideLoading()
                    showErrorTip(topBar,"音频有误或已被处理过！")
                }
            }
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(rxFFmpegCommandList.build())
            .subscribe(mRxFFmpegSubscriber)
    }

    private lateinit var mMediaModel : AudioModel

    override fun onResume() {
        super.onResume()
        mMediaPlayer.seekTo(mMsec)
    }

    /**
     * Only the position is saved here. The tick schedule keeps running, so the next tick sees the
     * player stopped and rewinds to mStartTime; onResume then seeks back to mMsec.
     */
    override fun onPause() {
        if (mMediaPlayer.isPlaying) {
            qib_play.setImageResource(R.mipmap.ic_play)
            mMsec = mMediaPlayer.currentPosition
            mMediaPlayer.pause()
        }
        super.onPause()
    }

    /**
     * Stops the ticks without creating a new executor, releases the player and disposes any
     * running export.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSchedule(true)
        mMediaPlayer.release()
        mRxFFmpegSubscriber?.dispose()
    }

    companion object {
        private const val paramsModel = "model"

        /**
         * Does nothing for a null context; the model is passed as a serializable extra under the
         * key read in init.
         */
        fun show(context: Context?, model: AudioModel) {
            context?.startActivity<AudioActivity>(paramsModel to model)
        }
    }
}
