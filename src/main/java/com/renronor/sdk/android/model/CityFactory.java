/*
 * Converts map cities into SDK City objects, one per input and in the same order; an empty input
 * yields an empty list.
 */
package com.renronor.sdk.android.model;

import java.util.ArrayList;
import java.util.List;

public final class CityFactory {
    public static List<City> convert(List<com.renronor.model.map.City> citys) {
        List<City> newCitys = new ArrayList<>();
        for (com.renronor.model.map.City city : citys) {
            newCitys.add(new City(city));
        }
        return newCitys;
    }
}
