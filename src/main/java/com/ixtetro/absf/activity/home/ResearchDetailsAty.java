/*
 * Shows one person's research profile: a block of personal details and ten vertical lists of
 * records, each list typed by its own bean class. initActivity first gives every RecyclerView a
 * vertical LinearLayoutManager and an MCommonAdapter that holds one of the list fields below. It
 * then starts two requests through ScientificApi with user_key and account. getPersonalInfo parses
 * its reply into a ScientiyPersonal and copies the fields into the TextViews. getResearchBysn
 * parses one JSON object whose named arrays become beans, which are appended to the matching list
 * before that list's adapter is notified. The adapters and the network callbacks share the same
 * list objects, so every adapter must exist before a reply arrives.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.ScientificApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.scientific.AmwardsBean;
import com.ixtetro.absf.bean.scientific.ArtsBean;
import com.ixtetro.absf.bean.scientific.HorizontalProjects;
import com.ixtetro.absf.bean.scientific.LongituDBean;
import com.ixtetro.absf.bean.scientific.PagersBean;
import com.ixtetro.absf.bean.scientific.PatientsBean;
import com.ixtetro.absf.bean.scientific.ReaschFunds;
import com.ixtetro.absf.bean.scientific.ScientiyPersonal;
import com.ixtetro.absf.bean.scientific.SoftwaresBean;
import com.ixtetro.absf.bean.scientific.TopicStudiesBean;
import com.ixtetro.absf.bean.scientific.WritingsBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/*
 * 科研详情页
 * */
public class ResearchDetailsAty extends BaseActivity {

    /**
     * Header bar; it is passed to xiaomiNotch in initActivity only when ButterKnife has bound it,
     * which is why that call is guarded by a null check.
     */
    @BindView(R.id.head_view)
    HeaderView head_view;
    /**
     * Shows AmwardsBean rows built from the "amwards" array; initAwards configures it.
     */
    @BindView(R.id.award_recycleview)
    RecyclerView award_recycleview;
    /**
     * Shows ArtsBean rows built from the "arts" array; initArtsView configures it.
     */
    @BindView(R.id.arts_recycleview)
    RecyclerView arts_recycleview;
    /**
     * Shows LongituDBean rows built from the "schoolVerticalProjects" array; initTuDinal
     * configures it.
     */
    @BindView(R.id.longitudinal_recycleview)
    RecyclerView longituRecycleView;
    /**
     * Shows HorizontalProjects rows built from the "horizontalProjects" array;
     * initHorizontalProjects configures it.
     */
    @BindView(R.id.horizal_recycleview)
    RecyclerView horizal_recycleview;

    /**
     * This TextView and the ones below are written only in setPersonalData, after getPersonalInfo
     * succeeds with a non-empty body. Until then they show whatever text the layout gives them.
     */
    @BindView(R.id.personal_name)
    TextView personal_name; //姓名

    /**
     * Receives getAccount.
     */
    @BindView(R.id.personal_staff_tv)
    TextView personal_staff_tv;//工号
    /**
     * Receives getJobCategory, while p_position_tv receives getJob.
     */
    @BindView(R.id.p_job_level)
    TextView p_job_level;//职务
    /**
     * Receives getFinalDegree, while tv_xueli receives getPreviousEducation.
     */
    @BindView(R.id.personal_high_tv)
    TextView personal_high_tv;//最高学位
    /**
     * Receives getAcademicTitle.
     */
    @BindView(R.id.p_title_tv)
    TextView p_title_tv;//专业技术资格
    /**
     * Receives getJob.
     */
    @BindView(R.id.p_position_tv)
    TextView p_position_tv;//考核岗位
    /**
     * Receives getPoliticCountenace.
     */
    @BindView(R.id.p_political_tv)
    TextView p_political_tv;//政治面貌
    /**
     * Receives getOfficePhone; the mobile number goes to tv_tell instead.
     */
    @BindView(R.id.p_tell_tv)
    TextView p_tell_tv;//办公电话
    /**
     * Receives getEmail.
     */
    @BindView(R.id.p_emial_tv)
    TextView p_emial_tv;//电子邮箱
    /**
     * Receives getSex.
     */
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    /**
     * Receives getPreviousEducation.
     */
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;//学历
    /**
     * Receives getTechnicalPost; the matching date goes to p_ppointmen_tv.
     */
    @BindView(R.id.p_technical_tv)
    TextView p_technical_tv;//执业资格名称
    /**
     * Receives getCurrentStatus.
     */
    @BindView(R.id.p_state_tv)
    TextView p_state_tv;//现执业状态
    /**
     * Receives getNation.
     */
    @BindView(R.id.p_mingzu_tv)
    TextView p_mingzu_tv;//民族
    /**
     * Receives getSpeciality.
     */
    @BindView(R.id.p_network_tv)
    TextView p_network_tv;//学科专业
    /**
     * Receives getPhone.
     */
    @BindView(R.id.tv_tell)
    TextView tv_tell;//移动电话


    /**
     * Receives getTechnicalPostTime, the date paired with the qualification in p_technical_tv.
     */
    @BindView(R.id.p_ppointmen_tv)
    TextView p_ppointmen_tv;//获得任职资格时间

    /**
     * Shows PagersBean rows from the "papers" array; intitPagers configures it.
     */
    @BindView(R.id.paper_recycleview)
    RecyclerView paper_recycleview;

    /**
     * Shows WritingsBean rows from the "writings" array; initWrites configures it.
     */
    @BindView(R.id.bwritings_recycleview)
    RecyclerView bwritings_recycleview; //著作

    /**
     * Shows PatientsBean rows from the "patents" array; initPatients configures it.
     */
    @BindView(R.id.patent_recycleview)
    RecyclerView patent_recycleview;//专利列表

    /**
     * Shows SoftwaresBean rows from the "softwares" array; initSoftWare configures it.
     */
    @BindView(R.id.software_recycleview)
    RecyclerView software_recycleview;//软件列表

    /**
     * Shows TopicStudiesBean rows from the "topicStudies" array; initTopics configures it.
     */
    @BindView(R.id.topics_recycleview)
    RecyclerView topics_recycleview;//研究报告列表

    /**
     * Shows ReaschFunds rows from the "researchFunds" array; initFunding configures it.
     */
    @BindView(R.id.funding_recycleview)
    RecyclerView funding_recycleview;//科研经费

    /**
     * Backing list for amwradsAdapter, which receives this same reference in initAwards. The
     * success callback in getResearchBysn only appends to it, and nothing here clears it, so each
     * successful response adds rows.
     */
    List<AmwardsBean> amwardsBeans = new ArrayList<>();
    /**
     * Stays null until initAwards runs. The response handler checks for null before notifying it.
     */
    MCommonAdapter<AmwardsBean> amwradsAdapter = null;

    /**
     * Shared with artsAdapter by reference; it is filled from the "arts" array.
     */
    List<ArtsBean> artsBeanList = new ArrayList<>();
    /**
     * Built in initArtsView; stays null before then.
     */
    MCommonAdapter<ArtsBean> artsAdapter = null;


    /**
     * Shared with topicsAdapter by reference; it is filled from the "topicStudies" array.
     */
    List<TopicStudiesBean> topicSLists = new ArrayList<>();
    /**
     * Built in initTopics.
     */
    MCommonAdapter<TopicStudiesBean> topicsAdapter = null;

    /**
     * Shared with softAdapter by reference; it is filled from the "softwares" array.
     */
    List<SoftwaresBean> softwaresBeanList = new ArrayList<>();
    /**
     * Built in initSoftWare.
     */
    MCommonAdapter<SoftwaresBean> softAdapter = null;


    /**
     * Shared with patientsAdapter by reference; it is filled from the "patents" array.
     */
    List<PatientsBean> patientsBeans = new ArrayList<>();
    /**
     * Built in initPatients.
     */
    MCommonAdapter<PatientsBean> patientsAdapter = null;

    /**
     * Shared with writisAdapter by reference; it is filled from the "writings" array.
     */
    List<WritingsBean> writingsBeans = new ArrayList<>();
    /**
     * Built in initWrites.
     */
    MCommonAdapter<WritingsBean> writisAdapter = null;

    /**
     * Shared with pageAdapter by reference; it is filled from the "papers" array.
     */
    List<PagersBean> pagersData = new ArrayList<>();
    /**
     * Built in intitPagers.
     */
    MCommonAdapter<PagersBean> pageAdapter = null;

    /**
     * Shared with fundAdapter by reference; it is filled from the "researchFunds" array.
     */
    List<ReaschFunds> fundingData = new ArrayList<>();
    /**
     * Built in initFunding.
     */
    MCommonAdapter<ReaschFunds> fundAdapter = null;

    /**
     * Shared with horzialAdapter by reference; it is filled from the "horizontalProjects" array.
     */
    List<HorizontalProjects> horizalData = new ArrayList<>();
    /**
     * Built in initHorizontalProjects.
     */
    MCommonAdapter<HorizontalProjects> horzialAdapter = null;

    /**
     * Shared with longAdapter by reference; it is filled from the "schoolVerticalProjects" array.
     */
    List<LongituDBean> longitalData = new ArrayList<>();
    /**
     * Built in initTuDinal.
     */
    MCommonAdapter<LongituDBean> longAdapter = null;

    /**
     * Sets up all views, then starts both requests. The order matters: the ten init calls must
     * come before getResearchBysn so that each list already belongs to an adapter when the
     * response fills it.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // The ten list setups are independent of each other, so their order among themselves does
        // not matter. Each one only has to run before the requests.
        initTuDinal();
        initHorizontalProjects();
        initFunding();
        intitPagers();
        initWrites();
        initPatients();
        initSoftWare();
        initTopics();
        initArtsView();
        initAwards();
        // Personal details and research lists come from two separate requests. They fill separate
        // views, so their replies may arrive in either order.
        getPersonalInfo();

        getResearchBysn();
    }


    /**
     * Copies each getter of one ScientiyPersonal straight into its TextView, with no formatting or
     * defaults. The object must not be null, because every line dereferences it.
     */
    private void setPersonalData(ScientiyPersonal object){
        personal_name.setText(object.getName());
        personal_staff_tv.setText(object.getAccount());
        personal_high_tv.setText(object.getFinalDegree());
        p_title_tv.setText(object.getAcademicTitle());

        p_job_level.setText(object.getJobCategory());
        p_position_tv.setText(object.getJob());
        p_political_tv.setText(object.getPoliticCountenace());
        p_tell_tv.setText(object.getOfficePhone());

        p_emial_tv.setText(object.getEmail());
        tv_sex.setText(object.getSex());
        tv_xueli.setText(object.getPreviousEducation());
        p_technical_tv.setText(object.getTechnicalPost());

        p_state_tv.setText(object.getCurrentStatus());
        p_mingzu_tv.setText(object.getNation());
        p_network_tv.setText(object.getSpeciality());


        tv_tell.setText(object.getPhone());
        p_ppointmen_tv.setText(object.getTechnicalPostTime());
    }

    /**
     * Prepares the awards list: a vertical layout, nested scrolling off, and an adapter over
     * amwardsBeans that stays empty until getResearchBysn appends beans.
     */
    private void initAwards() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        award_recycleview.setLayoutManager(manager);
        // With nested scrolling disabled, this RecyclerView does not dispatch its scrolls as
        // nested scrolls. The same setting is applied to each of the ten lists.
        award_recycleview.setNestedScrollingEnabled(false);

        // The adapter inflates include_award_project for each row and reads from the amwardsBeans
        // reference, so later appends show up after notifyDataSetChanged.
        amwradsAdapter = new MCommonAdapter<AmwardsBean>(activity, R.layout.include_award_project, amwardsBeans) {
            @Override
            protected void convert(ViewHolder holder, AmwardsBean amwardsBean, int position) {
                // Looks up all eleven row views by id before any text is set. Each id must exist
                // in include_award_project.
                TextView result_name = holder.getView(R.id.result_name);
                TextView warning_achives = holder.getView(R.id.warning_achives);
                TextView result_men = holder.getView(R.id.result_men);
                TextView result_reward_name = holder.getView(R.id.result_reward_name);
                TextView result_bonus = holder.getView(R.id.result_bonus);
                TextView reward_units = holder.getView(R.id.reward_units);
                TextView result_date = holder.getView(R.id.result_date);
                TextView result_huo_name = holder.getView(R.id.result_huo_name);
                TextView result_award_pai = holder.getView(R.id.result_award_pai);
                TextView result_kao = holder.getView(R.id.result_kao);
                TextView result_score = holder.getView(R.id.result_score);
                // Writes the bean fields into the views, one getter per view. For example,
                // getAwardLevel goes to result_reward_name and getAwardGrade goes to result_bonus.
                result_name.setText(amwardsBean.getAwardName());
                warning_achives.setText(amwardsBean.getAwardProject());
                result_men.setText(amwardsBean.getDepartmentName());
                result_reward_name.setText(amwardsBean.getAwardLevel());
                result_bonus.setText(amwardsBean.getAwardGrade());
                reward_units.setText(amwardsBean.getAwardUnit());

                result_date.setText(amwardsBean.getAwardTime());
                result_huo_name.setText(amwardsBean.getAuthor());
                result_award_pai.setText(amwardsBean.getRank());
                result_kao.setText(amwardsBean.getAssessmentCoefficient());
                result_score.setText(amwardsBean.getScore());

            }
        };
        award_recycleview.setAdapter(amwradsAdapter);

    }

    //艺术作品列表
    private void initArtsView() {
        // Same vertical, non-nested setup as the other lists, here for art works.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        arts_recycleview.setLayoutManager(manager);
        arts_recycleview.setNestedScrollingEnabled(false);

        // Rows are inflated from include_work_art_project and filled from artsBeanList.
        artsAdapter = new MCommonAdapter<ArtsBean>(activity, R.layout.include_work_art_project, artsBeanList) {
            @Override
            protected void convert(ViewHolder holder, ArtsBean artsBean, int position) {

                // Ten views per row; each id must be present in include_work_art_project.
                TextView art_name = holder.getView(R.id.art_name);
                TextView art_men = holder.getView(R.id.art_men);
                TextView art_publication_date = holder.getView(R.id.art_publication_date);
                TextView art_type_name = holder.getView(R.id.art_type_name);
                TextView art_dengji = holder.getView(R.id.art_dengji);
                TextView art_zpdj = holder.getView(R.id.art_zpdj);
                TextView art_zp_name = holder.getView(R.id.art_zp_name);
                TextView art_name_pai = holder.getView(R.id.art_name_pai);
                TextView art_kao_xi = holder.getView(R.id.art_kao_xi);
                TextView art_name_score = holder.getView(R.id.art_name_score);

                // getTitleType fills art_type_name and getTitleLevel fills art_zpdj, while
                // getAwardLevel goes separately to art_dengji.
                art_name.setText(artsBean.getTitle());
                art_men.setText(artsBean.getDepartmentName());
                art_publication_date.setText(artsBean.getPublishTime());
                art_type_name.setText(artsBean.getTitleType());
                art_dengji.setText(artsBean.getAwardLevel());

                art_zpdj.setText(artsBean.getTitleLevel());
                art_zp_name.setText(artsBean.getAuthor());
                art_name_pai.setText(artsBean.getRank());
                art_kao_xi.setText(artsBean.getAssessmentCoefficient());
                art_name_score.setText(artsBean.getScore());

            }
        };
        arts_recycleview.setAdapter(artsAdapter);

    }

    /**
     * Sets up the list for TopicStudiesBean records.
     */
    private void initTopics() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        topics_recycleview.setLayoutManager(manager);
        topics_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_research_report_project and read from topicSLists.
        topicsAdapter = new MCommonAdapter<TopicStudiesBean>(activity, R.layout.include_research_report_project, topicSLists) {
            @Override
            protected void convert(ViewHolder holder, TopicStudiesBean topicStudiesBean, int position) {
                // Nine views per row, all looked up by id in the row layout.
                TextView consult_name = holder.getView(R.id.consult_name);
                TextView cousote_adoption = holder.getView(R.id.cousote_adoption);
                TextView cousote_men = holder.getView(R.id.cousote_men);
                TextView conutse_category = holder.getView(R.id.conutse_category);
                TextView consulte_name = holder.getView(R.id.consulte_name);
                TextView take_time_tv = holder.getView(R.id.take_time_tv);
                TextView cousote_kao = holder.getView(R.id.cousote_kao);
                TextView consutle_score = holder.getView(R.id.consutle_score);
                TextView consulte_pai = holder.getView(R.id.consulte_pai);

                // getTakeUnit fills cousote_adoption and getTakeTime fills take_time_tv; the
                // remaining views follow the same one-getter-per-view pattern.
                consult_name.setText(topicStudiesBean.getTopicStudyName());
                cousote_adoption.setText(topicStudiesBean.getTakeUnit());
                cousote_men.setText(topicStudiesBean.getDepartmentName());
                conutse_category.setText(topicStudiesBean.getTopicStudyType());
                consulte_name.setText(topicStudiesBean.getAuthor());
                take_time_tv.setText(topicStudiesBean.getTakeTime());
                cousote_kao.setText(topicStudiesBean.getAssessmentCoefficient());
                consutle_score.setText(topicStudiesBean.getScore());
                consulte_pai.setText(topicStudiesBean.getRank());

            }
        };
        topics_recycleview.setAdapter(topicsAdapter);

    }

    /**
     * Sets up the list for SoftwaresBean records.
     */
    private void initSoftWare() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        software_recycleview.setLayoutManager(manager);
        software_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_software_project and read from softwaresBeanList.
        softAdapter = new MCommonAdapter<SoftwaresBean>(activity, R.layout.include_software_project, softwaresBeanList) {
            @Override
            protected void convert(ViewHolder holder, SoftwaresBean softwaresBean, int position) {
                // Eleven views per row, all looked up in include_software_project.
                TextView software_name = holder.getView(R.id.software_name);
                TextView subordinate_men = holder.getView(R.id.subordinate_men);
                TextView software_type = holder.getView(R.id.software_type);
                TextView software_id = holder.getView(R.id.software_id);
                TextView software_huo = holder.getView(R.id.software_huo);
                TextView software_accept = holder.getView(R.id.software_accept);
                TextView software_author = holder.getView(R.id.software_author);
                TextView software_author_name = holder.getView(R.id.software_author_name);
                TextView software_pai = holder.getView(R.id.software_pai);
                TextView software_kao = holder.getView(R.id.software_kao);
                TextView software_score = holder.getView(R.id.software_score);

                // getCertificateNumber goes to software_id and getGetMethod goes to software_huo.
                software_name.setText(softwaresBean.getSoftwareName());
                subordinate_men.setText(softwaresBean.getDepartmentName());
                software_type.setText(softwaresBean.getSoftwareType());
                software_id.setText(softwaresBean.getCertificateNumber());
                software_huo.setText(softwaresBean.getGetMethod());

                // software_accept shows getTeachingTime. getAuthors and getUserName go to two
                // separate views.
                software_accept.setText(softwaresBean.getTeachingTime());
                software_author.setText(softwaresBean.getAuthors());
                software_author_name.setText(softwaresBean.getUserName());
                software_pai.setText(softwaresBean.getRank());
                software_kao.setText(softwaresBean.getAssessmentCoefficient());
                software_score.setText(softwaresBean.getScore());

            }
        };
        software_recycleview.setAdapter(softAdapter);

    }

    /**
     * Sets up the list for PatientsBean records, shown in patent_recycleview.
     */
    private void initPatients() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        patent_recycleview.setLayoutManager(manager);
        patent_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_patent_project and read from patientsBeans.
        patientsAdapter = new MCommonAdapter<PatientsBean>(activity, R.layout.include_patent_project, patientsBeans) {
            @Override
            protected void convert(ViewHolder holder, PatientsBean patientsBean, int position) {
                // Nine views per row are looked up by id.
                TextView zhuan_name = holder.getView(R.id.zhuan_name);
                TextView zhuan_suo = holder.getView(R.id.zhuan_suo);

                TextView zhuan_lei = holder.getView(R.id.zhuan_lei);
                TextView zhuan_patentee = holder.getView(R.id.zhuan_patentee);
                TextView zhuan_authoriz_date = holder.getView(R.id.zhuan_authoriz_date);
                TextView zhuan_fmr = holder.getView(R.id.zhuan_fmr);
                TextView zhuan_pai = holder.getView(R.id.zhuan_pai);
                TextView zhuan_kao = holder.getView(R.id.zhuan_kao);
                TextView zhuan_score = holder.getView(R.id.zhuan_score);

                // getPatentee and getInventor fill separate views, zhuan_patentee and zhuan_fmr.
                // getAuthorizationDate goes to zhuan_authoriz_date.
                zhuan_name.setText(patientsBean.getPatentName());
                zhuan_suo.setText(patientsBean.getDepartmentName());

                zhuan_lei.setText(patientsBean.getPatentType());
                zhuan_patentee.setText(patientsBean.getPatentee());
                zhuan_authoriz_date.setText(patientsBean.getAuthorizationDate());
                zhuan_fmr.setText(patientsBean.getInventor());
                zhuan_pai.setText(patientsBean.getRank());
                zhuan_kao.setText(patientsBean.getAssessmentCoefficient());
                zhuan_score.setText(patientsBean.getScore());

            }
        };
        patent_recycleview.setAdapter(patientsAdapter);

    }

    /**
     * Sets up the list for WritingsBean records.
     */
    private void initWrites() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bwritings_recycleview.setLayoutManager(manager);
        bwritings_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_book_project and read from writingsBeans.
        writisAdapter = new MCommonAdapter<WritingsBean>(activity, R.layout.include_book_project, writingsBeans) {
            @Override
            protected void convert(ViewHolder holder, WritingsBean writingsBean, int position) {
                // Thirteen views per row, the most of any list here.
                TextView zhu_name = holder.getView(R.id.zhu_name);
                TextView zhu_suo = holder.getView(R.id.zhu_suo);
                TextView zhu_lei = holder.getView(R.id.zhu_lei);
                TextView zhu_cbs = holder.getView(R.id.zhu_cbs);
                TextView zhu_cbs_jb = holder.getView(R.id.zhu_cbs_jb);

                TextView zhu_author = holder.getView(R.id.zhu_author);
                TextView zhu_position_tv = holder.getView(R.id.zhu_position_tv);
                TextView zhu_pai = holder.getView(R.id.zhu_pai);
                TextView zhu_zxzs_tv = holder.getView(R.id.zhu_zxzs_tv);
                TextView zhu_score_tv = holder.getView(R.id.zhu_score_tv);
                TextView zhu_jia = holder.getView(R.id.zhu_jia);
                TextView zhu_zong = holder.getView(R.id.zhu_zong);
                TextView zhu_zb_date = holder.getView(R.id.zhu_zb_date);


                // The department comes from getDeparmentName, spelled as the bean declares it.
                zhu_name.setText(writingsBean.getWritingName());
                zhu_suo.setText(writingsBean.getDeparmentName());
                zhu_lei.setText(writingsBean.getWritingType());
                zhu_cbs.setText(writingsBean.getPublisher());
                zhu_cbs_jb.setText(writingsBean.getPublisherLevel());

                // zhu_author shows getUserName and zhu_position_tv shows getJob.
                zhu_author.setText(writingsBean.getUserName());
                zhu_position_tv.setText(writingsBean.getJob());
                zhu_pai.setText(writingsBean.getRank());
                zhu_zxzs_tv.setText(writingsBean.getWordNumber());

                // Three score values are shown side by side, taken from getScore, getAddScore and
                // getTotalScore. None is computed here.
                zhu_score_tv.setText(writingsBean.getScore());
                zhu_jia.setText(writingsBean.getAddScore());
                zhu_zong.setText(writingsBean.getTotalScore());
                zhu_zb_date.setText(writingsBean.getPublishTime());

            }
        };
        bwritings_recycleview.setAdapter(writisAdapter);

    }

    /**
     * Sets up the list for PagersBean records, shown in paper_recycleview.
     */
    private void intitPagers() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        paper_recycleview.setLayoutManager(manager);
        paper_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_paper_project and read from pagersData.
        pageAdapter = new MCommonAdapter<PagersBean>(activity, R.layout.include_paper_project, pagersData) {
            @Override
            protected void convert(ViewHolder holder, PagersBean pagersBean, int position) {
                // The local name lunwen holds the view with id lun_name.
                TextView lunwen = holder.getView(R.id.lun_name);
                TextView lun_bu_tv = holder.getView(R.id.lun_bu_tv);
                TextView publicat_name = holder.getView(R.id.publicat_name);
                TextView publicat_category = holder.getView(R.id.publicat_category);
                TextView kan_author = holder.getView(R.id.kan_author);
                TextView k_author_name = holder.getView(R.id.k_author_name);
                TextView k_pai = holder.getView(R.id.k_pai);
                TextView lun_kao_tv = holder.getView(R.id.lun_kao_tv);
                TextView lun_score = holder.getView(R.id.lun_score);
                TextView lun_fbiao = holder.getView(R.id.lun_fbiao);


                // getFirstAuthor fills kan_author and getAuthorName fills k_author_name. The
                // publish date goes last, to lun_fbiao.
                lunwen.setText(pagersBean.getPaperName());
                lun_bu_tv.setText(pagersBean.getDepartmentName());
                publicat_name.setText(pagersBean.getJournalName());
                publicat_category.setText(pagersBean.getJournalClassify());
                kan_author.setText(pagersBean.getFirstAuthor());
                k_author_name.setText(pagersBean.getAuthorName());
                k_pai.setText(pagersBean.getRank());
                lun_kao_tv.setText(pagersBean.getAssessmentCoefficient());
                lun_score.setText(pagersBean.getScore());
                lun_fbiao.setText(pagersBean.getPublishDate());


            }
        };
        paper_recycleview.setAdapter(pageAdapter);

    }

    /**
     * Sets up the list for ReaschFunds records.
     */
    private void initFunding() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        funding_recycleview.setLayoutManager(manager);
        funding_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_funding_project and read from fundingData.
        fundAdapter = new MCommonAdapter<ReaschFunds>(activity, R.layout.include_funding_project, fundingData) {
            @Override
            protected void convert(ViewHolder holder, ReaschFunds reaschFunds, int position) {
                // Ten views per row; some ids are spelled fundinf_ and must match the row layout
                // exactly.
                TextView funding_name = holder.getView(R.id.funding_name);
                TextView funding_suo = holder.getView(R.id.funding_suo);
                TextView funding_jibie = holder.getView(R.id.funding_jibie);
                TextView fundinf_jl = holder.getView(R.id.fundinf_jl);
                TextView funding_value = holder.getView(R.id.funding_value);
                TextView funding_bk = holder.getView(R.id.funding_bk);
                TextView funding_n_tv = holder.getView(R.id.funding_n_tv);
                TextView fundinf_pai = holder.getView(R.id.fundinf_pai);
                TextView funding_coeff_tv = holder.getView(R.id.funding_coeff_tv);
                TextView funding_score = holder.getView(R.id.funding_score);

                // getFundSource fills fundinf_jl, getAccountMoney fills funding_value, and
                // getAppropriateTime fills funding_bk.
                funding_name.setText(reaschFunds.getProjectName());
                funding_suo.setText(reaschFunds.getDepartmentName());
                funding_jibie.setText(reaschFunds.getProjectType());
                fundinf_jl.setText(reaschFunds.getFundSource());
                funding_value.setText(reaschFunds.getAccountMoney());

                funding_bk.setText(reaschFunds.getAppropriateTime());
                funding_n_tv.setText(reaschFunds.getUserName());
                fundinf_pai.setText(reaschFunds.getRank());
                funding_coeff_tv.setText(reaschFunds.getAssessmentCoefficient());
                funding_score.setText(reaschFunds.getScore());


            }
        };
        funding_recycleview.setAdapter(fundAdapter);

    }

    /**
     * Sets up the list for HorizontalProjects records.
     */
    private void initHorizontalProjects() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        horizal_recycleview.setLayoutManager(manager);
        horizal_recycleview.setNestedScrollingEnabled(false);

        // Rows use include_transverse_project and read from horizalData.
        horzialAdapter = new MCommonAdapter<HorizontalProjects>(activity, R.layout.include_transverse_project, horizalData) {
            @Override
            protected void convert(ViewHolder holder, HorizontalProjects horizontalProjects, int position) {
                // Eight views per row; this row type has no coefficient or score views.
                TextView tv_projectName = holder.getView(R.id.tv_projectName);
                TextView tv_author = holder.getView(R.id.tv_author);
                TextView tv_fundSource = holder.getView(R.id.tv_fundSource);
                TextView tv_departmentName = holder.getView(R.id.tv_departmentName);

                TextView tv_rank = holder.getView(R.id.tv_rank);
                TextView tv_contractFunds = holder.getView(R.id.tv_contractFunds);
                TextView tv_itemTime = holder.getView(R.id.tv_itemTime);
                TextView tv_endtime = holder.getView(R.id.tv_endtime);

                // Views are filled in a different order than they were looked up. tv_author
                // receives getUserName and tv_fundSource receives getProjectSource.
                tv_itemTime.setText(horizontalProjects.getItemTime());
                tv_endtime.setText(horizontalProjects.getEndTime());
                tv_contractFunds.setText(horizontalProjects.getContractFunds());

                tv_rank.setText(horizontalProjects.getRank());
                tv_departmentName.setText(horizontalProjects.getDepartmentName());
                tv_author.setText(horizontalProjects.getUserName());
                tv_fundSource.setText(horizontalProjects.getProjectSource());

                tv_projectName.setText(horizontalProjects.getProjectName());
            }
        };
        horizal_recycleview.setAdapter(horzialAdapter);

    }

    /**
     * Sets up the list for LongituDBean records. Its data comes from the "schoolVerticalProjects"
     * key.
     */
    private void initTuDinal() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        longituRecycleView.setLayoutManager(manager);
        longituRecycleView.setNestedScrollingEnabled(false);

        // Rows use layout_longitudinal_project and read from longitalData.
        longAdapter = new MCommonAdapter<LongituDBean>(activity, R.layout.layout_longitudinal_project, longitalData) {
            @Override
            protected void convert(ViewHolder holder, LongituDBean itemDBean, int position) {
                // The local name leftText holds the project-name view, longitudinal_name.
                TextView leftText = holder.getView(R.id.longitudinal_name);
                TextView long_p_level = holder.getView(R.id.long_p_level);   //项目级别
                TextView long_leader_tv = holder.getView(R.id.long_leader_tv);//项目主持人
                TextView long_source_tv = holder.getView(R.id.long_source_tv);//	经费来源
                TextView long_name_tv = holder.getView(R.id.long_name_tv);//个人姓名
                TextView long_suo_tv = holder.getView(R.id.long_suo_tv);//工作单位

                TextView long_he_tv = holder.getView(R.id.long_he_tv);//合同经费
                TextView long_pai_tv = holder.getView(R.id.long_pai_tv);//个人排名
                TextView long_coefficient_tv = holder.getView(R.id.long_coefficient_tv);//考核系数
                TextView long_score_tv = holder.getView(R.id.long_score_tv);//分值
                TextView long_date_tv = holder.getView(R.id.long_date_tv);//项目起始时间
                TextView long_finish_tv = holder.getView(R.id.long_finish_tv);//实际结束时间

                // long_leader_tv is filled from getFirstAuthor and long_he_tv from getTotalFunds.
                leftText.setText(itemDBean.getProjectName());
                long_p_level.setText(itemDBean.getProjectLevel());
                long_leader_tv.setText(itemDBean.getFirstAuthor());

                long_source_tv.setText(itemDBean.getProjectSource());
                long_name_tv.setText(itemDBean.getUserName());
                long_suo_tv.setText(itemDBean.getDepartmentName());
                long_he_tv.setText(itemDBean.getTotalFunds());

                long_pai_tv.setText(itemDBean.getRank());
                long_coefficient_tv.setText(itemDBean.getAssessmentCoefficient());
                long_score_tv.setText(itemDBean.getScore());
                long_date_tv.setText(itemDBean.getItemTime());

                // The end date comes from getRealEndTime.
                long_finish_tv.setText(itemDBean.getRealEndTime());


            }
        };
        longituRecycleView.setAdapter(longAdapter);

    }

    //    获取个人信息
    private void getPersonalInfo() {
        // setVisiable(true) is called before the request. Both the success and the fail callbacks
        // call setVisiable(false).
        setVisiable(true);
        // Builds the ScientificApi call with the user_key and account fields. bindToLifecycle and
        // applySchedulers are composed onto the call before it is subscribed with a CallBack.
        Http.http
                .createApi(ScientificApi.class)
                .getUserBusn(user_key, account)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        // Reset first, so it runs whether or not the body is empty.
                        setVisiable(false);
                        // An empty or null body leaves every personal TextView unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            // fastjson maps the JSON fields onto ScientiyPersonal. That object
                            // then goes straight into setPersonalData.
                            ScientiyPersonal data = JSON.parseObject(result, ScientiyPersonal.class);
                            setPersonalData(data);

                        }
                    }

                    @Override
                    public void fail(Object err) {
                        // The failure path resets visibility the same way the success path does.
                        setVisiable(false);
                        // A message is shown only when CheckUtil.isNull rejects the text of err.
                        // err itself is passed to showMessage, not its string.
                        if (!CheckUtil.isNull(err.toString()))
                            activity.showMessage(err);
                    }
                }));
    }

    /*
     * 获取所有列表信息
     * */
    private void getResearchBysn() {
        // Same visibility handling as getPersonalInfo. It is toggled independently for this second
        // request.
        setVisiable(true);
        // Fetches every list in one response, using the same user_key and account as the personal
        // request.
        Http.http
                .createApi(ScientificApi.class)
                .getResearchBysn(user_key, account)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        // Reset before parsing, so it runs even when the body is empty.
                        setVisiable(false);
                        // With an empty body no list or adapter is touched, and all ten lists stay
                        // empty.
                        if (!TextUtils.isEmpty(result)) {
                            // The body must be a JSON object. Each of the ten keys below is
                            // handled in its own independent block, so a missing key affects only
                            // its own list.
                            JSONObject   object = JSON.parseObject(result);

                            // Each block follows the same pattern. If the key is present and its
                            // array is non-null and non-empty, every element is turned into a
                            // bean, all of them are appended, and the adapter is then notified
                            // once. For example, two elements under this key add two LongituDBean
                            // rows and trigger one notifyDataSetChanged.
                            if(object.containsKey("schoolVerticalProjects")){
                                JSONArray   jsonArray = object.getJSONArray("schoolVerticalProjects");
                                // A null or empty array skips both the appends and the notify, so
                                // the list keeps its earlier contents.
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        // Each element is serialized back to a string and parsed
                                        // again into the bean class, one element per loop pass.
                                        LongituDBean  itemBean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),LongituDBean.class);
                                        longitalData.add(itemBean);
                                    }
                                    // The adapter is already non-null because initTuDinal ran in
                                    // initActivity. The check only prevents a crash if that order
                                    // changes.
                                    if(longAdapter!=null){
                                        longAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Fills horizalData from the "horizontalProjects" array, using the
                            // same rules as the block above.
                            if(object.containsKey("horizontalProjects")){
                                JSONArray jsonArray = object.getJSONArray("horizontalProjects");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        HorizontalProjects  projects = JSON.parseObject(jsonArray.getJSONObject(i).toString(),HorizontalProjects.class);
                                        horizalData.add(projects);

                                    }
                                    // One notify after all elements are added, not one per
                                    // element.
                                    if(horzialAdapter!=null){
                                        horzialAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Fills fundingData from the "researchFunds" array as ReaschFunds
                            // beans.
                            if(object.containsKey("researchFunds")){
                                JSONArray jsonArray = object.getJSONArray("researchFunds");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        ReaschFunds  funds = JSON.parseObject(jsonArray.getJSONObject(i).toString(),ReaschFunds.class);
                                        fundingData.add(funds);

                                    }
                                    if(fundAdapter!=null){
                                        fundAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                            // Fills pagersData from the "papers" array as PagersBean beans.
                            if(object.containsKey("papers")){
                                JSONArray jsonArray = object.getJSONArray("papers");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        PagersBean  bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),PagersBean.class);
                                        pagersData.add(bean);

                                    }
                                    if(pageAdapter!=null){
                                        pageAdapter.notifyDataSetChanged();
                                    }
                                }
                            }


                            // Fills writingsBeans from the "writings" array.
                            if(object.containsKey("writings")){
                                JSONArray jsonArray = object.getJSONArray("writings");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        WritingsBean bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),WritingsBean.class);
                                        writingsBeans.add(bean);

                                    }
                                    if(writisAdapter!=null){
                                        writisAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Fills patientsBeans from the "patents" array as PatientsBean beans.
                            if(object.containsKey("patents")){
                                JSONArray jsonArray = object.getJSONArray("patents");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        PatientsBean  bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),PatientsBean.class);
                                        patientsBeans.add(bean);

                                    }
                                    if(patientsAdapter!=null){
                                        patientsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Fills softwaresBeanList from the "softwares" array.
                            if(object.containsKey("softwares")){
                                JSONArray jsonArray = object.getJSONArray("softwares");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        SoftwaresBean  bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),SoftwaresBean.class);
                                        softwaresBeanList.add(bean);

                                    }
                                    if(softAdapter!=null){
                                        softAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Fills topicSLists from the "topicStudies" array.
                            if(object.containsKey("topicStudies")){
                                JSONArray jsonArray = object.getJSONArray("topicStudies");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        TopicStudiesBean bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),TopicStudiesBean.class);
                                        topicSLists.add(bean);

                                    }
                                    if(topicsAdapter!=null){
                                        topicsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Fills artsBeanList from the "arts" array.
                            if(object.containsKey("arts")){
                                JSONArray jsonArray = object.getJSONArray("arts");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        ArtsBean bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),ArtsBean.class);
                                        artsBeanList.add(bean);

                                    }
                                    if(artsAdapter!=null){
                                        artsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Fills amwardsBeans from the "amwards" array, the last key handled.
                            // The key is spelled exactly as it is written here.
                            if(object.containsKey("amwards")){
                                JSONArray jsonArray = object.getJSONArray("amwards");
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        AmwardsBean  bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(),AmwardsBean.class);
                                        amwardsBeans.add(bean);

                                    }
                                    if(amwradsAdapter!=null){
                                        amwradsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object err) {
                        // On failure every list is left as it was, and only visibility is reset.
                        setVisiable(false);
                        // Same message rule as the personal request: showMessage runs only when
                        // CheckUtil.isNull rejects the text of err.
                        if (!CheckUtil.isNull(err.toString()))
                            activity.showMessage(err);
                    }
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_research_detalis_ll;
    }
}
