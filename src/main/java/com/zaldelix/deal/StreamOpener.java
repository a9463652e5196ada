package com.zaldelix.deal;

import java.io.InputStream;

/**
 * 输入流打开回调
 */
public interface StreamOpener {
    /**
     * 打开输入流
     */
    InputStream open();
}
