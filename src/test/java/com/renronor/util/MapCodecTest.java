/*
 * A City built around the sample mall must come back through both MessagePackUtil and JsonUtil
 * with its nested cities, malls, floors, shops and paths intact. check reads the same fields after
 * each codec, through the maps keyed by id and by star serial. A second test checks that
 * BeaconConverter.computeStarSn adds the index of the record's UUID, shifted left by 32, to the
 * seed, together with major and minor.
 */
package com.renronor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renronor.model.map.City;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.Path;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.model.map.lbs.ScanInfo;
import com.renronor.model.map.lbs.ScanType;
import com.renronor.nav.SampleMall;

import java.util.Arrays;

import org.junit.Test;

public class MapCodecTest {

    @Test
    public void mallGraphSurvivesMessagePackAndJson() throws Exception {
        City city = SampleMall.city(SampleMall.build());
        // Both codecs go through the same check, so a field lost by either one fails the test.
        check(MessagePackUtil.deserialize(MessagePackUtil.serialize(city), City.class));
        check(JsonUtil.fromJson(JsonUtil.toJson(city), City.class));
    }

    @Test
    public void rewrittenAdvertKeepsTheIndexOfItsNewUuid() {
        // the advert of the address "iOj-ZChe" is rewritten to major 0x7878, minor 0x9090 and the
        // second UUID of the mall
        ScanInfo info = new ScanInfo();
        info.setType(ScanType.IBEACON.getValue());
        info.setUuids(Arrays.asList("fda50693-a4e2-4fb1-afcf-c6eb07647825", "27182818-2845-9045-2353-602874713526"));
        RSSIRecord record = new RSSIRecord();
        record.setStarSn(StarSnCodec.seedOf("iOj-ZChe"));
        record.setData(new byte[62]);
        // The expected value is the seed, plus UUID index 1 shifted left by 32, plus (0x7878 <<
        // 16) + 0x9090 = 0x78789090. This is the formula BackendStub.city uses to key its POS.
        assertEquals(StarSnCodec.seedOf("ZJJJJJJJ") + (1L << 32) + 0x78789090L, BeaconConverter.computeStarSn(record, info));
    }

    private static void check(City city) {
        assertEquals("Shenzhen", city.getName());
        assertEquals(22.54, city.getLat(), 1e-9);
        // Malls are keyed by id, and pops, poss, pois and shops are keyed within each floor.
        Mall mall = city.getMalls().get(7);
        assertEquals("Sample", mall.getNm());
        Floor f1 = mall.getL().get(1);
        assertEquals(3, f1.getPops().size());
        assertEquals(100f, f1.getPops().get(13).getY() * 2, 0f);
        // The POS map is keyed by long star serial, so this checks that a Long key survives both
        // codecs.
        assertEquals(51, f1.getPoss().get(123456789L).getId());
        assertEquals(41, f1.getPois().get(141).getShopId());
        Shop apple = f1.getG().get(41);
        assertEquals("Apple", apple.getNm());
        assertEquals(4, apple.getOp()[4]);
        assertEquals(60f, apple.getShape()[2], 0f);
        Path stair = mall.getPs().get(3);
        assertEquals(13, stair.getP1());
        assertEquals(21, stair.getP2());
        // After the round trip, the path keeps its point ids p1 and p2, but point1 is null.
        assertNull(stair.getPoint1());
    }
}
