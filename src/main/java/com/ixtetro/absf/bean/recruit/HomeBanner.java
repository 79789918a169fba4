/*
 * Pairs a banner picture address with the link it leads to; both are plain strings and stay null
 * until set.
 */
package com.ixtetro.absf.bean.recruit;

/**
 * One Home banner picture and its link.
 */
public class HomeBanner {
    private String pictureUrl;
    private String link;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
