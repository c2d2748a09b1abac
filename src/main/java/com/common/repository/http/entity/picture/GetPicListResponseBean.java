/*
 * Reply for a picture list: a title, a notice, a maximum picture count and the current pictures as
 * PicInfo entries.
 */
package com.common.repository.http.entity.picture;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class GetPicListResponseBean extends BaseResponseBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean {
        private String title;
        private String notice;
        /**
         * 0 when never set. Nothing here caps the data list at this count.
         */
        private int max_pictures;
        /**
         * May be null or empty, and each entry carries its own id, name and url.
         */
        private List<PicInfo> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getMax_pictures() {
            return max_pictures;
        }

        public void setMax_pictures(int max_pictures) {
            this.max_pictures = max_pictures;
        }

        public List<PicInfo> getData() {
            return data;
        }

        public void setData(List<PicInfo> data) {
            this.data = data;
        }
    }
}
