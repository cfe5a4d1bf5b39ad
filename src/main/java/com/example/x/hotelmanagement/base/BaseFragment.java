/*
 * Runs a fixed lifecycle order for fragments. onCreateView asks the subclass for its view, binds
 * Butter Knife fields, then calls initView. initData follows in onActivityCreated, bindings are
 * released in onDestroyView, and onFinish runs in onDestroy. initView runs again whenever the view
 * is recreated, while onFinish runs once per fragment instance.
 */
package com.example.x.hotelmanagement.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * BaseFragment：与BaseActivity对应的模板
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getContentViewId(inflater, container);
        // 先绑定控件，子类在initView中使用绑定的控件
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now the view exists and the host activity has finished onCreate.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 子类在此注销EventBus、停止轮播等（注册只在首次initView时进行，故注销放在onDestroy）
        onFinish();
    }

    //设置布局
    public abstract View getContentViewId(LayoutInflater inflater, ViewGroup container);

    //初始化布局部分
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    //结束进行的操作
    public abstract void onFinish();
}
