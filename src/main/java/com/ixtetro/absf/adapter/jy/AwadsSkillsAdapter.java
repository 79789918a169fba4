/*
 * Lists award and certificate entries (AwarsSkill.DataBean) as rows showing certificate name,
 * start and end year, grant date and issuing body. A tap on the row body hands its bean to an
 * OnSkillsListener; a tap on the delete button hands the current position and bean to an
 * onSwipeListener. Nothing leaves the list until removeItem is called, and removeItem and clear
 * change the caller's own list. An optional MyTypeResume dictionary can be stored for getString,
 * which maps stored codes to display text.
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
import com.ixtetro.absf.bean.student.jy.AwarsSkill;

import java.util.List;

public class AwadsSkillsAdapter extends  RecyclerView.Adapter<AwadsSkillsAdapter.FullDelDemoVH> {

    private BaseActivity mContext;
    private LayoutInflater mInfalter;
    private List<AwarsSkill.DataBean> mDatas;
    private onSwipeListener mOnSwipeListener;
    /**
     * Code-to-text dictionary read by getString; while it is null every lookup gives an empty
     * string.
     */
    private MyTypeResume typeResume=null;

    public AwadsSkillsAdapter(BaseActivity context, List<AwarsSkill.DataBean> datas) {
        super();
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    public MyTypeResume getTypeResume() {
        return typeResume;
    }

    public void setTypeResume(MyTypeResume typeResume) {
        this.typeResume = typeResume;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_student_awards_skills_ll_view, parent, false));
    }


    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        // Both handlers close over this bean, so they report the item that was bound here, while
        // the delete handler still reads the position afresh.
        final AwarsSkill.DataBean dataBean=mDatas.get(position);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    // getAdapterPosition is read at click time and is NO_POSITION (-1) while an
                    // update is pending; nothing is removed here, so the row stays until
                    // removeItem is called.
                    mOnSwipeListener.onDel(holder.getAdapterPosition(),dataBean);
                }
            }
        });

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row-body taps go to a second listener, which is null until setOnSkillsListener
                // is called, and the tap is then ignored.
                if (onSkillsListener != null) {
                    onSkillsListener.callBack(dataBean);
                }
            }
        });


        // Every field here is set as plain text; none passes through the dictionary.
        if(dataBean!=null){
           holder.tv_shu_name.setText(dataBean.getCertificateName());//证书名称

            holder.tv_st_nian.setText(dataBean.getBegingYear());//开始年份
            holder.tv_end_nian.setText(dataBean.getEndYear());//结束年份
            holder.tv_shou.setText(dataBean.getGrantDate());//获得时间
            holder.tv_dan.setText(dataBean.getGrantOrg());//颁发单位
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
        private TextView tv_shu_name,tv_st_nian,tv_end_nian,tv_shou,tv_dan;
        public FullDelDemoVH(View view) {
            super(view);
            btnDelete= (RelativeLayout)view.findViewById(R.id.btnDelete);
            content= (LinearLayout)view.findViewById(R.id.content);
            tv_shu_name= (TextView)view.findViewById(R.id.tv_shu_name);
            tv_st_nian= (TextView)view.findViewById(R.id.tv_st_nian);
            tv_end_nian= (TextView)view.findViewById(R.id.tv_end_nian);
            tv_shou= (TextView)view.findViewById(R.id.tv_shou);
            tv_dan= (TextView)view.findViewById(R.id.tv_dan);
        }
    }

    /**
     * Scans all dictionary entries for a value equal to the code and returns that entry's text;
     * when several match, the last one wins, e.g. entries {1, A} and {1, B} give B for code 1.
     * With no dictionary, an empty one or no match it returns an empty string.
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
        void onDel(int position,AwarsSkill.DataBean dataBean);

        void onTop(int position);
    }

    /**
     * Receives taps on the row body; stays null until set.
     */
    private OnSkillsListener onSkillsListener;
    public interface OnSkillsListener {
        void callBack(AwarsSkill.DataBean dataBean);
    }

    public void setOnSkillsListener(OnSkillsListener onSkillsListener){
        this.onSkillsListener=onSkillsListener;
    }
}
