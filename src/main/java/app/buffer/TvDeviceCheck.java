/*
 * Kotlin function object whose kind field selects one of three jobs on invoke. Kind 0 decides
 * whether the device behind a NetworkBufferController's context looks like a TV and returns a
 * Boolean. Kind 1 returns the binding adapter position of a movie view holder, and any other kind
 * returns that of a series view holder, both as an Integer. The TV check tries the leanback and
 * television system features first, then lowercase hints in the build model, manufacturer and
 * brand, and finally treats a low-RAM device as a TV.
 */
package app.buffer;

import androidx.core.content.ContextCompat;
import app.movies.MovieViewHolder;
import app.series.SeriesCardViewHolder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TvDeviceCheck implements Function0 {
    /**
     * Fixed at construction, so each instance always does the same job.
     */
    public final int kind;
    public final Object source;

    public TvDeviceCheck(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // kind picks the job and the type source must have: 0 NetworkBufferController, 1
        // MovieViewHolder, anything else SeriesCardViewHolder; a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                Context context = ((NetworkBufferController) source).context;
                PackageManager packageManager = context.getPackageManager();
                // Either system feature alone marks a TV and skips every guess below.
                boolean hasLeanback = packageManager.hasSystemFeature("android.software.leanback");
                boolean tv = true;
                if (!hasLeanback && !packageManager.hasSystemFeature("android.hardware.type.television")) {
                    String model = Build.MODEL;
                    Locale locale = Locale.ROOT;
                    // A null build field becomes an empty string, which matches none of the hints;
                    // Locale.ROOT keeps the lowercasing the same whatever the device language.
                    String lowerModel = (model == null ? "" : model).toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerModel, "toLowerCase(...)");
                    String manufacturer = Build.MANUFACTURER;
                    String lowerManufacturer = (manufacturer == null ? "" : manufacturer).toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerManufacturer, "toLowerCase(...)");
                    String brand = Build.BRAND;
                    String lowerBrand = (brand != null ? brand : "").toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerBrand, "toLowerCase(...)");
                    // Devices without the TV features: guess from the model name
                    List modelHints = CollectionsKt.listOf(new String[]{"tv", "stb", "box"});
                    if (!modelHints.isEmpty()) {
                        for (String hint : (List<String>) modelHints) {
                            // Plain substring test on the lowercased model, so a model "Box-2"
                            // becomes "box-2" and matches "box".
                            if (StringsKt.contains(lowerModel, hint, false)) {
                                return tv;
                            }
                        }
                    }
                    // ...or from the chip vendor in manufacturer or brand
                    List socHints = CollectionsKt.listOf(new String[]{"amlogic", "rockchip"});
                    if (!socHints.isEmpty()) {
                        for (String hint : (List<String>) socHints) {
                            // Manufacturer and brand are both tested for each vendor name, and a
                            // hit in either marks a TV.
                            if (StringsKt.contains(lowerManufacturer, hint, false) || StringsKt.contains(lowerBrand, hint, false)) {
                                return tv;
                            }
                        }
                    }
                    // Last resort once no hint matched: the result stays true only if the
                    // ActivityManager service exists and reports a low-RAM device.
                    ActivityManager manager = (ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class);
                    if (manager == null || !manager.isLowRamDevice()) {
                        tv = false;
                    }
                }
                return tv;
            }
            case 1:
                // The int position is boxed to Integer because invoke returns Object.
                return ((MovieViewHolder) source).getBindingAdapterPosition();
            default:
                // Every kind other than 0 and 1 lands here, so source must then be a
                // SeriesCardViewHolder.
                return ((SeriesCardViewHolder) source).getBindingAdapterPosition();
        }
    }
}
