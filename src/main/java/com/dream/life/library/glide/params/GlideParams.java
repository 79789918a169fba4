/*
 * Sets up Glide's caches when Glide starts. The memory cache and the bitmap pool get 1.2 times the
 * sizes that MemorySizeCalculator computes for the device. The disk cache goes in CachePath's
 * image directory, and its size is limited by free storage. registerComponents adds nothing.
 */
package com.dream.life.library.glide.params;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.dream.life.library.glide.cache.CachePath;
import com.dream.life.library.utlis.SDCardUtil;

public class GlideParams implements GlideModule {
    private static final float MEMORY_CACHE_COUNT = 1.2f;
    private static final int MAX_DISK_CACHE_SIZE = 300 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        // The scaled value is truncated to int, e.g. a computed 20,000,000 bytes becomes
        // 24,000,000.
        int memoryCacheSizeBytes = (int) (MEMORY_CACHE_COUNT * memoryCacheSize);
        int bitmapPoolSizeBytes = (int) (MEMORY_CACHE_COUNT * bitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSizeBytes));

        String downloadDirectoryPath = CachePath.getInstance().getImageCachePath();
        long sdCardSize = SDCardUtil.getFreeSpace();
        // Takes the smaller of free space and 300 MiB, so the cast stays in int range: 100 MiB
        // free gives 104,857,600, and more than 300 MiB free gives 314,572,800.
        int diskCacheSize = sdCardSize < MAX_DISK_CACHE_SIZE ? (int) sdCardSize : MAX_DISK_CACHE_SIZE;
        builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, diskCacheSize));

    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
