/*
 * Banner item that reports no image URL and keeps the superclass title unchanged.
 */
package com.example.room;

import xbanner.entity.SimpleBannerInfo;

public class PicBean extends SimpleBannerInfo {

    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return super.getXBannerTitle();
    }
}
