package com.ixtetro.absf.widget.web;

/**
 * Callback of {@link ProgressWebView}: the page title, once the page has reported one.
 */
public interface ProgressInterface {

    /**
     * 网页标题; a server error page reports titles such as "Service Unavailable".
     */
    void onCallWebviewTitle(String title);
}
