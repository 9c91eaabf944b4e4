/*
 * Stores the init configuration as a Java-serialized file named init_bean in the app cache dir,
 * provides an images cache folder, and clears Glide's caches together with that folder. Everything
 * here goes through JKZXApplaction.getContext, so it works only after the Application's onCreate
 * has set the context.
 */
package com.ralranex.jkzx.util;

import com.bumptech.glide.Glide;
import com.ralranex.jkzx.JKZXApplaction;
import com.ralranex.jkzx.model.InitBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 缓存：初始化配置、图片文件
 */
public class CacheUtil {

    private static File initFile() {
        return new File(JKZXApplaction.getContext().getCacheDir(), "init_bean");
    }

    public static void saveInitBean(InitBean initBean) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(initFile()))) {
            out.writeObject(initBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 没有缓存时返回null */
    public static InitBean loadInitBean() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(initFile()))) {
            return (InitBean) in.readObject();
        } catch (Exception e) {
            // Any failure, whether a missing file, a changed class or corrupt data, yields null,
            // so callers treat it as no cache.
            return null;
        }
    }

    public static String getImageCacheDir() {
        File dir = new File(JKZXApplaction.getContext().getCacheDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** 在主线程调用：内存缓存当场清，磁盘缓存和图片文件在子线程删 */
    public static void clearCache() {
        Glide.get(JKZXApplaction.getContext()).clearMemory();
        new Thread() {
            @Override
            public void run() {
                // Glide's disk cache has to be cleared off the main thread and its memory cache on
                // it, hence the split between the caller and this thread.
                Glide.get(JKZXApplaction.getContext()).clearDiskCache();
                for (File file : new File(getImageCacheDir()).listFiles())
                    file.delete();
            }
        }.start();
    }
}
