package com.common.repository.http.param;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One file upload: the local file, the form key of the file part and the extra form fields.
 */
public class FileBean {

    private String upLoadKey;
    private String fileSrc;
    private int pos;
    private Map<String, String> extraParms = new LinkedHashMap<>();

    public String getUpLoadKey() {
        return upLoadKey;
    }

    public void setUpLoadKey(String upLoadKey) {
        this.upLoadKey = upLoadKey;
    }

    public String getFileSrc() {
        return fileSrc;
    }

    public void setFileSrc(String fileSrc) {
        this.fileSrc = fileSrc;
    }

    /**
     * Position of the picture in the caller's list.
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Map<String, String> getExtraParms() {
        return extraParms;
    }

    public void addExtraParms(String key, String value) {
        extraParms.put(key, value);
    }

    public void addExtraMap(Map<String, String> params) {
        extraParms.putAll(params);
    }

    /**
     * Headers sent with the upload: the common request headers.
     */
    public Map<String, String> getHeaders() {
        return RequestHeaderHelper.getHeaders();
    }
}
