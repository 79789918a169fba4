/*
 * Lets the user see and replace one picture. On start it fetches the current image URL and loads
 * it into tianjia_img. Tapping the image opens the media picker, and each chosen image, or a
 * camera photo delivered as an event, is compressed with Luban; the compressed file is kept in
 * newFile and previewed. Tapping tv_ok uploads newFile as multipart and closes the screen on
 * success. The picker is set up through static GalleryFinal fields, so TYPE_WHERE is shared state
 * that tells this screen which camera events belong to it.
 */
package com.ixtetro.absf.activity.mine.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.LogUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyTianjiaAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView mHeadView;
    @BindView(R.id.tianjia_img)
    ImageView tianjia_img;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Set only by compress's success callback, and null until a compression finishes, which keeps
     * tv_ok from uploading anything.
     */
    File newFile;

    @Override
    public int getLayoutId() {
        return R.layout.ab_my_tianjia_tt_view;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
        }
        tianjia_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing before any compression completes does nothing and shows no message.
                if (newFile==null){
                    return;
                }
                // The whole compressed file becomes the body, sent under form field "upload" with
                // the file's own name; for example, a compressed a.jpg goes out as part "upload"
                // with filename a.jpg.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                MultipartBody.Part body = MultipartBody.Part.createFormData("upload", newFile.getName(), requestFile);
                okPostPhotoImg(body);
            }
        });
        showPic();

    }

    private void okPostPhotoImg(MultipartBody.Part body) {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .okPostPhotoImg(user_key,body)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // The screen closes only on success; on failure it stays open with newFile
                        // kept, so tv_ok can send the same file again.
                        finish();

                    }

                    @Override
                    public void fail(Object s) {
                        setVisiable(false);
                    }
                }));
    }

    private void showPic() {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .okPicShowPhoto(user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            // Expects a JSON object and loads the image only when it has a "url"
                            // key; parse errors are printed and otherwise ignored, leaving the
                            // current image in place.
                            JSONObject  jsonObject=new JSONObject(s);
                            if (jsonObject.has("url")){
                                GlideUtil.loadPicture(jsonObject.optString("url"),tianjia_img);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void fail(Object s) {
                        setVisiable(false);
                    }
                }));
    }

    private void compress(String newPath2) {
        // Compression runs asynchronously after launch(); newFile changes only in onSuccess, so an
        // error leaves the previous file and preview unchanged.
        Luban.with(activity)
                .load(newPath2)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each success overwrites newFile, so when several selections are
                        // compressed, the last one to finish is the one that gets uploaded.
                        newFile = file;
                        String newPath = newFile.getAbsolutePath();
                        LogUtil.e("-------newPath------"+newPath);
                        GlideUtil.loadPicture(newPath, tianjia_img);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void choosePic() {
        // These static settings outlive this call; the TYPE_WHERE value 8 set here is the same
        // value onEventComing checks before it accepts a camera photo.
        GalleryFinal.setImageEngine(2);
        GalleryFinal.isCamera = true;
        GalleryFinal.TYPE_WHERE = 8;
        GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, 1, 0, new GalleryFinal.OnSelectMediaListener() {
            @Override
            public void onSelected(ArrayList<Photo> datas) {
                for (Photo media : datas) {
                    LogUtil.e("----ooK------" + media.toString());
                    // Only items whose MIME type contains "image" are compressed; all others are
                    // skipped silently.
                    if (media.getMimetype().contains("image")) {
                        compress(media.getPath());
                    }
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Camera photos arrive as events rather than through onSelected; both conditions must
        // hold, and a null payload is ignored.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO && GalleryFinal.TYPE_WHERE == 8) {
            Photo photo = (Photo) eventCenter.getData();
            if (photo != null) compress(photo.getPath());

        }
    }
}
