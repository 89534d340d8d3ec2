/*
 * Wraps a map Mall as a serializable building with its id, name, coordinates, angle and floors.
 * The constructor copies the scalar fields. When the mall has floor data, it builds one Floor per
 * map floor in ascending level order into a private list that callers see only through a read-only
 * view. Custom writeObject and readObject store the fields in a fixed order and rebuild that view
 * on read. requestBuilding fetches a building by id through BuildingCache and hands it to a
 * RequestCallback.
 */
package com.renronor.sdk.android.model;

import com.renronor.model.map.Mall;
import com.renronor.sdk.android.util.BuildingCache;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 建筑物：包括位置、楼层信息。
 */
public class Building implements Serializable {

    private int buildingId;
    private String name;
    private double lng;
    private double lat;
    private double angle;
    /**
     * Read-only view over floors, recreated wherever floors is assigned, so both always refer to
     * the same list.
     */
    private List<Floor> floorList;
    private transient List<Floor> floors;

    public int getBuildingId() {
        return buildingId;
    }

    public String getName() {
        return name;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public double getAngle() {
        return angle;
    }

    public List<Floor> getFloorList() {
        return floorList;
    }


    /**
     * Writes fields in exactly the order readObject reads them back, so changing one side without
     * the other breaks deserialization. Floors go out as a count followed by each Floor.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException{
        out.writeInt(buildingId);
        out.writeUTF(name);
        out.writeDouble(lng);
        out.writeDouble(lat);
        out.writeDouble(angle);
        out.writeInt(floors.size());
        for (Floor e : floors){
            out.writeObject(e);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException{
        buildingId = in.readInt();
        name = in.readUTF();
        lng = in.readDouble();
        lat = in.readDouble();
        angle = in.readDouble();
        int size = in.readInt();
        floors = new ArrayList<>();
        // The view is not written by writeObject, so it is rebuilt here; without this line
        // getFloorList would return null after deserialization.
        floorList = Collections.unmodifiableList(floors);
        for (int i = 0; i != size; ++i)
            floors.add((Floor)in.readObject());
    }


    Building(Mall mall) {
        this.buildingId = mall.getId();
        this.name = mall.getNm();
        this.lng = mall.getLng();
        this.lat = mall.getLat();
        this.angle = mall.getInterAngle();
        this.floors = new ArrayList<>();
        this.floorList = Collections.unmodifiableList(floors);
        // A mall with no floor map, or an empty one, leaves the floor list empty rather than null.
        if (mall.getL() == null || mall.getL().size() == 0) {
            return;
        } else {
            this.buildFloors(mall);
        }
    }

    private void buildFloors(Mall mall) {
        // This local list shadows the field, which is reached as this.floors in the loop below.
        final List<com.renronor.model.map.Floor> floors = new ArrayList<>(mall.getL().values());

        // 按楼层高低排序
        Collections.sort(floors, new Comparator<com.renronor.model.map.Floor>() {
            @Override
            public int compare(com.renronor.model.map.Floor floor1, com.renronor.model.map.Floor floor2) {
                int a = floor1.getLevel();
                int b = floor2.getLevel();

                // Orders floors by ascending level, so levels 2, -1, 1 become -1, 1, 2.
                if (a < b)
                    return -1;
                else if (a == b)
                    return 0;
                else
                    return 1;
            }
        });

        for (com.renronor.model.map.Floor floor : floors) {
            this.floors.add(new Floor(mall, floor));
        }
    }

    /**
     * The callback may be null. On success it gets the Building half of the cached pair, and when
     * that building is already loaded, BuildingCache answers before this method returns.
     */
    public static void requestBuilding(int buildingId, final RequestCallback<Building> callback) {
        BuildingCache.loadMall(buildingId, new BuildingCache.Listener() {
            @Override
            public void onFail() {
                if (callback != null)
                    callback.onFail();
            }

            @Override
            public void onSucceed(BuildingCache.DataPair building) {
                if (callback != null)
                    callback.onFinish(building.first);
            }
        });
    }
}
