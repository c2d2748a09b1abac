/*
 * Holds search history records and hot search entries, both subtypes of SearchBean, so a caller
 * can read the text of either kind through getSearchWorld. The two subclasses override that getter
 * to return their own field, searchTag or searchKeyword, instead of the inherited searchWorld, so
 * the base setter has no effect on what they report.
 */
package com.galvovo.mcc.repository.http.entity.app;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class ProductSearchResponseBean extends BaseResponseBean {

    private List<SearchRecordBean> record;
    private List<SearchHotBean> hot;

    public List<SearchHotBean> getHot() {
        return hot;
    }

    public void setHot(List<SearchHotBean> hot) {
        this.hot = hot;
    }

    public List<SearchRecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<SearchRecordBean> record) {
        this.record = record;
    }

    public static class SearchBean {
        /**
         * Read only by the base getSearchWorld; both subclasses bypass it, so setSearchWorld on a
         * SearchHotBean or SearchRecordBean changes nothing that getSearchWorld returns.
         */
        private String searchWorld;

        public String getSearchWorld() {
            return searchWorld;
        }

        public void setSearchWorld(String searchWorld) {
            this.searchWorld = searchWorld;
        }
    }

    public static class SearchHotBean extends SearchBean {
        private String searchTag;

        @Override
        public String getSearchWorld() {
            return searchTag;
        }

        public String getSearchTag() {
            return searchTag;
        }

        public void setSearchTag(String searchTag) {
            this.searchTag = searchTag;
        }
    }

    public static class SearchRecordBean extends SearchBean {
        private String searchId;
        private String searchKeyword;

        @Override
        public String getSearchWorld() {
            return searchKeyword;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getSearchKeyword() {
            return searchKeyword;
        }

        public void setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
        }
    }
}
