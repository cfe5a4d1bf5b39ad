/*
 * Builds and switches the tab fragments of a host activity inside one container, caching each
 * fragment so a tab is added once and afterwards only shown or hidden. A single static instance
 * keeps the FragmentManager and activity from the first getInstance call until release clears it.
 * Each switchFragment call first hides every cached fragment in one transaction, then in a second
 * transaction adds or shows the fragment named by its string key. The six home and mine fragments,
 * two per role, sit in dedicated fields, while square and message fragments live in a map under
 * the same string keys.
 */
package com.example.x.hotelmanagement.factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.view.fragment.ConversationListFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.HotalHomeFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.HotalMineFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.HotelReleaseSquareFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.HotelSquareFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.HomeFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.MineFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.SquareFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanyBulletinFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanyHomeFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanyMineFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanySquareFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanySquareFragments;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HrCompanyReleaseSquareFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**Fragment工厂，用于生成Fragment*/
public class FragmentFactory{

    /**
     * Shared instance; its cached fragments and manager stay bound to the activity that created it
     * until release clears it.
     */
    private static FragmentFactory fragmentFactory;
    private FragmentManager fm;
    private BaseActivity context;
    /**
     * Current transaction; resetFragmnent and switchFragment each replace it with a fresh one.
     */
    private FragmentTransaction ft;
    /**
     * Null until first switched to; null is also how switchFragment decides between adding and
     * showing.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private HotalHomeFragment hotalHomeFragment;
    private HotalMineFragment hotalMineFragment;
    private HRCompanyHomeFragment hrCompanyHomeFragment;
    private HRCompanyMineFragment hrCompanyMineFragment;
    /**广场类及消息Fragment，按tag创建一次后保留*/
    private Map<String, Fragment> squareFragments = new LinkedHashMap<>();


    private FragmentFactory(FragmentManager fm,BaseActivity context) {
        this.fm=fm;
        this.context=context;
    }

    /**单例模式*/
    public static FragmentFactory getInstance(FragmentManager fm,BaseActivity context){
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if(fragmentFactory==null){
            synchronized (FragmentFactory.class){
                if(fragmentFactory==null){
                    fragmentFactory=new FragmentFactory(fm,context);
                }
            }
        }
        // Later arguments are ignored, so a second activity passing its own manager still gets the
        // factory bound to the first unless release ran in between.
        return fragmentFactory;
    }
    /**宿主Activity新建时调用，使下一次getInstance使用新的FragmentManager*/
    public static void release() {
        // The cached fragment references are dropped along with the instance, so the next factory
        // starts with null fields and an empty map.
        fragmentFactory = null;
    }

    /**创建广场Fragment，未知tag返回null*/
    private Fragment createSquare(String tag) {
        // A null key throws NullPointerException from this string switch, so switchFragment must
        // never be given null.
        switch (tag) {
            case "square"://小时工：人力公司广场
                return new SquareFragment();
            case "squares"://通用推荐广场（店长直招/优质工作/人才招募）
                return new HRCompanySquareFragments();
            case "hotalsquare"://酒店：人力公司广场
                return new HotelSquareFragment();
            case "hotalreleasesquare"://酒店：小时工推荐
                return new HotelReleaseSquareFragment();
            case "hrcompanysquare"://人力公司：用人单位/小时工广场
                return new HRCompanySquareFragment();
            case "hrcompanyreleasesquare"://人力公司：用工公告
                return new HrCompanyReleaseSquareFragment();
            case "hrcompanybulletin"://人力公司：公告
                return new HRCompanyBulletinFragment();
            case "message"://三种角色：消息（会话列表）
                return new ConversationListFragment();
            // Fixed-field keys such as home also land here and get null, so switchFragment adds
            // nothing extra for them.
            default:
                return null;
        }
    }

    /**创建首页*/
    private HomeFragment createHome(){
        if(homeFragment==null){
            homeFragment=new HomeFragment();
        }
        return homeFragment;
    }

    /**创建我的界面*/
    private MineFragment createMine(){
        if(mineFragment==null){
            mineFragment=new MineFragment();
        }
        return mineFragment;
    }
    /**创建酒店首页*/
    private HotalHomeFragment createHotalHome(){
        if(hotalHomeFragment==null){
            hotalHomeFragment=new HotalHomeFragment();
        }
        return hotalHomeFragment;
    }
    /**创建酒店我的界面*/
    private HotalMineFragment createHotalMine(){
        if(hotalMineFragment==null){
            hotalMineFragment=new HotalMineFragment();
        }
        return hotalMineFragment;
    }
    /**创建人才派遣公司首页*/
    private HRCompanyHomeFragment createHRCompanyHome(){
        if(hrCompanyHomeFragment==null){
            hrCompanyHomeFragment=new HRCompanyHomeFragment();
        }
        return hrCompanyHomeFragment;
    }
    /**创建人才派遣公司我的界面*/
    private HRCompanyMineFragment createHRCompanyMine(){
        if(hrCompanyMineFragment==null){
            hrCompanyMineFragment=new HRCompanyMineFragment();
        }
        return hrCompanyMineFragment;
    }

    /**重置Fragment*/
    private void resetFragmnent(){
        // Hides every fragment created so far across all three roles.
        ft=fm.beginTransaction();
        /**隐藏woker Fragment*/
        if(homeFragment!=null){
            ft.hide(homeFragment);
        }
        if(mineFragment!=null){
            ft.hide(mineFragment);
        }
        /**隐藏hotal Fragment*/
        if(hotalHomeFragment!=null){
            ft.hide(hotalHomeFragment);
        }
        if(hotalMineFragment!=null){
            ft.hide(hotalMineFragment);
        }
        /**隐藏HRCompany Fragment*/
        if(hrCompanyHomeFragment!=null){
            ft.hide(hrCompanyHomeFragment);
        }
        if(hrCompanyMineFragment!=null){
            ft.hide(hrCompanyMineFragment);
        }
        /**隐藏广场 Fragment*/
        for (Fragment square : squareFragments.values()) {
            ft.hide(square);
        }
        // Commits only when the host's isStatuEnable returns true; otherwise this transaction is
        // never committed and the hides do not take effect.
        if(context.isStatuEnable()){
            ft.commit();
        }
    }

    /**
     * Example: the first call with square matches no fixed key and finds no map entry, so it
     * creates a SquareFragment, stores it and adds it with the tag square; a later call only shows
     * it. An unknown key hides everything and commits nothing in the second transaction.
     */
    public void switchFragment(String fragment,int view_id) {
        resetFragmnent();
        // A fresh transaction is needed because the one from resetFragmnent may already be
        // committed, and a committed transaction cannot be reused.
        ft = fm.beginTransaction();
        //已创建则显示，否则执行add
        if (("home").equals(fragment)) {
            if (homeFragment == null) {
                homeFragment=createHome();
                ft.add(view_id, homeFragment, "home");
            }else {
                ft.show(homeFragment);
            }
            ft.commit();
        }
        if (("mine").equals(fragment)) {
            if (mineFragment == null) {
                mineFragment=createMine();
                ft.add(view_id, mineFragment, "mine");
            }else {
                ft.show(mineFragment);
            }
            ft.commit();
        }
        if (("hotalhome").equals(fragment)) {
            if (hotalHomeFragment == null) {
                hotalHomeFragment=createHotalHome();
                ft.add(view_id, hotalHomeFragment, "hotalhome");
            }else {
                ft.show(hotalHomeFragment);
            }
            ft.commit();
        }
        if (("hotalmine").equals(fragment)) {
            if (hotalMineFragment == null) {
                hotalMineFragment=createHotalMine();
                ft.add(view_id, hotalMineFragment, "hotalmine");
            }else {
                ft.show(hotalMineFragment);
            }
            ft.commit();
        }
        if (("hrcompanyhome").equals(fragment)) {
            if (hrCompanyHomeFragment == null) {
                hrCompanyHomeFragment=createHRCompanyHome();
                ft.add(view_id, hrCompanyHomeFragment, "hrcompanyhome");
            }else {
                ft.show(hrCompanyHomeFragment);
            }
            ft.commit();
        }
        if (("hrcompanymine").equals(fragment)) {
            if (hrCompanyMineFragment == null) {
                hrCompanyMineFragment=createHRCompanyMine();
                ft.add(view_id, hrCompanyMineFragment, "hrcompanymine");
            }else {
                ft.show(hrCompanyMineFragment);
            }
            ft.commit();
        }
        Fragment square = squareFragments.get(fragment);
        if (square != null) {
            ft.show(square);
            ft.commit();
        } else {
            square = createSquare(fragment);
            if (square != null) {
                // Stored before adding so that later calls show this same instance and
                // resetFragmnent hides it.
                squareFragments.put(fragment, square);
                ft.add(view_id, square, fragment);
                ft.commit();
            }
        }
    }

    public void setCommit(){

    }
}
