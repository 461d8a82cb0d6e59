/*
 * Checks MessageRoute.IsRepeatMessage through a range of message numbers.
 */
package com.valnonix.classroom.msg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrilia.student.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MessageRoute's duplicate cache: repeats by MessageNum, and the 500 oldest numbers go once 1000 are held. */
@RunWith(RobolectricTestRunner.class)
public class MessageRouteTest extends AppTest {

    /**
     * Builds a Message carrying only the number and asks whether it was seen before. The first
     * call for a number records it.
     */
    private static boolean repeat(long num) {
        Message m = new Message();
        m.MessageNum = num;
        return MessageRoute.IsRepeatMessage(m);
    }

    @Test
    public void repeatsAreCaughtUntilTheOldestHalfIsEvicted() {
        // null is never a repeat.
        assertFalse(MessageRoute.IsRepeatMessage(null));
        assertFalse(repeat(-1));
        assertTrue(repeat(-1));
        // Together with -1, this holds 1000 numbers, and checking -1 again still finds it.
        for (int i = 0; i < 999; i++) {
            assertFalse(repeat(i));
        }
        assertTrue(repeat(-1));
        // Adding 999 evicts the oldest half, -1 and 0 to 498. So 498 counts as new, while 499 and
        // 999 are still held.
        assertFalse(repeat(999));
        assertFalse(repeat(498));
        assertTrue(repeat(499));
        assertTrue(repeat(999));
    }
}
