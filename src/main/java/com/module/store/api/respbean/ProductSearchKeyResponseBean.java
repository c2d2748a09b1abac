/*
 * Response with a list of matching tips for a search key, each SearchTip wrapping one tipName
 * string.
 */
package com.module.store.api.respbean;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class ProductSearchKeyResponseBean extends BaseResponseBean {


    private List<SearchTip> matchTip;

    public List<SearchTip> getMatchTip() {
        return matchTip;
    }

    public void setMatchTip(List<SearchTip> matchTip) {
        this.matchTip = matchTip;
    }

    /**
     * Static nested, so a SearchTip needs no enclosing response object.
     */
    public static class SearchTip {
        private String tipName;

        public String getTipName() {
            return tipName;
        }

        public void setTipName(String tipName) {
            this.tipName = tipName;
        }
    }

}
