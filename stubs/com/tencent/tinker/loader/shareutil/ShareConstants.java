// Stand-in for the Tinker hot-fix loader's ShareConstants: only the flag WgbApplication passes.
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    public static final int TINKER_ENABLE_ALL = 0x7;
}
