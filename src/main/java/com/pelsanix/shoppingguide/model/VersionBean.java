/*
 * Holder for one version entry; getVersions answers with a map of these keyed by string.
 */
package com.pelsanix.shoppingguide.model;

/**
 * A version of the app and its notes.
 */
public class VersionBean {
    private String version_name;
    private String notes;

    public String getVersion_name() {
        return version_name;
    }

    public String getNotes() {
        return notes;
    }
}
