/*
 * Lets the user compose and publish a post of plain text, images, or a single video. Media picked
 * through a popup (camera capture or gallery selection) is added to mlist and shown in a draggable
 * grid through Base_DragNewAdapter, and allType records which kind the grid holds. Tapping the
 * header button runs send(), which builds multipart parts into partsData: images are compressed
 * with Luban first, and a video gets a scaled first-frame PNG cover. post() then calls
 * SchoolApi.sendPostMessage. After a successful call, the static RefreshListner is notified and
 * the screen closes. Slots 0 to 8 of partsData carry images, slot 9 the video and slot 10 its
 * cover.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quadevex.module_base.adapter.Base_DragNewAdapter;
import com.quadevex.module_base.enity.Base_Photo;
import com.quadevex.module_base.listener.Base_IRefreshListener;
import com.quadevex.module_base.view.Base_DragGridView;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.save.ISaver;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.oblevex.mediapicker.util.PhotoKey;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.MyAllInterestCircleActivity;
import com.ixtetro.absf.activity.school.VideoAty;
import com.ixtetro.absf.activity.school.adapter.EmojiVpAdapter;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.EmotionKeyboardSwitchHelper;
import com.ixtetro.absf.utlis.PreferenceUtils;
import com.ixtetro.absf.widget.HeaderView;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加帖子
 *
 */
public class ReleasePostActivity extends BaseActivity implements Base_IRefreshListener, View.OnClickListener {
    @BindView(R.id.edit_addpost_new)
    EditText et_content;
    @BindView(R.id.gridview_add_post)
    Base_DragGridView base_dragGridView;
    @BindView(R.id.headview_addpost_new)
    HeaderView headerView;
    /**
     * postType, goodsId, goodsType and location are converted to strings and sent with every
     * post() call. Nothing in this class assigns them, so the int fields go out as "0".
     */
    private int postType;
    private String goodsId;
    private int goodsType;
    private ShowHomeNoticeWindow popupWindow;
    /**
     * 位置
     */
    private int location;
    /**
     * Drives both the branch taken in send() and which sendPostMessage overload post() calls. It
     * returns to 0 when the last grid item is deleted.
     */
    private int allType = 0;//  1图片；2视频 0 其他
    private String contentStr;
    /**
     * 上传集合
     */
    private ArrayList<String> upList;
    private Base_DragNewAdapter dragNewAdapter;
    private ArrayList<Base_Photo> mlist;
    private EmotionKeyboardSwitchHelper mEmotionKeyboardSwitchHelper;
    /**
     * lastClickTime is static, so the one-second debounce is shared by every instance of this
     * screen.
     */
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    private static long lastClickTime;
    /**
     * 1 文字   2 图片   3 视频
     */
    private String messageTypeId;

    @BindView(R.id.vp_emoji)
    ViewPager mEmojiVp;
    @BindView(R.id.ll_point)
    LinearLayout mVpPointLl;
    @BindView(R.id.fl_emoji)
    FrameLayout fl_emoji;
    @BindView(R.id.lin_addpost_emoji)
    LinearLayout linearLayout_addpost_emoji;
    /**
     * Upper bound on grid items for the gallery picker. With 4 items already in the grid, only 9 -
     * 4 = 5 more may be chosen.
     */
    private int max = 9;
    //多张照片文件
    MultipartBody.Part[] partsData = new MultipartBody.Part[11];
    /**
     * Filled one file at a time by Luban's onSuccess callback during an image send.
     */
    List<File> upload
            = null;
    /**
     * Static, and set from outside through setRefreshListner. post() only finishes the activity
     * when it is non-null.
     */
    public static ReleasePostActivity.RefreshListner refreshListner;
    private File video;//视频
    private File videoImage;//视频保存本地图片
    /**
     * Set from the result of request 200 (circle selection) and sent with the post. It stays null
     * if no circle was chosen.
     */
    private String interestCircleId;
    @BindView(R.id.layout_addInterestSign)
    LinearLayout layout_addInterestSign;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_circleName)
    TextView tv_circleName;
    @BindView(R.id.img_add)
    ImageView img_add;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_post;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The hint stays visible while the stored counter is below 5. onClick raises the counter
        // on each tap of the circle row, so it disappears from the fifth tap onward.
        int noticeClickNum = PreferenceUtils.getInt("noticeClickNum", 0);
        if (noticeClickNum < 5) {
            tv_notice.setVisibility(View.VISIBLE);
        }
        xiaomiNotch(headerView);
        et_content.setOnClickListener(this);
        mlist = new ArrayList<>();
        upList = new ArrayList<>();
        base_dragGridView.setListener(this);
        headerView.setRightBtn("发布");
        headerView.getRightBtn().setOnClickListener(this);

        mEmotionKeyboardSwitchHelper = EmotionKeyboardSwitchHelper.with(this);
        initViewPager();
        mEmotionKeyboardSwitchHelper.bind(et_content, et_content, linearLayout_addpost_emoji, fl_emoji);
        layout_addInterestSign.setOnClickListener(this);
        base_dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An image tap opens a preview of every grid item, starting at the tapped
                // position. This works because the grid holds either only images or one video. A
                // video tap plays that file in VideoAty instead.
                if (dragNewAdapter != null && dragNewAdapter.getList().size() > 0) {
                    Base_Photo photo = dragNewAdapter.getList().get(position);
                    if (photo.getType() == 1) {
                        ArrayList<ThumbViewInfo> list = new ArrayList<>();
                        for (int i = 0; i < dragNewAdapter.getList().size(); i++) {
                            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(dragNewAdapter.getList().get(i).getPath());
                            list.add(thumbViewInfo);
                        }
                        GPreviewBuilder.from(activity)
                                .setData(list)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setSaveVisbile(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    } else if (photo.getType() == 2) {
                        LogUtil.e("---------path------" + photo.getPath());
                        Intent intent = new Intent(activity, VideoAty.class);
                        intent.putExtra(VideoAty.INTENT_VIDEO_URI, photo.getPath());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Returns the retriever's default frame for the file, or null if the path cannot be read. The
     * finally block releases the retriever even when the try returns early.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever
                    .getFrameAtTime();
            return bitmap;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The publish button is debounced, so a second tap within 1000 ms of the last one does
            // not start another send.
            case R.id.header_right_btn:
                if (!isFastClick()) {
                    send();
                }
                break;
            case R.id.layout_addInterestSign:
                // The counter is capped at 5. For example, a stored 4 becomes 5 and the hint stays
                // shown; the next tap finds 5 and hides it.
                int noticeClickNum = PreferenceUtils.getInt("noticeClickNum", 0);
                if (noticeClickNum < 5) {
                    noticeClickNum++;
                    PreferenceUtils.setInt("noticeClickNum", noticeClickNum);
                    tv_notice.setVisibility(View.VISIBLE);
                } else
                    tv_notice.setVisibility(View.GONE);
                Intent intent = new Intent(activity, MyAllInterestCircleActivity.class);
                intent.putExtra("isSelectSign", true);
                // Request code 200 is the one onActivityResult matches to read the chosen circle's
                // id and name.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // data is null when the picker closes without a result. An empty id also leaves
                // any earlier choice and label unchanged.
                if (data != null) {
                    interestCircleId = data.getStringExtra("interestCircleId");
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(interestCircleId)) {
                        tv_circleName.setVisibility(View.VISIBLE);
                        tv_circleName.setText(name);
                        img_add.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


    private void send() {
        // Read and trimmed at send time, so text typed after media was picked is still included.
        contentStr = et_content.getText().toString().trim();
        upList = new ArrayList<>();
        upload = new ArrayList<>();
        partsData = new MultipartBody.Part[11];
        switch (allType) {
            case 0://文字
                messageTypeId = "1";
                // upList was just replaced with an empty list, so this test only rejects an empty
                // trimmed text.
                if (contentStr.length() == 0 && upList.size() < 1) {
                    showToast("请输入内容");
                    return;
                }
                post();
                break;
            case 1://图片
                messageTypeId = "2";
                ArrayList<Base_Photo> list1 = (ArrayList<Base_Photo>) dragNewAdapter.getList();
                for (Base_Photo item : list1) {
                    upList.add(item.getPath());
                }
                //压缩图片
                Luban.with(activity)
                        .load(upList)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                LogUtil.e("----------dd-------------" + file.getPath());
                                upload.add(file);
                                // With 3 paths, the first two callbacks only add their files. The
                                // third builds image1 to image3 into slots 0 to 2 and calls post()
                                // once. If any file fails, onError shows a toast, the count never
                                // matches, and nothing is posted.
                                if (upload.size() == upList.size()) {
                                    for (int i = 0; i < upload.size(); i++) {
                                        File file1 = new File(upload.get(i).getPath());
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                                        MultipartBody.Part photo = MultipartBody.Part.createFormData("image" + (i + 1), file1.getName(), requestFile);
                                        partsData[i] = photo;
                                        if (i == upload.size() - 1) {
                                            post();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast("图片压缩失败");
                            }
                        }).launch();
                break;
            case 2://录制视频
                messageTypeId = "3";
                List<Base_Photo> list = dragNewAdapter.getList();
                if (list != null && list.size() > 0) {
                    String path = list.get(0).getPath();
                    if (!TextUtils.isEmpty(path)) {
                        video = new File(path);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), video);
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("video", video.getName(), requestFile);
                        // The video part goes in slot 9, which the non-image branch of post()
                        // sends.
                        partsData[9] = photo;
                        //获取视频第一帧图像
                        if (!TextUtils.isEmpty(path)) {
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            media.setDataSource(path);
                            // Grabs a frame near the start of the video to use as the cover. A
                            // null frame aborts the send with a toast, before anything is
                            // uploaded.
                            Bitmap bimap = media.getFrameAtTime(0);
                            try {
                                media.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (bimap == null) {
                                showToast("视频读取失败");
                                return;
                            }
                            float w = bimap.getWidth();
                            float h = bimap.getHeight();
                            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, //单位转换，把某个单位转换成像素
                                    240,
                                    getResources().getDisplayMetrics());
                            // The cover's longer side is fitted to 240 dp. For a 1920x1080 frame
                            // at density 3, the target is 720 px and scale is 1920 / 720 ≈ 2.67,
                            // giving a 720x405 cover. Frames smaller than the target get a ratio
                            // below 1 and are enlarged.
                            float scale = w > h ? w / width : h / width;
                            // scaleBitmap recycles its input, so bimap must be reassigned and the
                            // old bitmap never touched again.
                            bimap = scaleBitmap(bimap, scale);
                            File videoImage = new File(Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + "output_compose_image.png");
                            BufferedOutputStream bos = null;
                            try {
                                bos = new BufferedOutputStream(new FileOutputStream(videoImage));
                                //压缩保存
                                bimap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("视频封面保存失败");
                                return;
                            } finally {
                                // Closing an already closed stream has no effect, so this second
                                // close is harmless after a normal exit. It still closes the
                                // stream when compress or flush throws.
                                closeQuietly(bos);
                                bimap.recycle();
                            }
                            path = videoImage.getPath();
                            if (!TextUtils.isEmpty(path)) {
                                // Kept in the field so a successful post can delete this temporary
                                // cover file.
                                this.videoImage = new File(path);
                                RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), this.videoImage);
                                MultipartBody.Part photo2 = MultipartBody.Part.createFormData("videoImage", this.videoImage.getName(), requestFile2);
                                partsData[10] = photo2;
                                post();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Text and video posts send slots 9 and 10; for a text post both are null because send() just
     * recreated the array. Image posts send slots 0 to 8, where unused slots are null.
     */
    private void post() {
        mProgressBar.setVisibility(View.VISIBLE);
        if (allType != 1) {
            Http.http.createApi(SchoolApi.class)
                    .sendPostMessage(user_key, contentStr, messageTypeId, interestCircleId, String.valueOf(postType), String.valueOf(location), goodsId, String.valueOf(goodsType), partsData[9], partsData[10])
                    .compose(bindToLifecycle())
                    .compose(applySchedulers())
                    .subscribe(newSubscriber(new CallBack() {
                        @Override
                        public void success(String o) {
                            mProgressBar.setVisibility(View.GONE);
                            LogUtil.e("============" + o);
                            try {
                                // Removes the temporary cover written by send(). Any error while
                                // deleting is ignored so the success path continues.
                                if (videoImage != null && videoImage.exists())
                                    videoImage.delete();
                            } catch (Exception e) {

                            }
                            ToastUtil.showShortToast(activity, "发布成功,等待管理员审核");
                            // Notifies the screen that registered the listener, then closes.
                            // Without a listener, the user sees the toast but stays on this
                            // screen.
                            if (refreshListner != null) {
                                refreshListner.onCallBack();
                                finish();
                            }
                        }

                        @Override
                        public void fail(Object data) {
                            mProgressBar.setVisibility(View.GONE);
                            // The failure payload is shown to the user only when its string form
                            // is not empty.
                            if (!CheckUtil.isNull(data.toString())) {
                                activity.showMessage(data);
                            }
                        }
                    }));
        } else {
            Http.http.createApi(SchoolApi.class)
                    .sendPostMessage(user_key, contentStr, messageTypeId, interestCircleId, String.valueOf(postType), String.valueOf(location), goodsId, String.valueOf(goodsType), partsData[0], partsData[1], partsData[2], partsData[3], partsData[4], partsData[5], partsData[6], partsData[7], partsData[8])
                    .compose(bindToLifecycle())
                    .compose(applySchedulers())
                    .subscribe(newSubscriber(new CallBack() {
                        @Override
                        public void success(String o) {
                            mProgressBar.setVisibility(View.GONE);
                            LogUtil.e("============" + o);
                            // In this image branch, the success toast is also shown only when a
                            // listener is set.
                            if (refreshListner != null) {
                                refreshListner.onCallBack();
                                ToastUtil.showShortToast(activity, "发布成功,等待管理员审核");
                                finish();
                            }
                        }

                        @Override
                        public void fail(Object data) {
                            mProgressBar.setVisibility(View.GONE);
                            if (!CheckUtil.isNull(data.toString())) {
                                activity.showMessage(data);
                            }
                        }
                    }));
        }
    }

    /**
     * Emoji taps append their text at the end of the input. The DELETE entry instead sends a
     * simulated backspace key, so the EditText removes text exactly as the hardware key would.
     */
    private void initViewPager() {
        EmojiVpAdapter adapter = new EmojiVpAdapter(this);
        mEmojiVp.setAdapter(adapter);
        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                if (EmojiVpAdapter.DELETE.equals(emoji)) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    et_content.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    et_content.append(emoji);
                }
            }
        });
        mEmojiVp.setCurrentItem(0);
        adapter.setupWithPagerPoint(mEmojiVp, mVpPointLl);
    }

    /**
     * The adapter wraps mlist by reference. So after the first call, later calls only need to
     * notify it that the list changed.
     */
    private void setData() {
        if (dragNewAdapter == null) {
            dragNewAdapter = new Base_DragNewAdapter(activity, mlist);
            dragNewAdapter.setOnDelItemListener(new Base_DragNewAdapter.OnDelItemListener() {
                @Override
                public void callBack(int position) {
                    // The size is checked before removal: a size of 1 means the list is about to
                    // become empty. In that case the screen returns to text mode and the grid cap
                    // goes back to 9.
                    if (mlist.size() == 1) {
                        allType = 0;
                        base_dragGridView.setMAX_COUNTNUM(9);
                    }
                    mlist.remove(position);
                    dragNewAdapter.notifyDataSetChanged();
                }
            });
            base_dragGridView.setAdapter(dragNewAdapter);
        } else {
            dragNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The grid's add request opens the media popup in text or image mode. In video mode it does
     * nothing, and the grid is capped at one item there.
     */
    @Override
    public void refresh(int requestCode, Object resultData) {
        switch (requestCode) {
            case Base_DragGridView.REQUEST_ADD:
                if (allType == 0) {
                    showTypwWindow();
                } else if (allType == 1) {
                    showTypwWindow();
                }
                break;
        }
    }

    /**
     * Shrinks both sides by dividing by ratio; a ratio of 2 turns 800x600 into 400x300. It
     * recycles origin, so callers must use only the returned bitmap.
     */
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(1 / ratio, 1 / ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        origin.recycle();
        return newBM;
    }

    /**
     * lastClickTime is updated on every call, including fast ones. Taps at 0, 800 and 1900 ms
     * return false, true, false: the third is compared with 800, not 0.
     */
    public static boolean isFastClick() {
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        boolean isFast = timeD < MIN_DELAY_TIME;
        lastClickTime = current;
        return isFast;
    }

    @Override
    protected void onDestroy() {//图片缓存太多 防止内存溢出
        super.onDestroy();
        System.gc();
        // Dismisses a popup that is still showing, so its window is not left attached to a
        // destroyed activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 选择图片
     */
    private void showTypwWindow() {
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.dialog_add_post_new, 1048575);
            popupWindow.getView(R.id.view_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            });
            // Capture path: installs EncryptSaver as the library's saver. It limits capture to
            // images once the grid already holds images, and otherwise allows any media.
            popupWindow.getView(R.id.view_shooting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    GalleryFinal.setImageEngine(2);
                    GalleryFinal.setDefaultSelfie(false);
                    GalleryFinal.initSaver(new EncryptSaver(activity));
                    int mediaType = GalleryFinal.TYPE_IMAGE;
                    if (allType != 1) {
                        mediaType = GalleryFinal.TYPE_ALL;
                    }
                    GalleryFinal.captureMedia(activity, mediaType, PhotoKey.GALLERY_PICTRUES, 4000, new GalleryFinal.OnCaptureListener() {
                        @Override
                        public void onSelected(Photo photo) {
                            // An image is appended to the current list. A video replaces mlist
                            // with a new one-item list, so a new adapter must be built: the old
                            // one still points at the previous list. The grid cap also drops to 1.
                            if (photo.getMimetype().contains("image")) {
                                allType = 1;
                                Base_Photo photo1 = new Base_Photo();
                                photo1.setType(1);
                                photo1.setBitmap(BitmapFactory.decodeFile(photo.getPath()));
                                photo1.setPath(photo.getPath());
                                mlist.add(photo1);
                                setData();
                            } else if (photo.getMimetype().contains("video")) {
                                allType = 2;
                                base_dragGridView.setMAX_COUNTNUM(1);
                                mlist = new ArrayList<>();
                                Base_Photo photo1 = new Base_Photo();
                                photo1.setBitmap(getVideoThumbnail(photo.getPath()));
                                photo1.setPath(photo.getPath());
                                photo1.setType(2);
                                mlist.add(photo1);
                                dragNewAdapter = new Base_DragNewAdapter(activity, mlist);
                                dragNewAdapter.setOnDelItemListener(new Base_DragNewAdapter.OnDelItemListener() {
                                    @Override
                                    public void callBack(int position) {
                                        if (mlist.size() == 1) {
                                            allType = 0;
                                            base_dragGridView.setMAX_COUNTNUM(9);
                                        }
                                        mlist.remove(position);
                                        dragNewAdapter.notifyDataSetChanged();
                                    }
                                });
                                base_dragGridView.setAdapter(dragNewAdapter);
                            }
                            Log.e("拍摄", "拍摄完成：" + photo.toString());
                        }
                    });
                }
            });
            popupWindow.getView(R.id.view_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        // Restores the activity window to full opacity before dismissing the
                        // popup.
                        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
                        wl.alpha = 1f;
                        activity.getWindow().setAttributes(wl);
                        popupWindow.dismiss();
                    }
                    GalleryFinal.setImageEngine(2);
                    GalleryFinal.isCamera = false;
                    int type = GalleryFinal.TYPE_ALL;
                    if (allType == 1) {
                        type = GalleryFinal.TYPE_IMAGE;
                    }
                    // Remaining selection count. For example, max 9 minus 4 items already in the
                    // adapter gives 5; with no adapter yet, the full 9 is allowed.
                    int phonto = max;
                    if (dragNewAdapter != null) {
                        phonto = max - dragNewAdapter.getCount();
                    }
                    GalleryFinal.selectMedias(activity, type, phonto, 1, new GalleryFinal.OnSelectMediaListener() {
                        @Override
                        public void onSelected(ArrayList<Photo> photos) {
                            // Each selected item goes through the same image or video handling as
                            // a capture. A video in the batch replaces everything collected before
                            // it, including images from the same batch.
                            for (Photo photo : photos) {
                                LogUtil.e("----ooK------" + photo.toString());
                                if (photo.getMimetype().contains("image")) {
                                    allType = 1;
                                    Base_Photo photo1 = new Base_Photo();
                                    photo1.setType(1);
                                    photo1.setBitmap(BitmapFactory.decodeFile(photo.getPath()));
                                    photo1.setPath(photo.getPath());
                                    if (upList != null)
                                        mlist.add(photo1);
                                    setData();
                                } else if (photo.getMimetype().contains("video")) {
                                    allType = 2;
                                    base_dragGridView.setMAX_COUNTNUM(1);
                                    mlist = new ArrayList<>();
                                    Base_Photo photo1 = new Base_Photo();
                                    photo1.setBitmap(getVideoThumbnail(photo.getPath()));
                                    photo1.setPath(photo.getPath());
                                    photo1.setType(2);
                                    mlist.add(photo1);
                                    dragNewAdapter = new Base_DragNewAdapter(activity, mlist);
                                    dragNewAdapter.setOnDelItemListener(new Base_DragNewAdapter.OnDelItemListener() {
                                        @Override
                                        public void callBack(int position) {
                                            if (mlist.size() == 1) {
                                                allType = 0;
                                                base_dragGridView.setMAX_COUNTNUM(9);
                                            }
                                            mlist.remove(position);
                                            dragNewAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    base_dragGridView.setAdapter(dragNewAdapter);
                                }
                                Log.e("拍摄", "拍摄完成：" + photo.toString());
                            }
                        }
                    });
                }
            });
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Closes c if non-null and prints, rather than rethrows, any IOException. This lets finally
     * blocks call it after a normal close.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The saver handed to GalleryFinal for captured media. save() writes an AES/GCM-encrypted copy
     * of the captured file into the app's external "camera" directory, under a 256-bit key
     * generated for that call. It then deletes the source and returns true, or returns false on
     * any exception.
     */
    private static class EncryptSaver implements ISaver {

        File dir;

        //这里指定一个保存位置
        public EncryptSaver(Context context) {
            // The second assignment replaces the first, so dir ends up as the app-specific
            // external "camera" directory. mkdir creates only that last level.
            dir = new File(context.getFilesDir(), "camera");
            dir = context.getExternalFilesDir("camera");
            if (!dir.exists()) {
                dir.mkdir();
            }
            Log.e("文件", dir.getAbsolutePath());
        }

        @Override
        public boolean save(String sourcePath) {
            CipherOutputStream cos = null;
            FileInputStream in = null;
            try {
                File source = new File(sourcePath);
                // The encrypted copy keeps the source file's name inside dir.
                File dest = new File(dir, source.getName());
                Cipher localCipher = Cipher.getInstance("AES/GCM/NoPadding");
                KeyGenerator keygen = KeyGenerator.getInstance("AES");
                keygen.init(256, new SecureRandom());
                localCipher.init(Cipher.ENCRYPT_MODE, keygen.generateKey());
                cos = new CipherOutputStream(new FileOutputStream(
                        dest), localCipher);
                // The source is streamed through the cipher in fixed-size chunks, and only the
                // bytes actually read are written on each pass.
                byte[] arrayOfByte = new byte[4986];
                int i;
                in = new FileInputStream(source);
                while ((i = in.read(arrayOfByte)) != -1) {
                    cos.write(arrayOfByte, 0, i);
                }
                in.close();
                cos.flush();
                // Closing the CipherOutputStream completes the cipher, which writes the final GCM
                // block and tag. This is why the source is deleted only after the close.
                cos.close();
                // The source is deleted only after the full encrypted copy is written. On an
                // exception it is kept and false is returned.
                source.delete();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                closeQuietly(in);
                closeQuietly(cos);
            }
            return false;
        }
    }

    /**
     * Implemented by the screen that opens this one. post() calls onCallBack after a successful
     * publish, just before finishing.
     */
    public interface RefreshListner {
        void onCallBack();
    }

    /**
     * Stored in a static field, so the listener stays registered across instances of this screen
     * until it is replaced.
     */
    public static void setRefreshListner(RefreshListner refreshListner) {
        ReleasePostActivity.refreshListner = refreshListner;
    }

}
