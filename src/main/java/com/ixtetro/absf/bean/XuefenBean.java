/*
 * Groups a title with a list of ItemData entries, each pairing an item title with a score held as
 * a String.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class XuefenBean {

    private String title;
    private List<ItemData> itemDatas;

    public List<ItemData> getItemDatas() {
        return itemDatas;
    }

    public void setItemDatas(List<ItemData> itemDatas) {
        this.itemDatas = itemDatas;
    }

    /**
     * No no-argument constructor exists, so instances must be built with both values; the list is
     * stored as given, so later changes to it show through getItemDatas.
     */
    public XuefenBean(String title, List<ItemData> itemDatas) {
        this.title = title;
        this.itemDatas = itemDatas;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public static  class  ItemData{
        private String itemTitle;
        /**
         * Kept as text; nothing here parses it into a number.
         */
        private String score;
        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public ItemData(String itemTitle, String score) {
            this.itemTitle = itemTitle;
            this.score = score;
        }
    }
}
