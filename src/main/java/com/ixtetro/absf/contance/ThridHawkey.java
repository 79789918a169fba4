package com.ixtetro.absf.contance;

import com.dream.life.library.http.AllBaseUrlInfo;

/**
 * 第三方系统地址与密钥
 * <p>
 * Every URL is built on one root: the Java system property {@code absf.server} (default
 * "http://127.0.0.1:8080/"), the same setting that gives the Retrofit base URL, so all campus
 * systems are reached on the local server stand-in. Each system has its own path under the root
 * (datacenter/, teaching/, oa/, jy/, qgzx/, consult/, scholarship/, questionnaire/, lixiao/,
 * library/, activity/, logistics/, welcome/, finance/, bankcard/, zhfile/ ...). The parts the
 * callers append (query strings, "/key/value" path parameters, user keys, file names) are kept
 * out of the constants.
 * <p>
 * The 16 fields that MainActivity overwrites from /zhapp/v1/app/configure are plain public static
 * (not final): DATA_BASE_CENTER_URL, BASE_TIAO_URL, PERSONAL_SYSTEM_URL, LIBRARY_SYSTEM_KEY,
 * STDENT_WORKER_KEY, BASEURL_KEY, FINAN_BASE_KEY, REPAIR_BASE_URL, OA_BASE_URL, BINDING_CARD_KEY,
 * REGISTER_KEY, APP_ID_KEY, SECRET_KEY, SJZZDM_KEY, BASE_STU_JY_KEY, ZHFILE_KEY. The other
 * constants are fixed when the class loads, so a new value for a base does not change them.
 */
public class ThridHawkey {

    /**
     * 服务器根地址 (AllBaseUrlInfo.serverRoot(): system property "absf.server"), 总是以 "/" 结尾
     */
    private static final String ROOT = AllBaseUrlInfo.serverRoot();

    // 各系统的固定根路径 (常量由它们拼接)
    private static final String DC = ROOT + "datacenter";
    private static final String TEACHING = ROOT + "teaching";
    private static final String OA = ROOT + "oa";
    private static final String JY = ROOT + "jy";
    private static final String QGZX = ROOT + "qgzx";
    private static final String CONSULT = ROOT + "consult";
    private static final String SCHOLAR = ROOT + "scholarship";
    private static final String QUESTION = ROOT + "questionnaire";
    private static final String LIXIAO = ROOT + "lixiao";
    private static final String LIBRARY = ROOT + "library";

    ///////////////////////////////////////////////////////////////////////////
    // 由 /zhapp/v1/app/configure 覆盖的配置 (MainActivity)
    ///////////////////////////////////////////////////////////////////////////

    //数据中心
    public static String DATA_BASE_CENTER_URL = DC;
    //调课 (教务系统)
    public static String BASE_TIAO_URL = TEACHING;
    //人事系统
    public static String PERSONAL_SYSTEM_URL = ROOT + "personnel";
    //图书馆系统
    public static String LIBRARY_SYSTEM_KEY = LIBRARY;
    //勤工俭学系统
    public static String STDENT_WORKER_KEY = QGZX;
    //荐购系统
    public static String BASEURL_KEY = LIBRARY + "/recommend";
    //财务系统
    public static String FINAN_BASE_KEY = ROOT + "finance";
    //报修 (后勤)
    public static String REPAIR_BASE_URL = ROOT + "logistics";
    //OA
    public static String OA_BASE_URL = OA;
    //银行卡绑定, 调用方追加 "/?s=api/abaPush/in_up_banks..."
    public static String BINDING_CARD_KEY = ROOT + "bankcard";
    //教师报到
    public static String REGISTER_KEY = ROOT + "register";
    //数据中心 appId / secretKey
    public static String APP_ID_KEY = "absf-app";
    public static String SECRET_KEY = "absf-secret";
    //上级组织代码
    public static String SJZZDM_KEY = "0";
    //就业系统文件地址, 调用方追加照片路径
    public static String BASE_STU_JY_KEY = JY + "/files/";
    //附件文件服务器, 调用方追加文件相对路径
    public static String ZHFILE_KEY = ROOT + "zhfile/";

    ///////////////////////////////////////////////////////////////////////////
    // 网页 (调用方追加 userkey)
    ///////////////////////////////////////////////////////////////////////////

    //后勤系统
    public static final String LOGISTICS_URL_KEY = ROOT + "logistics/mobile/index.html?userkey=";
    //迎新系统 登录 (取 cookie)
    public static final String MEET_URL_KEY = ROOT + "welcome/api/login?userkey=";
    //迎新系统 页面
    public static final String LOGIN_URL_KEY = ROOT + "welcome/mobile/index.html?userkey=";
    //课程表
    public static final String COUSER_KEY = TEACHING + "/mobile/kcb.html?userkey=";
    //财务
    public static final String FINANCIAL_KEY = ROOT + "finance/mobile/index.html?userkey=";

    ///////////////////////////////////////////////////////////////////////////
    // 数据中心 (appId + secretKey)
    ///////////////////////////////////////////////////////////////////////////

    //学生基本信息 (xsbh)
    public static final String STUDENT_XS_KEY = DC + "/api/student/info";
    //教师基本信息 (gh)
    public static final String TEACHER_JS_BYGH_KEY = DC + "/api/teacher/info";
    //字典, 调用方可追加 "/childs"
    public static final String DATA_CENTER_KEY = DC + "/api/dict";
    //字典树
    public static final String BASE_ALL_TREE_KEY = DC + "/api/dict/tree";
    //所有组织机构
    public static final String SCHOOL_ALL_DATA_KEY = DC + "/api/org/all";
    //组织机构检索
    public static final String SCHOOL_RETRIEVE_DATA_KEY = DC + "/api/org/retrieve";
    //下级组织机构 (sjzzdm)
    public static final String SUPERIOR_KEY = DC + "/api/org/superior";
    //通讯录 教师查询
    public static final String SEARCH_TEACHER_KEY = DC + "/api/teacher/search";
    //成绩查询
    public static final String SEARCH_REUSLT_KEY = DC + "/api/student/score";
    //职称
    public static final String TEACHER_ZHICHE_KEY = DC + "/api/teacher/title";
    //职务
    public static final String TEACHER_ZHIWU_KEY = DC + "/api/teacher/post";
    //教学信息
    public static final String TEACHER_TEACHING_KEY = DC + "/api/teacher/teaching";
    //国有资产
    public static final String TEACHER_EQUIPMENT_KEY = DC + "/api/teacher/equipment";
    //借书证
    public static final String PICTURE_ID_BOOK_KEY = DC + "/api/library/reader";
    //图书积分
    public static final String STUDENT_JIFEN_KEY = DC + "/api/student/library/score";
    //违纪
    public static final String STUDENT_ILLEGAL_KEY = DC + "/api/student/discipline";
    //学生 发放
    public static final String STUDENT_ISSUE_KEY = DC + "/api/student/finance/issue";
    //学生 缴费
    public static final String STUDENT_PAY_COST_KEY = DC + "/api/student/finance/payment";
    //学生 欠费
    public static final String STUDENT_QIAN_KEY = DC + "/api/student/finance/arrears";
    //教师 借款
    public static final String BORROWING_INFORMATION_KEY = DC + "/api/teacher/finance/borrowing";
    //教师 近期工资
    public static final String RECENT_WAGE_KEY = DC + "/api/teacher/finance/wage";
    //教师 信息变更提交
    public static final String TEACHER_INFORMATION_CHANGES_KEY = DC + "/api/teacher/info/change";
    //空闲教学场地
    public static final String TEACHER_JXCD_KEY = DC + "/api/teaching/site";
    //教学楼
    public static final String TEACHER_BUILD_KEY = DC + "/api/teaching/building";
    //功能区
    public static final String TEACHER_FUNCTION_KEY = DC + "/api/teaching/area";
    //字典标志: 培训形式
    public static final String TRAININGFORM_KEY = "pxxs";

    ///////////////////////////////////////////////////////////////////////////
    // 教务系统 选课 / 调课 (userkey + webid + sign)
    ///////////////////////////////////////////////////////////////////////////

    public static final String SCHOOL_MAIN_GET_KEY = TEACHING + "/xk/main";
    // 调用方直接拼接查询串 (url + param), 故以 "?" 结尾
    public static final String SCHOOL_SELECT_KEY = TEACHING + "/xk/select?";
    public static final String SCHOOL_LIST_MAIN_KEY = TEACHING + "/xk/mine";
    public static final String SCHOOL_DROW_OUT_KEY = TEACHING + "/xk/drop";
    public static final String SCHOOL_DROW_STATUS_KEY = TEACHING + "/xk/courses";
    public static final String SCHOOL_DROW_CURRENT_KEY = TEACHING + "/xk/current";
    public static final String SCHOOL_LIMIT_CURSE_KEY = TEACHING + "/xk/limit";
    public static final String SCHOOL_ADD_CANCEL_KEY = TEACHING + "/xk/operate";
    public static final String SCHOOL_PUBLIC_KEY = TEACHING + "/xk/public";
    public static final String SCHOOL_WARN_KEY = TEACHING + "/xk/warn";
    public static final String SCHOOL_CHOOSE_CURSE_KEY = TEACHING + "/xk/detail";
    public static final String SCHOOL_CALENDAR_KEY = TEACHING + "/xk/calendar";
    //临时调课申请
    public static final String CHANGEING_COURSER_KEY = TEACHING + "/tk/apply?";

    ///////////////////////////////////////////////////////////////////////////
    // OA (调用方追加 "/key/value" 形式的参数)
    ///////////////////////////////////////////////////////////////////////////

    //教师请假申请
    public static final String TEACHER_LEAVE_KEY = OA + "/api/leave/apply";
    //我的请假列表
    public static final String TEACHER_LIST_KEY = OA + "/api/leave/list";
    //撤销请假
    public static final String TEACHER_DEL_KEY = OA + "/api/leave/cancel";
    //待审批
    public static final String TEACHER_MANNAGER_KEY = OA + "/api/leave/todo";
    //流程步骤
    public static final String TEACHER_TO_DO_KEY = OA + "/api/workflow/steps";
    //审批处理
    public static final String TEACHER_DELETE_KEY = OA + "/api/workflow/deal";
    //流程详情
    public static final String TEACHER_WFINSTANCEID_KEY = OA + "/api/workflow/detail";
    //离职确认
    public static final String TEACHER_LEAVE_OK_KEY = OA + "/api/departure/confirm";
    //进修培训列表
    public static final String FUNDING_TRAINING_KEY = OA + "/api/training/list";
    //进修培训申请
    public static final String FURTHER_TRAINING_KEY = OA + "/api/training/apply";
    //硕博申请
    public static final String BLOG_BO_APPLICATION_KEY = OA + "/api/degree/apply";

    ///////////////////////////////////////////////////////////////////////////
    // 就业系统 (appid + timestamp + sign)
    ///////////////////////////////////////////////////////////////////////////

    public static final String API_STUDENT_DIC_KEY = JY + "/api/Student/Dic";
    public static final String API_SYUDENT_MYCV_KEY = JY + "/api/Student/MyCV";
    public static final String API_STUDENT_JIANEDIT_KEY = JY + "/api/Student/CVEdit";
    public static final String API_STUDENT_EDUCATON_KEY = JY + "/api/Student/Education";
    public static final String API_STUDENT_EDUCATONSAVE_KEY = JY + "/api/Student/EducationSave";
    public static final String API_STUDENT_EDUCATONDEL_KEY = JY + "/api/Student/EducationDel";
    public static final String API_STUDENT_ENGLISH_KEY = JY + "/api/Student/Language";
    public static final String API_STUDENT_ENGLISHSAVE_KEY = JY + "/api/Student/LanguageSave";
    public static final String API_STUDENT_ENGLISHDEL_KEY = JY + "/api/Student/LanguageDel";
    public static final String API_STUDENT_SKILLS_KEY = JY + "/api/Student/Skills";
    public static final String API_STUDENT_SKILLSSAVE_KEY = JY + "/api/Student/SkillsSave";
    public static final String API_STUDENT_SKILLSDEL_KEY = JY + "/api/Student/SkillsDel";
    public static final String API_STUDENT_SOCIAL_KEY = JY + "/api/Student/Social";
    public static final String API_STUDENT_SOCIALSAVE_KEY = JY + "/api/Student/SocialSave";
    public static final String API_STUDENT_SOCIALDEl_KEY = JY + "/api/Student/SocialDel";
    public static final String API_STUDENT_CERTIFICATEL_KEY = JY + "/api/Student/Certificate";
    public static final String API_STUDENT_CERTIFICATELSAVE_KEY = JY + "/api/Student/CertificateSave";
    public static final String API_STUDENT_CERTIFICATELDEL_KEY = JY + "/api/Student/CertificateDel";
    //照片上传
    public static final String API_STUDENT_IMGUPLOAD_KEY = JY + "/api/Student/ImgFormUpload";
    //投递
    public static final String API_SYUDENT_APPLY_KEY = JY + "/api/Student/Apply";
    //我的投递
    public static final String API_SYUDENT_APPLYLIST_KEY = JY + "/api/Student/ApplyList";
    //招聘职位
    public static final String EMPLOYMENT_JOB_KEY = JY + "/api/Job/List";
    //职位详情
    public static final String POSITION_DETAILS_JOB_KEY = JY + "/api/Job/Detail";

    ///////////////////////////////////////////////////////////////////////////
    // 勤工俭学
    ///////////////////////////////////////////////////////////////////////////

    //岗位列表
    public static final String APPLY_LIST_KEY = QGZX + "/api/post/list";
    //岗位详情, 调用方追加 id
    public static final String APPLY_ID_DETALIS_KEY = QGZX + "/api/post/detail?id=";
    //岗位申请
    public static final String APPLY_JOB_KEY = QGZX + "/api/post/apply";
    //投递反馈
    public static final String DELIVERY_FEEDBACK_KEY = QGZX + "/api/apply/feedback";
    //我的岗位
    public static final String MY_POST_KEY = QGZX + "/api/post/mine";
    //工作经历, 调用方追加 userkey
    public static final String MY_HISTORY_KEY = QGZX + "/api/work/history?userkey=";
    //提交申请
    public static final String SCHOLAR_MY_POST_KEY = QGZX + "/api/apply/submit";
    //薪酬记录
    public static final String SCHOLAR_BANK_KEY = QGZX + "/api/pay/list";

    ///////////////////////////////////////////////////////////////////////////
    // 心理咨询
    ///////////////////////////////////////////////////////////////////////////

    //咨询师列表
    public static final String ALL_CONSULT_KEY = CONSULT + "/api/consultant/list";
    //咨询师排班, 调用方追加 id
    public static final String RESERVATION_KEY = CONSULT + "/api/consultant/schedule?id=";
    //预约记录
    public static final String APPLY_ZZIXUN_KEY = CONSULT + "/api/reservation/records";
    //取消预约
    public static final String CANCEL_ZZIXUN_KEY = CONSULT + "/api/reservation/cancel";
    //提交预约
    public static final String TPAPI_APPLY_KEY = CONSULT + "/api/reservation/apply";
    //咨询类别
    public static final String XIN_CATEGORY_KEY = CONSULT + "/api/category/list";

    ///////////////////////////////////////////////////////////////////////////
    // 奖学金
    ///////////////////////////////////////////////////////////////////////////

    public static final String SCHOLAR_SHIP_KEY = SCHOLAR + "/api/list";
    public static final String SCHOLAR_APPLAY_SHIP_KEY = SCHOLAR + "/api/apply";
    public static final String SCHOLAR_WORK_APPLAY_SHIP_KEY = SCHOLAR + "/api/detail";
    public static final String SCHOLAR_SCHOLAR_KEY = SCHOLAR + "/api/awards";
    //附件下载, 调用方追加文件名
    public static final String DOWNLOAD_FILE_KEY = SCHOLAR + "/files/";

    ///////////////////////////////////////////////////////////////////////////
    // 问卷调查
    ///////////////////////////////////////////////////////////////////////////

    public static final String QUESTIONNAIRE_KEY = QUESTION + "/api/list";
    public static final String APPLY_QUESTIONNAIRE_KEY = QUESTION + "/api/review/list";
    public static final String QUESITION_DETAILS_KEY = QUESTION + "/api/detail";
    public static final String QUESITION_SUBMIT_KEY = QUESTION + "/api/submit";
    public static final String APPLY_QUESI_DETALIS_KEY = QUESTION + "/api/answer/detail";

    ///////////////////////////////////////////////////////////////////////////
    // 离校
    ///////////////////////////////////////////////////////////////////////////

    public static final String LEVEL_SCHOOL_KEY = LIXIAO + "/api/flow/list";
    public static final String LEVEL_LIST_SCHOOL_KEY = LIXIAO + "/api/flow/steps";
    public static final String LEVEL_SEE_KEY = LIXIAO + "/api/flow/student";

    ///////////////////////////////////////////////////////////////////////////
    // 图书馆 借阅 / 荐购
    ///////////////////////////////////////////////////////////////////////////

    public static final String GET_TOKEN = LIBRARY + "/api/token";
    //调用方追加 "shc=...&requestPath=...&requestName=...&param=..."
    public static final String REQUEST_PATH = LIBRARY + "/api/request?";
    //荐购分类
    public static final String RECOMMEND_KEY = LIBRARY + "/recommend/api/classify";
    //二级分类, 调用方追加 "parentType=..."
    public static final String RECOMMEND_SECOND_KEY = LIBRARY + "/recommend/api/second?";
    //分类下图书, 调用方追加 "classifyCode=...&currentPage=..."
    public static final String RECOMMEND_CATEGORY_KEY = LIBRARY + "/recommend/api/books?";
    //检索, 调用方追加 "keywords=..."
    public static final String BASEURL_SEARCH_KEY = LIBRARY + "/recommend/api/search?";
    //热门推荐
    public static final String DOUBAN_RECOMMEND_KEY = LIBRARY + "/recommend/api/hot";

    ///////////////////////////////////////////////////////////////////////////
    // 活动
    ///////////////////////////////////////////////////////////////////////////

    //服务器时间
    public static final String GET_SERVER_TIMER = ROOT + "activity/api/time";
}
