/*
 * Response for the search page, holding a hot list and a record list whose element types both
 * extend SearchBean. Each subclass overrides getSearchWorld to return its own field, searchKeyword
 * for records and searchTag for hot entries, so code holding a SearchBean reads the display word
 * the same way for both.
 */
package com.module.store.api.respbean;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class ProductSearchResponseBean  extends BaseResponseBean {




    private List<SearchHotBean> hot;
    private List<SearchRecordBean> record;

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

    /**
     * On either subclass, getSearchWorld ignores this field, so setSearchWorld there does not
     * change the result: a record with searchKeyword "shoes" and searchWorld "hat" returns
     * "shoes".
     */
    public static class SearchBean {
        private String searchWorld;

        public String getSearchWorld() {
            return searchWorld;
        }

        public void setSearchWorld(String searchWorld) {
            this.searchWorld = searchWorld;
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


}
