/*
 * Hands out view ids through the static nextViewId for direct callers and through invoke for
 * bridge calls, while the other BridgeObject queries go to a BridgeDelegate built from the host.
 * The id source is chosen on each call: ViewCompat's generator when reflection found it at class
 * load, otherwise View.generateViewId on API 17 and up, otherwise a shared atomic counter.
 */
package com.baidu.mobads.sdk.internal.concrete;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.baidu.mobads.sdk.api.BridgeHost;
import com.baidu.mobads.sdk.internal.DeviceUtils;
import com.baidu.mobads.sdk.internal.ReflectionUtils;
import com.baidu.mobads.sdk.internal.bridge.BridgeDelegate;
import com.baidu.mobads.sdk.internal.bridge.BridgeObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 视图 id 生成类
 * 提供了 {@link #nextViewId()} 方法，用于生成下一个 id 值。
 * 优先使用 ViewCompat 或系统 View 的生成方法，否则通过原子计数自行生成。
 */
public class ViewIdGenerator implements BridgeObject {

    private static final String generateViewIdMethod = "generateViewId";
    private static final AtomicInteger nextId = new AtomicInteger(100000);
    /**
     * Looked up once, when the class is initialised, so every later call takes the same first
     * branch.
     */
    private static final boolean hasViewCompatGenerator =
            ReflectionUtils.hasMethod(ViewCompat.class, generateViewIdMethod);

    @SuppressLint("NewApi")
    public static int nextViewId() {
        if (hasViewCompatGenerator) {
            return ViewCompat.generateViewId();
        }
        if (DeviceUtils.getInstance(null).getApiLevel() >= 17) {
            return View.generateViewId();
        }
        // Lock-free loop: read the counter, compute the next value, and retry if another thread
        // moved the counter in between. The value read is the one returned, so the first id is
        // 100000; when the counter holds 16777215, that value is returned and the stored value
        // rolls to 1 instead of 16777216.
        for (; ; ) {
            final int result = nextId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1; // Roll over to 1, not 0.
            }
            if (nextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private final BridgeDelegate delegate;

    public ViewIdGenerator(@NonNull BridgeHost ad) {
        delegate = BridgeDelegate.create(ad, this);
    }

    @Override
    public Object invoke(String name, String param, Object[] context) {
        // Only a param equal to generateViewId yields an id; any other param returns null,
        // whatever the name.
        if (generateViewIdMethod.equals(param)) {
            return nextViewId();
        }
        return null;
    }

    @Override
    public void handleEvent(Object event) {
        delegate.handleEvent(event);
    }

    @Override
    @NonNull
    public BridgeHost getHost() {
        return delegate.getHost();
    }

    @Override
    public String getType() {
        return delegate.getType();
    }

    @Override
    public String getMessage() {
        return delegate.getMessage();
    }

    @Override
    public int getCode() {
        return delegate.getCode();
    }

    @Override
    public Object getTarget() {
        return delegate.getTarget();
    }

    @Override
    public Map<String, Object> getData() {
        return delegate.getData();
    }
}
