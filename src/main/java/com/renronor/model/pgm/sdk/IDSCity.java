/*
 * Builds serializable city records from City objects. convert(City) copies id, name and position
 * and hands the malls to IDSBuilding.convert, and convert(List) applies it to each city in order,
 * dropping nulls. Both return null instead of an empty result.
 */
package com.renronor.model.pgm.sdk;

import com.renronor.model.map.City;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * IDSCity
 */
public class IDSCity implements Serializable {
    /**
     * 序列化标记
     */
    private static final long serialVersionUID = 2422366732713294409L;

    private Integer id;
    private String name;
    private IDSPoi poi;
    /**
     * Stays null when the city has no malls or every mall is null, so readers must handle null
     * rather than an empty map.
     */
    private Map<Integer, IDSBuilding> buildings;

    /**
     * @param city city
     * @return IDSCity
     */
    public static IDSCity convert(City city) {
        if (city != null) {
            IDSCity idsCity = new IDSCity();
            idsCity.setId(city.getId());
            idsCity.setName(city.getName());
            // x takes longitude and y latitude, as in IDSBuilding.convert.
            IDSPoi poi=new IDSPoi();
            poi.setX(city.getLng());
            poi.setY(city.getLat());
            idsCity.setPoi(poi);
            
            // Skipping the call for an empty map leaves buildings null, which IDSBuilding.convert
            // would also return for it.
            if(city.getMalls()!=null &&city.getMalls().size()>0) {
                idsCity.setBuildings(IDSBuilding.convert(city.getMalls()));
            }
            return idsCity;
        }
        return null;
    }

    /**
     * @param list list
     * @return List<IDSCity>
     */
    public static List<IDSCity> convert(List<City> list) {
        // Null or empty input returns null rather than an empty list.
        if (list != null && list.size() > 0) {
            List<IDSCity> result = new ArrayList<>();
            for(City city : list) {
                IDSCity idsCity = null;
                // Assigns and tests in one step, so a null City is skipped. A list of three cities
                // with one null gives two results in the same order.
                if ((idsCity = convert(city)) != null) {
                    result.add(idsCity);
                }                
            }
            if (result.size() > 0) {
                return result;
            }           
        }
        return null;
    }

    /**
     * @return  Integer
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param  id  id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return  String
     */
    public String getName() {
        return name;
    }

    /**
     * @param  name  name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return  IDSPoi
     */
    public IDSPoi getPoi() {
        return poi;
    }

    /**
     * @param  poi  poi
     */
    public void setPoi(IDSPoi poi) {
        this.poi = poi;
    }

    /**
     * @return  Map<Integer,IDSBuilding>
     */
    public Map<Integer, IDSBuilding> getBuildings() {
        return buildings;
    }

    /**
     * @param  buildings  buildings
     */
    public void setBuildings(Map<Integer, IDSBuilding> buildings) {
        this.buildings = buildings;
    }

}
