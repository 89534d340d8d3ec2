/*
 * Unit tests that pin down model behaviour: unit strings looked up from marked fields, a task's
 * state derived from its units' completion, a series of tasks shifted by a calendar step, a shop
 * type tree and its case-insensitive equality, value equality of POS, brand completeness scoring,
 * and decrypting a star identity block. Each test builds its objects directly and checks them
 * against values worked out by hand.
 */
package com.renronor.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.renronor.model.biz.brand.Brand;
import com.renronor.model.biz.brand.LangType;
import com.renronor.model.map.POS;
import com.renronor.model.map.type.ShopType;
import com.renronor.model.pgm.sec.Hz;
import com.renronor.model.pgm.sec.Task;
import com.renronor.model.pgm.sec.TaskBuilder;
import com.renronor.model.pgm.sec.TaskUnit;
import com.renronor.model.pgm.sec.type.TaskStateType;
import com.renronor.model.pgm.sec.type.Unit;
import com.renronor.util.StarIdentity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class ModelRulesTest {

    @Test
    public void unitStringOfMarkedRecordField() {
        assertEquals("(平方米)", Unit.getUnitString(Hz.class, "ghmj"));
        assertEquals("(人)", Unit.getUnitString(Hz.class, "swrs"));
        // A field without a unit gives the empty string, not null.
        assertEquals("", Unit.getUnitString(Task.class, "name"));
    }

    @Test
    public void taskStateFromItsUnits() {
        Task task = TaskBuilder.buildTask(1, 0L, 1000L, 7, "n", "d", new int[]{1, 2});
        // No unit has a user or completion time yet, so the task has not started.
        assertEquals(TaskStateType.NOT_START, task.getState());
        TaskUnit[] units = task.getTaskUnits();
        units[0].setSecUserId(5);
        units[0].setCompleteTime(1200);
        // Unit 0 is done (late, at 1200 past the end time 1000) and unit 1 is still open, so the
        // task has not ended.
        assertEquals(TaskStateType.NOT_END, task.getState());
        units[1].setSecUserId(6);
        units[1].setCompleteTime(900);
        // Both units are done and unit 0 was late, so the whole task is over time even though unit
        // 1 finished at 900.
        assertEquals(TaskStateType.OVER_TIME, task.getState());
        units[0].setCompleteTime(1000);
        // Finishing exactly at the end time 1000 counts as on time, so that boundary is inclusive.
        assertEquals(TaskStateType.ON_TIME, task.getState());
    }

    @Test
    public void taskSeriesShiftsTheWindow() {
        long day = 24L * 3600 * 1000;
        // Three tasks, one calendar day apart, each a 30-minute window (1800000 ms) starting at 0.
        Task[] tasks = TaskBuilder.buildTask(1, 0L, 1800000L, 7, "n", "d", new int[]{4}, 1, Calendar.DAY_OF_MONTH, 3);
        assertEquals(3, tasks.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(i * day, tasks[i].getStartTime());
            assertEquals(i * day + 1800000L, tasks[i].getEndTime());
            assertEquals(4, tasks[i].getTaskUnits()[0].getPoseId());
        }
        // Each task gets its own TaskUnit objects, so editing one task's unit cannot change
        // another task.
        assertEquals(false, tasks[0].getTaskUnits()[0] == tasks[1].getTaskUnits()[0]);
    }

    @Test
    public void shopTypeTree() {
        ShopType food = type(1, 0, "food.png"), cafe = type(2, 1, null), tea = type(3, 2, ""), shoes = type(109, 0, null);
        // Children are listed before their parents, so the tree must be built regardless of list
        // order.
        ShopType.setShopTypes(Arrays.asList(tea, cafe, food, shoes));
        // toIds lists only the descendants (2 and 3), while toIdsString also includes the type's
        // own id.
        assertArrayEquals(new int[]{2, 3}, food.toIds());
        assertEquals("1, 2, 3", food.toIdsString());
        assertSame(food, ShopType.findRootShopType(tea));
        // Tea's image is empty and cafe's is null, so tea takes food's image from further up the
        // tree.
        assertEquals("food.png", tea.getImage());
        // Only the types with parent id 0 come back as top types.
        assertEquals(Arrays.asList(food, shoes), ShopType.getTopShopTypes());
        // names match whatever their case, in hash sets too
        ShopType upper = type(1, 0, null);
        upper.setName("T1");
        assertEquals(food, upper);
        assertEquals(food.hashCode(), upper.hashCode());
    }

    @Test
    public void posEqualityComparesItsNumbersByValue() {
        POS a = new POS(), b = new POS();
        for (POS pos : new POS[]{a, b}) {
            pos.setStarSn(123456789L);
            pos.setStarVersion(1000);
            pos.setState(300);
        }
        // The numbers lie outside the small-value box cache, so comparing boxed fields by
        // reference would make this fail.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void brandIntegrityAndStarIdentity() throws Exception {
        Brand brand = new Brand();
        brand.setPreferLang(LangType.CH.getValue());
        brand.setChName("品牌");
        brand.setEnName(" ");
        brand.setLogo("group1/logo.png");
        assertEquals(20.0 / 48, brand.getIntegrity(), 1e-9);

        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(plain);
        // Two ints and a long make exactly one 16-byte AES block, which NoPadding needs.
        out.writeInt(0x7F000015);
        out.writeInt(823);
        out.writeLong(0x123456789AL);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(new byte[16]));
        StarIdentity star = new StarIdentity();
        star.setCipherBlock(cipher.doFinal(plain.toByteArray()));
        star.setKeyInfo(new byte[]{0, (byte) 0xFF});
        star.decrypt();
        assertEquals(0x15, star.getCityId());
        assertEquals(823, star.getMallId());
        assertEquals(0x123456789AL, star.getStarSn());
        star.setKeyInfo(new byte[]{0, 0x12});
        try {
            // A different key-info byte must be rejected with IllegalArgumentException; the
            // AssertionError is reached only if decrypt returns normally.
            star.decrypt();
            throw new AssertionError("unknown beacon type accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Names each type t plus its id, so names are unique and lowercase unless the test changes
     * them.
     */
    private static ShopType type(int id, int parentId, String image) {
        ShopType t = new ShopType();
        t.setId(id);
        t.setParentId(parentId);
        t.setImage(image);
        t.setName("t" + id);
        return t;
    }
}
