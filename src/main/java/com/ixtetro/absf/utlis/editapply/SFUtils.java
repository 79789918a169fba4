/*
 * Builds the lists of function modules shown in the workbench grid and persists the user's chosen
 * list. Module data comes from the AppControl held by AppApplication, with a JSON copy under the
 * "json" key of the "ceshi" preferences as fallback; a module belongs to one user type and is
 * enabled when its status is 1. getSelectFunctionItem reads the user's saved selection through
 * SelectLoginDao or, when none exists, stores a default built from the first enabled modules;
 * saveSelectFunctionItem overwrites that record. The full and selected lists have image and url
 * refreshed from the module with the same code on each call.
 */
package com.ixtetro.absf.utlis.editapply;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.bean.AppControl;
import com.ixtetro.absf.bean.login.LoginGson;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.db.SelectLoginDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SFUtils {
    /**
     * Opened once in the constructor; only getTabNames reads through this field, the other methods
     * open the same preferences file again.
     */
    private SharedPreferences sp = null;
    private Context context;

    public SFUtils(Context context) {
        this.context = context;
        sp = this.context.getSharedPreferences("ceshi", Context.MODE_PRIVATE);
    }
    /**
     * 获取单位版本所有的应用名和图标
     * @return 共享接口功能名称和图标列表
     */
    public List<FunctionItem> getAllFunctionWithState(){
        // Fetched before the loop because the hidden-item rule below depends on the user type; the
        // list itself comes from getAllDataFunctionWithState.
        UserBean userBean =AppApplication.getInstance().getUserBean();
        // 获取所有的应用列表
        List<FunctionItem> list = getAllDataFunctionWithState();

        if(list!=null && list.size()>0){
            ListIterator<FunctionItem> iterator = list.listIterator();
            while (iterator.hasNext()) {
                FunctionItem temp = iterator.next();
                // 迎新在未调查前不可显示
                if("2".equals(userBean.getUserType())&&!AppApplication.getInstance().isNew()){
                    if(temp.name.equals("迎新")){
                        iterator.remove();
                    }
                }

            }
        }
        ListIterator<FunctionItem> iterator = list.listIterator();
        // Repeats the control lookup with the preferences fallback because the list from
        // getAllDataFunctionWithState carries no reference to it.
        AppControl control = AppApplication.getInstance().getControl();
        if(control==null){
            String json = context.getSharedPreferences("ceshi", Context.MODE_PRIVATE).getString("json", "");
            control= JSON.parseObject(json,AppControl.class);
        }
        List<AppControl.ModelListBean> modelList = control==null||control.getModelList()==null ? new ArrayList<AppControl.ModelListBean>() : control.getModelList();
        while (iterator.hasNext()) {
            FunctionItem temp = iterator.next();
            for (AppControl.ModelListBean listBean : modelList  ) {
                // Every matching module overwrites imageUrl and url, so when two modules share a
                // code the later one in modelList wins.
                if (temp.code.equals(listBean.getCode())){
                    temp.imageUrl=listBean.getImage();
                    temp.url = listBean.getUrl();
                }
            }
        }

        return list;
    }

    /**
     * 所有的应用
     * @return List<FunctionItem> 所有的应用列表
     */
    public List<FunctionItem> getAllDataFunctionWithState() {
        List<FunctionItem> list = new ArrayList<>();
        UserBean userBean =AppApplication.getInstance().getUserBean();
        AppControl control = AppApplication.getInstance().getControl();
        if(control==null){
            String json = context.getSharedPreferences("ceshi", Context.MODE_PRIVATE).getString("json", "");
            control= JSON.parseObject(json,AppControl.class);
        }
        // userType must parse as an integer; types 1 and 2 each keep only modules with the same
        // userType and status 1, and any other type yields an empty list.
        if (Integer.parseInt(userBean.getUserType())==1){

            List<AppControl.ModelListBean> modelList = control!=null ? control.getModelList() : null;
            if(modelList!=null&&modelList.size()>0){
                ListIterator<AppControl.ModelListBean> iterator = modelList.listIterator();
                while (iterator.hasNext()) {
                    AppControl.ModelListBean temp = iterator.next();
                    if (temp.getUserType()==1&&temp.getStatus()==1){
                        String icon = temp.getImage();
                        // The module code fills both the first and the last constructor argument;
                        // the second argument is false here and true in
                        // getdefaultFunctionWithState.
                        FunctionItem functionItem = new FunctionItem(temp.getCode(), false, icon, "#86c751", temp.getId(), false, temp.getCode());
                        functionItem.url = temp.getUrl();
                        list.add(functionItem);
                    }
                }
            }
        }else if (Integer.parseInt(userBean.getUserType())==2){
            List<AppControl.ModelListBean> modelList = control!=null ? control.getModelList() : null;
            if(modelList!=null){
                ListIterator<AppControl.ModelListBean> iterator = modelList.listIterator();
                while (iterator.hasNext()) {
                    AppControl.ModelListBean temp = iterator.next();
                    if(temp.getUserType()==2&&temp.getStatus()==1){
                        String icon = temp.getImage();
                        FunctionItem functionItem = new FunctionItem(temp.getCode(), false, icon, "#86c751", temp.getId(), false, temp.getCode());
                        functionItem.url = temp.getUrl();
                        list.add(functionItem);
                    }
                }
            }

        }
        return list;
    }
    /**
     * Enabled modules (status 1) for one user type in the control's order; empty when neither
     * source yields a control with a module list.
     */
    private List<AppControl.ModelListBean> getModelList(int userType){
        List<AppControl.ModelListBean> modelListBeanList = new ArrayList<>();
        AppControl control = AppApplication.getInstance().getControl();
        if(control==null){
            String json = context.getSharedPreferences("ceshi", Context.MODE_PRIVATE).getString("json", "");
            control= JSON.parseObject(json,AppControl.class);
        }
        if (control!=null&& control.getModelList()!=null){
            ListIterator<AppControl.ModelListBean> iterator = control.getModelList().listIterator();
            while (iterator.hasNext()){
                AppControl.ModelListBean modelListBean = iterator.next();
                if (modelListBean.getUserType()==userType&&modelListBean.getStatus()==1){
                    modelListBeanList.add(modelListBean);
                }
            }
        }
        return modelListBeanList;
    }

    /**
     * 获取功不可用的返回
     * @param usertype
     * @return
     */
    private List<AppControl.ModelListBean> getModelNoList(int usertype){
        //不可用的功能列表
        List<AppControl.ModelListBean> modelListBeans = new ArrayList<>();
        AppControl control = AppApplication.getInstance().getControl();
        if(control==null){
            String json = context.getSharedPreferences("ceshi", Context.MODE_PRIVATE).getString("json", "");
            control= JSON.parseObject(json,AppControl.class);
        }
        if(control!=null&&control.getModelList()!=null ){
            ListIterator<AppControl.ModelListBean> iterator = control.getModelList().listIterator();
            while (iterator.hasNext()){
                AppControl.ModelListBean modelListBean = iterator.next();
                // Status 0 marks a disabled module; getSelectFunctionItem uses these codes to drop
                // saved items.
                if (modelListBean.getUserType()==usertype&&modelListBean.getStatus()==0){
                    modelListBeans.add(modelListBean);
                }
            }
        }
        return modelListBeans;
    }




    /**
     * Default selection: the first 11 enabled modules for the user's type in control order, e.g.
     * 15 enabled modules give the ones at indices 0 to 10, and 4 give all 4.
     */
    public List<FunctionItem> getdefaultFunctionWithState() {
        List<FunctionItem> list = new ArrayList<>();
        UserBean userBean =AppApplication.getInstance().getUserBean();

        if (Integer.parseInt(userBean.getUserType())==1){
            List<AppControl.ModelListBean> modelListBeans = getModelList(1);
            if(modelListBeans!=null&&modelListBeans.size()>0){
                for (int i = 0; i <modelListBeans.size() ; i++) {
                    if (i<11){
                        AppControl.ModelListBean temp = modelListBeans.get(i);
                        String icon = temp.getImage();
                        FunctionItem functionItem = new FunctionItem(temp.getCode(), true, icon, "#86c751",temp.getId(),false, temp.getCode());
                        functionItem.url = temp.getUrl();
                        list.add(functionItem);
                    }
                }
            }
        }else if (Integer.parseInt(userBean.getUserType())==2){
            List<AppControl.ModelListBean> modelListBeans = getModelList(2);
            if(modelListBeans!=null&&modelListBeans.size()>0){

                for (int i = 0; i <modelListBeans.size() ; i++) {
                    if (i<11){
                        AppControl.ModelListBean temp = modelListBeans.get(i);
                        String icon = temp.getImage();
                        FunctionItem functionItem = new FunctionItem(temp.getCode(), true, icon, "#86c751",temp.getId(),false, temp.getCode());
                        functionItem.url = temp.getUrl();
                        list.add(functionItem);
                    }
                }
            }
        }


        return list;
    }
    /**
     * 获取当前选中的应用列表
     * @return 当前选中app列表
     */
    public List<FunctionItem> getSelectFunctionItem() {
        // Stays null when there is no user or no user id, so callers can receive null as well as a
        // list.
        List<FunctionItem> list = null;
        SelectLoginDao selectLoginDao =SelectLoginDao.getInstances(AppApplication.mContext);
        UserBean userBean =AppApplication.getInstance().getUserBean();
        if(userBean!=null && !TextUtils.isEmpty(userBean.getUserId())){
            LoginGson loginItem   = selectLoginDao.getCurDataById(userBean.getUserId());
            // A stored "[]" counts as no selection, so an emptied selection is rebuilt from the
            // defaults on the next call.
            if(loginItem!=null && loginItem.getUser_id()!=null && !"[]".equals(loginItem.getJson())){
                Gson gson = new Gson();
                list = gson.fromJson(loginItem.getJson(), new TypeToken<List<FunctionItem>>(){}.getType());
                AppControl control = AppApplication.getInstance().getControl();
                // Only the in-memory control is used here; without it the saved image and url stay
                // as they were stored.
                if (control!=null && control.getModelList()!=null){
                    ListIterator<AppControl.ModelListBean> controlIterator = control.getModelList().listIterator();
                    while (controlIterator.hasNext()){
                        AppControl.ModelListBean controlBean = controlIterator.next();
                        for (FunctionItem item :list) {
                            if (item.code.equals(controlBean.getCode())){
                                item.imageUrl = controlBean.getImage();
                                item.url = controlBean.getUrl();

                            }
                        }
                    }
                }
                // Any exception while filtering, such as a non-numeric user type, is swallowed and
                // the list is returned unfiltered or partly filtered.
                try {

                    // Saved items whose code now belongs to a disabled module of this user type
                    // are removed from the returned list only, not from the stored record.
                    List<AppControl.ModelListBean> modelListBeans = getModelNoList(Integer.parseInt(userBean.getUserType()));
                    if(list!=null && list.size()>0){
                        if(modelListBeans.size()>0 && modelListBeans!=null){
                            ListIterator<FunctionItem> listIterator = list.listIterator();
                            while (listIterator.hasNext()){
                                FunctionItem functionItem = listIterator.next();
                                for (AppControl.ModelListBean temp : modelListBeans ) {
                                    if (functionItem.code.equals(temp.getCode())){
                                        listIterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){

                }

            }else{
                // 若不存在该用户或该用户下选择的数据为空时
                list = getdefaultFunctionWithState();
                AppControl control = AppApplication.getInstance().getControl();
                if (control!=null && control.getModelList()!=null){
                    ListIterator<AppControl.ModelListBean> controlIterator = control.getModelList().listIterator();
                    while (controlIterator.hasNext()){
                        AppControl.ModelListBean controlBean = controlIterator.next();
                        for (FunctionItem item :list) {
                            if (item.code.equals(controlBean.getCode())){
                                item.imageUrl = controlBean.getImage();
                                item.url = controlBean.getUrl();

                            }
                        }
                    }
                }
                Gson gson = new Gson();

                // Storing the defaults means later calls find a record and take the
                // saved-selection branch.
                selectLoginDao.addLoginItem(new LoginGson(userBean.getUserId(), gson.toJson(list)));   // 添加一条数据

            }
        }
        // Runs for both branches after the default was stored, so the hidden item stays in the
        // database and only leaves the returned list.
        if(list!=null && list.size()>0){
            ListIterator<FunctionItem> iterator = list.listIterator();
            while (iterator.hasNext()) {
                FunctionItem temp = iterator.next();
                // 迎新在未调查前不可显示
                if("2".equals(userBean.getUserType())&&!AppApplication.getInstance().isNew()){
                    if(temp.name.equals("迎新")){
                        iterator.remove();
                    }
                }

            }
        }

        return list;
    }

    /**
     * 导航页的功能名称
     *
     * @return List<FunctionItem> 返回所有的工作台的模块
     */
    public List<FunctionItem> getTabNames() {
        List<FunctionItem> list = null;
        // The bundled asset is read only when the "allData" preference is empty; the list starts
        // empty and receives only tabs parsed from that asset.
        String data =  sp.getString("allData", "");
        list =  new ArrayList<>();
        if ("".equals(data)){
            InputStream in;
            BufferedReader bufReader;
            InputStreamReader inputStreamReader ;
            StringBuffer buffer ;
            String line;
            try {                                    //打开本地的数据
                in = context.getAssets().open("ceshi.txt");  //打开本地的数据
                inputStreamReader= new InputStreamReader(in);  //读取一个字节的方法，inputStreamReader是“toString”的输入源
                bufReader = new BufferedReader(inputStreamReader);  //比InputStreamReader效率高的“toString”方法
                buffer = new StringBuffer();

                while ((line = bufReader.readLine()) != null) {  //每次读取一行
                    buffer.append(line);  //对读取的数据进行缓存
                }

                bufReader.close();
                inputStreamReader.close();
                in.close();

                data = buffer.toString();
                Gson gson = new Gson();
                List<TabItem> list2 = gson.fromJson(data, new TypeToken<List<TabItem>>() {
                }.getType());
                // pos is each tab's index in a flat list where every tab is followed by its
                // function items, e.g. tabs with 3 and 2 items get positions 0 and 4, and a third
                // tab would get 7.
                int pos = 0;
                if (list2 != null) {
                    for (int i = 0; i < list2.size(); i++) {
                        FunctionItem mainTab = new FunctionItem(list2.get(i).getTabName(), true, pos);
                        pos += (list2.get(i).getFunctionItems().size() + 1);
                        list.add(mainTab);
                    }
                }

            } catch (IOException e) {
                // An unreadable asset or a read error leaves the list with whatever tabs were
                // added, which is none here.
                e.printStackTrace();
            }

        }
        return list;
    }


    /**
     * 保存选中的功能名称和图标
     */
    public void saveSelectFunctionItem(List<FunctionItem> list){

        Gson gson = new Gson();
        // The whole list is serialized and overwrites the user's stored record; nothing is saved
        // when there is no DAO or user.
        String data = gson.toJson(list);
        SelectLoginDao selectLoginDao =SelectLoginDao.getInstances(AppApplication.mContext);
        UserBean userBean =AppApplication.getInstance().getUserBean();
        if (selectLoginDao!=null && userBean!=null){
            selectLoginDao.updateJson(new LoginGson(userBean.getUserId(), data));
        }
    }


}
