package com.dream.life.library.http;

// 地址基类
public class AllBaseUrlInfo {

    /**
     * Name of the Java system property that holds the server root every request goes to.
     */
    public static final String SERVER_PROPERTY = "absf.server";
    /**
     * Used when the property is not set: the local server stand-in.
     */
    public static final String DEFAULT_SERVER_ROOT = "http://127.0.0.1:8080/";

    /**
     * The one setting for the server: system property "absf.server", default
     * "http://127.0.0.1:8080/". Always ends with "/". Http's base URL comes from here (read when
     * an api is created), and so must every other host the app calls. The fixed hosts below are
     * kept for reference only and are not used to build requests.
     */
    public static String serverRoot() {
        String root = System.getProperty(SERVER_PROPERTY);
        if (root == null || root.trim().length() == 0) {
            root = DEFAULT_SERVER_ROOT;
        }
        root = root.trim();
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        return root;
    }

    public static String BASE_BEI_IP ="http://192.168.31.23:9000";
    public static String BASE_ONLINE_URL = "http://app.service-net.example";
    public static String BASE_URL_AD ="http://portal.school.example";
    /**
     * These three are path prefixes without a host.
     */
    public static String BASE_URL = "/haixiao/";
    public static String BASE_URL1 = "/";
    public static String BASE_URL2 = "/haixiaoV2/";
    //分享
    public static String COURSESHARE = BASE_URL_AD+ "/html/collage/collage.html?id=" ;
    public static String GOODSSHARE = BASE_URL_AD+ "/html/goods/share/shareGoods.html?goodsId=" ;
    public static String ATTENTIONSHARE = BASE_URL_AD+ "/html/social/share.html?messageId=" ;

    public static String LOGISTICS = "https://www.kuaidi100.com/autonumber/autoComNum";
    public static String LOGISTICS2 = "https://www.kuaidi100.com/query";

    public static String BaseImgUrl = "http://images"+".service-net.example:4869/";



    public static String video_bucket = "samplevideos";
    public static String cover_bucket = "sampleimages";
    // 上传文件访问地址
    public static  String OSS_VIDEOURL = "http://" + video_bucket	+ ".oss-cn-shenzhen.aliyuncs.com/";  // video
    public static String OSS_IMGURL = "http://" + cover_bucket	+ ".oss-cn-shenzhen.aliyuncs.com/";  // cover



}
