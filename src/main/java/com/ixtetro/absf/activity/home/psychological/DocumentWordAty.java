/*
 * Shows a document from a remote URL inside a TbsReaderView, keeping a cached copy under the
 * external-storage "download" directory. The local file name is the last path segment of the URL.
 * If that file already exists it is opened at once; otherwise OkGo downloads it to the same path
 * and displayFile runs on success. The URL and file name survive activity recreation, and a
 * download cut short by onDestroy has its partial file deleted.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.widget.TipLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.jiguangim.keyboard.pickerimage.utils.LogUtils;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;

public class DocumentWordAty extends BaseActivity implements TbsReaderView.ReaderCallback {

    /**
     * Created lazily in displayFile and created again if its context has been lost.
     */
    private TbsReaderView mTbsReaderView = null;
    private String mFileUrl = "";
    private String mFileName;
    private String title = "";
    /**
     * True only while the OkGo download is running; onDestroy uses it to decide whether to delete
     * a partial file.
     */
    private boolean mDownloading = false;
    @BindView(R.id.view_content)
    RelativeLayout view_content;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.head_view)
    HeaderView mToolBar;
    @Override
    public void onGetBundle(Bundle data) {
        super.onGetBundle(data);
        mFileUrl = data.getString("type_key", "");
        title = data.getString("title","");
        LogUtil.e("------mFileUrl------" + mFileUrl);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that, after recreation, initActivity restores the same URL and cached file name
        // instead of working the name out again.
        outState.putString("mFileUrl", mFileUrl);
        outState.putString("mFileName", mFileName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initActivity(final Bundle savedInstanceState) {
        if (mTipLayout != null) {
            // Retrying shows the content view and reruns the whole setup with the original
            // saved-state bundle.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    mTipLayout.showContent();
                    initActivity(savedInstanceState);
                }
            });
        }
        // Titles longer than 20 characters are cut to 18 plus "...", so a 25-character title
        // becomes 21 characters.
        if (title.length() > 20) {
            title = title.substring(0, 18) + "...";
        }
        if (mToolBar != null) {
            xiaomiNotch(mToolBar);
            mToolBar.setText(title);
        }
        if (savedInstanceState != null) {
            mFileUrl = savedInstanceState.getString("mFileUrl");
            mFileName = savedInstanceState.getString("mFileName");
        } else {
            mFileName = parseName(mFileUrl);
        }
        LogUtil.d("-----------mFileName-----" +mFileName);
        // A cached file opens without any network check. Exceptions from the reader are printed
        // and not shown to the user.
        if (isLocalExist()) {
            try {
                displayFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (NetworkUtils.isNetWorkAvailable(activity)){

            GetRequest<File> obj = OkGo.get(mFileUrl);

            // Tagged with the activity so that cancelTag in onDestroy stops this request.
            obj.tag(activity);
            mDownloading = true;
            // Writes to the same directory and name that getLocalFile builds, so isLocalExist
            // finds the file on the next visit.
            obj.execute(new FileCallback(Environment.getExternalStorageDirectory() + File.separator + "download" +File.separator, mFileName) {
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    LogUtils.e("-----开始下载文件DDDDD");
                }

                @Override
                public void onSuccess(Response<File> response) {
                    LogUtils.e("-----下载文件成功DDDDD" + response.body().length());
                    mDownloading = false;
                    displayFile();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LogUtils.e("----下载文件完成DDDDD");
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    LogUtils.e("-----下载文件出错DDDDD"+ response.message());
                    mDownloading = false;
                    // Deletes the partial file so that a later visit does not treat it as a
                    // complete cached copy.
                    getLocalFile().delete();
                    if (mTipLayout != null) {
                        mTipLayout.showNetError();
                    }
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    LogUtils.e("-----文件下载的进度DDDDD" + progress.fraction);
                }
            });
        }else{
            mTipLayout.showNetError();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.removeAllViews();
        }
        // Only the OkGo request tagged with this activity is cancelled.
        OkGo.getInstance().cancelTag(activity);
        // Destroyed mid-download: the incomplete file is removed for the same reason as in
        // onError.
        if (mDownloading) {
            getLocalFile().delete();
        }
    }


    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    /**
     * Reuses the reader view unless it is missing or has lost its context, in which case the
     * container is emptied and a new reader fills it. The file opens only if preOpen accepts its
     * extension.
     */
    private void displayFile() {
        if (mTbsReaderView == null || mTbsReaderView.getContext() == null || mTbsReaderView.getContext().getApplicationContext() == null){
            if (view_content == null)
            view_content = (RelativeLayout)findViewById(R.id.view_content);
            view_content.removeAllViews();
            mTbsReaderView = new TbsReaderView(activity, this);
        view_content.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Bundle bundle = new Bundle();
        String filePath = getLocalFile().getPath();
        // The external-storage root is passed to the reader as its temporary directory.
        String tempPath = Environment.getExternalStorageDirectory().getPath();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tempPath);
        LogUtil.e("------------filePath", filePath);
        LogUtil.e("------------tempPath", tempPath);
        String fileExt = parseFormat(filePath);
        boolean result = mTbsReaderView.preOpen(fileExt, false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }


    /**
     * Another way to download, through OkDownload: the task is keyed by the URL, stored, given
     * mFileName, and opens the file through displayFile when it finishes.
     */
    private void startDownload() {
        GetRequest<File> obj = OkGo.get(mFileUrl);
        OkDownload.request(mFileUrl, obj)
                .save()
                .fileName(mFileName)
                .register(new DownloadListener("") {
                    @Override
                    public void onStart(Progress progress) {
                        LogUtil.e("----progress----" + progress);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        LogUtil.e("----onProgress----" + progress);
                    }

                    @Override
                    public void onError(Progress progress) {
                        LogUtil.e("----onError----" + progress);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        LogUtil.d("---------file---" + file.getPath());
                        displayFile();
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                }).start();
    }


    /**
     * Works out the file name from the URL if it is not set yet, so the path stays stable before
     * and after initActivity runs.
     */
    private File getLocalFile() {
        if (mFileName == null) {
            mFileName = parseName(mFileUrl);
        }
        File mFile = new File(Environment.getExternalStorageDirectory() + File.separator + "download" +File.separator, mFileName);
        return mFile;
    }


    /**
     * Returns the text after the last '.', so "b.docx" gives "docx". A name without a dot is
     * returned whole, because lastIndexOf gives -1.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_view_word_document;
    }
}
