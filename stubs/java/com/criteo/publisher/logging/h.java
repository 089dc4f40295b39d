// Stand-in for the Criteo Publisher SDK, which no registry here serves: a plain ad service
// stand-in with only what the banner event task com.criteo.publisher.m0.a_2 uses. Gives the logger of a class.
package com.criteo.publisher.logging;

public class h {
    public static g b(Class<?> owner) {
        return new g(owner.getSimpleName());
    }
}
