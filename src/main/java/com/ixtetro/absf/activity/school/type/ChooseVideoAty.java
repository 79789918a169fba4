/*
 * Lists the device's videos from the media store, newest first, as a thumbnail grid and opens a
 * tapped video in VideoAty. When that screen returns OK, the chosen path is passed back as this
 * activity's own result and the activity finishes. initActivity loads mVideoList before building
 * the adapter, so the grid shows what the query found at startup. The list is not reloaded later.
 */
package com.ixtetro.absf.activity.school.type;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.VideoAty;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.school.VideoInfo;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;
import java.util.ArrayList;

public class ChooseVideoAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.video_choose_grid)
    GridView mChooseGrid;
    /**
     * Filled once by initVideoData and read by both the adapter and the click handler, so a grid
     * position indexes directly into this list.
     */
    private ArrayList<VideoInfo> mVideoList = new ArrayList<VideoInfo>();
    private QuickAdapter<VideoInfo> mAdapter = null;
    private int duration;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // getInt yields 0 when the bundle has no "video_duration_key" entry.
        duration = bundle.getInt("video_duration_key");

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        xiaomiNotch(headerview);
        // Must run before systemVideo, because the adapter wraps mVideoList as it stands at that
        // moment.
        initVideoData();
        systemVideo();
    }

    private void systemVideo() {
        LogUtil.e("---------mVIdeozize------" + mVideoList.size());
        mAdapter = new QuickAdapter<VideoInfo>(activity, R.layout.item_choose_video, mVideoList) {

            @Override
            protected void convert(BaseAdapterHelper helper, VideoInfo info) {
                ImageView imageView = helper.getView(R.id.item_choose_video_img);
                // The thumbnail comes from the video file's path on disk, and Glide is given the
                // application context, so the load follows the app's lifecycle, not this
                // activity's.
                Glide.with(context.getApplicationContext()).load(Uri.fromFile(new File(info.getFilePath()))).into(imageView);
            }

        };
        mChooseGrid.setAdapter(mAdapter);
        mChooseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, VideoAty.class);
                // The same file path is sent under two different extra keys.
                intent.putExtra(VideoAty.INTENT_VIDEO_URI, mVideoList.get(position).getFilePath());
                intent.putExtra(VideoAty.INTENT_FROM_CHECK_VIDEO, mVideoList.get(position).getFilePath());
                // From Lollipop on, the tapped cell is shared with VideoAty through a scene
                // transition named "video"; older versions start it plainly. Request code 1 in
                // every branch is the one onActivityResult checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivityForResult(intent, 1,
                                ActivityOptions.makeSceneTransitionAnimation(activity, view, "video").toBundle());
                    } else {
                        startActivityForResult(intent, 1);
                    }
                } else {
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful reply to request code 1 is handled. The path is copied from VideoAty's
        // reply under INTENT_VIDEO_URI and handed back to this activity's caller; any other result
        // leaves the grid open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Intent mIntent = new Intent();
            mIntent.putExtra(VideoAty.INTENT_VIDEO_URI, data.getStringExtra(VideoAty.INTENT_VIDEO_URI));
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    /**
     * 获取相册视频
     */
    private void initVideoData() {
        // DATA holds each video's file path, which is what the grid and VideoAty use.
        String[] mediaColumns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};

        // No selection is given, so every external video is returned. The sort on DATE_TAKEN
        // descending puts the most recent first.
        Cursor cursor = this.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null,
                null, MediaStore.Video.Media.DATE_TAKEN + " DESC ");
        // On an empty result moveToFirst is false, and the list and grid stay empty.
        if (cursor.moveToFirst()) {
            do {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setFilePath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                videoInfo.setMimeType(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
                videoInfo.setTitle(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                // The media store gives the duration in milliseconds; it is kept as a decimal
                // string, for example "15000" for 15 seconds.
                videoInfo.setTime(String.valueOf(cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
                LogUtil.d(videoInfo.getTime());
                videoInfo.setSize(String.valueOf(cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                mVideoList.add(videoInfo);
            } while (cursor.moveToNext());

        }
        // The cursor is closed after all rows are copied into VideoInfo objects, so nothing refers
        // to it later.
        cursor.close();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        System.gc();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mis_activity_video_choose;
    }

}
