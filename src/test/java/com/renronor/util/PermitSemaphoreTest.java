/*
 * Checks that an interrupted acquire(true) gets no permit and leaves the interrupt flag set, and
 * that two releases still yield only one permit.
 */
package com.renronor.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PermitSemaphoreTest {

    @Test
    public void anInterruptedWaitGetsNoPermit() {
        PermitSemaphore lock = new PermitSemaphore();
        assertTrue(lock.acquire(true));
        Thread.currentThread().interrupt();
        try {
            assertFalse(lock.acquire(true));
            assertTrue(Thread.interrupted());
        } finally {
            // Thread.interrupted clears the flag, so the finally block clears it even when an
            // assertion fails first.
            Thread.interrupted();
        }
        // the one permit is still held: released once, it is had once
        lock.release();
        lock.release();
        assertTrue(lock.acquire(false));
        assertFalse(lock.acquire(false));
    }
}
