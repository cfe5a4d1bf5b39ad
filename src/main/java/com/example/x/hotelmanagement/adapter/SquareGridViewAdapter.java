/*
 * Reuses GridAffairAdapter's cell rendering and both unread-count styles unchanged; only the
 * constructor takes the context first.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;

import com.example.x.hotelmanagement.bean.AffairGridInfo;

import java.util.List;

/**
 * 人力公司广场快捷入口宫格（店长直招、优质工作、人才招募），与首页事务宫格同样的格子
 */
public class SquareGridViewAdapter extends GridAffairAdapter {

    public SquareGridViewAdapter(Context context, List<AffairGridInfo> list) {
        super(list, context);
    }
}
