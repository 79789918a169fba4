/*
 * Lists social activity entries (SocialSkills.DataBean) as rows showing theme, location, content,
 * date, reflection and school year, all as plain text. A row tap hands the bean to an
 * OnSkillsListener, and the delete button hands the current position plus bean to an
 * onSwipeListener, which decides what happens next. removeItem and clear change the caller's own
 * list and redraw every row. A MyTypeResume dictionary can be stored for getString, though binding
 * here reads every field straight from the bean.
 */
package com.ixtetro.absf.adapter.jy;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MyTypeResume;
import com.ixtetro.absf.bean.student.jy.SocialSkills;

import java.util.List;

public class SocialSkillsAdapter extends  RecyclerView.Adapter<SocialSkillsAdapter.FullDelDemoVH> {

    private BaseActivity mContext;
    private LayoutInflater mInfalter;
    private List<SocialSkills.DataBean> mDatas;
    private onSwipeListener mOnSwipeListener;
    /**
     * Code-to-text dictionary read by getString; while null, every lookup gives an empty string.
     */
    private MyTypeResume typeResume=null;

    public SocialSkillsAdapter(BaseActivity context, List<SocialSkills.DataBean> datas) {
        super();
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    public MyTypeResume getTypeResume() {
        return typeResume;
    }

    /**
     * Only stores the dictionary and triggers no redraw of rows already shown.
     */
    public void setTypeResume(MyTypeResume typeResume) {
        this.typeResume = typeResume;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_student_social_skills_ll_view, parent, false));
    }


    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        // Both click handlers close over this bean, so they report the item bound here even if the
        // list later shifts.
        final SocialSkills.DataBean dataBean=mDatas.get(position);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    // The position is read at click time and is NO_POSITION (-1) while an update
                    // is pending; the row stays until removeItem is called.
                    mOnSwipeListener.onDel(holder.getAdapterPosition(),dataBean);
                }
            }
        });

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row-body taps are ignored until setOnSkillsListener provides a listener.
                if (onSkillsListener != null) {
                    onSkillsListener.callBack(dataBean);
                }
            }
        });


        // A null bean leaves the recycled row showing the previous item's text, since no field is
        // reset.
        if(dataBean!=null){
           holder.tv_huo.setText(dataBean.getActivityTheme());//活动主题
            holder.tv_didian.setText(dataBean.getActivityLocation());//活动地点
            holder.tv_nei.setText(dataBean.getActivityCcontent());//活动内容
            holder.tv_huo_ri.setText(dataBean.getActivityDate());//活动日期
            holder.tv_zhan.setText(dataBean.getEnlightenment());//心得
            holder.tv_xue_jie.setText(dataBean.getSchoolYear());//学年
        }
    }


    /**
     * Removes by index from the caller's list and redraws all rows; an index outside 0..size-1,
     * such as a -1 from a pending delete click, makes the list throw IndexOutOfBoundsException.
     */
    public void removeItem(int position){
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private RelativeLayout btnDelete;
        private TextView tv_huo,tv_didian,tv_nei,tv_zhan,tv_xue_jie,tv_huo_ri;
        public FullDelDemoVH(View view) {
            super(view);
            btnDelete= (RelativeLayout)view.findViewById(R.id.btnDelete);
            content= (LinearLayout)view.findViewById(R.id.content);

            tv_huo= (TextView)view.findViewById(R.id.tv_huo);
            tv_didian= (TextView)view.findViewById(R.id.tv_didian);
            tv_nei= (TextView)view.findViewById(R.id.tv_nei);
            tv_zhan= (TextView)view.findViewById(R.id.tv_zhan);
            tv_xue_jie= (TextView)view.findViewById(R.id.tv_xue_jie);
            tv_huo_ri= (TextView)view.findViewById(R.id.tv_huo_ri);
        }
    }

    /**
     * Scans all dictionary entries for a value equal to the code and keeps the last matching text,
     * e.g. {3, A} then {3, B} gives B for code 3; no dictionary, an empty one or no match returns
     * an empty string.
     */
    private String getString(String string){
        String str="";
        if(typeResume!=null){
            List<MyTypeResume.DataBean> list=typeResume.getData();

            if(list!=null && list.size()>0){
                for (int i=0;i<list.size();i++){
                    MyTypeResume.DataBean bean=list.get(i);
                    if(string.equals(bean.getValue())){
                        str=bean.getText();
                    }
                }

            }
        }
        return str;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public int getCount() {
        return mDatas.size();
    }


    /**
     * Empties the caller's own list, not a copy, then redraws everything.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDel(int position,SocialSkills.DataBean dataBean);

        void onTop(int position);
    }

    /**
     * Receives taps on the row body; stays null until set.
     */
    private OnSkillsListener onSkillsListener;
    public interface OnSkillsListener {
        void callBack(SocialSkills.DataBean dataBean);
    }

    public void setOnSkillsListener(OnSkillsListener onSkillsListener){
        this.onSkillsListener=onSkillsListener;
    }
}
