package com.common.repository.data.city;

import java.util.List;

/**
 * A city of the assets city list, with the names of its districts.
 */
public class City {

    private String name;
    private List<String> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}
