/*
 * Pairs a display name with the page class that is started when the entry is chosen.
 */
package com.module.soft.soft;

public class SoftBean {
    public String softName;
    public Class pageClass;

    public SoftBean(String softName, Class pageClass) {
        this.softName = softName;
        this.pageClass = pageClass;
    }
}
