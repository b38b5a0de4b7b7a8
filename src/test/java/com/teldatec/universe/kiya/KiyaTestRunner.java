package com.teldatec.universe.kiya;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the backend stand-in (package backend) left to the JVM's own class loader, so that
 * one server with real time serves every test, and ARouter's class scan open to the host's shadow.
 */
public class KiyaTestRunner extends RobolectricTestRunner {
    public KiyaTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .addInstrumentedPackage("com.alibaba.android.arouter.utils")
                .build();
    }
}
