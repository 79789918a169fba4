package com.ixtetro.absf.activity.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.web.ProgressWebView;

/**
 * OA tab (teachers): the OA web system, OA_BASE_URL?userkey=... (or the "url" argument when one is
 * given), shown as LogisticsFragment shows the students' logistics page. MainActivity forwards the
 * file chooser results (request 12 camera, 13 picture) to onActivityResult.
 */
public class LogisticsOAFragment extends LogisticsFragment {
    public static final String Tag = "LogisticsOAFragment";

    @Override
    public void initFragment(Bundle savedInstanceState) {
        if (url == null || url.length() == 0) {
            url = ThridHawkey.OA_BASE_URL + "?userkey=" + user_key;
        }
        super.initFragment(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            setCancelDtata();
        } else if (requestCode == ProgressWebView.REQUEST_CAMERA) {
            setCarmerData();
        } else if (requestCode == ProgressWebView.REQUEST_ALBUM) {
            setPicData(data);
        }
    }
}
