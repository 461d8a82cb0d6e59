package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for CaptureStrategy of the Matisse image picker library (com.zhihu.matisse), which can't
 * be had here. Holds where a photo taken from the picker would be stored: a public or private
 * directory, shared through the FileProvider of the given authority.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
