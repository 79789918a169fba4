package com.dream.life.library.adapter;

/**
 * 多种条目布局的 QuickAdapter 用它决定每个位置的布局。
 * getItemViewType 的返回值必须在 [0, getViewTypeCount()) 之内。
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
