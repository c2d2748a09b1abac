/*
 * Serves two roles. As received, one instance is a loan to repay, with name/value rows in list and
 * per-stage blocks in stagelist. The second group of fields lets the adapter turn a loan, a stage
 * or a recommended product into one flat row of this same type. Server fields and adapter fields
 * share the object, so an adapter-built row usually has the server lists left null.
 */
package com.common.repository.http.entity.repay;

import java.util.List;

/**
 * 一笔待还借款 (list, stagelist from the server); the adapter also flattens rows into this bean.
 */
public class PendingRepayHeaderBean {
    // from the server
    private int type;
    /**
     * Display pair for the loan header. tips adds a further line of text.
     */
    private String name;
    private String value;
    private String tips;
    /**
     * The target opened when the header is tapped. Stages and recommended products carry their own
     * jump.
     */
    private String jump;
    private String openApiLogo;
    private String nameDescribe;
    private String loanDescribe;
    /**
     * A boolean, so it is false when never set.
     */
    private boolean showMore;
    /**
     * Name/value rows for the whole loan. It may be null or empty.
     */
    private List<ListBean> list;
    /**
     * One block per stage, each with its own number, colour, jump and rows.
     */
    private List<StagelistBean> stagelist;
    // filled by the adapter
    private int itemType;
    /**
     * The row's position as assigned by the adapter.
     */
    private int index;
    /**
     * The default 0 is neither first nor last. A row that is both first and last can hold only one
     * of the two codes.
     */
    private int cell;//1 first row, 2 last row
    /**
     * Marks rows built from a StagelistBean rather than from the loan header.
     */
    private boolean stageCell;
    /**
     * Copies StagelistBean.number for a stage row. The colour below likewise copies
     * StagelistBean.color.
     */
    private int number;
    private String color;
    /**
     * These fields match PendingRepaySuperListBean's field names one for one, with its jump going
     * to the jump field above. That lets a recommended product be copied into this type as one
     * more row.
     */
    private String id;
    private String logo;
    private String title;
    private String sub_title;
    private String interest;
    private String limit;
    private String tag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getOpenApiLogo() {
        return openApiLogo;
    }

    public void setOpenApiLogo(String openApiLogo) {
        this.openApiLogo = openApiLogo;
    }

    public String getNameDescribe() {
        return nameDescribe;
    }

    public void setNameDescribe(String nameDescribe) {
        this.nameDescribe = nameDescribe;
    }

    public String getLoanDescribe() {
        return loanDescribe;
    }

    public void setLoanDescribe(String loanDescribe) {
        this.loanDescribe = loanDescribe;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<StagelistBean> getStagelist() {
        return stagelist;
    }

    public void setStagelist(List<StagelistBean> stagelist) {
        this.stagelist = stagelist;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public boolean isStageCell() {
        return stageCell;
    }

    public void setStageCell(boolean stageCell) {
        this.stageCell = stageCell;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A name/value pair. It is used both for the loan's own rows and for each stage's rows.
     */
    public static class ListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One stage of a loan: its number, title, tip, colour, jump target and name/value rows.
     */
    public static class StagelistBean {
        private int number;
        private String title;
        private String tip;
        private String color;
        private String jump;
        private List<ListBean> list;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }
}
