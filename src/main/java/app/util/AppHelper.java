/*
 * Collects unrelated static helpers and callback implementations in one class. The static helpers
 * cover color-space math for tones and luminance, duration and log formatting, view sizing,
 * margins and shadow padding, image loading with Glide, coroutine start and context switching, and
 * small parsing, bundle and range utilities. The static methods stand alone except for shared
 * helpers: wrapFailure records failures in both startCoroutine and withContext, and sneakyThrow
 * sits behind throwOnFailure. Instance methods implement the listed interfaces, so a shared
 * instance such as primaryHelper can serve as a transformer, clock, JSON parser, task continuation
 * or component factory. Mutable shared state is limited to static caches: appContext with
 * instantAppFlag for isInstantApp2, and wakeLockLogging with the battery cache on h_2 for
 * logWakeLockEvent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import b5.ComponentContainer;
import b5.ComponentFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.common.stats.WakeLockEvent;

import d3.Clock;
import d3.h_2;

import e8.CoroutineContext;

import g2.e_2;

import g5.g0_2;

import app.model.v_2;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

import l8.Function0;
import l8.Function2;

import m8.Intrinsics;
import m8.t_2;

import q0.b0_2;
import q0.k0_2;

import q1.d_2;

import t.a_2$a;

import t8.c0_2;
import t8.e0_2;
import t8.e1_2;
import t8.h0_2;
import t8.j1_2;
import t8.n_2;
import t8.q_2;
import t8.r_2;
import t8.s0_2;
import t8.w_2;
import t8.y0_2;
import t8.z0_2;

import r9.CarouselItem;

import w8.m_2;
import w8.o_2;

import z5.Transformer;

import z8.j_2;

public class AppHelper implements
        ComponentFactory, Transformer,
        Clock, j5.c_2.a_2,
        e_2, q3.Continuation,
        g6.g_2.a_2, j_2
{
    /**
     * Stays null until logWakeLockEvent first runs, which then sets it to false; events are only
     * built and sent while it holds true.
     */
    public static Boolean wakeLockLogging;

    /**
     * Together with instantAppFlag, caches the answer of isInstantApp2 for one application
     * context; that method reads and writes both under its class lock.
     */
    public static Context appContext;
    public static Boolean instantAppFlag;
    public static o3.j_2 cornerTreatment;

    public static final float[][] cam16RgbToLms = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    public static final float[][] cam16LmsToRgb = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    /**
     * Scales the relative X, Y and Z values in colorFromLStar, so a Y of 1.0 becomes 100, the 0 to
     * 100 scale that j0.ColorUtils.XYZToColor takes.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * Its middle row holds the same luminance weights that isColorLight applies to linear red,
     * green and blue to get Y.
     */
    public static final float[][] srgbToXyz = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };

    /**
     * The class declares no instance fields, so these instances differ only in identity.
     */
    public static final AppHelper primaryHelper = new AppHelper();
    public static final AppHelper secondaryHelper = new AppHelper();
    public static final AppHelper tertiaryHelper = new AppHelper();
    public static final AppHelper quaternaryHelper = new AppHelper();
    public static final AppHelper quinaryHelper = new AppHelper();

    /**
     * Inflates with the layout as parent but without attaching, so the layout generates the view's
     * LayoutParams while the caller decides when to add it.
     */
    public static View inflateLayout(LinearLayout layout, int layoutRes) {
        View view = LayoutInflater.from(layout.getContext()).inflate(layoutRes, layout, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026tRes, this, attachToRoot)");
        return view;
    }

    /**
     * Converts an L* value to an opaque ARGB color.
     */
    public static int colorFromLStar(float lStar) {
        // Values below 1 clamp to opaque black and values above 99 clamp to opaque white before
        // any math. For L* 50, fy is 66/116 ≈ 0.569 and its cube ≈ 0.1842 is above the 0.008856
        // cutoff, so X, Y and Z all become 0.1842 times the white point (Y ≈ 18.42), a mid grey.
        if (lStar < 1.0f) {
            return 0xFF000000;
        }
        if (lStar > 99.0f) {
            return 0xFFFFFFFF;
        }
        final float fy = (lStar + 16.0f) / 116.0f;
        // Below L* 8 the linear branch is used: for L* 5, yT is 5/903.2963 ≈ 0.00554 rather than
        // the cube ≈ 0.00593.
        final float yT = lStar > 8.0f ? fy * fy * fy : lStar / 903.2963f;
        final float cubed = fy * fy * fy;
        final boolean cubedAboveEpsilon = cubed > 0.008856452f;
        // fy*116-16 equals lStar again, so for low tones X and Z take the same linear value as Y;
        // above the cutoff all three equal the cube, so every tone maps to a neutral grey.
        final float xT = cubedAboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        final float zT = !cubedAboveEpsilon ? (fy * 116.0f - 16.0f) / 903.2963f : cubed;
        return j0.ColorUtils.XYZToColor(xT * whitePoint[0], yT * whitePoint[1], zT * whitePoint[2]);
    }

    /**
     * Scales the color's own alpha by opacity, rounding, then composites the result over the
     * argument named alpha, which serves as the background color. For an opaque color and opacity
     * 0.5, the new alpha is round(127.5) = 128.
     */
    public static int blendAlpha(float opacity, int alpha, int color) {
        final int newAlpha = Math.round(Color.alpha(color) * opacity);
        return j0.ColorUtils.compositeColors(j0.ColorUtils.setAlphaComponent(color, newAlpha), alpha);
    }

    /**
     * Linearizes an sRGB channel and scales it to 0..100. For 128, the normalized value 0.50196
     * lies above the 0.04045 knee, so ((0.50196+0.055)/1.055)^2.4 ≈ 0.2159, returned as about
     * 21.59. Inputs outside 0..255 are not clamped.
     */
    public static float channelToLinear(int channelValue) {
        final float channelValueNormalized = channelValue / 255.0f;
        return (100 *
                (channelValueNormalized <= 0.04045f
                        ? (channelValueNormalized / 12.92f)
                        : ((float) Math.pow(((channelValueNormalized + 0.055f) / 1.055f), 2.4f)))
        );
    }

    /**
     * Computes Y for L* 50 with no input: (66/116)^3 × 100 ≈ 18.42.
     */
    public static float whiteLuminance() {
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    /**
     * Check if a color is considered light. The tone is a perceptual value of the sRGB color
     * using the Y component (relative luminance) of the XYZ transformation.
     *
     * @param color Color to check for tone
     * @return True if the color is light, false otherwise (always false for transparent).
     */
    public static boolean isColorLight(int color) {
        // Fully transparent black is the only value rejected up front; other colors ignore alpha
        // because only the red, green and blue channels are read.
        if (color != Color.TRANSPARENT) {
            // Reuses a per-thread scratch array shared with j0.ColorUtils and creates it on first
            // use in each thread, so calls on different threads do not overwrite each other's
            // values.
            ThreadLocal<double[]> tempArray = j0.ColorUtils.TEMP_ARRAY;
            double[] outXyz = tempArray.get();

            if (outXyz == null) {
                outXyz = new double[3];
                tempArray.set(outXyz);
            }

            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);

            if (outXyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }

            // Convert RGB to [0-1]
            double r = red / 255.0;
            double g = green / 255.0;
            double b = blue / 255.0;

            // Convert the RGB components to XYZ [0-100]
            r = (r < 0.04045) ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);
            g = (g < 0.04045) ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);
            b = (b < 0.04045) ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);

            outXyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
            outXyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
            outXyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;

            // xyz[1] / whitePoint[1] is the Y of the XYZ value which gives us black/white tone
            // Whitepoint Y is 100
            if (outXyz[1] / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static final String formatDuration(long nanos) {
        String time;
        // Rounds to the nearest whole unit, half away from zero, and picks the unit after
        // rounding: 999_499 ns becomes 999 µs, but 999_500 ns would round to 1000 µs and is shown
        // as 1 ms. Negative values mirror this by subtracting the half unit, so -1_500 ns gives
        // -2_000/1_000 = -2 µs.
        if (nanos <= -999_500_000) {
            // The seconds unit carries a trailing space so it is two characters wide like ms and
            // µs, which keeps columns aligned.
            time = ((nanos - 500_000_000) / 1_000_000_000) + " s ";
        } else if (nanos <= -999_500) {
            time = ((nanos - 500_000) / 1_000_000) + " ms";
        } else if (nanos <= 0) {
            time = ((nanos - 500) / 1_000) + " \u00B5s";
        } else if (nanos < 999_500) {
            time = ((nanos + 500) / 1_000) + " \u00B5s";
        } else if (nanos < 999_500_000) {
            time = ((nanos + 500_000) / 1_000_000) + " ms";
        } else {
            time = ((nanos + 500_000_000) / 1_000_000_000) + " s ";
        }
        // Right-aligns the text in a field of at least six characters; longer strings are not cut.
        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{time}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    /**
     * Returns -1 when there is no layout manager or when helper.d yields no view; otherwise
     * returns the value LayoutManager.H gives for that view.
     */
    public static final int getSnapPosition(androidx.recyclerview.widget.g0_2 helper, RecyclerView.LayoutManager manager) {
        if (manager == null) {
            return -1;
        }
        final View view = helper.d(manager);
        if (view == null) {
            return -1;
        }
        return RecyclerView.LayoutManager.H(view);
    }

    public void onStateChanged(boolean z) {
    }

    /**
     * Stores the owner as a view tag under the view_tree_lifecycle_owner id and replaces any
     * earlier owner.
     */
    public static final void setViewTreeLifecycleOwner(View view, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(i1.a_2.view_tree_lifecycle_owner, owner);
    }

    public void setActive(boolean active) {
        throw null;
    }

    public boolean isAvailable() {
        throw null;
    }

    /**
     * Requests go through the application context, so the Glide request follows the application's
     * lifecycle, not the hosting screen's.
     */
    public static final void loadImage(ImageView imageView, CarouselItem item, Drawable fallbackDrawable) {
        RequestManager requestManager = Glide.with(imageView.getContext().getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(context.applicationContext)");
        String imageUrl = item.a;
        RequestBuilder<Drawable> requestBuilder;
        // Three sources in priority order: a URL without item.d loads as a plain string, a URL
        // with item.d is wrapped in a GlideUrl whose second argument is built from the item, and
        // with no URL item.b is loaded.
        if (imageUrl != null && item.d == null) {
            requestBuilder = requestManager.load(imageUrl);
        } else if (imageUrl != null) {
            requestBuilder = requestManager.load(new GlideUrl(String.valueOf(imageUrl), new s9.c_2(item)));
        } else {
            requestBuilder = requestManager.load(item.b);
        }
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "when {\n        item.imag\u2026Drawable)\n        }\n    }");
        // The fallback is shown as a placeholder while loading; the cast back is needed because
        // placeholder is declared on the base options type.
        if (fallbackDrawable != null) {
            BaseRequestOptions<?> options = requestBuilder.placeholder(fallbackDrawable);
            Intrinsics.checkNotNullExpressionValue(options, "{\n            requestBui\u2026holderDrawable)\n        }");
            requestBuilder = (RequestBuilder<Drawable>) options;
        }
        requestBuilder.into(imageView);
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * message is a format string that takes exactly one argument; a pattern with more placeholders
     * throws at run time.
     */
    public static void logDebug(String subTAG, String message, Object object) {
        final String TAG = buildTag(subTAG);
        Log.d(TAG, String.format(message, object));
    }

    public static String buildTag(String tag) {
        return android.support.v4.media.a_2.p("TransportRuntime.", tag);
    }

    public static final h0_2 falseMarker = new h0_2(false);
    public static final h0_2 trueMarker = new h0_2(true);

    public static final AppHelper senaryHelper = new AppHelper();

    /**
     * Serializes a v_2 to JSON text and returns its UTF-8 bytes; any other input type fails with
     * ClassCastException at the cast.
     */
    @Override
    public Object apply(Object input) {
        v_2 value = (v_2) input;

        // These getClass calls only act as null checks: each throws NullPointerException if its
        // static field is null, before serialization begins.
        m5.a_2.b.getClass();

        u5.d_2 typeAdapter = j5.c_2.a;
        typeAdapter.getClass();

        StringWriter jsonStringWriter = new StringWriter();
        try {
            typeAdapter.a(jsonStringWriter, value);
        } catch (IOException e) {
            // Ignored: writing to a StringWriter does not fail.
        }

        return jsonStringWriter.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String g(Context context) {
        String string;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            string = String.valueOf(applicationInfo.targetSdkVersion);
        } else {
            string = "";
        }
        return string;
    }

    public static final g0_2 completingAlready = new g0_2("COMPLETING_ALREADY", 2);
    public static final g0_2 completingWaitingChildren = new g0_2("COMPLETING_WAITING_CHILDREN", 2);
    public static final g0_2 completingRetry = new g0_2("COMPLETING_RETRY", 2);
    public static final g0_2 tooLateToCancel = new g0_2("TOO_LATE_TO_CANCEL", 2);
    public static final g0_2 sealedState = new g0_2("SEALED", 2);

    public static final AppHelper septenaryHelper = new AppHelper();

    /**
     * Synchronized on the class so the two cached statics are checked and replaced together. The
     * cache is reused only while the same application context is passed; a different context or a
     * missing value triggers a fresh probe.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();

        if (AppHelper.appContext == null
                || instantAppFlag == null
                || AppHelper.appContext != applicationContext) {
            // Cleared first so that, if the probe throws, the null flag forces a new probe on the
            // next call.
            instantAppFlag = null;
            // When d3.c_2.a() is true the package manager answers directly; otherwise the presence
            // of the instant-apps runtime class on the class path is taken as the answer.
            if (d3.c_2.a()) {
                instantAppFlag = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppFlag = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantAppFlag = Boolean.FALSE;
                }
            }
            AppHelper.appContext = applicationContext;
            return instantAppFlag;
        }
        return instantAppFlag;
    }

    public static final g0_2 noDecision = new g0_2("NO_DECISION", 2);

    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Merges the context from block.e() with addedContext, then adds the default dispatcher unless
     * the merged context already is that dispatcher or already holds an element under the
     * e8.e_2.a_2.c key.
     */
    public static final e1_2 startCoroutine(w_2 block, CoroutineContext addedContext, int start, Function2 block1) {
        e1_2 coroutine;
        CoroutineContext context = r_2.a(block.e(), addedContext, true);
        x8.c_2 defaultDispatcher = e0_2.a;
        if (context != defaultDispatcher && context.get(e8.e_2.a_2.c) == null) {
            context = context.plus(defaultDispatcher);
        }

        if (start == 0) {
            throw null;
        }

        // Mode 2 builds a y0_2 that takes the block in its constructor; every other mode builds an
        // e1_2 with true as its flag.
        if (start == 2) {
            coroutine = new y0_2(context, block1);
        } else {
            coroutine = new e1_2(context, true);
        }

        if (start == 0) {
            throw null;
        }
        Object result;
        // Mode 1 runs the block through the x4.a_2 helpers and, if that throws, completes the
        // coroutine with the failure before rethrowing. Mode 2 does nothing more here, mode 3
        // passes Unit to f on the result of x4.a_2.w, mode 4 runs inline, and any other value
        // throws d_2.
        switch (start - 1) {
            case 0: {
                try {
                    x4.a_2.D(x4.a_2.w(x4.a_2.n(coroutine, coroutine, block1)), b8.Unit.INSTANCE, null);
                } catch (Throwable th) {
                    coroutine.f(wrapFailure(th));
                    throw th;
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                x4.a_2.w(x4.a_2.n(coroutine, coroutine, block1)).f(b8.Unit.INSTANCE);
                break;
            }
            // Runs the block on the calling thread inside the coroutine's context and restores the
            // thread context in finally, even if the block throws. A thrown error completes the
            // coroutine as a failure without rethrowing; a returned value completes it, except for
            // the suspension marker, which leaves completion to the block.
            case 3: {
                try {
                    CoroutineContext coroutineContext = coroutine.d;
                    Object updateThreadContext = o_2.c(coroutineContext, null);
                    try {
                        t_2.a(block1);
                        result = block1.invoke(coroutine, coroutine);
                    } finally {
                        o_2.a(coroutineContext, updateThreadContext);
                    }
                } catch (Throwable th3) {
                    coroutine.f(wrapFailure(th3));
                    break;
                }
                if (result != f8.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    coroutine.f(result);
                }
                break;
            }
            default: {
                throw new d_2();
            }
        }
        return coroutine;
    }

    /**
     * Converts an n_2 into a Result failure holding its a field; every other object, including
     * null, is returned unchanged.
     */
    public static final Object unwrapResult(Object obj) {
        return obj instanceof n_2 ? wrapFailure(((n_2) obj).a) : obj;
    }

    /**
     * Builds an event only when wakeLockLogging is true, the key is non-empty and the type is 7,
     * 8, 10 or 11; other calls return quietly, and only an empty key logs an error.
     */
    public static void logWakeLockEvent(Context context, String key, int wakeLockEventType,
                                        String disconnectReason, String originClass,
                                        int clientCallingUid, List<String> clientClazzList, long elapsedRealTimeMillis) {
        String packageName = "com.google.android.gms";
        if (wakeLockLogging == null) {
            wakeLockLogging = false;
        }
        if (!wakeLockLogging) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            String valueOf = String.valueOf(key);
            Log.e("WakeLockTracker", valueOf.length() != 0 ? "missing wakeLock key. ".concat(valueOf) : new String("missing wakeLock key. "));
            return;
        }
        if (!(7 == wakeLockEventType || 8 == wakeLockEventType || 10 == wakeLockEventType || 11 == wakeLockEventType)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        List<String> clazzList = clientClazzList;
        // A single-entry client list naming the gms package is replaced with null, as packageName2
        // is below when the caller is that same package.
        if (clientClazzList != null && clientClazzList.size() == 1 && "com.google.android.gms".equals(clientClazzList.get(0))) {
            clazzList = null;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();

        // Holds a device-state bit set: bit 0 is set when the sticky battery intent reports any
        // plugged source (plugged & 7), and bit 1 when the screen is interactive. It stays -1
        // without a context or power manager. Charging with the screen on gives 3.
        int realTimeMillis = -1;
        if (context != null && context.getApplicationContext() != null) {
            // A null receiver only reads the last sticky broadcast matching h_2.a, without
            // registering anything.
            Intent registerReceiver = context.getApplicationContext().registerReceiver(null, h_2.a);
            int plugged = (7 & (registerReceiver == null ? 0 : registerReceiver.getIntExtra("plugged", 0))) != 0 ? 1 : 0;
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager != null) {
                realTimeMillis = (powerManager.isInteractive() ? 2 : 0) | plugged;
            }
        }
        String packageName2 = context.getPackageName();
        if (packageName.equals(packageName2)) {
            packageName2 = null;
        }
        float lastBatteryLevel;
        // The battery level is cached for a minute.
        synchronized (h_2.class) {
            // h_2.b holds when the level was last read and h_2.c holds the level as a fraction; a
            // reading younger than 60 000 ms that is not NaN is reused. For level 45 and scale 100
            // the fraction is 0.45.
            if (SystemClock.elapsedRealtime() - h_2.b < 60000L && !Float.isNaN(h_2.c)) {
                lastBatteryLevel = h_2.c;
            } else {
                Intent batteryIntent = context.getApplicationContext().registerReceiver(null, h_2.a);
                // If no battery intent is available the old value stays while the timestamp still
                // advances; a NaN value still forces a new read on the next call.
                if (batteryIntent != null) {
                    h_2.c = (float) batteryIntent.getIntExtra("level", -1) / batteryIntent.getIntExtra("scale", -1);
                }
                h_2.b = SystemClock.elapsedRealtime();
                lastBatteryLevel = h_2.c;
            }
        }
        WakeLockEvent wakeLockEvent = new WakeLockEvent(2, currentTimeMillis, wakeLockEventType,
                disconnectReason, clientCallingUid, clazzList, key, elapsedRealtime, realTimeMillis,
                originClass, packageName2, lastBatteryLevel, elapsedRealTimeMillis, null, false);
        // The event is sent as a service intent to the c3.b_2.a component; any exception from
        // startService is reported through Log.wtf and does not reach the caller.
        try {
            context.startService(new Intent().setComponent(c3.b_2.a).putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT",
                    wakeLockEvent));
        } catch (Exception e) {
            Log.wtf("WakeLockTracker", e);
        }
    }

    /**
     * Wraps a non-null throwable as a Result failure value; a null argument fails the parameter
     * check.
     */
    public static final b8.Result.Failure wrapFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new b8.Result.Failure(th);
    }

    /**
     * Returns defaultValue when the key is missing or maps to null. Otherwise the stored value
     * must be an instance of typeClass or a subclass: an Integer stored where Long is expected
     * throws IllegalStateException naming both types, since no numeric widening is attempted.
     */
    public static Object getTypedValue(Bundle user, String fieldName, Class<?> typeClass, Object defaultValue) {
        final Object value = user.get(fieldName);
        if (value == null) {
            return defaultValue;
        }
        if (typeClass.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                fieldName, typeClass.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Keeps Double and Long as typed values under the key value; every other type, including
     * Integer and Float, is stored as its toString text, and a null value throws
     * NullPointerException.
     */
    public static void putValue(Bundle params, Object value) {
        if (value instanceof Double) {
            params.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            params.putLong("value", (Long) value);
        } else {
            params.putString("value", value.toString());
        }
    }

    /**
     * Writes one FINE-level line with the queue name, the message left-aligned in 22 characters
     * and the task's c field; it appears only when the logger's level admits FINE.
     */
    public static final void logMessage(c9.a_2 task, c9.c_2 queue, String message) {
        c9.d_2.j.getClass();
        Logger logger = c9.d_2.i;
        String queueName = queue.f;
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        logger.fine(queueName + " " + format + ": " + task.c);
    }

    public static final boolean equalsShort(char charA, char charB, boolean ignoreCase) {
        if (charA == charB) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        final char upperA = Character.toUpperCase(charA);
        final char upperB = Character.toUpperCase(charB);
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }

    /**
     * Reads the lazy value, which computes it on first access, and casts it; a value of another
     * type fails with ClassCastException.
     */
    public static final androidx.lifecycle.k0_2 unwrapViewModelValue(b8.Lazy lazy) {
        return (androidx.lifecycle.k0_2) lazy.getValue();
    }

    /**
     * Does nothing when the context holds no element under the s0_2.b_2.c key; otherwise passes e1
     * to that element's G.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException e1) {
        s0_2 job = context.get(s0_2.b_2.c);
        if (job != null) {
            job.G(e1);
        }
    }

    /**
     * Only backgrounds of type p4.f_2 are updated; any other background is left alone.
     */
    public static void refreshShadowPadding(View view) {
        Drawable background = view.getBackground();
        if (background instanceof p4.f_2) {
            updateShadowPadding(view, (p4.f_2) background);
        }
    }

    /**
     * Work happens only when the drawable state's b field is non-null and its a flag is set. The
     * stored elevation is the sum over every View ancestor, so parents at 2 and 4 give 6.
     */
    public static void updateShadowPadding(View view, p4.f_2 shadowDrawable) {
        f4.a_2 transformer = shadowDrawable.c.b;
        boolean isTransformed = transformer != null && transformer.a;
        if (isTransformed) {
            ViewParent viewParent = view.getParent();
            float elevation = 0.0f;
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                WeakHashMap<View, k0_2> weakHashMap = b0_2.a;
                elevation += b0_2.i_2.i(parentView);
                viewParent = viewParent.getParent();
            }
            p4.f_2.b_2 drawableState = shadowDrawable.c;
            // r() runs only on a change, so repeated calls on an unchanged hierarchy cost only the
            // ancestor walk.
            if (drawableState.m != elevation) {
                drawableState.m = elevation;
                shadowDrawable.r();
            }
        }
    }

    /**
     * fragment is only null-checked and not otherwise used; ViewModelLazy receives the factory
     * producer second and the store producer third, in a different order than this method's
     * parameters.
     */
    public static final ViewModelLazy createViewModelLazy(
            Fragment
            fragment, m8.d_2 viewModelClass,
            Function0 ownerProducer, Function0 storeProducer,
            Function0 factoryProducer) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new ViewModelLazy<>(viewModelClass,
                ownerProducer,
                factoryProducer,
                storeProducer);
    }

    /**
     * Returns normally for any value that is not a failure; for a failure it rethrows the stored
     * exception itself, checked or not, without wrapping it.
     */
    public static final void throwOnFailure(Object o) {
        boolean z = o instanceof b8.Result.Failure;
        if (z) {
            throw sneakyThrow(((b8.Result.Failure) o).exception);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast is never checked and the original throwable leaves
        // as it is; the RuntimeException return type lets callers write throw sneakyThrow(...) to
        // satisfy flow analysis.
        throw (T) thrown;
    }

    /**
     * Accepts a radix only when new p8.c_2(2, 36).d reports it true; the message includes the
     * rejected radix and that range's string form.
     */
    public static final void checkRadix(int radix) {
        if (!new p8.c_2(2, 36).d(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new p8.c_2(2, 36));
        }
    }

    /**
     * With no earlier failure, a close error propagates normally. When th is present, a close
     * error is handed to x4.a_2.h together with th and is not thrown from here.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) throws IOException {
        if (th == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th2) {
            x4.a_2.h(th, th2);
        }
    }

    /**
     * Argument 1 selects p4.d_2; 0 and every other value select p4.h_2.
     */
    public static o3.j_2 createFactory(int i) {
        if (i != 0) {
            if (i != 1) {
                return new p4.h_2();
            }
            return new p4.d_2();
        }
        return new p4.h_2();
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        reader.beginObject();
        String key = null;
        String value = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
                if (key == null) {
                    throw new NullPointerException("Null key");
                }
            } else if (name.equals("value")) {
                value = reader.nextString();
                if (value == null) {
                    throw new NullPointerException("Null value");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Collects the missing property names for the exception message, so the message shows
        // whether key, value or both were absent.
        String missing = key == null ? " key" : "";
        if (value == null) {
            missing = android.support.v4.media.a_2.p(missing, " value");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(android.support.v4.media.a_2.p("Missing required properties:", missing));
        }
        return new i5.c_2(key, value);
    }

    @Override
    public Object then(q3.Task task) throws IOException {
        // When task.n() is true the j() result is returned as a Bundle; otherwise a debug line is
        // logged if the Rpc tag allows level 3 (DEBUG), and an IOException with the task's i()
        // value as its cause is thrown.
        if (task.n()) {
            return (Bundle) task.j();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String exception = String.valueOf(task.i());
            // The builder capacity is the exception text length plus 22, the length of the fixed
            // prefix, so the builder never needs to grow.
            Log.d("Rpc", new StringBuilder(exception.length() + 22).append("Error making request: ").append(exception).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.i());
    }

    @Override
    public Object create(ComponentContainer container) {
        x4.c_2 app = container.get(x4.c_2.class);
        Context context = container.get(Context.class);
        v5.d_2 subscriber = container.get(v5.d_2.class);
        z2.j_2.g(app);
        z2.j_2.g(context);
        z2.j_2.g(subscriber);
        z2.j_2.g(context.getApplicationContext());
        if (z4.c_2.c == null) {
            synchronized (z4.c_2.class) {
                if (z4.c_2.c == null) {
                    Bundle bundle = new Bundle(1);
                    app.a();
                    // Only an app whose b field equals [DEFAULT] subscribes with z4.e_2.a and
                    // stores app.f() as dataCollectionDefaultEnabled; other apps get an empty
                    // bundle.
                    if ("[DEFAULT]".equals(app.b)) {
                        subscriber.b(Runnable::run, z4.e_2.a);
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.f());
                    }
                    z4.c_2.c = new z4.c_2(m3.x_2.c(context, bundle).b);
                }
            }
        }
        return z4.c_2.c;
    }

    /**
     * Sums the top and bottom margins, counting 0 for each when the layout params are not margin
     * params or are missing; top 8 and bottom 12 give 20.
     */
    public static final int getVerticalMargins(View $this$verticalMargins) {
        Integer value = null;
        ViewGroup.LayoutParams layoutParams = $this$verticalMargins.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutsParams = (ViewGroup.MarginLayoutParams) (layoutParams instanceof ViewGroup.MarginLayoutParams ? layoutParams : null);
        Integer margin;
        if (marginLayoutsParams != null) {
            margin = Integer.valueOf(marginLayoutsParams.topMargin);
        } else {
            margin = null;
        }
        Integer valueFromA = margin;
        int valueToReturnA = 0;
        int investedValue = valueFromA != null ? valueFromA.intValue() : 0;
        if (marginLayoutsParams != null) {
            value = Integer.valueOf(marginLayoutsParams.bottomMargin);
        }
        Integer valueFromB = value;
        if (valueFromB != null) {
            valueToReturnA = valueFromB.intValue();
        }
        return investedValue + valueToReturnA;
    }

    /**
     * Truncates rather than rounds: at density 2.625, 4 × 2.625 = 10.5 becomes 10.
     */
    public static final int fourDpToPx(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$dp2Px");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int) (4 * resources.getDisplayMetrics().density);
    }

    /**
     * At densities 1.0 and 1.5 the truncated result is 0 pixels; it reaches 1 only from density
     * 2.0.
     */
    public static final int halfDpToPx(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$dp2Px");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int) (0.5f * resources.getDisplayMetrics().density);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the float result is truncated, so 3 dp at density
     * 2.625 gives 7.875 and returns 7.
     */
    public static final int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the range's c and d bounds and takes the step's magnitude from step, negating it when
     * the range's e is zero or negative; a step of 3 on a range whose e is -1 gives -3. Zero or
     * negative steps throw IllegalArgumentException.
     */
    public static final p8.a_2 stepProgression(p8.a_2 range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        boolean z = step > 0 ? true : false;
        Integer num = step;
        Intrinsics.checkNotNullParameter(num, "step");
        if (z) {
            int first = range.c;
            int last = range.d;
            if (range.e <= 0) {
                step = -step;
            }
            return new p8.a_2(first, last, step);
        }
        throw new IllegalArgumentException(
                "Step must be positive, was: " + num + ".");
    }

    /**
     * a must be as long as b or one character longer; characters alternate starting with a, so
     * "ace" and "bd" give "abcde". Any other length difference throws.
     */
    public static String interleaveStrings(String a, String b) {
        if (a.length() - b.length() < 0 || a.length() - b.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int maxLength = a.length();
        StringBuilder sb = new StringBuilder(b.length() + maxLength);
        for (int i = 0; i < a.length(); i++) {
            sb.append(a.charAt(i));
            if (b.length() > i) {
                sb.append(b.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Bit 1 of i replaces context with e8.g_2.c, and bit 2 selects start mode 1 instead of 0; i =
     * 3 uses e8.g_2.c with mode 1.
     */
    public static e1_2 startCoroutineWithDefaults(
            w_2 scope,
            z0_2 context,
            Function2 block,
            int i
    ) {
        int i2;
        if ((i & 2) != 0) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        return startCoroutine(scope, (i & 1) != 0 ? e8.g_2.c : context, i2, block);
    }

    /**
     * Case-sensitive: only the exact strings GET and HEAD return false, so get returns true.
     */
    public static final boolean requiresBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    /**
     * Builds the closed range from..until-1, so (0, 5) covers 0 to 4. until equal to
     * Integer.MIN_VALUE is handled apart because until - 1 would overflow to Integer.MAX_VALUE;
     * that case returns the shared p8.c_2.f.
     */
    public static final p8.c_2 rangeUntil(int from, int until) {
        if (until > Integer.MIN_VALUE) {
            return new p8.c_2(from, until - 1);
        }
        return p8.c_2.f;
    }

    /**
     * copyCancellable is always false here, so the contexts are joined with plus unless
     * addedContext is a q_2, which goes through r_2.a instead. addedContext.getClass() serves only
     * as a null check.
     */
    public static final Object withContext(z0_2 addedContext, Function2 block, e8.Continuation continuation) {
        Boolean bool = Boolean.FALSE;
        Object result = null;
        CoroutineContext context = continuation.getContext();
        addedContext.getClass();
        boolean copyCancellable = bool.booleanValue();
        CoroutineContext newContext;
        if (!copyCancellable && !(addedContext instanceof q_2)) {
            newContext = context.plus(addedContext);
        } else {
            newContext = r_2.a(context, addedContext, false);
        }
        s0_2 job = newContext.get(s0_2.b_2.c);
        // When the merged context holds an s0_2 whose c() is false, the exception from C() is
        // thrown before the block runs.
        if (job != null && !job.c()) {
            throw job.C();
        }
        // Three paths: an unchanged context runs the block in an m_2 directly; a context whose
        // e8.e_2.a_2.c element matches the current one runs it in a j1_2 and restores the thread
        // context in finally; any other context starts a c0_2 and returns its a0() result.
        if (newContext == context) {
            m_2<Object> scopedCoroutine = new m_2<>(continuation, newContext);
            result = x4.a_2.H(scopedCoroutine, scopedCoroutine, block);
        } else {
            e8.e_2.a_2 key = e8.e_2.a_2.c;
            if (Intrinsics.areEqual(newContext.get(key), context.get(key))) {
                j1_2<Object> undispatchedCoroutine = new j1_2<>(continuation, newContext);
                Object updateThreadContext = o_2.c(newContext, null);
                try {
                    result = x4.a_2.H(undispatchedCoroutine, undispatchedCoroutine, block);
                } finally {
                    o_2.a(newContext, updateThreadContext);
                }
            } else {
                c0_2<Object> dispatchedCoroutine = new c0_2<>(continuation, newContext);
                try {
                    x4.a_2.D(x4.a_2.w(x4.a_2.n(dispatchedCoroutine, dispatchedCoroutine, block)), b8.Unit.INSTANCE, null);
                } catch (Throwable th) {
                    dispatchedCoroutine.f(wrapFailure(th));
                    throw th;
                }
                result = dispatchedCoroutine.a0();
            }
        }
        return result;
    }

    /**
     * A non-zero resourceId means the attribute points to a resource, which h0.a_2.d_2.a resolves;
     * zero means the value is inline and data holds the color. A null lookup returns defaultValue.
     */
    public static int resolveColor(Context context, int attributeResId, int defaultValue) {
        TypedValue typedValue = l4.b_2.a(context, attributeResId);
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            int color;
            if (resourceId != 0) {
                color = h0.a_2.d_2.a(context, resourceId);
            } else {
                color = typedValue.data;
            }
            return color;
        }
        return defaultValue;
    }

    /**
     * Unlike resolveColor this has no default: the view's class name goes to l4.b_2.c along with
     * the attribute, and the returned value is used directly.
     */
    public static int resolveViewColor(View view, int attributeResId) {
        Context context = view.getContext();
        String className = view.getClass().getCanonicalName();
        TypedValue value = l4.b_2.c(view.getContext(), className, attributeResId);
        int resourceId = value.resourceId;
        int color;
        if (resourceId != 0) {
            color = h0.a_2.d_2.a(context, resourceId);
        } else {
            color = value.data;
        }
        return color;
    }

    /**
     * f is stored in drawable.e along with the two flags read from the card; the drawable is
     * rebuilt and invalidated only when one of the three changed, but padding is always recomputed
     * afterwards.
     */
    public void setCardRadius(t.b_2 b, float f) {
        a_2$a delegate = (a_2$a) b;
        t.c_2 drawable = (t.c_2) delegate.a;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        if ((f != drawable.e)
                || (drawable.f != useCompatPadding)
                || (drawable.g != preventCornerOverlap)) {
            drawable.e = f;
            drawable.f = useCompatPadding;
            drawable.g = preventCornerOverlap;
            drawable.c(null);
            drawable.invalidateSelf();
        }
        updateCardPadding(delegate);
    }

    /**
     * Without compat padding all four paddings are zero. Otherwise horizontal padding is e, plus
     * (1 - t.d_2.a) times a when corner overlap is prevented, and vertical padding comes from
     * t.d_2.a; both are rounded up, so e = 3.2 without overlap prevention gives 4 on the left and
     * right.
     */
    public void updateCardPadding(t.b_2 b) {
        a_2$a delegate = (a_2$a) b;
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        t.c_2 drawable = (t.c_2) delegate.a;
        float elevation = drawable.e;
        float radius = drawable.a;

        float horizontalPadding;
        if (delegate.this$0.getPreventCornerOverlap()) {
            horizontalPadding = (float) ((1.0 - t.d_2.a) * radius + elevation);
        } else {
            horizontalPadding = elevation;
        }
        int horizontal = (int) Math.ceil(horizontalPadding);
        int vertical = (int) Math.ceil(t.d_2.a(elevation, radius, delegate.this$0.getPreventCornerOverlap()));
        delegate.a(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Only checks url for null; nothing else happens.
     */
    @Override
    public void a(z8.q_2 url) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * Checks url for null and ignores list.
     */
    @Override
    public void e(z8.q_2 url, List list) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

}
