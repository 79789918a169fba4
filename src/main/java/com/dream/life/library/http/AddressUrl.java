/*
 * Relative server paths for batch file upload and the versioned API.
 */
package com.dream.life.library.http;

public interface AddressUrl {
    String APP_PIC_KEY = "/zhfile/file/upload/batch";
    String APP_URL_V1 = "/zhapp/v1/";//后台接口地址
}
