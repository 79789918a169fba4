/*
 * Supplies entries to a picker through IPickerViewData. Both getPickerViewText and getProvince
 * return categoriesName, so the label is null until setCategoriesName is called.
 */
package com.ixtetro.absf.bean.hdong;

import com.contrarywind.view.interfaces.IPickerViewData;

public class ZhuanTiBean implements IPickerViewData {

    private int id;
    private String categoriesName;

    public void setId(int id) {
        this.id = id;
    }

    public void setCategoriesName(String categoriesName) {
        this.categoriesName = categoriesName;
    }

    @Override
    public String getPickerViewText() {
        return this.categoriesName;
    }

    @Override
    public String getProvince() {
        return this.categoriesName;
    }
}
