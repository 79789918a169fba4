package com.dream.life.library.http;

/**
 * 通用数据结构
 *
 */
public class JsonResult {

    /**
     * Starts at -1, so an unfilled result counts as neither success (1) nor failure (0).
     */
    public int code = -1;//后台传过来的code
    public Object obj;//后台返回的数据 可以是String 也可以是 json数组 所以对象都可以传
    public String msg = "";

    //请求是否成功 判断code 的值 code 是 1 成功 0 失败
    public boolean isOk() {
        return code == 1;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }

}
