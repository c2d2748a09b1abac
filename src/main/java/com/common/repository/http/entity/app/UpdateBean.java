/*
 * Version update details from the server: new version name, upgrade and forced-upgrade flags
 * stored as ints, package address and size, and release notes.
 */
package com.common.repository.http.entity.app;

/**
 * 版本更新信息
 */
public class UpdateBean {
    private String new_version;
    /**
     * A value the parser never sets stays at the int default 0, which is not the 1 that these
     * comments mark as yes.
     */
    private int has_upgrade;//1 有新版本
    private int is_force_upgrade;//1 强制更新
    private String ard_url;
    /**
     * ard_size is a String, so no arithmetic is done on it here.
     */
    private String ard_size;
    private String new_features;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public int getHas_upgrade() {
        return has_upgrade;
    }

    public void setHas_upgrade(int has_upgrade) {
        this.has_upgrade = has_upgrade;
    }

    public int getIs_force_upgrade() {
        return is_force_upgrade;
    }

    public void setIs_force_upgrade(int is_force_upgrade) {
        this.is_force_upgrade = is_force_upgrade;
    }

    public String getArd_url() {
        return ard_url;
    }

    public void setArd_url(String ard_url) {
        this.ard_url = ard_url;
    }

    public String getArd_size() {
        return ard_size;
    }

    public void setArd_size(String ard_size) {
        this.ard_size = ard_size;
    }

    public String getNew_features() {
        return new_features;
    }

    public void setNew_features(String new_features) {
        this.new_features = new_features;
    }
}
