/*
 * Checks that when the OCR client cannot get a token, handwriting recognition and image
 * translation both return null instead of throwing. The setting points at a loopback address where
 * this class starts no server, so initClient reports an error.
 */
package com.zaldelix.deal.baidu;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldelix.scan.OcrServerRule;
import com.zaldelix.scan.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiduOcrClientNoTokenTest {
    @Test
    public void callsWithoutATokenGiveNothing() throws Exception {
        System.setProperty("baidu.ocr.url", "http://127.0.0.1:9/");
        assertTrue(OcrServerRule.initClient().startsWith("error"));
        String page = Pictures.page("HELLO").getPath();
        assertNull(BaiduOcrClient.getInstance().recognizeHandwriting(page));
        assertNull(BaiduOcrClient.getInstance().translateImage("en", "zh", page));
    }
}
