/*
 * Holds one currency row of the currency_rate table: an id marked as key, a name, a code, an int
 * image value, a rate coefficient, and a converted amount that starts at zero. Equality and
 * hashing use id, name, code, image and exRate but never afterChangeNumb, so two beans that differ
 * only in the converted amount are equal and hash alike.
 */
package com.module.soft.huilv.bean;

import com.framework.db.annotation.sqlite.Id;
import com.framework.db.annotation.sqlite.Table;

/**
 * @explain 货币兑换工具
 */
@Table(name = "currency_rate")
public class CurrencyBean {
    /**
     * Key column; CurrencyDb.find passes a value of this field to findById.
     */
    @Id
    private String id;
    private String name;
    private String code;
    private int image;
    private double exRate;//系数
    /**
     * Starts at 0 until a caller sets it; changing it does not affect equals or hashCode.
     */
    private double afterChangeNumb = 0;//兑换后的值

    public double getExRate() {
        return exRate;
    }

    public void setExRate(double exRate) {
        this.exRate = exRate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public double getAfterChangeNumb() {
        return afterChangeNumb;
    }

    public void setAfterChangeNumb(double afterChangeNumb) {
        this.afterChangeNumb = afterChangeNumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CurrencyBean that = (CurrencyBean) o;

        if (image != that.image) return false;
        // Double.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, unlike ==.
        if (Double.compare(that.exRate, exRate) != 0) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + image;
        // Folds the 64 bits of exRate into an int by XOR of the high and low halves, the same as
        // Double.hashCode, so rates equal under Double.compare hash alike.
        temp = Double.doubleToLongBits(exRate);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
