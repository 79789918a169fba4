package com.ixtetro.absf.utlis.editapply;

/**
 * 首页/编辑页的一个功能模块
 * <p>
 * name is what the grid shows and what GongUtlis dispatches on; code is the module code from
 * /zhapp/v1/app/model/list (SFUtils passes the same text for both); imageUrl is the icon URL (or,
 * for the fixed tiles, a mipmap name); url opens the module as a web page when set. Title items
 * (isTitle) are the group headers of the full list in EditMyApplyActivity and span a whole row.
 * The public fields are stored with Gson as the user's selection (SelectLoginDao).
 */
public class FunctionItem {

    public String name;
    public boolean isSelect = false;
    public String imageUrl;
    public String background;
    /**
     * 排序号 / id of the module (also the key of the "new" badge counter in PreferenceUtils)
     */
    public int order;
    /**
     * 新功能角标
     */
    public boolean isNew = false;
    public String code;
    public String url;
    public boolean isTitle = false;
    /**
     * 标题在完整列表 (标题 + 其模块) 中的位置 (title items only, SFUtils.getTabNames)
     */
    public int position = 0;

    public FunctionItem() {
    }

    /**
     * 标题
     */
    public FunctionItem(String name, boolean isTitle) {
        this.name = name;
        this.isTitle = isTitle;
    }

    /**
     * 导航标题
     *
     * @param name     标题
     * @param isTitle  是否为标题
     * @param position 标题在完整列表中的位置
     */
    public FunctionItem(String name, boolean isTitle, int position) {
        this.name = name;
        this.isTitle = isTitle;
        this.position = position;
    }

    public FunctionItem(String name, boolean isSelect, String imageUrl, String background) {
        this.name = name;
        this.isSelect = isSelect;
        this.imageUrl = imageUrl;
        this.background = background;
    }

    /**
     * @param name       显示名称
     * @param isSelect   是否已选
     * @param imageUrl   图标
     * @param background 背景色
     * @param order      排序号 / id
     * @param isNew      新功能角标
     * @param code       模块编码
     */
    public FunctionItem(String name, boolean isSelect, String imageUrl, String background, int order, boolean isNew, String code) {
        this.name = name;
        this.isSelect = isSelect;
        this.imageUrl = imageUrl;
        this.background = background;
        this.order = order;
        this.isNew = isNew;
        this.code = code;
    }

    @Override
    public String toString() {
        return "FunctionItem{name='" + name + "', code='" + code + "', isSelect=" + isSelect
                + ", isTitle=" + isTitle + ", order=" + order + "}";
    }
}
