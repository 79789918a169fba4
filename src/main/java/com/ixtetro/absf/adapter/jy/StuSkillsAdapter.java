/*
 * Binds a list of skill entries to RecyclerView rows, each showing the skill text and a degree
 * label looked up in the table given to setTypeResume. A tap on the delete area goes to the swipe
 * listener with the row's current position and its item, and a tap on the row goes to the skills
 * listener. The adapter keeps the caller's list by reference, so removeItem and clear change that
 * same list.
 */
package com.ixtetro.absf.adapter.jy;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MyTypeResume;
import com.ixtetro.absf.bean.student.jy.SkillsBean;

import java.util.List;

public class StuSkillsAdapter extends RecyclerView.Adapter<StuSkillsAdapter.FullDelDemoVH> {
	private  LayoutInflater mInfalter;
	private onSwipeListener mOnSwipeListener;
	private List<SkillsBean.DataBean> mDatas;
	private OnSkillsListener onSkillsListener;
	/**
	 * Until setTypeResume is called this stays null and every degree label binds as an empty
	 * string; setting it later does not refresh rows already bound.
	 */
	private MyTypeResume typeResume = null;

	private BaseActivity mContext;
	public StuSkillsAdapter(BaseActivity mContext, List<SkillsBean.DataBean> mData) {
		this.mContext=mContext;
		mInfalter = LayoutInflater.from(mContext);
		mDatas=mData;
	}

	public MyTypeResume getTypeResume() {
		return typeResume;
	}

	public void setTypeResume(MyTypeResume typeResume) {
		this.typeResume = typeResume;
	}

	@Override
	public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
		return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_student_skills_ll_view, parent, false));
	}

	public interface OnSkillsListener{
		void callBack(SkillsBean.DataBean beans);
	}

	public interface onSwipeListener {
		void onDel(int pos,SkillsBean.DataBean item);
		void onTop(int pos);
	}

	@Override
	public void onBindViewHolder(final FullDelDemoVH holder, final int position) {
		final SkillsBean.DataBean dataBean = mDatas.get(position);
		holder.btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mOnSwipeListener!=null){
					// Reads getAdapterPosition at click time, not the bound position, because
					// removeItem can shift rows after binding; it returns NO_POSITION (-1) while a
					// layout is pending.
					mOnSwipeListener.onDel(holder.getAdapterPosition(), dataBean);
				}
			}
		});
		holder.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onSkillsListener!=null)
					onSkillsListener.callBack(dataBean);
			}
		});
		// A null entry leaves whatever text the recycled view already showed.
		if (dataBean != null){
			holder.tv_jineng.setText(dataBean.getSkill());
			String skilledDegree = dataBean.getSkilledDegree();
			if (skilledDegree != null && !TextUtils.isEmpty(skilledDegree)){
				String value = getString(skilledDegree);
				holder.tv_shulian.setText(value);
			} else {
				holder.tv_shulian.setText("");
			}
		}
	}

	/**
	 * Removes by index, so pos must be in range or List.remove throws; notifyDataSetChanged then
	 * rebinds every row.
	 */
	public void removeItem(int pos) {
		mDatas.remove(pos);
		notifyDataSetChanged();
	}

	/**
	 * Scans the whole table and keeps the last match, so a duplicated value resolves to the later
	 * text; e.g. entries ("1","Basic") and ("1","Good") with jine "1" give "Good", and no match
	 * gives "".
	 */
	private String getString(String jine) {
		String jinibg="";
		if (typeResume!=null){
			List<MyTypeResume.DataBean> data = typeResume.getData();
			if (data!=null && data.size()>0){
				for(int i=0;i<data.size();i++){
					MyTypeResume.DataBean dataBean = data.get(i);
					String value = dataBean.getValue();
					String text = dataBean.getText();
					if (jine.equals(value)){
						jinibg=text;
					}
				}
			}
		}
		return jinibg;
	}

	@Override
	public int getItemCount() {
		return mDatas!=null?mDatas.size():0;
	}

	/**
	 * Unlike getItemCount, this throws NullPointerException when the list is null.
	 */
	public int getCount() {
		return mDatas.size();
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	class FullDelDemoVH extends RecyclerView.ViewHolder {
		private RelativeLayout btnDelete;
		private LinearLayout content;
		private TextView tv_jineng,tv_shulian;

		public FullDelDemoVH(View itemView) {
			super(itemView);
			btnDelete = itemView.findViewById(R.id.btnDelete);
			content = itemView.findViewById(R.id.content);
			tv_jineng = itemView.findViewById(R.id.tv_jineng);
			tv_shulian = itemView.findViewById(R.id.tv_shulian);
		}
	}

	public onSwipeListener getOnDelListener() {
		return mOnSwipeListener;
	}

	public void setOnDelListener(onSwipeListener mOnDelListener) {
		this.mOnSwipeListener = mOnDelListener;
	}

	public void setOnSkillsListener(OnSkillsListener onSkillsListener) {
		this.onSkillsListener = onSkillsListener;
	}
}
