/*
 * Plays one video full screen from a URI or file path passed in the starting intent, with a
 * tap-to-show play/pause icon, a seek bar and a total-time label. The int field state drives the
 * flow: it starts at VideoState.要求播放, and the prepared callback either starts playback or moves it
 * to 准备. After that, the icon click, completion and onPause callbacks move it among 播放中, 暂停 and
 * 结束. While playing, a background thread running runnable copies the playback position into the
 * seek bar every 500 ms and ends once the video stops, so each start or resume launches a new one.
 * Messages with what 1 hide the icon through onHandlerMessage.
 */
package com.ixtetro.absf.activity.school;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.VideoState;

public class VideoAty extends BaseActivity {


    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_download)
    TextView tv_download;

    @BindView(R.id.videoplayer)
    VideoView vv_video;
    @BindView(R.id.iv_video_state)
    ImageView iv_video_state;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.title_toolbar)
    RelativeLayout title_toolbar;
    @BindView(R.id.tv_send)
    TextView tv_send;

    public static final String INTENT_FROM_CHECK_VIDEO = "";//检查视频
    public static final String INTENT_VIDEO_URI = "INTENT_VIDEO_URI";//用于获取视频路径
    public static final String INTENT_VIDEO_PATH = "INTENT_VIDEO_PATH";//用于获取视频路径
    /**
     * Only the presence of this extra is checked, never its value.
     */
    public static final String INTENT_IS_DOWNLOAD = "INTENT_IS_DOWNLOAD";//是否显示下载


    /**
     * Holds one of the VideoState getState() values. Starting at 要求播放 means onPrepared will begin
     * playback on its own.
     */
    private int state = VideoState.要求播放.getState();
    /**
     * Total length in whole seconds, set in onPrepared; it stays 0 until preparation finishes.
     */
    private int Videoduation = 0;

    /**
     * requestWindowFeature has to run before content is added to the window, so these calls depend
     * on getLayoutId being read ahead of setContentView.
     */
    @Override
    public int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.video_aty;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // A null or empty URI extra is skipped. With neither extra the VideoView gets no source,
        // and state stays at 要求播放.
        String videoUri = getIntent().getStringExtra(INTENT_VIDEO_URI);
        if (getIntent().hasExtra(INTENT_IS_DOWNLOAD)) {
            tv_download.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra(INTENT_FROM_CHECK_VIDEO)) {
            tv_send.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(videoUri)) {
            Uri uri = Uri.parse(videoUri);
            vv_video.setVideoURI(uri);
        }
        // Applied after the URI, so when both extras are present the path replaces the URI as the
        // source.
        if (getIntent().hasExtra(INTENT_VIDEO_PATH)) {
            vv_video.setVideoPath(getIntent().getStringExtra(INTENT_VIDEO_PATH));
        }

        vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Seek bar units are milliseconds, matching getDuration, getCurrentPosition and
                // seekTo.
                seekBar.setMax(vv_video.getDuration());
                OnBuffering(mp);
                // Integer division truncates to whole seconds. Videoduation keeps the total, while
                // duation is reused for minutes below.
                int duation = vv_video.getDuration() / 1000;
                Videoduation = duation;
                LogUtil.e("------------Videoduation------------" + Videoduation);

                String show="";
                // Worked cases: 3725 s gives 62 minutes, so h=1, m=2 and seconds 5, shown as
                // "1:02:05". 125 s gives "02:05", 45 s gives "00:45" and 7 s gives "00:07". Hours
                // are not zero-padded.
                if (duation>=60){//除60是分钟
                     duation = duation/60;
                    if (duation>=60){//超过一小时
                        int h=duation/60; //小时
                        int m=duation%60; //分钟
                        show = h+":"+(m<10?"0":"")+m+":"+((Videoduation%60)<10?"0":"")+(Videoduation%60);
                    } else {//小于一小时
                        if (duation<10) {
                            show = "0"+duation+":"+((Videoduation%60)<10?"0":"")+(Videoduation%60);
                        } else {
                            show = duation+":"+((Videoduation%60)<10?"0":"")+(Videoduation%60);
                        }
                    }
                } else {//小于一分钟
                    if (duation<10) {
                        show = "00:0"+duation;
                    } else {
                        show = "00:"+duation;
                    }
                }

                tv_end_time.setText(show);
                // Stops the rotating loading animation started in initActivity.
                iv_video_state.clearAnimation();
                // Still 要求播放 means nothing changed the request while loading, so playback starts
                // at once, the progress thread is launched and the icon is hidden. Otherwise the
                // video waits in 准备 for a click.
                if (state == VideoState.要求播放.getState()) {
                    vv_video.start();
                    state = VideoState.播放中.getState();
                    vv_video.seekTo(0);
                    new Thread(runnable).start();
                    iv_video_state.setVisibility(View.GONE);
                    iv_video_state.setImageResource(R.drawable.jz_pause_pressed);
                } else {
                    state = VideoState.准备.getState();
                    iv_video_state.setImageResource(R.drawable.jz_play_pressed);
                }

            }
        });

        // While loading, the state icon shows the restart image and spins with a linear rotation
        // until onPrepared clears it.
        if (state == VideoState.要求播放.getState()) {
            Animation operatingAnim;
            iv_video_state.setImageResource(R.drawable.jz_restart_pressed);
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            if (operatingAnim != null) {
                iv_video_state.startAnimation(operatingAnim);
            } else {
                iv_video_state.setAnimation(operatingAnim);
                iv_video_state.startAnimation(operatingAnim);
            }

        }
        seekBar.setOnSeekBarChangeListener(change);

        // On completion the bar is pushed to its full length and state becomes 结束, so the next
        // icon click rewinds and plays from the start.
        vv_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = VideoState.结束.getState();
                iv_video_state.setImageResource(R.drawable.jz_play_pressed);
                seekBar.setProgress(vv_video.getDuration());
            }
        });
        vv_video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false reports the error as not handled here, leaving it to the
                // player's default handling.
                return false;
            }
        });


        vv_video.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch while the icon is showing cancels every pending message, including a
                // scheduled hide, so the icon stays up. A touch while it is hidden shows it and
                // schedules message 1 to hide it 2 s later. Returning false lets the touch
                // continue to other handlers.
                if (iv_video_state.getVisibility() == View.VISIBLE) {
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    iv_video_state.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_over, R.id.iv_video_state, R.id.tv_download, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_over:
                onBackPressed();
                break;
            // Each branch keys on the current state: 准备 starts from 0, 播放中 pauses, 暂停 resumes
            // where it stopped, 结束 rewinds and plays, and 要求播放 only shows a loading toast. Any
            // other value falls back to 要求播放 with the spinning icon.
            case R.id.iv_video_state: //播放暂停按钮
                if (state == VideoState.准备.getState()) {
                    vv_video.start();
                    state = VideoState.播放中.getState();
                    vv_video.seekTo(0);
                    new Thread(runnable).start();
                    iv_video_state.setVisibility(View.GONE);
                    iv_video_state.setImageResource(R.drawable.jz_pause_pressed);
                } else if (state == VideoState.播放中.getState()) {
                    // The progress thread ends on its own once isPlaying turns false, so no stop
                    // call is needed here.
                    vv_video.pause();
                    state = VideoState.暂停.getState();
                    iv_video_state.setVisibility(View.VISIBLE);
                    iv_video_state.setImageResource(R.drawable.jz_play_pressed);

                } else if (state == VideoState.暂停.getState()) {
                    vv_video.start();
                    state = VideoState.播放中.getState();
                    iv_video_state.setVisibility(View.VISIBLE);
                    iv_video_state.setImageResource(R.drawable.jz_pause_pressed);
                    // On resume the pause image stays visible for 1.5 s, then message 1 hides it.
                    // A fresh progress thread replaces the one that exited at pause.
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                    new Thread(runnable).start();
                } else if (state == VideoState.结束.getState()) {
                    vv_video.start();
                    vv_video.seekTo(0);
                    seekBar.setProgress(0);
                    state = VideoState.播放中.getState();
                    new Thread(runnable).start();
                    iv_video_state.setVisibility(View.VISIBLE);
                    iv_video_state.setImageResource(R.drawable.jz_pause_pressed);
                } else if (state == VideoState.要求播放.getState()) {
                    ToastUtil.showShortToast(activity, "加载中,请稍后");

                } else {
                    state = VideoState.要求播放.getState();
                    iv_video_state.setVisibility(View.VISIBLE);
                    iv_video_state.setImageResource(R.drawable.jz_restart_pressed);
                    Animation operatingAnim;
                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    if (operatingAnim != null) {
                        iv_video_state.startAnimation(operatingAnim);
                    } else {
                        iv_video_state.setAnimation(operatingAnim);
                        iv_video_state.startAnimation(operatingAnim);
                    }

                }
                break;
            case R.id.tv_send:

                // Only the URI extra is passed back with RESULT_OK. When the video came from
                // INTENT_VIDEO_PATH alone, that extra is null.
                Intent intent = new Intent();
                intent.putExtra(INTENT_VIDEO_URI, getIntent().getStringExtra(INTENT_VIDEO_URI));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_download:

                // Hides the download label and does nothing else.
                tv_download.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar s) {
            int progress = s.getProgress();
            if ((vv_video != null) && vv_video.isPlaying()) {
                vv_video.seekTo(progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {

        }

        @Override
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {

        }
    };

    // 播放期间每500毫秒同步一次进度条
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Runs off the main thread. The loop condition is re-read on each pass, so the thread
            // ends at pause, at completion or when vv_video is null.
            while ((vv_video != null) && vv_video.isPlaying()) {
                int current = vv_video.getCurrentPosition();
                seekBar.setProgress(current);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    };

    public void OnBuffering(final MediaPlayer mp) {
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Secondary progress is the buffered share scaled to milliseconds: for a 250000 ms
                // video at 40 percent, 250000/100=2500 and 40*2500=100000. Dividing first drops
                // the remainder, so a 12345 ms video fully buffered reaches 12300, not the bar's
                // maximum.
                int duration = mp.getDuration() / 100;
                seekBar.setSecondaryProgress(percent * duration);
            }
        });

    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);

        // What 1 is the delayed hide sent from the touch handler and from the resume branch.
        if (msg.what == 1) {
            iv_video_state.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // Drops pending hide messages so none arrive after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and recording 暂停 lets the icon click resume from the same position through
        // the 暂停 branch.
        if (vv_video.isPlaying()) {
            vv_video.pause();
            state = VideoState.暂停.getState();
            iv_video_state.setVisibility(View.VISIBLE);
            iv_video_state.setImageResource(R.drawable.jz_play_pressed);
        }
    }


}
