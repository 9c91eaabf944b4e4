package com.ralranex.jkzx.util;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.model.InitBean;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CacheUtilTest extends JobTestBase {

    @Test
    public void initBeanRoundTripAndClearCache() throws Exception {
        assertNull(CacheUtil.loadInitBean());
        InitBean init = new SystemApi().getInitConfig().toBlocking().first();
        CacheUtil.saveInitBean(init);
        InitBean cached = CacheUtil.loadInitBean();
        assertEquals(init.getHotWordArr(), cached.getHotWordArr());
        assertEquals(init.getDocTagArr().get(4).getTagName(), cached.getDocTagArr().get(4).getTagName());

        final File dir = new File(CacheUtil.getImageCacheDir());
        new File(dir, "a.jpg").createNewFile();
        CacheUtil.clearCache();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dir.list().length == 0;
            }
        });
    }
}
