/*
 * Tests the 3D shape builders: a shop's L-shaped outline must triangulate the same way in either
 * winding, and a floor shape must link each POI to the POI of the shop around it. The second test
 * starts from the sample mall and adds two shops to the floor at index 1.
 */
package com.renronor.model3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.Shop;
import com.renronor.model.map.type.ShapeType;
import com.renronor.model3d.triangulation.Triangle;
import com.renronor.nav.SampleMall;

import org.junit.Test;

public class ShopShapeTest {

    @Test
    public void lShapeInBothWindings() {
        // An L of area 300: a 20 by 20 square minus the 10 by 10 corner at top right.
        float[] l = {0, 0, 20, 0, 20, 10, 10, 10, 10, 20, 0, 20};
        float[] reversed = new float[l.length];
        // Reverses the vertex order while keeping each x, y pair together.
        for (int i = 0; i < l.length; i += 2) {
            reversed[l.length - 2 - i] = l[i];
            reversed[l.length - 1 - i] = l[i + 1];
        }
        for (float[] outline : new float[][]{l, reversed}) {
            Shop shop = new Shop();
            shop.setOp(new byte[]{0, 1, 1, 1, 1, 1, 4});
            shop.setShape(outline);
            ShopShape shape = new ShopShape(shop);
            assertTrue(shape.isValid());
            // Four triangles, the n minus 2 count for a simple polygon of six vertices.
            assertEquals(4, shape.triangles.size());
            float area = 0;
            for (Triangle t : shape.triangles) {
                // Half the cross product; a non-negative value means each triangle has the same
                // orientation whichever way the outline ran.
                float a = ((t.b.x - t.a.x) * (t.c.y - t.a.y) - (t.b.y - t.a.y) * (t.c.x - t.a.x)) / 2;
                assertTrue(a >= 0);
                area += a;
            }
            assertEquals(300, area, 0.01f);
            assertTrue(shape.pointInside(5, 15));
            assertTrue(shape.pointInside(15, 5));
            // (15, 15) lies in the cut-out corner and (25, 5) lies beyond the right edge.
            assertFalse(shape.pointInside(15, 15));
            assertFalse(shape.pointInside(25, 5));
        }
    }

    @Test
    public void floorShapeLinksPoiToTheShopAroundIt() {
        Mall mall = SampleMall.build();
        Floor f1 = mall.getL().get(1);
        Shop hall = SampleMall.shop(f1, 60, "Hall", 30, 5, 70, 40, 1);
        // an icon shop one level up has no outline: no POI is inside it
        SampleMall.shop(f1, 61, "Kiosk", 0, 0, 100, 50, 1).setT(ShapeType.PICON.getValue());
        FloorShape fs = new FloorShape(f1);
        POI apple = f1.getPois().get(141), hallPoi = f1.getPois().get(160);
        assertSame(hallPoi, fs.childParentMap.get(apple));
        assertEquals(1, (int) fs.viewLevelMap.get(hallPoi));
        // shopPoiMap is keyed by shop id and returns the same POI object that was given as the
        // parent above.
        assertSame(hallPoi, fs.shopPoiMap.get(hall.getId()));
    }
}
