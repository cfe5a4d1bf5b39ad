/*
 * Holds three text values about an app-store target: the app package name, a store name and the
 * installed store package names, with no checks. installedMarketPkgs is one String, so the caller
 * must join and split any list.
 */
package com.example.x.hotelmanagement.bean.adapter;

public class AppStoreInfo {
    // 应用包名
    private String appPkg;
    // 商店名字
    private String storeName;
    // 已安装的目标商店包名
    private String installedMarketPkgs;

    public String getInstalledMarketPkgs() {
        return installedMarketPkgs;
    }

    public void setInstalledMarketPkgs(String installedMarketPkgs) {
        this.installedMarketPkgs = installedMarketPkgs;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }
}
