package com.ixtetro.absf.utlis.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dream.life.library.utlis.LogUtil;

/**
 * 百度定位
 * <p>
 * init starts a location client (high accuracy, bd09ll, with address and location description,
 * a fix every 3 s) and delivers the fixes to the listener; stopLocation stops it and drops the
 * listener. One client at a time: init stops the previous one. isOpen is the callers' flag for
 * "still waiting for the first usable fix" (they set it true before init and false on the first
 * fix, then call stopLocation).
 */
public class BaiDuLocationUtil {

    private static final String TAG = "BaiDuLocationUtil";

    /**
     * 是否还在等待定位结果 (set and read by the callers)
     */
    public static boolean isOpen = false;

    private static LocationClient mLocationClient;
    private static BDAbstractLocationListener mListener;

    /**
     * 开始定位
     */
    public static synchronized void init(Context context, BDAbstractLocationListener listener) {
        stopLocation();
        if (context == null) {
            return;
        }
        try {
            mLocationClient = new LocationClient(context.getApplicationContext());
            mLocationClient.setLocOption(getDefaultOption());
            mListener = listener;
            if (listener != null) {
                mLocationClient.registerLocationListener(listener);
            }
            mLocationClient.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "location start failed: " + e);
        }
    }

    private static LocationClientOption getDefaultOption() {
        LocationClientOption option = new LocationClientOption();
        // 高精度定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 百度经纬度坐标
        option.setCoorType("bd09ll");
        // 定位间隔 毫秒
        option.setScanSpan(3000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        // 需要位置语义化描述
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        return option;
    }

    /**
     * 停止定位
     */
    public static synchronized void stopLocation() {
        if (mLocationClient != null) {
            try {
                if (mListener != null) {
                    mLocationClient.unRegisterLocationListener(mListener);
                }
                mLocationClient.stop();
            } catch (Exception e) {
                LogUtil.e(TAG, "location stop failed: " + e);
            }
        }
        mLocationClient = null;
        mListener = null;
    }

    /** Whether the running client delivers its fixes to this listener (no later init replaced it). */
    public static synchronized boolean isListening(BDAbstractLocationListener listener) {
        return listener != null && listener == mListener;
    }

    public static synchronized boolean isStarted() {
        return mLocationClient != null && mLocationClient.isStarted();
    }
}
