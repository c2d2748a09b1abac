/*
 * Holds a list of launch pop-up ads, each with an id, image URL, jump target, two counters and a
 * timestamp. Every method reads or writes one field. launchList stays null until set, and its
 * getter returns the stored list itself.
 */
package com.common.repository.http.entity.notice;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class NoticePopResponseBean extends BaseResponseBean
{
    /**
     * 首页弹窗的图片
     */
    private List<LaunchAd> launchList;

    public List<LaunchAd> getLaunchList()
    {
        return launchList;
    }

    public void setLaunchList(List<LaunchAd> launchList)
    {
        this.launchList = launchList;
    }

    /**
     * Static nested, so an ad can be built on its own.
     */
    public static class LaunchAd
    {
        /**
         * 首页弹窗的id
         */
        private String launchId;
        /**
         * 已经展示的次数
         */
        private int showCount;
        /**
         * 首页弹窗的url
         */
        private String imageUrl;

        /**
         * 弹窗的跳转
         */
        private String jump;
        /**
         * 已经对用户展示过的的次数
         */
        private int usedCount = 0;

        /**
         * A long with no unit stated in this class; it reads 0 until set.
         */
        private long timeStamp;

        public String getLaunchId()
        {
            return launchId;
        }

        public void setLaunchId(String launchId)
        {
            this.launchId = launchId;
        }

        public int getShowCount()
        {
            return showCount;
        }

        public void setShowCount(int showCount)
        {
            this.showCount = showCount;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        /**
         * The explicit 0 start for usedCount matches the int default. showCount and usedCount are
         * separate counters, and nothing here relates one to the other.
         */
        public int getUsedCount()
        {
            return usedCount;
        }

        public void setUsedCount(int usedCount)
        {
            this.usedCount = usedCount;
        }

        public String getJump()
        {
            return jump;
        }

        public void setJump(String jump)
        {
            this.jump = jump;
        }

        public long getTimeStamp()
        {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp)
        {
            this.timeStamp = timeStamp;
        }
    }
}
