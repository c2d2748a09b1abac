/*
 * A single loan record row: logo, name, amount, time, HTML status text, links and an int status.
 * It implements Parcelable by hand. writeToParcel and the Parcel constructor must handle the eight
 * fields in the same order, and CREATOR uses that constructor to rebuild beans and arrays on the
 * receiving side.
 */
package com.common.repository.http.entity.loan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 借款记录; Parcelable so a tab's loaded records go into the fragment arguments.
 */
public class LoanRecordBean implements Parcelable {
    private String logoUrl;
    private String name;
    private String title;//金额
    private String time;
    private String text;//状态, html
    private String arrow_url;
    private String url;//详情页
    /**
     * An int, so a record whose status is never set reads as 0.
     */
    private int status;

    /**
     * Declaring the Parcel constructor removes Java's implicit default one. This explicit
     * no-argument constructor keeps field-by-field construction possible.
     */
    public LoanRecordBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. If name were read before logoUrl, each
     * would get the other's value with no error raised. A missing or extra read shifts every later
     * field, and the final readInt would then land on the wrong data.
     */
    protected LoanRecordBean(Parcel in) {
        logoUrl = in.readString();
        name = in.readString();
        title = in.readString();
        time = in.readString();
        text = in.readString();
        arrow_url = in.readString();
        url = in.readString();
        status = in.readInt();
    }

    /**
     * Adding a field means adding it here and in the Parcel constructor at the same position, or
     * the existing fields are read back misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logoUrl);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(text);
        dest.writeString(arrow_url);
        dest.writeString(url);
        dest.writeInt(status);
    }

    /**
     * Returns 0 because the bean holds only strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to unmarshal the bean. newArray lets it
     * rebuild LoanRecordBean arrays as well.
     */
    public static final Creator<LoanRecordBean> CREATOR = new Creator<LoanRecordBean>() {
        @Override
        public LoanRecordBean createFromParcel(Parcel in) {
            return new LoanRecordBean(in);
        }

        @Override
        public LoanRecordBean[] newArray(int size) {
            return new LoanRecordBean[size];
        }
    };

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getArrow_url() {
        return arrow_url;
    }

    public void setArrow_url(String arrow_url) {
        this.arrow_url = arrow_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
