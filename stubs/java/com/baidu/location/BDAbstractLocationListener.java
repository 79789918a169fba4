package com.baidu.location;

/** Stand-in for the Baidu location SDK: told each location result, on the main thread (written from this app's calls). */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
