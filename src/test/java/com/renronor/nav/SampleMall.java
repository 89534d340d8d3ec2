package com.renronor.nav;

import com.renronor.model.map.City;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.PON;
import com.renronor.model.map.POP;
import com.renronor.model.map.POS;
import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.Shop;
import com.renronor.model.map.type.IcoType;
import com.renronor.model.map.type.ShapeType;

import java.util.HashMap;

/**
 * Test data: a mall of two floors. Floor 1: corridor (0,0)-(100,0)-(100,50), shop "Apple" (40..60,
 * 10..30); floor 2: corridor (100,50)-(100,100)-(0,100), shop "Zara" (20..40, 80..95). A stair path
 * joins (100,50) on both floors, where the stair shops stand.
 */
public final class SampleMall {

    public static Mall build() {
        Mall mall = new Mall();
        mall.setId(7);
        mall.setNm("Sample");
        // Ratio 1, unlike the 10 px a metre of the locate tests.
        mall.setRatio(1f);
        mall.setL(new HashMap<Integer, Floor>());
        mall.setPs(new HashMap<Integer, Path>());
        // Floor ids equal their levels.
        Floor f1 = floor(mall, 1, 1), f2 = floor(mall, 2, 2);
        pop(f1, 11, 0, 0); pop(f1, 12, 100, 0); pop(f1, 13, 100, 50);
        pop(f2, 21, 100, 50); pop(f2, 22, 100, 100); pop(f2, 23, 0, 100);
        // Path ids are 1 to 5 in this order; path 3 joins POP 13 and POP 21, both at (100,50), and
        // is the stair.
        int[][] paths = {{11, 12}, {12, 13}, {13, 21}, {21, 22}, {22, 23}};
        for (int i = 0; i < paths.length; i++) {
            Path p = new Path();
            p.setId(i + 1);
            p.setP1(paths[i][0]);
            p.setP2(paths[i][1]);
            mall.getPs().put(p.getId(), p);
        }
        shop(f1, 41, "Apple", 40, 10, 60, 30, 0);
        shop(f2, 42, "Zara", 20, 80, 40, 95, 0);
        // Both stair shops are 4 by 4 around (100,50) and carry the SR icon.
        shop(f1, 31, "Stair", 98, 48, 102, 52, 0).setIco(IcoType.SR.getValue());
        shop(f2, 32, "Stair", 98, 48, 102, 52, 0).setIco(IcoType.SR.getValue());
        // One beacon on floor 1, keyed by its serial as poss is; y stays unset.
        POS pos = new POS();
        pos.setId(51);
        pos.setFloorId(1);
        pos.setStarSn(123456789L);
        pos.setX(50);
        f1.getPoss().put(pos.getStarSn(), pos);
        return mall;
    }

    public static City city(Mall mall) {
        City city = new City();
        city.setId(3);
        city.setName("Shenzhen");
        city.setLng(114.05);
        city.setLat(22.54);
        city.setMalls(new HashMap<Integer, Mall>());
        city.getMalls().put(mall.getId(), mall);
        return city;
    }

    public static Point2D point(int floorId, float x, float y) {
        Point2D p = new Point2D();
        p.setFloorId(floorId);
        p.setX(x);
        p.setY(y);
        return p;
    }

    private static Floor floor(Mall mall, int id, int level) {
        Floor f = new Floor();
        f.setId(id);
        f.setMallId(mall.getId());
        f.setLevel(level);
        // Names follow the level: "1F", "2F".
        f.setNm(level + "F");
        f.setG(new HashMap<Integer, Shop>());
        f.setPois(new HashMap<Integer, POI>());
        f.setPons(new HashMap<Integer, PON>());
        f.setPops(new HashMap<Integer, POP>());
        f.setPoss(new HashMap<Long, POS>());
        mall.getL().put(id, f);
        return f;
    }

    private static void pop(Floor f, int id, float x, float y) {
        POP p = new POP();
        p.setId(id);
        p.setFloorId(f.getId());
        p.setX(x);
        p.setY(y);
        f.getPops().put(id, p);
    }

    /** A rectangular shop with its POI in the middle. */
    public static Shop shop(Floor f, int id, String name, float x0, float y0, float x1, float y1, int viewLevel) {
        // Type STR, with the rectangle as the shape; the view level comes from the caller.
        Shop s = new Shop();
        s.setId(id);
        s.setNm(name);
        s.setMallId(f.getMallId());
        s.setFloorLevel(f.getLevel());
        s.setT(ShapeType.STR.getValue());
        s.setViewLevel(viewLevel);
        s.setOp(new byte[]{0, 1, 1, 1, 4});
        // Corners (x0,y0), (x1,y0), (x1,y1), (x0,y1) in this order.
        s.setShape(new float[]{x0, y0, x1, y0, x1, y1, x0, y1});
        f.getG().put(id, s);
        POI poi = new POI();
        // POI id = shop id + 100: shop 41 has POI 141, which the tests look up.
        poi.setId(id + 100);
        poi.setFloorId(f.getId());
        poi.setShopId(id);
        // The POI sits at the centre: (50,20) for shop 41.
        poi.setX((x0 + x1) / 2);
        poi.setY((y0 + y1) / 2);
        f.getPois().put(poi.getId(), poi);
        return s;
    }
}
