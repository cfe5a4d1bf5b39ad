// Stand-in for SmartRefreshLayout 1.x's MaterialHeader (not served): the served 2.1.0 header under the
// 1.x name, so layouts can name it and getRefreshHeader() can be cast to it.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
