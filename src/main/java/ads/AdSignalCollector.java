/*
 * Gathers app, device, network and touch signals into a SignalBuilder by running many Callable
 * collectors on one shared executor with a timeout. getConfig lazily builds a single process-wide
 * SignalConfig under a lock and registers reflective method entries, some depending on flags and
 * SDK level. initialize sets the start time and static trackers once. collectQuickSignals and
 * collectSignals each make a fresh builder, stamp the tag, fetch the config and pass collectors
 * from buildCollectors or runCollectors to invokeAllTimed. Touch state inherited from
 * SignalCollector becomes proto fields in populateTouchMetrics, through parse methods that look up
 * entries registered in getConfig.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Static fields are shared by every instance in the process; instance fields carry per-caller
 * settings and view state.
 */
public class AdSignalCollector extends SignalCollector {
    /**
     * Wall-clock seconds recorded by the first initialize call, truncated by integer division
     * (12345678 ms gives 12345). It is passed to every StartupTimeCollector and stays 0 if
     * initialize never ran.
     */
    public static long startTimeSeconds = 0;
    /**
     * Set only at the end of a successful initialize, so the start time and trackers are assigned
     * once per process.
     */
    public static boolean initialized = false;
    /**
     * Monitor for the double-checked creation in getConfig; initialize locks the class object
     * instead, so the two do not exclude each other.
     */
    public static final Object lock = new Object();
    /**
     * Null unless NETWORK_SIGNAL_ENABLED was true during initialize, or if the context given there
     * was null; handed to NetworkCapabilitiesCollector as is.
     */
    public static ConnectivityTracker connectivityTracker;
    /**
     * Null unless LATENCY_TRACKER_ENABLED was true and the config had an executor when initialize
     * ran; read by updateLastActivityTime and buildCollectors.
     */
    public static LatencyTracker latencyTracker;
    /**
     * Created by initialize only when COLLECTION_TIMING_ENABLED is true; collectQuickSignals and
     * collectSignals then write its timestamps, so initialize has to run first under that flag.
     */
    public static FrameTracker frameTracker;
    /**
     * Forwarded to getConfig, but it only shapes the config if this call is the one that creates
     * it, since the result is cached statically.
     */
    public boolean localMode = false;
    /**
     * Created lazily by zzn on first use and reused for later recordings; ViewHierarchyCollector
     * reads it during full collection.
     */
    public ViewRecorder viewRecorder;
    /**
     * Copied into each new builder when non-empty; TextUtils.isEmpty also treats null as empty, so
     * a null tag is simply skipped.
     */
    public final String tag;
    /**
     * Lives as long as this instance and is handed to every ViewTreeCollector created by
     * runCollectors, so view state carries over between calls.
     */
    public final HashMap viewStates = new HashMap();

    /**
     * Returns the shared config, creating it on first use. The unlocked read is the fast path; the
     * second check inside the lock keeps two racing threads from both building and registering
     * one.
     */
    public static SignalConfig getConfig(Context context, boolean localMode) {
        SignalConfig signalConfig = SignalCollector.config;
        if (signalConfig == null) {
            synchronized (lock) {
                if (SignalCollector.config == null) {
                    SignalConfig newConfig = SignalConfig.create(context, localMode);
                    // A disabled config gets no registrations but is still cached, so every later
                    // call sees the same disabled config.
                    if (newConfig.enabled) {
                        try {
                            // Each flag read that can throw IllegalStateException is wrapped on
                            // its own, so a failure skips just that registration and the rest
                            // still happen.
                            if (((Boolean) zzba.zzc().a(Flags.EARLY_SIGNAL_ENABLED)).booleanValue()) {
                                newConfig.verify("ur1wWzm07KFp5aj44TDEIuUjbS9V6NavcHSiG0lHHU/yG6yEidWR82DFCwTKHto2", "aSmJl4c7CtVz9JkeIcDBZ/Kj6vqkLQFZbUZtU+ukuRE=");
                            }
                        } catch (IllegalStateException ignored) {
                        }
                        // Each verify pairs two encoded strings with a parameter type list;
                        // findMethod later looks entries up by the same string pair, as the parse
                        // and hash methods below do.
                        newConfig.verify("efrQ0sGKVYMZW222BEFL753MyP31799kJQMPn+z3445g6t5BZAI/4KPq2lgXOGx0", "smhLPQPq7weYjJLs6xPWVlgiXzbAC98JrYvOQNZxzJw=", Context.class);
                        newConfig.verify("ezKyjV3pOxcjnhuTjOa0zu2Qumx85QXNvimBfLEmLlZ1QK7OFsHn9wdgYUBC+DkJ", "9O91vB1Tx9irEYi74QELIN/uUM8eeAPrUe0OXG+Z3Dw=", Context.class);
                        newConfig.verify("dX8O7KFxpFHvHTEglHpabAlxiF9wrSXFtXmKRiAAlQ6vwtxfJ9OzCN5DmXOjUTzj", "+dbsK/pafXe0Vy9U2R7i2bQK8Bd2CbbXk++6fWcvb1t=", Context.class);
                        newConfig.verify("ZV9U0l8aL3rTBjn3du012qEmEskFPzzotaDLbJmmEQ/UygzvinL1gumMP7vPjKMu", "UB6izthNGkb9mDaaKtCvSHOLckOvnhducGpg9uutpdE=", Context.class);
                        newConfig.verify("GyeRat2zLI9hScUPGMz8e7polUWzH42M3yBHu3HZQpwGal8+50vO7eslb08SK/z6", "7YtFY5QRVkLJZVhTNTBLAp+guD8cYvxZQy6BTY/NW80=", Context.class);
                        // Parameter types differ between entries, so the class list passed here
                        // has to match the signature expected for that entry.
                        newConfig.verify("X52sOr+z2dkRiqEfj0JCiv4khay5Ubecv8CORCgDudzKbgnEYauTP+icQ02q2Lyb", "UEtCQmcBwh78/XlySMsHk7K32uWtJGoH8yaeXIT4xKk=", Context.class, Boolean.TYPE);
                        newConfig.verify("wHXNuJsnEPeUIoPjzVbNaOIrgZaCPvLBa5jFMi+xR+AHripU4UOYB4r4La1FMKf1", "8g8I9/yJ4sMtBv7RWsXSe3kpg3ggblAtureMpDSND9c=", Context.class);
                        newConfig.verify("+PUe/Bo89sf2G34aqO00rRzaKsq7o0OpS4NDwAq+eG8N0KPCavOqSF+z8gJXCwO2", "Bd5IFk6kNrCkVEpdpKkEYWZDDQNV1mGphKAE6kcemAk=", Context.class);
                        // This pair, taking MotionEvent and DisplayMetrics, is the one
                        // parseMotionEvent looks up.
                        newConfig.verify("YOt2rPf15iaFmqHrSpksDlkdxkb9Z8ASlEC7aJeNpzmARbcud+8hDO+lF6aeg7Jx", "w2u7TuerK/cXHHPrEAqT7kMcga9z/bm6+Y1x2Wl49NE=", MotionEvent.class, DisplayMetrics.class);
                        // This pair, with the same parameter types, is the one parseTouchEvent
                        // looks up.
                        newConfig.verify("8U29xB8vP7qtpy9wpOB9nqt0dCjM1KMzQCqlYFG2+YApy1sXZlgQQuJ+BoLl6Zy2", "vGSfq25ymobe+rC3z1hsfVZyyOP6KQkpXCDfz8C01Uk=", MotionEvent.class, DisplayMetrics.class);
                        newConfig.verify("g0cc3VvJbYAR57k2qQYdGvr+10wWSMlihs14ZSzWao6D72zqBuS6lCyY4eN0VncH", "A/1/a6cIunjVKcfjTWaUhF/YC+ghW2/pRPm2wEgQDUY=");
                        newConfig.verify("W3cYR57HocoUayVoABE2BF3MJDmtK45XFvy8sWu4ahUv/YsEqLw65vvRvEkdWRkq", "3wisutPL8V5I7U+JRgu2Rx7Yt0udQY14uQUHIS7jZH4=");
                        newConfig.verify("JP5H9PPJmAWcf4FaXFdNakNRdvCELrTIQ6V0B0bc6z5sa29yXPGH8G/SRqf6/0S5", "JW+D/gWeuvzT6dYn+JvBYaCHrWIG87Ej+hI1xuigJj4=");
                        newConfig.verify("JFacTOyifZMgHmUMozEaYJZEslhrB+gkhyvja41WXT/3Xd5HNxr7XgX+vM3U2jVQ", "gmUQeTZ9jHJIBKzuN44Ocb+F6ukcbzrZbb+8U2D9Q9w=");
                        newConfig.verify("FE/AwvPuS2fVDyEQbSdeH3H7qMmNGiOFbKbz/uglhL4C6tgzSeGZcKtsh8101K/2", "40mOpolDwUSdywGWVsx9l/cXaPvX6x+o+DJlhE/I0ws=");
                        newConfig.verify("KuFXpBIAADlHPMjF5HivY4oJcHNfseRSNYALRPTYaAmSmzNTk7rKLZFELHesRCvn", "UZIZzYumYfQ7ipTJ8leBqyK4L25CaWr1Zlo7yvdjsVs=");
                        newConfig.verify("J6HEHKlEEISOomS0uI84+pwD+TSU6YR14n8a7UQ8xGc7TIkdzfRNq0F8NiTFMYqG", "MWD6PKVs7wAtdUsgGqCu8K2pvOVLdW4SQRmN5rdNWB4=", Context.class, Boolean.TYPE, String.class);
                        // This pair, taking a StackTraceElement array, is the one computeStackHash
                        // looks up.
                        newConfig.verify("6L2bIQR1BewY+P/NQil+VcuWc9NkgBa/lq9+B5Gx29KDlcEYwRUUSNFvliEp9pfx", "xKSEepGlK8LZ26KBDey0tBOLXuc56JuSzqpQyDMOf0w=", StackTraceElement[].class);
                        newConfig.verify("jHwhbFtZnbxXGll7f4Qz7IS7rpFvtO8LKs500U9PfgI2AYA9nrNA0JDQr1FOVsE9", "c8xbXrCuiRsC1zCvt901oPEe8/YXD2gucC+qYV7UntQ=", View.class, DisplayMetrics.class, Boolean.TYPE, Boolean.TYPE);
                        newConfig.verify("vZBYw36LWU4tAHl10BlyIFROJ76C1WM/kBGhZqDCtMcGTJmyTV+Lxg3Q3kwfCDaA", "LHgtWvkS0fO4xwN9l9mE2rAscqCyIu6kq0lFWaqfbc0=", Context.class, Boolean.TYPE);
                        newConfig.verify("EFZLS4uREaKFkVXz6d7qSxUiV4LbdbgCoLJZmMBl2bz+U8kZYxcstU/iujm/c3Wr", "BoRRGEGPsG6YJKVeeMVn7T7mQYz+rhafUZuy1yYDYXk=", View.class, Activity.class, Boolean.TYPE);
                        newConfig.verify("VYg0dczIfAzS1Cd7CbiPsYIQnpshmkg1blOxouWQAoGj3FHCVsSLsfvLggtJTdcO", "a8wNgaPOuiYExHfN11zNTmcWIOXkrPOhzEMUVqqVXlS=", Long.TYPE);
                        newConfig.verify("O4OWFWPTCXIb/OuL2Ic6R7ixCxyHC7sSYDan4a9I7rDNiyyvhyS2rSIwqkQ7iQHo", "OtaoYhfdrMo/gWTZdtPBF9iGK0YYSc26zwUNAH7zXzs=");
                        try {
                            if (((Boolean) zzba.zzc().a(Flags.CONTEXT_SIGNAL_ENABLED)).booleanValue()) {
                                newConfig.verify("Nk5qwHTVr7ONwI7KuwXDX+LZXf0z+2cvk1rL5NC2NR2eieW4cznZ5w15N3PwtmPS", "Oaiaupg00C2L4p2Fuhs9NquZDLTrPhq134EDjywyKio=", Context.class);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                        newConfig.verify("ZEsXOnlpYhDBP1xkKzTakk0Wb9XBivYmxmhYb3m/18PiQqUjeujGBbujmpHosEJp", "6sAfWErxAzpeNBoOVGhPVeduSI41+fJmQOIR3IUPyAQ=", Context.class);
                        try {
                            // Needs API level 26 or higher as well as the flag; on older devices
                            // the entry is never registered.
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (((Boolean) zzba.zzc().a(Flags.NETWORK_SIGNAL_ENABLED)).booleanValue()) {
                                    newConfig.verify("vVogmLD98wXO8SDX0O3mUofRdc3agqOqtvjJar0Q4H3nZR+EGP0W3UT3tXFRsUUo", "l3X/SFa5REiUSb5IbqVbDbXbO9hf7sVRLLGxhFyYSmA=", NetworkCapabilities.class, Long.TYPE, Long.TYPE);
                                }
                            }
                        } catch (IllegalStateException ignored) {
                        }
                        // The view state method is only registered when collection timing is off or unavailable
                        boolean collectionTimingEnabled = false;
                        // Stays false if the flag read throws, which sends control into the
                        // view-state branch below.
                        try {
                            collectionTimingEnabled = ((Boolean) zzba.zzc().a(Flags.COLLECTION_TIMING_ENABLED)).booleanValue();
                        } catch (IllegalStateException ignored) {
                        }
                        if (collectionTimingEnabled) {
                            // Registered only when timing is on; it takes four long arguments.
                            newConfig.verify("8szVV9OLAUXKTtF/GFMOBTTcSm1fwtCwbYM/rGkpLd4sdq98WrmGpNG1eQ62Zbo2", "8E0ratxEIarjkdsT8O8pezFhOnywQdco8RS4h9qrZxs=", Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE);
                        } else {
                            try {
                                if (((Boolean) zzba.zzc().a(Flags.VIEW_STATE_SIGNAL_ENABLED)).booleanValue()) {
                                    newConfig.verify("QjmBAj+w/QsWDLeiR/0A5sQyUjAG8/BPt0pqvO0qdB7wzH2WEWnSQr6wwuXj6lao", "PuAnmTwAnP6hItOaQwVSn7gxgN2FdviXzl1kBqR8dss=", long[].class, Context.class, View.class);
                                }
                            } catch (IllegalStateException ignored) {
                            }
                        }
                    }
                    // Assigned only after every registration finished, so a thread that sees a
                    // non-null config sees the full set of entries.
                    SignalCollector.config = newConfig;
                }
            }
        }
        // Re-reads the static field, because the early read may have been null and another thread
        // or the block above may have filled it.
        return SignalCollector.config;
    }

    /**
     * The method lock and the inner block both use the class monitor, so the inner block just
     * re-enters it. The flag reads here are not wrapped, so if one throws, initialized stays false
     * and a later call starts over.
     */
    public static synchronized void initialize(Context context, boolean localMode) {
        synchronized (AdSignalCollector.class) {
            if (!initialized) {
                startTimeSeconds = System.currentTimeMillis() / 1000;
                // If a config already exists, getConfig returns it unchanged and the context and
                // localMode given here have no effect on it.
                SignalCollector.config = getConfig(context, localMode);
                if (((Boolean) zzba.zzc().a(Flags.NETWORK_SIGNAL_ENABLED)).booleanValue()) {
                    // The system service is looked up by its string name and cast; a null context
                    // leaves the tracker null instead of failing.
                    connectivityTracker = context != null ? new ConnectivityTracker((ConnectivityManager) context.getSystemService("connectivity")) : null;
                }
                ExecutorService executorService = SignalCollector.config.executor;
                // The tracker needs the executor, so it is skipped when the config has none, such
                // as when creation gave no executor.
                if (((Boolean) zzba.zzc().a(Flags.LATENCY_TRACKER_ENABLED)).booleanValue() && executorService != null) {
                    latencyTracker = new LatencyTracker(context, executorService, LatencyTracker.eventNames);
                }
                if (((Boolean) zzba.zzc().a(Flags.COLLECTION_TIMING_ENABLED)).booleanValue()) {
                    frameTracker = new FrameTracker();
                }
                // Marked last so a run that throws before this point can be retried.
                initialized = true;
            }
        }
    }

    /**
     * Runs every callable on the config's executor and waits for all of them or the
     * COLLECTOR_TIMEOUT_MS limit, whichever comes first. Collectors write into the builder they
     * were given, so the returned futures are dropped and a collector's own exceptions never reach
     * this method.
     */
    public static final void invokeAllTimed(List list) {
        SignalConfig signalConfig = SignalCollector.config;
        // Returns without work when there is no config, no executor or an empty list.
        if (signalConfig != null) {
            ExecutorService executorService = signalConfig.executor;
            if (executorService != null && !list.isEmpty()) {
                try {
                    executorService.invokeAll(list, ((Long) zzba.zzc().a(Flags.COLLECTOR_TIMEOUT_MS)).longValue(), TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // An interrupt while waiting is logged under tag "ha" with its full stack
                    // trace and then swallowed, so callers still get back their partly filled
                    // builder.
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    Object[] objArr = {writer.toString()};
                    Log.d("ha", String.format("class methods got exception: %s", objArr));
                }
            }
        }
    }

    /**
     * Copies the inherited touch state and the last MotionEvent into the signal proto and a nested
     * touch proto. It holds this instance's monitor for the whole run, so all fields come from one
     * consistent read.
     */
    public final void populateTouchMetrics(SignalConfig signalConfig, SignalBuilder signalBuilder) {
        synchronized (this) {
            try {
                // Fails with SignalException when lastEvent is null or the lookup finds no entry;
                // the catch then skips every field in this block, leaving the builder's event
                // fields unset.
                SignalSnapshot eventSnapshot = parseMotionEvent(signalConfig, this.lastEvent, displayMetrics);
                Long eventX = eventSnapshot.x;
                if (eventX != null) {
                    // This guard comes before every setter: a builder that was already built is
                    // copied first, so messages it handed out earlier are not changed in place.
                    if (signalBuilder.isBuilt) {
                        signalBuilder.copyOnWrite();
                        signalBuilder.isBuilt = false;
                    }
                    SignalProto.setEventX((SignalProto) signalBuilder.instance, eventX);
                }
                Long eventY = eventSnapshot.y;
                if (eventY != null) {
                    if (signalBuilder.isBuilt) {
                        signalBuilder.copyOnWrite();
                        signalBuilder.isBuilt = false;
                    }
                    SignalProto.setEventY((SignalProto) signalBuilder.instance, eventY);
                }
                Long eventTime = eventSnapshot.eventTime;
                if (eventTime != null) {
                    if (signalBuilder.isBuilt) {
                        signalBuilder.copyOnWrite();
                        signalBuilder.isBuilt = false;
                    }
                    SignalProto.setEventTime((SignalProto) signalBuilder.instance, eventTime);
                }
                // Pressure and contact size are added only in extended mode.
                if (extended) {
                    Long pressure = eventSnapshot.pressure;
                    if (pressure != null) {
                        if (signalBuilder.isBuilt) {
                            signalBuilder.copyOnWrite();
                            signalBuilder.isBuilt = false;
                        }
                        SignalProto.setEventPressure((SignalProto) signalBuilder.instance, pressure);
                    }
                    Long touchSize = eventSnapshot.touchSize;
                    if (touchSize != null) {
                        if (signalBuilder.isBuilt) {
                            signalBuilder.copyOnWrite();
                            signalBuilder.isBuilt = false;
                        }
                        SignalProto.setEventSize((SignalProto) signalBuilder.instance, touchSize);
                    }
                }
            } catch (SignalException ignored) {
            }
            TouchProtoBuilder touchBuilder = TouchProto.newBuilder();
            // Pixel fields are converted only when there was at least one touch and the metrics
            // exist with non-zero density; otherwise the touch proto gets none of these position
            // fields.
            if (this.touchCount > 0 && displayMetrics != null && displayMetrics.density != 0.0f) {
                long firstXDp = DensityUtils.toDp(this.firstX, displayMetrics);
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                TouchProto.setFirstX((TouchProto) touchBuilder.instance, firstXDp);
                // Net horizontal travel in pixels before conversion; start 100 and last 160 give
                // 60.
                long deltaXDp = DensityUtils.toDp(this.lastX - this.startX, displayMetrics);
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                TouchProto.setDeltaX((TouchProto) touchBuilder.instance, deltaXDp);
                long deltaYDp = DensityUtils.toDp(this.lastY - this.startY, displayMetrics);
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                TouchProto.setDeltaY((TouchProto) touchBuilder.instance, deltaYDp);
                long startXDp = DensityUtils.toDp(this.startX, displayMetrics);
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                TouchProto.setStartX((TouchProto) touchBuilder.instance, startXDp);
                long startYDp = DensityUtils.toDp(this.startY, displayMetrics);
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                TouchProto.setStartY((TouchProto) touchBuilder.instance, startYDp);
                if (extended && this.lastEvent != null) {
                    // Offset between the raw screen and view coordinates, adjusted by the travel
                    // since start. With startX 100, lastX 160, rawX 200 and x 160 it is -60 + 40 =
                    // -20 px before conversion. A zero result is left unset.
                    long rawOffsetX = DensityUtils.toDp((this.startX - this.lastX) + this.lastEvent.getRawX() - this.lastEvent.getX(), displayMetrics);
                    if (rawOffsetX != 0) {
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setRawOffsetX((TouchProto) touchBuilder.instance, rawOffsetX);
                    }
                    long rawOffsetY = DensityUtils.toDp((this.startY - this.lastY) + this.lastEvent.getRawY() - this.lastEvent.getY(), displayMetrics);
                    if (rawOffsetY != 0) {
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setRawOffsetY((TouchProto) touchBuilder.instance, rawOffsetY);
                    }
                }
            }
            try {
                // Parses the same lastEvent again through the second registered entry; if that
                // throws, x, y, time and every extended field below are skipped together.
                SignalSnapshot touchSnapshot = parseTouchEvent(this.lastEvent);
                Long touchX = touchSnapshot.x;
                if (touchX != null) {
                    if (touchBuilder.isBuilt) {
                        touchBuilder.copyOnWrite();
                        touchBuilder.isBuilt = false;
                    }
                    TouchProto.setX((TouchProto) touchBuilder.instance, touchX);
                }
                Long touchY = touchSnapshot.y;
                if (touchY != null) {
                    if (touchBuilder.isBuilt) {
                        touchBuilder.copyOnWrite();
                        touchBuilder.isBuilt = false;
                    }
                    TouchProto.setY((TouchProto) touchBuilder.instance, touchY);
                }
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                // Unlike x and y, the event time is passed on without a null check.
                TouchProto.setEventTime((TouchProto) touchBuilder.instance, touchSnapshot.eventTime);
                if (extended) {
                    Long touchSize = touchSnapshot.touchSize;
                    if (touchSize != null) {
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setTouchSize((TouchProto) touchBuilder.instance, touchSize);
                    }
                    Long pressure = touchSnapshot.pressure;
                    if (pressure != null) {
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setPressure((TouchProto) touchBuilder.instance, pressure);
                    }
                    Long toolType = touchSnapshot.toolType;
                    if (toolType != null) {
                        // Stored as an enum-like value: any non-zero tool type gives 2 and zero
                        // gives 1, so 0 is never written.
                        boolean hasToolType = toolType.longValue() != 0;
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setToolType((TouchProto) touchBuilder.instance, hasToolType ? 2 : 1);
                    }
                    // Velocity needs a positive duration, which also keeps the divisions below
                    // from using zero.
                    if (this.touchDuration > 0) {
                        Long scaledVelocity = null;
                        if (displayMetrics != null && displayMetrics.density != 0.0f) {
                            double scaledDistance = this.scaledTouchDistance;
                            double duration = this.touchDuration;
                            // Math.round rounds halves up; a scaled distance of 300 over 120 gives
                            // 2.5, stored as 3.
                            scaledVelocity = Long.valueOf(Math.round(scaledDistance / duration));
                        }
                        if (scaledVelocity != null) {
                            if (touchBuilder.isBuilt) {
                                touchBuilder.copyOnWrite();
                                touchBuilder.isBuilt = false;
                            }
                            TouchProto.setScaledVelocity((TouchProto) touchBuilder.instance, scaledVelocity);
                        } else {
                            if (touchBuilder.isBuilt) {
                                touchBuilder.copyOnWrite();
                                touchBuilder.isBuilt = false;
                            }
                            // Without usable metrics the scaled velocity is cleared, so a value
                            // from an earlier build does not stay on a reused builder.
                            TouchProto.clearScaledVelocity((TouchProto) touchBuilder.instance);
                        }
                        double distance = this.touchDistance;
                        double duration = this.touchDuration;
                        // The unscaled velocity needs no metrics, so it is written whenever the
                        // duration is positive.
                        long velocity = Math.round(distance / duration);
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setVelocity((TouchProto) touchBuilder.instance, velocity);
                    }
                    Long deviceId = touchSnapshot.deviceId;
                    if (deviceId != null) {
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setDeviceId((TouchProto) touchBuilder.instance, deviceId);
                    }
                    Long source = touchSnapshot.source;
                    if (source != null) {
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        TouchProto.setSource((TouchProto) touchBuilder.instance, source);
                    }
                    Long obscured = touchSnapshot.obscured;
                    if (obscured != null) {
                        boolean isObscured = obscured.longValue() != 0;
                        if (touchBuilder.isBuilt) {
                            touchBuilder.copyOnWrite();
                            touchBuilder.isBuilt = false;
                        }
                        // Same 2/1 mapping as the tool type: non-zero obscured means 2, zero means
                        // 1.
                        TouchProto.setObscured((TouchProto) touchBuilder.instance, isObscured ? 2 : 1);
                    }
                }
            } catch (SignalException ignored) {
            }
            // Hold duration is written only when positive.
            if (this.holdDuration > 0) {
                if (touchBuilder.isBuilt) {
                    touchBuilder.copyOnWrite();
                    touchBuilder.isBuilt = false;
                }
                TouchProto.setHoldDuration((TouchProto) touchBuilder.instance, this.holdDuration);
            }
            // The touch proto is attached even when none of its fields were set.
            TouchProto touchProto = (TouchProto) touchBuilder.build();
            if (signalBuilder.isBuilt) {
                signalBuilder.copyOnWrite();
                signalBuilder.isBuilt = false;
            }
            SignalProto.setTouch((SignalProto) signalBuilder.instance, touchProto);
            long touches = this.touchCount;
            // Counts and duration are written only when positive, so zero leaves the field absent.
            if (touches > 0) {
                if (signalBuilder.isBuilt) {
                    signalBuilder.copyOnWrite();
                    signalBuilder.isBuilt = false;
                }
                SignalProto.setTouchCount((SignalProto) signalBuilder.instance, touches);
            }
            long duration = this.touchDuration;
            if (duration > 0) {
                if (signalBuilder.isBuilt) {
                    signalBuilder.copyOnWrite();
                    signalBuilder.isBuilt = false;
                }
                SignalProto.setTouchDuration((SignalProto) signalBuilder.instance, duration);
            }
            long swipes = this.swipeCount;
            if (swipes > 0) {
                if (signalBuilder.isBuilt) {
                    signalBuilder.copyOnWrite();
                    signalBuilder.isBuilt = false;
                }
                SignalProto.setSwipeCount((SignalProto) signalBuilder.instance, swipes);
            }
            long pinches = this.pinchCount;
            if (pinches > 0) {
                if (signalBuilder.isBuilt) {
                    signalBuilder.copyOnWrite();
                    signalBuilder.isBuilt = false;
                }
                SignalProto.setPinchCount((SignalProto) signalBuilder.instance, pinches);
            }
            try {
                // History goes into the proto only with at least two stored events; with four,
                // indexes 0 to 2 are parsed. With one event, nothing here runs and whatever
                // history the builder held is kept.
                int size = history.size();
                int last = size - 1;
                if (last > 0) {
                    if (signalBuilder.isBuilt) {
                        signalBuilder.copyOnWrite();
                        signalBuilder.isBuilt = false;
                    }
                    // Cleared before adding so repeated calls on the same builder do not pile up
                    // duplicate entries.
                    SignalProto.clearTouchHistory((SignalProto) signalBuilder.instance);
                    // The most recent event is left out of the history
                    for (int index = 0; index < last; index++) {
                        // History events are parsed with the shared static config rather than the
                        // config passed in.
                        SignalSnapshot historySnapshot = parseMotionEvent(SignalCollector.config, (MotionEvent) history.get(index), displayMetrics);
                        TouchProtoBuilder historyBuilder = TouchProto.newBuilder();
                        if (historyBuilder.isBuilt) {
                            historyBuilder.copyOnWrite();
                            historyBuilder.isBuilt = false;
                        }
                        TouchProto.setX((TouchProto) historyBuilder.instance, historySnapshot.x);
                        if (historyBuilder.isBuilt) {
                            historyBuilder.copyOnWrite();
                            historyBuilder.isBuilt = false;
                        }
                        TouchProto.setY((TouchProto) historyBuilder.instance, historySnapshot.y);
                        TouchProto historyTouch = (TouchProto) historyBuilder.build();
                        if (signalBuilder.isBuilt) {
                            signalBuilder.copyOnWrite();
                            signalBuilder.isBuilt = false;
                        }
                        SignalProto.addTouchHistory((SignalProto) signalBuilder.instance, historyTouch);
                    }
                }
            } catch (SignalException ignored) {
                // One failing history event drops the whole history, so a partial list is never
                // left behind.
                if (signalBuilder.isBuilt) {
                    signalBuilder.copyOnWrite();
                    signalBuilder.isBuilt = false;
                }
                SignalProto.clearTouchHistory((SignalProto) signalBuilder.instance);
            }
        }
    }

    /**
     * Stamps wall-clock time only while the tracker exists and is active; buildCollectors turns it
     * into the active duration.
     */
    public static final void updateLastActivityTime() {
        LatencyTracker latencyTracker2 = latencyTracker;
        if (latencyTracker2 != null && latencyTracker2.active) {
            latencyTracker2.lastActivityTime = System.currentTimeMillis();
        }
    }

    /**
     * Builds the collector list for quick collection; the level is read once and shared by all of
     * them. For a disabled config the builder's status flags are set to 16384 and an empty list
     * comes back, so nothing runs.
     */
    public List buildCollectors(SignalConfig signalConfig, Context context, SignalBuilder builder) {
        int level = signalConfig.level();
        ArrayList list = new ArrayList();
        if (!signalConfig.enabled) {
            builder.setStatusFlags(16384L);
            return list;
        }
        list.add(new AppInfoCollector(signalConfig, builder, level, context));
        list.add(new StartupTimeCollector(signalConfig, builder, startTimeSeconds, level));
        list.add(new AppStateCollector(signalConfig, builder, level));
        list.add(new DisplayCollector(signalConfig, builder, level));
        list.add(new NetworkTypeCollector(signalConfig, builder, level));
        list.add(new DeviceInfoCollector(signalConfig, builder, level, context));
        list.add(new MemoryCollector(signalConfig, builder, level));
        list.add(new LocaleCollector(signalConfig, builder, level));
        list.add(new StorageCollector(signalConfig, builder, level));
        list.add(new ThreadCollector(signalConfig, builder, level));
        list.add(new SensorCollector(signalConfig, builder, level));
        list.add(new TimezoneCollector(signalConfig, builder, level));
        list.add(new AudioCollector(signalConfig, builder, level));
        list.add(new OrientationCollector(signalConfig, builder, level));
        list.add(new PowerCollector(signalConfig, builder, level));
        // The network capabilities collector needs API level 24 or higher and the network flag.
        if (Build.VERSION.SDK_INT >= 24) {
            if (((Boolean) zzba.zzc().a(Flags.NETWORK_SIGNAL_ENABLED)).booleanValue()) {
                LatencyTracker latencyTracker2 = latencyTracker;
                long latency;
                long activeDuration;
                if (latencyTracker2 != null) {
                    // Active time is last activity minus start: start 1000 and last activity 4500
                    // give 3500. An inactive or missing tracker reports -1.
                    activeDuration = latencyTracker2.active ? latencyTracker2.lastActivityTime - latencyTracker2.startTime : -1L;
                    latency = latencyTracker2.pendingLatency;
                    // The pending latency is read and reset to -1 at once, so each measured value
                    // is reported by one collection only.
                    latencyTracker2.pendingLatency = -1L;
                } else {
                    activeDuration = -1L;
                    latency = -1L;
                }
                list.add(new NetworkCapabilitiesCollector(signalConfig, builder, level, connectivityTracker, activeDuration, latency));
            }
        }
        if (((Boolean) zzba.zzc().a(Flags.CONTEXT_SIGNAL_ENABLED)).booleanValue()) {
            list.add(new ContextSignalCollector(signalConfig, builder, level));
        }
        list.add(new UptimeCollector(signalConfig, builder, level));
        if (((Boolean) zzba.zzc().a(Flags.ACCESSIBILITY_SIGNAL_ENABLED)).booleanValue()) {
            list.add(new AccessibilityCollector(signalConfig, builder, level));
        }
        return list;
    }

    /**
     * Drives full collection. With a disabled config, only a level-0 ClockCollector is queued
     * after setting status flags to 16384. Otherwise touch metrics are filled on the calling
     * thread first, then the collectors run on the executor. Without an executor the list stays
     * empty and nothing runs on it.
     */
    public final void runCollectors(SignalConfig signalConfig, SignalBuilder builder, View view, Activity activity, boolean fullCollection) {
        List list;
        if (!signalConfig.enabled) {
            builder.setStatusFlags(16384L);
            list = Arrays.asList(new Callable[]{new ClockCollector(signalConfig, builder, 0)});
        } else {
            populateTouchMetrics(signalConfig, builder);
            ArrayList collectors = new ArrayList();
            if (signalConfig.executor != null) {
                int level = signalConfig.level();
                // The clock collector always uses level 0, whatever the config level.
                collectors.add(new ClockCollector(signalConfig, builder, 0));
                collectors.add(new AppStateCollector(signalConfig, builder, level));
                collectors.add(new StartupTimeCollector(signalConfig, builder, startTimeSeconds, level));
                collectors.add(new ThreadCollector(signalConfig, builder, level));
                collectors.add(new LocaleCollector(signalConfig, builder, level));
                collectors.add(new StorageCollector(signalConfig, builder, level));
                collectors.add(new SensorCollector(signalConfig, builder, level));
                collectors.add(new MemoryCollector(signalConfig, builder, level));
                collectors.add(new TimezoneCollector(signalConfig, builder, level));
                collectors.add(new AudioCollector(signalConfig, builder, level));
                collectors.add(new OrientationCollector(signalConfig, builder, level));
                // The stack trace is captured here on the calling thread, before any task moves to
                // the executor.
                collectors.add(new StackTraceCollector(signalConfig, builder, level, new Throwable().getStackTrace()));
                collectors.add(new TouchCollector(signalConfig, builder, level, view));
                collectors.add(new PowerCollector(signalConfig, builder, level));
                if (((Boolean) zzba.zzc().a(Flags.ACTIVITY_SIGNAL_ENABLED)).booleanValue()) {
                    collectors.add(new ActivityCollector(signalConfig, builder, level, view, activity));
                }
                if (((Boolean) zzba.zzc().a(Flags.ACCESSIBILITY_SIGNAL_ENABLED)).booleanValue()) {
                    collectors.add(new AccessibilityCollector(signalConfig, builder, level));
                }
                // Full collection adds the view hierarchy from viewRecorder; otherwise the
                // view-state and touch-record collectors are used. In this class collectSignals
                // always passes true.
                if (fullCollection) {
                    if (((Boolean) zzba.zzc().a(Flags.VIEW_RECORDER_ENABLED)).booleanValue()) {
                        collectors.add(new ViewHierarchyCollector(signalConfig, builder, level, this.viewRecorder));
                    }
                } else {
                    try {
                        if (((Boolean) zzba.zzc().a(Flags.VIEW_STATE_SIGNAL_ENABLED)).booleanValue()) {
                            collectors.add(new ViewTreeCollector(signalConfig, builder, level, this.viewStates, view));
                        }
                    } catch (IllegalStateException ignored) {
                    }
                    try {
                        if (((Boolean) zzba.zzc().a(Flags.COLLECTION_TIMING_ENABLED)).booleanValue()) {
                            collectors.add(new TouchRecordCollector(signalConfig, builder, level, frameTracker));
                        }
                    } catch (IllegalStateException ignored) {
                    }
                }
            }
            list = collectors;
        }
        invokeAllTimed(list);
    }

    @Override // ads.SignalCollector
    public final long computeStackHash(StackTraceElement[] stackTrace) throws SignalException {
        // Uses the entry registered with the StackTraceElement array type. A missing entry or null
        // trace throws SignalException, and reflective failures are wrapped in one. The entry is
        // invoked statically and its string result is parsed for the hash.
        Method method = SignalCollector.config.findMethod("6L2bIQR1BewY+P/NQil+VcuWc9NkgBa/lq9+B5Gx29KDlcEYwRUUSNFvliEp9pfx", "xKSEepGlK8LZ26KBDey0tBOLXuc56JuSzqpQyDMOf0w=");
        if (method != null && stackTrace != null) {
            try {
                return new StackHashResult((String) method.invoke(null, new Object[]{stackTrace})).hash;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new SignalException(e);
            }
        }
        throw new SignalException();
    }

    @Override // ads.SignalCollector
    public final SignalBuilder collectQuickSignals(Context context) {
        // Marks activity before collecting so buildCollectors below reads a fresh active duration.
        updateLastActivityTime();
        if (((Boolean) zzba.zzc().a(Flags.COLLECTION_TIMING_ENABLED)).booleanValue()) {
            FrameTracker frameTracker2 = frameTracker;
            // Shifts the timestamps so previous and last always hold the two most recent quick
            // collections.
            frameTracker2.previousQuickCollectTime = frameTracker2.lastQuickCollectTime;
            frameTracker2.lastQuickCollectTime = SystemClock.uptimeMillis();
        }
        SignalBuilder builder = SignalProto.newBuilder();
        if (!TextUtils.isEmpty(this.tag)) {
            builder.setTag(this.tag);
        }
        SignalConfig config2 = getConfig(context, this.localMode);
        // With no executor, buildCollectors is never called, so the builder comes back with at
        // most the tag set.
        if (config2.executor != null) {
            invokeAllTimed(buildCollectors(config2, context, builder));
        }
        return builder;
    }

    @Override // ads.SignalCollector
    public final SignalBuilder collectSignals(Context context, View view, Activity activity) {
        // Same sequence as collectQuickSignals, but it updates the full-collection timestamps and
        // goes through runCollectors with full collection on.
        updateLastActivityTime();
        if (((Boolean) zzba.zzc().a(Flags.COLLECTION_TIMING_ENABLED)).booleanValue()) {
            FrameTracker frameTracker2 = frameTracker;
            frameTracker2.previousFullCollectTime = frameTracker2.lastFullCollectTime;
            frameTracker2.lastFullCollectTime = SystemClock.uptimeMillis();
        }
        SignalBuilder builder = SignalProto.newBuilder();
        if (!TextUtils.isEmpty(this.tag)) {
            builder.setTag(this.tag);
        }
        runCollectors(getConfig(context, this.localMode), builder, view, activity, true);
        return builder;
    }

    @Override // ads.SignalCollector
    public final void zzn(View view) {
        // Records only when the flag is on. The recorder is built from the static config on first
        // use, so the config must already exist.
        if (!((Boolean) zzba.zzc().a(Flags.VIEW_RECORDER_ENABLED)).booleanValue()) {
            return;
        }
        if (this.viewRecorder == null) {
            SignalConfig signalConfig = SignalCollector.config;
            this.viewRecorder = new ViewRecorder(signalConfig.context, signalConfig.viewRecorderConfig);
        }
        this.viewRecorder.record(view);
    }

    /**
     * Static and given the config explicitly, so it can be used with a passed config or the shared
     * one. A null event or missing entry throws SignalException; the metrics are passed on even
     * when null.
     */
    public static SignalSnapshot parseMotionEvent(SignalConfig signalConfig, MotionEvent motionEvent, DisplayMetrics metrics) throws SignalException {
        Method method = signalConfig.findMethod("YOt2rPf15iaFmqHrSpksDlkdxkb9Z8ASlEC7aJeNpzmARbcud+8hDO+lF6aeg7Jx", "w2u7TuerK/cXHHPrEAqT7kMcga9z/bm6+Y1x2Wl49NE=");
        if (method != null && motionEvent != null) {
            try {
                return new SignalSnapshot((String) method.invoke(null, motionEvent, metrics));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new SignalException(e);
            }
        }
        throw new SignalException();
    }

    @Override // ads.SignalCollector
    public final SignalSnapshot parseTouchEvent(MotionEvent motionEvent) throws SignalException {
        // Uses the entry registered right after the one parseMotionEvent uses, with the shared
        // config and the inherited display metrics; failures are handled the same way as there.
        Method method = SignalCollector.config.findMethod("8U29xB8vP7qtpy9wpOB9nqt0dCjM1KMzQCqlYFG2+YApy1sXZlgQQuJ+BoLl6Zy2", "vGSfq25ymobe+rC3z1hsfVZyyOP6KQkpXCDfz8C01Uk=");
        if (method != null && motionEvent != null) {
            try {
                return new SignalSnapshot((String) method.invoke(null, motionEvent, displayMetrics));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new SignalException(e);
            }
        }
        throw new SignalException();
    }

    /**
     * No config is built here; it is created on the first collection call through getConfig.
     */
    public AdSignalCollector(Context context, String tag, boolean localMode) {
        super(context);
        this.tag = tag;
        this.localMode = localMode;
    }
}
