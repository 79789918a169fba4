/*
 * Uploads local files one at a time through the UploadApi single-file endpoint and hands the
 * collected server results to an UploadCallback. The public entry points uploadPath and
 * uploadFiles both lead into uploadRequest, which recurses. In uploadRequest, the size of keyData
 * is the index of the next file to send. Each request is bound to the activity's lifecycle and
 * schedulers. The next upload starts only from the previous one's success callback, so uploads run
 * in sequence and one failure stops the chain.
 */
package com.ixtetro.absf.utlis;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.api.UploadApi;
import com.ixtetro.absf.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc : 上传工具类
 */
public class UpLoadUtli {

    public static String TAG = "UpLoadUtli";

    /**
     * Lazy holder: the JVM creates the instance once, thread-safely, when getInstance first
     * touches this class.
     */
    private static class Holder{
        static UpLoadUtli holder = new UpLoadUtli();
    }

    public static UpLoadUtli getInstance() {
        return UpLoadUtli.Holder.holder;
    }

    private UpLoadUtli (){

    }

    /**
     * complete gets the result list or null; fail carries no detail, so partial results are lost.
     */
    public interface UploadCallback{
        void complete(List<String> paths);
        void fail();
    }

    /**
     * 上传本地文件
     * @param paths 本地文件路径集合
     * @param uploadType 文件类型
     * @param callback 上传回调
     */
    private static void uploadPaths( BaseActivity activity ,String user_key , List<String> paths , final String uploadType , final UpLoadUtli.UploadCallback callback){
        // A null list reports complete(null), not fail, and callback is used without a null check.
        if(paths == null){
            callback.complete(null);
            return;
        }
        List<File> fileData = new ArrayList<>();
        for(String path:paths){
            File file = new File(path);
            // Every path is checked before anything is sent, so one missing file aborts the whole
            // batch with complete(null).
            if(!file.exists()){
                LogUtil.d("文件不存在");
                callback.complete(null);
                return;
            }
            fileData.add(file);
        }
        uploadFiles(activity , user_key ,fileData , uploadType , callback);
    }

    /**
     * 上传本地文件 文件地址
     * @param path 本地文件地址
     * @param uploadType 文件类型
     * @param callback 上传回调
     */
    public static void uploadPath( BaseActivity activity ,String user_key ,  String path , final String uploadType , final UpLoadUtli.UploadCallback callback){
        uploadFile(activity , user_key , new File(path) , uploadType , callback);
    }

    /**
     * 上传文件
     * @param file 文件
     * @param uploadType 文件类型
     * @param callback 上传回调
     */
    private static void uploadFile( BaseActivity activity ,String user_key , File file , String uploadType , final UpLoadUtli.UploadCallback callback){
        // Unlike the list variants, a missing single file reports fail.
        if(!file.exists()){
            if(callback != null){
                callback.fail();
            }
            return;
        }
        List<String> keyData = new ArrayList<>();
        List<File> fileData = new ArrayList<>();
        fileData.add(file);
        uploadRequest(activity , user_key , keyData , fileData , uploadType , callback);
    }

    public static void uploadFiles( BaseActivity activity ,String user_key , List<File> file , String uploadType , final UpLoadUtli.UploadCallback callback){
        // An empty list reaches uploadRequest and completes at once with an empty list, since 0
        // equals 0.
        if(file == null){
            callback.complete(null);
            return;
        }

        uploadRequest( activity ,user_key , new ArrayList<>() , file , uploadType , callback);
    }

    /**
     * 上传请求，逐个上传文件，全部完成后回调
     * @param keyData
     *        上传成功的路径集合
     * @param fileData
     *        要上传的文件
     * @param uploadType
     *        上传的文件类型
     * @param callback
     *        上传回调
     */
    private static void uploadRequest( BaseActivity activity ,String user_key , final List<String> keyData , final List<File> fileData , final String uploadType , final UpLoadUtli.UploadCallback callback){
        // Ends the recursion once every file has a result, e.g. with three files it completes
        // after the third success makes keyData size 3.
        if(keyData.size() == fileData.size()){
            callback.complete(keyData);
            return;
        }
        // After two successes keyData has size 2, so fileData.get(2) picks the third file.
        final File file = fileData.get(keyData.size());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        //上传文件

        Http.http.createApi(UploadApi.class)
                .sendUploadSingleFile(user_key,body)
                .compose(activity.bindToLifecycle())
                .compose(activity.applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        // An empty or null server result is treated as failure and no later files
                        // are sent.
                        if(CheckUtil.isNull(result)){
                            if(callback != null){
                                callback.fail();
                            }
                            return;
                        }
                        if(CheckUtil.isNull(result)){
                            return;
                        }
                        if(CheckUtil.isNull(result)){
                            return;
                        }
                        // Appending before recursing advances the index, and the same keyData list
                        // is mutated across every step.
                        keyData.add(result);
                        uploadRequest(activity ,user_key, keyData ,fileData , uploadType , callback);
                    }

                    @Override
                    public void fail(Object result) {
                        if(callback != null){
                            callback.fail();
                        }
                    }
                }));
    }
}
