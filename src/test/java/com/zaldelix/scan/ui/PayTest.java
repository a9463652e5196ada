/*
 * Tests the Pay web screen against a loopback order server. The page's JavaScript bridge places an
 * order, the PayTask returns the status the test set, and the screen shows the outcome as a toast.
 * startServer points pay.server.url at a fresh server before each test. stopServer closes it and
 * sets the PayTask status back to 4000, so a later test does not inherit the status set in
 * paidOrderOpensHome.
 */
package com.zaldelix.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.zaldelix.scan.Application;
import com.zaldelix.scan.Flow;
import com.zaldelix.scan.ui.activities.MainActivity;
import com.zaldelix.scan.ui.activities.Pay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.UserPrefs;
import stub.server.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private OrderServer server;

    @Before
    public void startServer() throws Exception {
        server = new OrderServer();
        System.setProperty("pay.server.url", server.url());
        UserPrefs.getInstance().load(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.close();
        PayTask.setResultStatus("4000");
    }

    private Pay open() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(UserPrefs.getInstance().getPayUrl()));
        Pay pay = Robolectric.buildActivity(Pay.class, link).setup().get();
        // open() returns only once the WebView has loaded the member page, so jsLoad is never
        // called before the page is up.
        Flow.until(() -> "https://pay.example/memberown".equals(shadowOf(Flow.find(pay.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl()));
        return pay;
    }

    @Test
    public void unpaidOrderFails() {
        Pay pay = open();
        // A type 1 order is expected to reach the server with sku "1". Without the status set to
        // 9000, the screen reports failure (支付失败).
        pay.jsListener.get().jsLoad("pay", "{\"type\":1,\"pay_channel\":\"alipay\"}");
        Flow.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.orders().values().iterator().next().get("sku").getAsString());
        WebView page = Flow.find(pay.getWindow().getDecorView(), WebView.class);
        assertTrue(pay.webViewClient.shouldOverrideUrlLoading(page, "activity://com.future.camscan/blank"));
        assertEquals("activity://com.future.camscan/blank", shadowOf(pay).getNextStartedActivity().getDataString());
    }

    @Test
    public void paidOrderOpensHome() {
        Pay pay = open();
        PayTask.setResultStatus("9000");
        // PayTask is set to 9000 and order 1001 is marked paid before the order is placed. After
        // that, a success toast (支付成功) and a start of MainActivity are expected.
        server.markPaid(1001);
        pay.jsListener.get().jsLoad("pay", "{\"type\":2,\"pay_channel\":\"alipay\"}");
        Flow.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showAdShowsRewardAndCloses() {
        ((Application) RuntimeEnvironment.getApplication()).initAd();
        Pay pay = open();
        // With ads initialised first, the showAd call is expected to end with Pay finishing.
        pay.jsListener.get().jsLoad("showAd");
        Flow.until(pay::isFinishing);
        assertTrue(pay.isFinishing());
    }
}
