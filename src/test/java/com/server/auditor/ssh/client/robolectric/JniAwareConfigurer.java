package com.server.auditor.ssh.client.robolectric;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric plugin (META-INF/services/org.robolectric.config.AndroidConfigurer; Robolectric's injector
 * takes a service-file implementation over its own class). It keeps the classes that declare native methods
 * out of every sandbox class loader ("do not acquire"): they are then loaded once, by the class path's
 * loader, for plain JUnit tests and for all Robolectric sandboxes alike, so System.loadLibrary binds the
 * .so to that one loader. Otherwise each sandbox loads its own copy of the class, and the second loader
 * to call System.loadLibrary gets "UnsatisfiedLinkError: Native Library ... already loaded in another
 * classloader" (the JVM lets one loader own a native library).
 *
 * The list comes from the system property jni.doNotAcquire (surefire argLine): comma-separated class
 * names (their nested classes are included) or package prefixes ending with '.'. The classes must not use
 * android.* (outside the sandbox they would see the uninstrumented android-all jar); tests of them must
 * not match an entry.
 */
public class JniAwareConfigurer extends AndroidConfigurer {
    public JniAwareConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        for (String name : System.getProperty("jni.doNotAcquire", "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            if (name.endsWith(".")) {
                builder.doNotAcquirePackage(name);
            } else {
                builder.doNotAcquireClass(name);
                builder.doNotAcquirePackage(name + "$"); // nested classes: SshClient$ISshOptions
            }
        }
    }
}
