// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served): the served 2.1.0 layout under the
// 1.x name, with the 1.x listeners. Refreshing and loading are kept here, so autoRefresh() reaches the
// refresh listener without layout or animation time, and isRefreshing()/isLoading() hold from the trigger
// until finishRefresh()/finishLoadMore() (with or without a result)/finishLoadMoreWithNoMoreData().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                refreshing = true;
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                loading = true;
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /**
     * 进入刷新状态并触发刷新监听。监听器已设置且在主线程时直接调用；
     * 否则（例如先 autoRefresh 后 setOnRefreshListener）等主线程下一轮再调用。
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !isEnableRefreshOrLoadMore(mEnableRefresh)) {
            return false;
        }
        // Only these flags change here, so the header is not scrolled open and the inherited
        // refresh state is left alone. The library's autoRefresh instead animates the header into
        // its refreshing state before it calls the listener.
        refreshing = true;
        if (mRefreshListener != null && Looper.myLooper() == Looper.getMainLooper()) {
            mRefreshListener.onRefresh(this);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing) {
                        return;
                    }
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(SmartRefreshLayout.this);
                    } else {
                        refreshing = false;
                    }
                }
            });
        }
        return true;
    }

    /** 进入加载状态并直接触发加载更多监听（没有更多数据时不加载）。 */
    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || mFooterNoMoreData || mLoadMoreListener == null
                || !isEnableRefreshOrLoadMore(mEnableLoadMore)) {
            return false;
        }
        // The listener runs at once, with no footer animation, whereas the library's autoLoadMore
        // first scrolls the footer into view. loading is set only by the wrapper from
        // setOnLoadMoreListener, so a listener passed through the inherited 2.x setter leaves it
        // false.
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        super.finishRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        super.finishLoadMore();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        super.finishRefresh(success);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        loading = false;
        super.finishLoadMore(success);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        super.finishLoadMoreWithNoMoreData();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        super.setEnableAutoLoadMore(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        super.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        super.setEnableScrollContentWhenLoaded(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        super.setDisableContentWhenRefresh(disable);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        super.setEnableFooterTranslationContent(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        super.setEnableOverScrollDrag(enabled);
        return this;
    }
}
