package com.common.repository.data.city;

import java.util.List;

/**
 * A province of the assets city list (city.txt), with its cities.
 */
public class Province {

    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
