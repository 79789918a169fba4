package com.ixtetro.absf.activity.home.dept;

import com.ixtetro.absf.activity.logistics.NewMainAty;

/**
 * 课程表：首页"my_curse"、模块"课程表"打开，extra "url" = COUSER_KEY + userkey.
 * The web page screen with the header "课程表" unless a "title" extra is given.
 */
public class SimpleActivity extends NewMainAty {

    @Override
    protected String defaultTitle() {
        return "课程表";
    }
}
