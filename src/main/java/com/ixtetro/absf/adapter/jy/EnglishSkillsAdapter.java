/*
 * Lists language skill entries (EnglishSkill.DataBean) as rows showing the language, mastery,
 * reading and writing, and listening and speaking. The last three are stored as codes and turned
 * into text through one MyTypeResume dictionary, so setTypeResume should run before rows are bound
 * or those fields show empty strings. A row tap hands the bean to an OnSkillsListener and the
 * delete button hands the current position and bean to an onSwipeListener; removeItem is what
 * drops an entry from the caller's list.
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
import com.ixtetro.absf.bean.student.jy.EnglishSkill;

import java.util.List;

public class EnglishSkillsAdapter extends  RecyclerView.Adapter<EnglishSkillsAdapter.FullDelDemoVH> {

    private BaseActivity mContext;
    private LayoutInflater mInfalter;
    private List<EnglishSkill.DataBean> mDatas;
    private onSwipeListener mOnSwipeListener;
    /**
     * Dictionary shared by all three coded fields; while null, each of them binds as an empty
     * string.
     */
    private MyTypeResume typeResume=null;

    public EnglishSkillsAdapter(BaseActivity context, List<EnglishSkill.DataBean> datas) {
        super();
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    public MyTypeResume getTypeResume() {
        return typeResume;
    }

    /**
     * Only stores the dictionary and triggers no redraw, so visible rows update only when they are
     * bound again.
     */
    public void setTypeResume(MyTypeResume typeResume) {
        this.typeResume = typeResume;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_stu_english_skills_ll_view, parent, false));
    }


    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        // Both handlers close over this bean, so they report the item bound here.
        final EnglishSkill.DataBean dataBean=mDatas.get(position);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    // The position is read at click time and is NO_POSITION (-1) while an update
                    // is pending; nothing is removed until removeItem is called.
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
           holder.tv_language.setText(dataBean.getLanguage());//语言
            // Mastery, reading/writing and listening/speaking all look up the same dictionary, so
            // it has to hold the codes of all three; e.g. with {value 1, text Fluent}, a reading
            // code of 1 shows Fluent.
            holder.tv_zhang.setText(getString(dataBean.getMasteDegree())); //掌握程度
            holder.tv_du.setText(getString(dataBean.getReadWwrite())); //读写
            holder.tv_ting.setText(getString(dataBean.getListenSay()));//听说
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
        private TextView tv_language,tv_zhang,tv_du,tv_ting;
        public FullDelDemoVH(View view) {
            super(view);
            btnDelete= (RelativeLayout)view.findViewById(R.id.btnDelete);
            content= (LinearLayout)view.findViewById(R.id.content);
            tv_language= (TextView)view.findViewById(R.id.tv_language);
            tv_zhang= (TextView)view.findViewById(R.id.tv_zhang);
            tv_du= (TextView)view.findViewById(R.id.tv_du);
            tv_ting= (TextView)view.findViewById(R.id.tv_ting);
        }
    }

    /**
     * Scans every dictionary entry and keeps the text of the last one whose value equals the code;
     * no dictionary, an empty one or no match yields an empty string.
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
        void onDel(int position, EnglishSkill.DataBean dataBean);

        void onTop(int position);
    }

    /**
     * Receives taps on the row body; stays null until set.
     */
    private OnSkillsListener onSkillsListener;
    public interface OnSkillsListener {
        void callBack(EnglishSkill.DataBean dataBean);
    }

    public void setOnSkillsListener(OnSkillsListener onSkillsListener){
        this.onSkillsListener=onSkillsListener;
    }
}
