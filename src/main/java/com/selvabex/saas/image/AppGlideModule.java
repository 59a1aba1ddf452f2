/*
 * Configures Glide for the app: the memory cache and bitmap pool are sized from screen dimensions,
 * and default requests decode to RGB_565 without hardware bitmaps. It also registers a URL loader
 * built on the OkHttp client obtained through a Hilt entry point. If that lookup throws, the
 * loader uses a new default client instead.
 */
package com.selvabex.saas.image;

import kotlin.jvm.internal.Intrinsics;
import app.di.ApplicationComponent;

import okhttp3.OkHttpClient;

import android.content.Context;

import app.support.Result;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import loader.UrlLoaderFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.load.resource.gif.GifOptions;

import dagger.hilt.android.EntryPointAccessors;

import entrypoint.GlideEntryPoint;

public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
   public AppGlideModule() {
   }

   @Override
   public final void applyOptions(Context context, GlideBuilder builder) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Sizes are given in screens of pixels at 4 bytes each. A 1080×1920 screen is about 8.3 MB,
      // so the cache gets about 8.3 MB and the pool about 16.6 MB, before Glide's own cap on total
      // memory.
      MemorySizeCalculator.Builder sizeBuilder = new MemorySizeCalculator.Builder(context);
      sizeBuilder.setMemoryCacheScreens(1.0F);
      sizeBuilder.setBitmapPoolScreens(2.0F);
      MemorySizeCalculator calculator = sizeBuilder.build();
      builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
      builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
      // decode bitmaps and GIF frames as RGB_565 by default
      BaseRequestOptions options = (RequestOptions)(new RequestOptions()).set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
      // Hardware bitmaps are disallowed for every default request. Because the format is only
      // preferred, images with transparency may still decode with an alpha channel.
      RequestOptions defaultOptions = (RequestOptions)options.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
      builder.setDefaultRequestOptions(defaultOptions);
   }

   @Override
   public final void registerComponents(Context context, Glide glide, Registry registry) {
      Intrinsics.checkNotNullParameter(glide, "glide");
      Object result;
      OkHttpClient client;
      try {
         Context applicationContext = context.getApplicationContext();
         // Any Throwable from the entry point lookup or the provider is caught and stored as a
         // failure result rather than thrown.
         result = ((ApplicationComponent)(GlideEntryPoint)EntryPointAccessors.fromApplication(applicationContext, GlideEntryPoint.class)).httpClientProvider.get();
      } catch (Throwable error) {
         result = kotlin.ResultKt.createFailure(error);
      }

      // fall back to a default client when the injected one could not be obtained
      if (Result.exceptionOrNull(result) != null) {
         // The fallback client has default settings and none of the injected client's
         // configuration.
         client = new OkHttpClient();
      } else {
         client = (OkHttpClient)result;
      }

      // Replacing rather than appending means every GlideUrl to InputStream load goes through this
      // factory instead of Glide's default URL loader.
      registry.replace(com.bumptech.glide.load.model.GlideUrl.class, java.io.InputStream.class, new UrlLoaderFactory(client));
   }
}
