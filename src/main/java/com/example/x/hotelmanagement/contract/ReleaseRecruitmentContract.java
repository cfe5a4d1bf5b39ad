/*
 * Declares the job-posting screen contract. The presenter opens pickers for health-check status,
 * education, work dates and sex, builds an edit dialog tied to two TextViews, and submits the
 * posting as a key-value map. The view receives each pick as an id and a name.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import java.util.Map;

public interface ReleaseRecruitmentContract {
    interface ReleaseRecruitmentPresenter{
        /**获取体检情况*/
        void getHealthyCard();

        /**获取学历*/
        void getActionSheetEducation();

        /**获取工作时间*/
        void getWorkDate(int tag);

        /**获取性别*/
        void getActionSheetSex();

        /**获取编辑dialog*/
        void buildEditDialog(String textTitle, String textHintMessage, TextView startTextView, TextView endTextView, int actionRange);

        /**发布招聘*/
        void releaseRecruitment(Map<String,Object> map);
    }
    /**
     * Sex ids arrive as a String, while the ids of the other picks arrive as an Integer.
     */
    interface ReleaseRecruitmentView{
        /**体检情况数据处理*/
        void setActionHealthyCard(Integer id, String name);

        /**学历数据处理*/
        void setActionEducation(Integer id, String name);

        /**性别数据处理*/
        void setActionSex(String id, String name);

        /**有效时间*/
        void showEffectiveStartDate(String year, String month, String day);
        void showEffectiveEndDate(String year, String month, String day);
    }
}
