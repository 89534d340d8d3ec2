/*
 * Serializable holder for a building's id, name, type and position. The static convert turns a map
 * of Mall into a map of these, keyed by each building's own id rather than by the input keys.
 */
package com.renronor.model.pgm.sdk;

import com.renronor.model.map.Mall;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * IDSBuilding
 */
public class IDSBuilding implements Serializable {
    /**
     * 序列化标记
     */
    private static final long serialVersionUID = -5928091951946564127L;

    /**
     * These boxed Integer fields start null, unlike primitive ints, so an unset id or type reads
     * as null.
     */
    private Integer id;
    private String name;
    private Integer type;
    private IDSPoint poi;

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
     * @return  Integer
     */
    public Integer getType() {
        return type;
    }

    /**
     * @param  type  type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * @return  IDSPoint
     */
    public IDSPoint getPoi() {
        return poi;
    }

    /**
     * @param  poi  poi
     */
    public void setPoi(IDSPoint poi) {
        this.poi = poi;
    }
    
    /**
     * Map<Integer, Mall>转换成Map<Integer, IDSBuilding>
     * @param buildings 转换数据 
     * @return Map<Integer, IDSBuilding>, 无数据时为null
     */
    public static Map<Integer,IDSBuilding> convert(Map<Integer, Mall> buildings) {
        // A null map gives null, and so does an empty map, through the size check below.
        if (buildings != null) {
            Map<Integer,IDSBuilding> result = new HashMap<>();
            // Input keys are ignored and null values are skipped. Two malls with the same id
            // collapse to one entry, the later one in the map's iteration order.
            for (Mall mall : buildings.values()) {
                IDSBuilding building = null;
                if (mall != null) {
                    building = new IDSBuilding();
                    building.setId(mall.getId());
                    building.setName(mall.getNm());
                    building.setType(mall.getType());
                    IDSPoi poi=new IDSPoi();
                    // Longitude goes to x and latitude to y.
                    poi.setX(mall.getLng());
                    poi.setY(mall.getLat());
                    building.setPoi(poi);                 
                }
                if (building != null) {
                    result.put(building.getId(), building);
                }
            }
            // For example, a map holding only null values yields an empty result and so returns
            // null.
            if (result.size() > 0) {
                return result;
            }
        }
        return null;
    }


}
