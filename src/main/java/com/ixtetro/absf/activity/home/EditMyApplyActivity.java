/*
 * Lets the user choose up to eleven function modules, shown in two 4-column grids: the chosen
 * modules on top, which can be reordered by dragging, and the full catalogue below, split into
 * sections by title rows. The chosen list selData is handed directly to blockAdapter, and each
 * catalogue item in allData carries an isSelect flag. The add and remove callbacks keep these two
 * in step by matching names. The right header button toggles edit mode, and leaving edit mode
 * saves selData through SFUtils and notifies the static listener. init must run before
 * addListener, because addListener uses the adapters that init creates.
 */
package com.ixtetro.absf.activity.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.web.gong.GongUtlis;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.utlis.editapply.DefaultItemCallback;
import com.ixtetro.absf.utlis.editapply.DefaultItemTouchHelper;
import com.ixtetro.absf.utlis.editapply.FunctionAdapter;
import com.ixtetro.absf.utlis.editapply.FunctionBlockAdapter;
import com.ixtetro.absf.utlis.editapply.FunctionItem;
import com.ixtetro.absf.utlis.editapply.SFUtils;
import com.ixtetro.absf.utlis.editapply.SpaceItemDecoration;

import java.util.List;
import java.util.ListIterator;

public class EditMyApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Held statically, so it is shared across instances and outlives any one activity; onClick
     * calls it each time edit mode ends.
     */
    private static SaveApplyEditInfoListener _listener;
    public interface SaveApplyEditInfoListener{
        public void change();
    }

    /**
     * Replaces any earlier listener; null turns off the notification, because onClick checks for
     * null before calling it.
     */
    public static void setApplyEditListener(SaveApplyEditInfoListener listener){
        _listener = listener;
    }

    @BindView(R.id.headview_layout)
    View headview_layout;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    private RecyclerView recyclerViewAll;
    private RecyclerView recyclerViewExist;
    private List<FunctionItem> allData;
    private List<FunctionItem> selData;
    private FunctionAdapter functionAdapter;
    private FunctionBlockAdapter blockAdapter;
    /**
     * Upper bound on the size of selData, checked before each add in addListener.
     */
    private static final int MAX_COUNT =11;
    /**
     * Toggled in onClick and pushed to both adapters; while it is true, taps on catalogue items
     * open nothing.
     */
    private boolean isEdit =false;
    /**
     * Pixel height of one grid row, set in init; it stays 0 until then.
     */
    private int itemWidth = 0;
    private int lastRow =0;
    /**
     * Set together with scrollPosition by moveToPosition when the target lies below the visible
     * range; the scroll listener reads both once scrolling stops.
     */
    private boolean isMove =false;
    private GridLayoutManager gridManager;
    private int scrollPosition =0;
    private String currentTab;
    private boolean isDrag =false;
    private SFUtils sfUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_my_apply;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        CookieSyncManager.createInstance(this);
        if(headview_layout!=null){
            xiaomiNotch(headview_layout);
        }
        init();
        addListener();
    }

    public void init(){
        layout_left.setOnClickListener(this);
        layout_right.setOnClickListener(this);

         recyclerViewExist = (RecyclerView)findViewById(R.id.recyclerViewExist);
         recyclerViewAll = (RecyclerView)findViewById(R.id.recyclerViewAll);
        sfUtils = new SFUtils(this);
        // A null result leaves the field unchanged.
        if(sfUtils.getAllFunctionWithState()!=null){
            allData = sfUtils.getAllFunctionWithState();
        }

        if(sfUtils.getSelectFunctionItem()!=null){
            selData = sfUtils.getSelectFunctionItem();
        }
        // Marks every catalogue entry whose name matches a saved selection, so the catalogue opens
        // with the correct state. Matching is by name only.
        if(selData!=null && selData.size()>0){
            for(int i=0;i<selData.size();i++){
                FunctionItem selItem = selData.get(i);
                for(int j=0;j<allData.size();j++){
                    FunctionItem allItem = allData.get(j);
                    if(selItem.name.equals(allItem.name)){
                        allItem.isSelect =true;
                    }
                }
            }
        }

        //已有模块
        blockAdapter = new FunctionBlockAdapter(this,selData);
        // Registered through a static setter, so it applies to the adapter class rather than to
        // this one adapter. It passes the tapped block and its type to GongUtlis.onStartAty.
        FunctionBlockAdapter.setOnFunBlockLListener(new FunctionBlockAdapter.OnFunBlockLListener() {
            @Override
            public void callBack(FunctionItem item, int type) {
                GongUtlis.getInstance().onStartAty(item,type,isTeacher);
            }
        });
        recyclerViewExist.setLayoutManager(new GridLayoutManager(this,4));
        recyclerViewExist.setAdapter(blockAdapter);
        recyclerViewExist.addItemDecoration(new SpaceItemDecoration(4, dip2px(this,1) ));
        // Attaches drag handling, built around blockAdapter, to the chosen grid.
        DefaultItemCallback callback = new DefaultItemCallback(blockAdapter );
        DefaultItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerViewExist);

        //所有模块
        gridManager = new GridLayoutManager(this,4);
        // Title rows span all 4 columns, so each header gets its own row, and other items take 1
        // column. For example, a title at position 0 followed by 5 items gives a title row, a row
        // of 4, and a row of 1.
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                FunctionItem item = allData.get(position);
                if(item.isTitle){
                    return 4;
                }else{
                    return 1;
                }
            }
        });
         functionAdapter = new FunctionAdapter(this,allData);
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove would cause inside this loop. Every selected entry with the given name is
        // dropped, then the top grid is resized and both grids are redrawn.
        functionAdapter.setOnRemoveListener(new FunctionAdapter.onRemoveListener() {
            @Override
            public void callBack(String name) {
                if(selData!=null && selData.size()>0){
                    ListIterator<FunctionItem> iter = selData.listIterator();
                    while (iter.hasNext()) {
                        FunctionItem item = iter.next();
                        if(item.name.equals(name)){
                            iter.remove();
                        }
                    }
                    resetEditHeight(selData.size(),recyclerViewExist);
                }

                if(functionAdapter!=null){
                    functionAdapter.notifyDataSetChanged();
                }
                if(blockAdapter!=null){
                    blockAdapter.notifyDataSetChanged();
                }
            }
        });
        functionAdapter.setOnFunListener(new FunctionAdapter.onFunLListener() {
            @Override
            public void callBack(FunctionItem item, int position) {
                if(isEdit){
                    return;
                }
                GongUtlis.getInstance().onStartAty(item,position,isTeacher);
            }
        });
        recyclerViewAll.setLayoutManager(gridManager);
        recyclerViewAll.setAdapter(functionAdapter);
        SpaceItemDecoration decoration = new SpaceItemDecoration(4, dip2px(this,1) );
        recyclerViewAll.addItemDecoration(decoration);
        // A quarter of the screen width plus 1dp of spacing. For example, 1080px at density 3
        // gives 270 + 3 = 273px.
        itemWidth = getAtyWidth(this)/4 + dip2px(this,1) ;
        resetEditHeight(selData.size(),recyclerViewExist);
        resetEditHeight(allData.size(),recyclerViewAll);
    }

    /**
     * Returns 0 if ctx is not an Activity or the lookup throws, because the exception is
     * swallowed.
     */
    public int getAtyWidth(Context ctx){
        int width=0;
        try{
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
        }catch (Exception e){
        }
        return width;
    }

    public void addListener(){
        // Appends the item only while selData holds fewer than MAX_COUNT entries, then marks it
        // selected, grows the top grid and returns true. With 11 entries already present, the next
        // add shows a toast and returns false. A null selData also ends in the toast.
        functionAdapter.setOnItemAddListener(new FunctionAdapter.OnItemAddListener() {
            @Override
            public boolean add(FunctionItem item) {
                boolean f = false;
                 try{
                     if(selData!=null && selData.size()<MAX_COUNT){
                         selData.add(item);
                         resetEditHeight(selData.size(),recyclerViewExist);
                         blockAdapter.notifyDataSetChanged();
                         f =true;
                         item.isSelect =true;
                     }else{
                         ToastUtil.showShortToast(activity,"选中的模块不能超过"+MAX_COUNT+"个");
                     }
                 }catch (Exception e){
                     e.printStackTrace();
                 }
                 return f;
            }
        });

        // Clears isSelect on catalogue entries whose name matches the removed block. It does not
        // change selData here; it only reads its size to set the new height.
        blockAdapter.setOnItemRemoveListener(new FunctionBlockAdapter.OnItemRemoveListener() {
            @Override
            public void remove(FunctionItem item) {
                try{
                    if(item!=null){
                        if(item.name!=null){
                            // Clears every entry with a matching name.
                            for(int i=0;i<allData.size();i++){
                                FunctionItem itemAll = allData.get(i);
                                if(itemAll!=null && itemAll.name!=null && item.name.equals(itemAll.name)){
                                    itemAll.isSelect =false;
                                }
                            }
                            functionAdapter.notifyDataSetChanged();
                        }
                    }
                    resetEditHeight(selData.size(),recyclerViewExist);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Needed so the alignment step in onScrollListener runs for the catalogue grid.
        recyclerViewAll.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.layout_left){
            finish();
        }else if(id == R.id.layout_right){
            isEdit = !isEdit;
            tv_edit.setText(isEdit?"完成":"编辑");
            blockAdapter.setState(isEdit);
            functionAdapter.setState(isEdit);
            blockAdapter.notifyDataSetChanged();
            functionAdapter.notifyDataSetChanged();

            // Saves only when leaving edit mode, so all changes made during one edit session are
            // written together when it ends.
            if(!isEdit){
                sfUtils.saveSelectFunctionItem(selData);
                if(_listener!=null){
                    _listener.change();
                }
            }
        }
    }

    /**
     * Sizes a 4-column grid to hold every row without inner scrolling: rows = ceil(size / 4), at
     * least 1. For example, 9 items give 3 rows, so the height is 3 * itemWidth. A view is resized
     * only when its current height differs from the height its row count needs.
     */
    private void resetEditHeight(int size,RecyclerView view){
        if(size==0){
            size =1;
        }
        try{
            int lineNum = size / 4;
            int mod = size % 4;
            if (mod > 0) {
                lineNum++;
            }
            if(lineNum<=0){
                lineNum =1;
            }
            // lastRow records the row count of the most recent resize.
            if(view.getLayoutParams().height!=itemWidth * lineNum){
                lastRow = lineNum;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = itemWidth * lineNum;
                view.setLayoutParams(layoutParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finishes the far jump started by moveToPosition. smoothScrollToPosition only brings the
     * target into view, so once scrolling goes idle the list is scrolled by the target's top
     * offset to place it at the top. isDrag records whether the user is dragging at that moment.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try{
                if (isMove && newState== RecyclerView.SCROLL_STATE_IDLE) {
                    isMove=false;
                    View view = gridManager.findViewByPosition(scrollPosition);
                    if(view!=null){
                        recyclerView.scrollBy(0,view.getTop());
                    }
                }

                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){//拖拽
                    isDrag = true;
                }else{
                    isDrag = false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // The tag holds the item position, and the button text is the tab name; it scrolls
                // only when a different tab becomes checked.
                int position = (int) buttonView.getTag();
                String name = buttonView.getText().toString();
                if (!currentTab.equals(name) && isChecked) {
                    currentTab = name;
                    moveToPosition(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Has three cases. A target at or above the first visible item is jumped to directly. A target
     * at or below the last visible item is smooth-scrolled, and the scroll listener finishes the
     * alignment. A target in between is scrolled by its view's top offset so it lands at the top;
     * for example, with items 8 to 20 visible, n = 12 scrolls by item 12's top.
     */
    private void moveToPosition(int n) {
        //得到第一个显示的item
        int firstItem =  gridManager.findFirstVisibleItemPosition();
         //得到最后一个显示的item
        int lastItem = gridManager.findLastVisibleItemPosition();
        // NO_POSITION means nothing is laid out yet, so there is nothing to scroll relative to.
        if(firstItem==RecyclerView.NO_POSITION || lastItem==RecyclerView.NO_POSITION){
            return;
        }

        if (n <= firstItem) {
            gridManager.scrollToPosition(n);
        } else if (n >= lastItem) {
            isMove =true;
            scrollPosition = n;
            gridManager.smoothScrollToPosition(recyclerViewAll,null,n);

        } else {
            int top = n - gridManager.findFirstVisibleItemPosition();
            if (top > 0 && top < allData.size()) {
                View view = gridManager.findViewByPosition(n);
                int top1 = view.getTop();
                recyclerViewAll.scrollBy(0, top1);
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 1dp at density 2.75 gives (int)(2.75 + 0.5) = 3.
     */
    public  int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
