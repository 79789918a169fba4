/*
 * Shows a list of consultation slots for one consultation room at a time and lets the user book a
 * slot. On start, getConsultData fetches the room list into Dtoes and takes the first room's id as
 * defaultId. It then sends handler messages 17 and 18, which fill the picker names and load that
 * room's slots through getDefaultData. Two actions clear mData and reload the slots for defaultId:
 * picking a room in the ShopZujian picker, and returning with RESULT_OK from ConsultTitleAty,
 * which is opened with request code 272. Each row shows up to two teachers, and the right header
 * button opens a dimmed pop-up that links to two record screens.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.google.gson.Gson;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.psychological.bean.ConsultBean;
import com.ixtetro.absf.activity.home.psychological.bean.PsyCholoBean;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopZujian;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PsyChologialCouAty extends BaseActivity {

  @BindView(R.id.head_view)
  View mHeadView;
  @BindView(R.id.psycholo_recycle)
  RecyclerView mPsyrecycle;
  @BindView(R.id.view_content) View view_content;
  @BindView(R.id.tipLayout)
  TipLayout mTipLayout;
  @BindView(R.id.psycholo_view)
  View psyView;
  @BindView(R.id.back_img)
  ImageView back_img;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.tv_zi)
  TextView tv_zi;

  /**
   * Room names for the picker, appended from Dtoes in the same order, so a picker position matches
   * a Dtoes index.
   */
  private ArrayList<String> stringArrayList = new ArrayList<>();
  /**
   * This same list instance is handed to the adapter, so clear/addAll followed by
   * notifyDataSetChanged is what updates the list on screen.
   */
  List<ConsultBean.DataBean> mData = new ArrayList<>();
  MCommonAdapter<ConsultBean.DataBean> adapter= null;
  /**
   * Picker position of the current room, passed to onShowWindow as the preselected entry. It
   * starts at 0, which matches defaultId being taken from the first room.
   */
  int index = 0;

  /**
   * Created on the first tap of tv_right and reused for every later show.
   */
  ShowHomeNoticeWindow window=null;
  @Override
  public void initActivity(Bundle savedInstanceState) {
    if(mHeadView!=null){
      xiaomiNotch(mHeadView);
    }
    // The adapter is attached before any request is made, so the response handlers always have an
    // adapter to notify.
    initAdapter();
    if(mTipLayout!=null){
      // The retry callback checks the network again and, if it is up, repeats the room-list
      // request.
      mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
        @Override
        public void onErrorWork() {
          if(!NetworkUtils.isNetWorkAvailable(activity)){
            mTipLayout.showNetError();
          }else {
            getConsultData();
          }
        }
      });
    }

    // With no network the first load stops here, and data arrives only through the TipLayout retry
    // callback.
    if(!NetworkUtils.isNetWorkAvailable(activity)){
        mTipLayout.showNetError();
      return;
    }
    getConsultData();
  }

  @Override
  public void initListener() {
    super.initListener();
    tv_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          showPopupWindow();
      }
    });

    psyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Until message 17 has filled the names, the tap does nothing.
        if(stringArrayList.size()==0){
          return;
        }
        // The picker returns the chosen name, and index and defaultId are looked up by that name.
        // defaultId must be set before getDefaultData, because its response handler drops any
        // reply whose id no longer equals defaultId, so a slower reply for a previous room is
        // ignored.
        ShopZujian.getInstance().onShowWindow("咨询室",activity, index, stringArrayList, view_content, new ShopZujian.OnClickListener() {
          @Override
          public void onCallBacK(String item) {
            tv_zi.setText(item);
            index = getDtoesIndex(item);
            defaultId = getDtoesIds(item);
            // The list is cleared first because getDefaultData appends with addAll rather than
            // replacing.
            if(mData.size()>0){
              mData.clear();
              adapter.notifyDataSetChanged();
            }
            getDefaultData(defaultId);
          }
        });
      }
    });

    back_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Linear scan by name in which the last match wins: with names [A, B, A] and item A it returns
   * 2. If no name matches, the result is 0, the first room.
   */
  private int getDtoesIndex(String item) {
    int select = 0;
    if(Dtoes!=null&&Dtoes.size()>0){
      for(int i=0;i<Dtoes.size();i++){
        if(Dtoes.get(i).getName().equals(item)){
          select = i;
        }
      }
    }
    return select;
  }
  /**
   * The same scan, returning the matched room's id. If no name matches it returns 0, not the -1
   * that defaultId starts with.
   */
  private int getDtoesIds(String item) {
    int id = 0;
    if(Dtoes!=null&&Dtoes.size()>0){
      for(int i=0;i<Dtoes.size();i++){
        PsyCholoBean bean = Dtoes.get(i);
        if(bean.getName().equals(item)){
          id = bean.getId();
        }
      }
    }
    return id;
  }
  private void initAdapter() {

    LinearLayoutManager lay = new LinearLayoutManager(activity);
    lay.setOrientation(LinearLayoutManager.VERTICAL);
    mPsyrecycle.setLayoutManager(lay);

    // Every row binds two slots from the row's reservation teachers: index 0 for the first slot
    // and index 1 for the second.
    adapter = new MCommonAdapter<ConsultBean.DataBean>(activity, R.layout.ab_item_home_psychologic_consultation, mData) {
      @Override
      protected void convert(ViewHolder holder, final ConsultBean.DataBean oItem, int position) {
        //第一行
        TextView counsalte_teacher = holder.getView(R.id.counsalte_teacher);
        View item_yuyue_ok = holder.getView(R.id.item_yuyue_ok);
        View item_yuyue_no = holder.getView(R.id.item_yuyue_no);
        TextView tv_date = holder.getView(R.id.tv_date);


        // The day comes from the row date in yyyy-MM-dd format. If the first teacher is missing,
        // the caught exception leaves out time and teacherId, and ConsultTitleAty receives only
        // the day.
        item_yuyue_ok.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            String day = DateUtil.formatDate("yyyy-MM-dd",oItem.getDate());
            Bundle b = new Bundle();
            b.putString("day",day);
            LogUtil.e("--------day----------"+day);
            try{
              //老师时间
              b.putString("time",oItem.getReservationTeachers().get(0).getTime());
              b.putString("teacherId",String.valueOf(oItem.getReservationTeachers().get(0).getTeacherId()));
            }catch (Exception e){

            }
            // Request code 272 is what onActivityResult checks before reloading the slots.
            startForResult(b,272,ConsultTitleAty.class);
          }
        });

        //数据的填充
        if(oItem.getReservationTeachers()!=null&&oItem.getReservationTeachers().size()>0){
          List<ConsultBean.DataBean.ReservationTeachersBean> reservationTeachers = oItem.getReservationTeachers();

          // The first slot is filled only when the row has at least one teacher.
          counsalte_teacher.setText(reservationTeachers.get(0).getName());
          tv_date.setText("咨询时间:"+reservationTeachers.get(0).getTime()+" (星期"+oItem.getWeek()+") ");
          //判断状态
          boolean b1 = DateUtil.isEffectivTwoeDate(reservationTeachers.get(0).getStratTime());
          //是够可以预约
          if(reservationTeachers.get(0).getStatus()==1){
            // When status is 1, the bookable view shows only if isEffectivTwoeDate returns true
            // for the start time that getDefaultData built. Otherwise the unavailable view shows.
            // Status 0 always shows unavailable, and any other status leaves both views as they
            // were.
            if(b1){
              item_yuyue_ok.setVisibility(View.VISIBLE);
              item_yuyue_no.setVisibility(View.GONE);
            }else {
              item_yuyue_ok.setVisibility(View.GONE);
              item_yuyue_no.setVisibility(View.VISIBLE);
            }
          }else if(reservationTeachers.get(0).getStatus()==0){
            //已经被预约
            item_yuyue_ok.setVisibility(View.GONE);
            item_yuyue_no.setVisibility(View.VISIBLE);

          }
        }

        TextView counsalte_teacher1 = holder.getView(R.id.counsalte_teacher1);
        View item_yuyue_ok1 = holder.getView(R.id.item_yuyue_ok1);
        View item_yuyue_no1 = holder.getView(R.id.item_yuyue_no1);
        TextView tv_date1 = holder.getView(R.id.tv_date1);
        // Mirrors the first slot's listener but reads teacher index 1.
        item_yuyue_ok1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String day = DateUtil.formatDate("yyyy-MM-dd",oItem.getDate());
            LogUtil.e("--------day----------"+day);
            Bundle b = new Bundle();
            b.putString("day",day);
            try{
              //老师时间
              b.putString("time",oItem.getReservationTeachers().get(1).getTime());
              b.putString("teacherId",String.valueOf(oItem.getReservationTeachers().get(1).getTeacherId()));
            }catch (Exception e){

            }

            startForResult(b,272,ConsultTitleAty.class);
          }
        });
        //第二行
        if(oItem.getReservationTeachers()!=null&&oItem.getReservationTeachers().size()>1){
          List<ConsultBean.DataBean.ReservationTeachersBean> reservationTeachers = oItem.getReservationTeachers();

          // Same status and visibility rules as the first slot, applied to the second teacher.
          counsalte_teacher1.setText(reservationTeachers.get(1).getName());
          tv_date1.setText("咨询时间:"+reservationTeachers.get(1).getTime()+" (星期"+oItem.getWeek()+") ");
          //判断状态
          boolean b1 = DateUtil.isEffectivTwoeDate(reservationTeachers.get(1).getStratTime());
          //是够可以预约
          if(reservationTeachers.get(1).getStatus()==1){
            if(b1){
              item_yuyue_ok1.setVisibility(View.VISIBLE);
              item_yuyue_no1.setVisibility(View.GONE);
            }else {
              item_yuyue_ok1.setVisibility(View.GONE);
              item_yuyue_no1.setVisibility(View.VISIBLE);
            }
          }else if(reservationTeachers.get(1).getStatus()==0){
            item_yuyue_ok1.setVisibility(View.GONE);
            item_yuyue_no1.setVisibility(View.VISIBLE);
          }
        }else {
          // Without a second teacher, the second slot's texts are blanked and both of its state
          // views are hidden.
          counsalte_teacher1.setText("");
          tv_date1.setText("");
          item_yuyue_ok1.setVisibility(View.GONE);
          item_yuyue_no1.setVisibility(View.GONE);
        }

      }
    };
    mPsyrecycle.setAdapter(adapter);

  }

  /**
   * Rooms parsed from the room-list response, in response order. It is read by the name lookups
   * and by message 17.
   */
  private List<PsyCholoBean> Dtoes =new ArrayList<>();
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
      // Only a RESULT_OK return from the 272 request reloads the slots for the current room.
      if(requestCode==272){
        if(resultCode== Activity.RESULT_OK){
          if(mData.size()>0){
            mData.clear();
            adapter.notifyDataSetChanged();
          }
          getDefaultData(defaultId);

        }
      }

  }

  /**
   * Each show dims the activity window to alpha 0.5, and every close path sets alpha back to 1
   * before dismissing.
   */
  private void showPopupWindow(){
    if(window==null){
      window = new ShowHomeNoticeWindow(activity,R.layout.ab_window_reservation_record, 1048575);
      window.getView(R.id.res_content).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(window!=null){
            WindowManager.LayoutParams params=activity.getWindow().getAttributes();
            params.alpha=1f;
            activity.getWindow().setAttributes(params);
            window.dismiss();
          }
        }
      });
      // Closes the pop-up, then opens ConsulteRecordAty.
      window.getView(R.id.tv_resation_ll).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(window!=null){
            WindowManager.LayoutParams params=activity.getWindow().getAttributes();
            params.alpha=1f;
            activity.getWindow().setAttributes(params);
            window.dismiss();
            startActivity(null,ConsulteRecordAty.class);
          }
        }
      });
      // Closes the pop-up, then opens ReserRecordAty.
      window.getView(R.id.consulte_view_ll).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(window!=null){
            WindowManager.LayoutParams params=activity.getWindow().getAttributes();
            params.alpha=1f;
            activity.getWindow().setAttributes(params);
            window.dismiss();
           startActivity(null,ReserRecordAty.class);
          }
        }
      });
      // Covers dismissals that do not go through the buttons, such as a touch outside, so the
      // dimmed window is restored there too.
      window.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          if(window!=null){
            WindowManager.LayoutParams params=activity.getWindow().getAttributes();
            params.alpha=1f;
            activity.getWindow().setAttributes(params);
            window.dismiss();
          }
        }
      });

      WindowManager.LayoutParams params=activity.getWindow().getAttributes();
      params.alpha=0.5f;
      activity.getWindow().setAttributes(params);
      // The pop-up is centred over the view_content view.
      window.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
    }else {
      WindowManager.LayoutParams params=activity.getWindow().getAttributes();
      params.alpha=0.5f;
      activity.getWindow().setAttributes(params);
      window.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The pop-up is dismissed and dropped only if it is still showing when the activity is
    // destroyed.
    if(window!=null&&window.isShowing()){
      window.dismiss();
      window=null;
    }
  }

  private void getConsultData(){
    // The callbacks post their work to mHandler, so parsing and view updates run on the handler's
    // thread.
    NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.ALL_CONSULT_KEY, new OnEvnentListener() {
      @Override
      public void onSuccess(final String result) {
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            setVisiable(false);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.has("code")) {
                // Entries are parsed only when code is 200. An entry without "id" keeps the bean's
                // default id, and defaultId is taken only from element 0. For example, data
                // [{id:5},{id:9}] gives defaultId 5.
                if (jsonObject.optInt("code") == 200) {
                  JSONArray data = jsonObject.optJSONArray("data");
                  if (data != null && data.length()>0) {
                    for(int i=0;i<data.length();i++){
                      PsyCholoBean bean = new PsyCholoBean();
                      JSONObject o = data.optJSONObject(i);
                      if (o.has("id")) {
                        if(i==0){
                          defaultId = o.optInt("id");
                        }
                        bean.setId(o.optInt("id"));
                      }
                      if (o.has("name")) {
                        bean.setName(o.optString("name"));
                      }
                      if (o.has("consultationType")) {
                        bean.setConsultationType(o.optInt("consultationType"));
                      }
                      Dtoes.add(bean);
                    }
                  }
                }
                // Both messages are sent whenever "code" is present, even when it is not 200. In
                // that case no rooms are added, and message 18 requests the current defaultId,
                // which starts at -1. Message 17 is queued first, so the names exist before the
                // slot request.
                mHandler.sendEmptyMessage(17);
                mHandler.sendEmptyMessage(18);

              }
            } catch (JSONException e) {

            }
          }
        });
      }

      @Override
      public void onFile(final String fial) {
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            setVisiable(false);
            if(!TextUtils.isEmpty(fial)){
              ToastUtil.showShortToast(activity,fial);
            }
          }
        });
      }
    });
  }

  /**
   * Room whose slots are on screen, and the key that getDefaultData uses to discard stale replies.
   */
  private int defaultId = -1;
  private void getDefaultData(final int id){
    setVisiable(true);
    // The room id is appended as decimal text to RESERVATION_KEY to form the request key.
    NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.RESERVATION_KEY+id, new OnEvnentListener() {
      @Override
      public void onSuccess(final String result) {
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            // A stale reply returns before the loading view is hidden, and the newer request's
            // reply hides it instead.
            if(id!=defaultId){
              return;
            }
            setVisiable(false);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.has("code")) {
                if (jsonObject.optInt("code") == 200) {
                  Gson gson = new Gson();
                  // Gson maps the whole response body onto ConsultBean.
                  ConsultBean bean = gson.fromJson(result, ConsultBean.class);
                  if(bean!=null){
                    List<ConsultBean.DataBean> data = bean.getData();
                    if(data!=null&&data.size()>0){
                      for(int i=0;i<data.size();i++){
                        ConsultBean.DataBean dataBean = data.get(i);
                        String date = DateUtil.formatDate("yyyy-MM-dd",dataBean.getDate());
                        List<ConsultBean.DataBean.ReservationTeachersBean> reservationTeachers = dataBean.getReservationTeachers();
                        if(reservationTeachers!=null){

                          // Each "start-end" time becomes full start and end timestamps on the row
                          // date. For example, "09:00-10:00" on day D gives StratTime "D 09:00"
                          // and EndTime "D 10:00". A time without exactly one "-" leaves both
                          // unset.
                          for(ConsultBean.DataBean.ReservationTeachersBean rbean:reservationTeachers){
                            String time = rbean.getTime();
                            if(time.contains("-")){
                              String[] split = time.split("-");
                              if(split!=null&&split.length==2){
                                rbean.setStratTime(date+" "+split[0]);
                                rbean.setEndTime(date+" "+split[1]);
                              }
                            }
                          }


                        }

                      }
                      // Appends to mData, which is why every caller clears mData before reloading.
                      mData.addAll(data);
                    }
                    if(adapter!=null){
                      adapter.notifyDataSetChanged();
                    }
                    // The empty view shows when the adapter has no rows, and the content view
                    // shows otherwise.
                    if(adapter.getCount()==0){
                      mTipLayout.showEmpty();
                    }else {
                      mTipLayout.showContent();
                    }
                  }

                }else {
                  // A non-200 code shows the server's msg text as a toast.
                  ToastUtil.showShortToast(activity,jsonObject.optString("msg"));
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      }

      @Override
      public void onFile(final String fial) {
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            // On failure the loading view is hidden, and the failure text is shown when it is not
            // empty.
            setVisiable(false);
            if(!TextUtils.isEmpty(fial)){
              ToastUtil.showShortToast(activity,fial);
            }
          }
        });
      }
    });
  }

  @Override
  protected void onHandlerMessage(Message msg) {
    super.onHandlerMessage(msg);
    // Message 17 appends each room name in Dtoes order, and message 18 loads the slots for
    // defaultId.
    if(msg.what==17){
      if(Dtoes!=null&&Dtoes.size()>0){
        for(PsyCholoBean bean:Dtoes){
          LogUtil.e(bean.toString());
          stringArrayList.add(bean.getName());
        }
      }
    }else if(msg.what==18){
      getDefaultData(defaultId);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.ab_home_psychologic_consultation;
  }
}
