package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK's share image (a drawable resource or an image URL).
 */
public class UMImage {
    public UMImage(Context context, int res) {
    }

    public UMImage(Context context, String url) {
    }
}
