/*
 * Lists education and training entries (EducationSkills.DataBean) as rows showing school name,
 * study mode, training content and begin and end dates. The study mode is stored as a code and
 * turned into text through a MyTypeResume dictionary, so setTypeResume has to run before rows are
 * bound for that field to show anything. A row tap hands the bean to an OnSkillsListener and the
 * delete button hands the current position and bean to an onSwipeListener; removeItem is what
 * actually drops an entry from the caller's list.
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
import com.ixtetro.absf.bean.student.jy.EducationSkills;

import java.util.List;

public class EducatSkillsAdapter extends  RecyclerView.Adapter<EducatSkillsAdapter.FullDelDemoVH> {

    private BaseActivity mContext;
    private LayoutInflater mInfalter;
    private List<EducationSkills.DataBean> mDatas;
    private onSwipeListener mOnSwipeListener;
    /**
     * Dictionary getString uses for the study-mode code; while null, that field binds as an empty
     * string.
     */
    private MyTypeResume typeResume=null;

    public EducatSkillsAdapter(BaseActivity context, List<EducationSkills.DataBean> datas) {
        super();
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    public MyTypeResume getTypeResume() {
        return typeResume;
    }

    /**
     * Only stores the dictionary and triggers no redraw, so rows already on screen keep their old
     * study-mode text until they are bound again.
     */
    public void setTypeResume(MyTypeResume typeResume) {
        this.typeResume = typeResume;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_student_education_skills_view, parent, false));
    }


    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        // Both handlers close over this bean, so they report the item bound here even after the
        // list shifts.
        final EducationSkills.DataBean dataBean=mDatas.get(position);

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


        if(dataBean!=null){
           holder.tv_school_name.setText(dataBean.getSchoolName());//学校名称
            // The code goes through the dictionary: with an entry {value 2, text Full-time}, code
            // 2 shows Full-time, and an unknown code shows an empty string.
            holder.tv_xue.setText(getString(dataBean.getStudyMode())); //学习形式
            holder.tv_rong.setText(dataBean.getTrainContent()); //培训内容

            holder.tv_start.setText(dataBean.getBeginDate());
            holder.tv_end.setText(dataBean.getEndDate());
        }
    }


    /**
     * Removes by index from the caller's list and redraws all rows; an index outside 0..size-1,
     * such as -1, makes the list throw.
     */
    public void removeItem(int position){
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {
        private LinearLayout content;
        private RelativeLayout btnDelete;
        private TextView tv_school_name,tv_xue,tv_rong,tv_start,tv_end;
        public FullDelDemoVH(View view) {
            super(view);
            btnDelete= (RelativeLayout)view.findViewById(R.id.btnDelete);
            content= (LinearLayout)view.findViewById(R.id.content);

            tv_school_name= (TextView)view.findViewById(R.id.tv_school_name);
            tv_xue= (TextView)view.findViewById(R.id.tv_xue);
            tv_rong= (TextView)view.findViewById(R.id.tv_rong);
            tv_start= (TextView)view.findViewById(R.id.tv_start);
            tv_end= (TextView)view.findViewById(R.id.tv_end);
        }
    }

    /**
     * Scans all dictionary entries and keeps the text of the last one whose value equals the code,
     * e.g. {2, A} then {2, B} gives B; no dictionary, an empty one or no match yields an empty
     * string.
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
     * Empties the caller's own list, not a copy, then redraws.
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
        void onDel(int position,EducationSkills.DataBean dataBean);

        void onTop(int position);
    }

    /**
     * Receives taps on the row body; stays null until set.
     */
    private OnSkillsListener onSkillsListener;
    public interface OnSkillsListener {
        void callBack(EducationSkills.DataBean dataBean);
    }

    public void setOnSkillsListener(OnSkillsListener onSkillsListener){
        this.onSkillsListener=onSkillsListener;
    }
}
