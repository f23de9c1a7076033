/*
 * Pairs a list of NormGoodsBean with a long saving value. The list is null and saving is 0 until
 * the setters run.
 */
package com.pelsanix.shoppingguide.page.index.home.bean;

import com.pelsanix.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

}
