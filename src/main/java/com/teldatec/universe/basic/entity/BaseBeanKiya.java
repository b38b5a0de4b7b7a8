/*
 * Minimal base type that exposes one public, mutable string field named app.
 */
package com.teldatec.universe.basic.entity;

public class BaseBeanKiya {
    public String app;

}
