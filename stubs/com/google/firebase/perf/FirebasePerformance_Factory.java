// Stand-in for firebase-perf's generated com.google.firebase.perf.FirebasePerformance_Factory
// (firebase-perf is not on the class path): only get(), which app.di.ScopedProvider calls. With no
// Performance SDK there is nothing to create, so it fails the way a missing component does.
package com.google.firebase.perf;

import javax.inject.Provider;

public final class FirebasePerformance_Factory implements Provider<Object> {
    @Override
    public Object get() {
        throw new IllegalStateException("Firebase Performance is not available");
    }
}
