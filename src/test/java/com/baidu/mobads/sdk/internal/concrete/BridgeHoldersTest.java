/*
 * Checks that the bridge helpers report to a shared BridgeHost, whose events list grows by one
 * array per reported call. The first entry's first slot is the reporting holder itself. Pager
 * listener entries carry the method name and its arguments as a list in the second slot.
 */
package com.baidu.mobads.sdk.internal.concrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.baidu.mobads.sdk.api.BridgeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeHoldersTest {
    @Test
    public void holdersReportToTheirHost() {
        BridgeHost host = new BridgeHost();
        ViewIdGenerator ids = new ViewIdGenerator(host);
        // Two generateViewId calls through the same generator must give different ids.
        int first = (Integer) ids.invoke("view", "generateViewId", null);
        assertNotEquals(first, ids.invoke("view", "generateViewId", null));
        AdViewHolder holder = new DelegateViewHolder(new AdapterDelegate(), host, new View(RuntimeEnvironment.getApplication()));
        holder.handleEvent("bound");
        assertSame(holder, host.events.get(0)[0]);
        // getType reports the holder's simple class name.
        assertEquals("DelegateViewHolder", holder.getType());

        ViewPager2Delegate pager = new ViewPager2Delegate(host);
        // The page and overscroll calls become entries 1 and 2, in call order after the holder's
        // entry 0.
        new ViewPagerPageListener(pager).onPageSelected(3);
        new ViewPagerOverScrollListener(pager).onOverScrollStart();
        assertEquals(List.of("onPageSelected", 3), host.events.get(1)[1]);
        assertEquals(List.of("onOverScrollStart"), host.events.get(2)[1]);
    }
}
