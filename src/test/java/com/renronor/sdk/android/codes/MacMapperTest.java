package com.renronor.sdk.android.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renronor.util.StarSnCodec;

import org.junit.Test;

public class MacMapperTest {

    @Test
    public void bssidOfTheTablesGivesHwIdAndStarSerial() {
        // access point 0 of the first table, written as WifiManager gives it
        assertEquals("HW101000", MacMapper.macToHwId("d4:6a:a8:9d:d8:e3"));
        assertEquals("HW102100", MacMapper.macToHwId("D4:6A:A8:9C:ED:E1"));
        assertEquals("HW103527", MacMapper.macToHwId("64:3E:8C:BB:6D:42"));
        // An address not in the tables, or one without colons, gives null.
        assertNull(MacMapper.macToHwId("00:11:22:33:44:55"));
        assertNull(MacMapper.macToHwId("d46aa89dd8e3"));
        // the serial SmartScanner gives the records, and the POS of the mall data is keyed by
        long starSn = StarSnCodec.seedOf(MacMapper.macToHwId("58:1f:28:4c:98:8e"));
        assertEquals("HW101901", StarSnCodec.format(starSn));
    }
}
