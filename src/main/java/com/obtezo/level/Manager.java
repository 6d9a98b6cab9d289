/*
 * Picks and shows ads from several ad networks and serves text content, both driven by one JSON
 * configuration. Ads keeps that configuration in a static field: setData stores it, init starts
 * the SDKs whose app keys it names, and each start method reads the list of networks for its ad
 * format, picks one entry at random and calls the matching network loader. Each loader either adds
 * a view to the given holder or shows a full-screen ad. The interstitial paths take an Intent and
 * start it when the ad closes or fails, so the ad sits between the current screen and the next
 * one. Content reads titles, articles and button labels from the configuration's "content" object.
 * Ads.setData deletes that object from the JSON it is given, so when both classes receive the same
 * object, Content.setData has to run first.
 */
package com.obtezo.level;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class Manager {

    /**
     * Holds only static state and methods, and every method reads the shared data field. setData
     * has to run before init or any start method. Until then data is an empty object,
     * optJSONObject("networks") returns null, and the start methods dereference that null.
     */
    public static class Ads {

        private static JSONObject data = new JSONObject();

        /**
         * Starts the Facebook Audience Network and Google Mobile Ads SDKs on every call. StartApp
         * and ironSource are started only when the configuration holds an object for them with a
         * non-empty "app" value.
         */
        public static void init(final Context context) {
            AudienceNetworkAds.initialize(context);
            MobileAds.initialize(context);

            // isNull is true both for a missing key and for a JSON null, so an absent "startapp"
            // entry skips StartApp initialisation.
            if (!data.isNull("startapp")) {
                if (!data.optJSONObject("startapp").optString("app").isEmpty()) {
                    StartAppSDK.init(context, data.optJSONObject("startapp").optString("app"), true);
                }
            }


            // These two StartApp settings are applied on every call, even when StartAppSDK.init
            // above was skipped.
            StartAppAd.disableSplash();
            StartAppSDK.setTestAdsEnabled(true);

            // ironSource is given an Activity, so the context is unwrapped with getActivity. A
            // context with no Activity underneath passes null.
            if (!data.isNull("ironsrc")) {
                if (!data.optJSONObject("ironsrc").optString("app").isEmpty()) {
                    IronSource.init(getActivity(context), data.optJSONObject("ironsrc").optString("app"), IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
                }
            }
        }

        /**
         * Fills the holder with a banner from one network chosen at random from networks.banner.
         * An unrecognised or empty entry leaves the holder untouched.
         */
        public static void startBanner(RelativeLayout holder) {
            if (verifyGooglePlay(holder.getContext())) {
                JSONArray n = data.optJSONObject("networks").optJSONArray("banner");
                // This is a uniform pick. With three entries and Math.random() returning 0.7,
                // floor(0.7 * 3) = 2 selects the last entry, and because random() is below 1 the
                // index stays below length. For an empty array, optString(0) gives an empty
                // string, which matches no network.
                String net = n.optString((int) Math.floor(Math.random() * n.length()));

                if (("facebook").equals(net)) {
                    startBannerFacebook(holder.getContext(), holder);
                } else if (("admob").equals(net)) {
                    startBannerAdMob(holder);
                } else if (("ironsrc").equals(net)) {
                    startBannerIronSrc(holder);
                }
            }
        }

        /**
         * Shows a full-screen ad from a randomly chosen interstitial network before launching
         * intent. Each network loader starts the intent itself once its ad closes or fails.
         */
        public static void startInterstitial(Context context, Intent intent) {
            if (verifyGooglePlay(context)) {
                JSONArray n = data.optJSONObject("networks").optJSONArray("interstitial");
                String net = n.optString((int) Math.floor(Math.random() * n.length()));
                if (("facebook").equals(net)) {
                    startInterstitialFacebook(context, intent);
                } else if (("admob").equals(net)) {
                    startInterstitialAdMob(context, intent);
                } else if (("ironsrc").equals(net)) {
                    startInterstitialIronSrc(context, intent);
                } else {
                    context.startActivity(intent);
                }
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * Only facebook and admob are handled here, and admob maps to the large AdMob banner. Any
         * other entry, including "ironsrc", leaves the holder empty.
         */
        public static void startNativeBanner(RelativeLayout holder) {
            if (verifyGooglePlay(holder.getContext())) {
                JSONArray n = data.optJSONObject("networks").optJSONArray("nativebanner");
                String net = n.optString((int) Math.floor(Math.random() * n.length()));
                if (("facebook").equals(net)) {
                    startNativeBannerFacebook(holder);
                } else if (("admob").equals(net)) {
                    startLargeBannerAdMob(holder);
                }
            }
        }

        /**
         * Facebook gets a real native ad. The admob and ironsrc choices fall back to their
         * medium-rectangle banners and read the "mediumrectangle" placement rather than a native
         * one.
         */
        public static void startNative(RelativeLayout holder) {
            if (verifyGooglePlay(holder.getContext())) {
                JSONArray n = data.optJSONObject("networks").optJSONArray("native");
                String net = n.optString((int) Math.floor(Math.random() * n.length()));
                if (("facebook").equals(net)) {
                    startNativeFacebook(holder);
                } else if (("admob").equals(net)) {
                    startMediumRectangleAdMob(holder);
                } else if (("ironsrc").equals(net)) {
                    startMediumRectangleIronSrc(holder);
                }
            }
        }

        /**
         * Uses the same random pick over networks.mediumrectangle. Each choice adds a
         * rectangle-sized banner from that network.
         */
        public static void startMediumRectangle(RelativeLayout holder) {
            if (verifyGooglePlay(holder.getContext())) {
                JSONArray n = data.optJSONObject("networks").optJSONArray("mediumrectangle");
                String net = n.optString((int) Math.floor(Math.random() * n.length()));
                if (("facebook").equals(net)) {
                    startMediumRectangleFacebook(holder);
                } else if (("admob").equals(net)) {
                    startMediumRectangleAdMob(holder);
                } else if (("ironsrc").equals(net)) {
                    startMediumRectangleIronSrc(holder);
                }
            }
        }

        /**
         * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity.
         * Returns null for a null context, or when the chain ends in a context that is not a
         * ContextWrapper.
         */
        private static Activity getActivity(Context context) {
            if (context == null) {
                return null;
            } else if (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                } else {
                    return getActivity(((ContextWrapper) context).getBaseContext());
                }
            }

            return null;
        }

        /**
         * Returns true for every context, so every start method always goes on to its network
         * branch.
         */
        private static boolean verifyGooglePlay(Context context) {
            return true;
        }

        private static JSONObject getData() {
            return data;
        }

        /**
         * Keeps a reference to the caller's object, not a copy, and deletes its "content" key in
         * place, so the caller sees the removal too. Content.setData must get the same object
         * before this call, or it finds no content.
         */
        public static void setData(JSONObject data) {
            Ads.data = data;
            data.remove("content");
        }

        /**
         * Shows a blocking progress dialog, waits three seconds, then loads and displays a
         * StartApp interstitial. intent is started when the ad is hidden, clicked or not
         * displayed, or when loading fails. With a null intent, no dialog appears and nothing is
         * launched afterwards.
         */
        public static void loadStartappPopUp(Context context, Intent intent) {
            ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
            dialog.setIndeterminate(true);
            // The bar is indeterminate and horizontal, and clearing both formats leaves only the
            // animated bar, with no number or percent text.
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setProgressNumberFormat(null);
            dialog.setProgressPercentFormat(null);
            dialog.setTitle("Please wait...");
            dialog.setMessage("\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "Your Page is Loading, and will be displayed soon! Please Wait...\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown only when there is a screen to open afterwards. Because it
            // cannot be cancelled, it stays until an ad callback dismisses it.
            if (intent != null) {
                dialog.show();
            }
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from a thread that has one, normally the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                StartAppAd startAppAd = new StartAppAd(context);
                startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            }

                            @Override
                            public void adDisplayed(Ad ad) {

                            }

                            // Clicking the ad starts the intent as well, not only closing it.
                            @Override
                            public void adClicked(Ad ad) {
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            }

                            // If StartApp received an ad but could not display it, the user still
                            // moves on to the next screen.
                            @Override
                            public void adNotDisplayed(Ad ad) {
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        if (intent != null) {
                            context.startActivity(intent);
                        }

                    }
                });
            }, 3000);
        }

        /**
         * Adds a 50-high Audience Network banner for the facebook.banner placement. The view is
         * attached before loading and no listener is set, so the holder keeps the view whether or
         * not an ad arrives.
         */
        public static void startBannerFacebook(Context context, RelativeLayout holder) {
            final String placement = getData().optJSONObject("facebook").optString("banner");
            AdView adView = new AdView(context, placement, AdSize.BANNER_HEIGHT_50);
            holder.addView(adView);
            adView.loadAd();
        }

        /**
         * Reads admob.banner but asks for AdMob's LARGE_BANNER size, the same size
         * startLargeBannerAdMob uses under a different ad unit key.
         */
        public static void startBannerAdMob(RelativeLayout holder) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(holder.getContext());
            adView.setAdUnitId(getData().optJSONObject("admob").optString("banner"));
            adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
            adView.loadAd(new AdRequest.Builder().build());
            holder.addView(adView);
        }

        /**
         * Loads an Audience Network interstitial for facebook.interstitial and shows it as soon as
         * it loads. The next screen starts when the ad is dismissed or an error is reported.
         */
        public static void startInterstitialFacebook(Context context, Intent intent) {
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("Page Loading Please Wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // With a null intent the dialog is never shown. The later isShowing checks then skip
            // the dismiss, and no activity is started.
            if (intent != null) {
                dialog.show();
            }

            final String placement = getData().optJSONObject("facebook").optString("interstitial");
            final InterstitialAd interstitialAd = new InterstitialAd(context, placement);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                // The dialog stays up behind the ad while it is displayed, and is dismissed only
                // here or on error.
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            }).build());
        }

        /**
         * Loads a Google interstitial for admob.interstitial and shows it on the Activity behind
         * context as soon as it loads. The next screen starts after the ad is dismissed, or when
         * loading fails.
         */
        public static void startInterstitialAdMob(final Context context, final Intent intent) {
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("Page Loading Please Wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (intent != null) {
                dialog.show();
            }

            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    context,
                    getData().optJSONObject("admob").optString("interstitial"),
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // show is given the Activity found by getActivity, so context must
                            // wrap an Activity.
                            interstitialAd.show(getActivity(context));
                            // The dismissal callback is installed only when there is an intent.
                            // Without one, the ad is shown with no callback and no dialog to
                            // close.
                            if (intent != null) {
                                interstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                context.startActivity(intent);
                                            }
                                        }
                                );
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
            );
        }

        /**
         * Loads a native banner from facebook.nativebanner. Once it loads, it is rendered with the
         * SDK's HEIGHT_100 template and appended to holder. Errors leave the holder unchanged.
         */
        public static void startNativeBannerFacebook(RelativeLayout holder) {
            Context context = holder.getContext();
            final String placement = getData().optJSONObject("facebook").optString("nativebanner");
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placement);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Existing children are not removed here, unlike in startNativeFacebook, so a
                    // second call adds another view beside the first.
                    View ad_view = NativeBannerAdView.render(holder.getContext(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                    holder.addView(ad_view);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            }).build());
        }

        /**
         * startNativeBanner's admob choice lands here, with the admob.largebanner ad unit.
         */
        public static void startLargeBannerAdMob(RelativeLayout holder) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(holder.getContext());
            adView.setAdUnitId(getData().optJSONObject("admob").optString("largebanner"));
            adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
            adView.loadAd(new AdRequest.Builder().build());
            holder.addView(adView);
        }

        /**
         * Loads a native ad from facebook.native and, once it loads, renders it with the SDK's
         * default native template.
         */
        public static void startNativeFacebook(RelativeLayout holder) {
            Context context = holder.getContext();
            final String placement = getData().optJSONObject("facebook").optString("native");
            final NativeAd nativeAd = new NativeAd(context, placement);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    View ad_view = NativeAdView.render(holder.getContext(), nativeAd);
                    // Clears the holder first so only this native view remains, then adds it full
                    // width and 700 high. LayoutParams sizes are in pixels, so the on-screen
                    // height varies with screen density.
                    holder.removeAllViews();
                    holder.addView(ad_view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 700));
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            }).build());
        }

        /**
         * Reads admob.mediumrectangle. Both startNative and startMediumRectangle route their admob
         * choice here.
         */
        public static void startMediumRectangleAdMob(RelativeLayout holder) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(holder.getContext());
            adView.setAdUnitId(getData().optJSONObject("admob").optString("mediumrectangle"));
            adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            adView.loadAd(new AdRequest.Builder().build());
            holder.addView(adView);
        }

        /**
         * Adds a 250-high Audience Network rectangle for facebook.mediumrectangle. Like the
         * Facebook banner, it is attached before loading and has no listener.
         */
        public static void startMediumRectangleFacebook(RelativeLayout holder) {
            Context context = holder.getContext();
            final String placement = getData().optJSONObject("facebook").optString("mediumrectangle");
            AdView adView = new AdView(context, placement, AdSize.RECTANGLE_HEIGHT_250);
            holder.addView(adView);
            adView.loadAd();
        }

        /**
         * Loads an ironSource interstitial through the SDK's global listener and shows it when it
         * is ready. The next screen starts when the ad closes or fails to load. This relies on
         * init having started ironSource with the INTERSTITIAL unit.
         */
        public static void startInterstitialIronSrc(final Context context, final Intent intent) {
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("Page Loading Please Wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (intent != null) {
                dialog.show();
            }

            // setInterstitialListener replaces the listener from any earlier call, so only the
            // latest call's dialog and intent receive the callbacks.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    // Unlike the other networks, the dialog here is dismissed as soon as the ad is
                    // ready rather than when it closes.
                    IronSource.showInterstitial();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onInterstitialAdClicked() {

                }
            });
            // Loading is requested only after the listener is in place, so the ready or failure
            // callback reaches this call's listener.
            IronSource.loadInterstitial();
        }

        /**
         * Creates an ironSource RECTANGLE banner on the holder's Activity, adds it to the holder
         * before loading, and handles the outcome through the banner listener.
         */
        public static void startMediumRectangleIronSrc(RelativeLayout holder) {
            IronSourceBannerLayout ironSourceBannerLayout = IronSource.createBanner(getActivity(holder.getContext()), ISBannerSize.RECTANGLE);
            holder.addView(ironSourceBannerLayout);
            ironSourceBannerLayout.setBannerListener(new BannerListener() {
                // On success the holder is made visible, which shows it even if the layout
                // declared it hidden.
                @Override
                public void onBannerAdLoaded() {
                    holder.setVisibility(View.VISIBLE);
                }

                // Removal is posted with runOnUiThread so the view change runs on the UI thread,
                // whatever thread delivers the callback. getActivity must find an Activity here.
                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    Activity activity = getActivity(holder.getContext());
                    activity.runOnUiThread(holder::removeAllViews);
                }

                @Override
                public void onBannerAdClicked() {

                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });

            IronSource.loadBanner(ironSourceBannerLayout);
        }

        /**
         * Follows the same flow as startMediumRectangleIronSrc, with the standard BANNER size.
         */
        public static void startBannerIronSrc(RelativeLayout holder) {
            IronSourceBannerLayout ironSourceBannerLayout = IronSource.createBanner(getActivity(holder.getContext()), ISBannerSize.BANNER);
            holder.addView(ironSourceBannerLayout);
            ironSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    holder.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    Activity activity = getActivity(holder.getContext());
                    activity.runOnUiThread(holder::removeAllViews);
                }

                @Override
                public void onBannerAdClicked() {

                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });

            IronSource.loadBanner(ironSourceBannerLayout);
        }
    }

    /**
     * Looks up text by key in the configuration's "content" object.
     */
    public static class Content {
        private static JSONObject data = new JSONObject();

        /**
         * Keeps only the "content" object, so it must see the JSON before Ads.setData removes that
         * key. If "content" is absent or not an object, data becomes null.
         */
        public static void setData(JSONObject data) {
            Content.data =  data.optJSONObject("content");
        }

        /**
         * Each getter needs key to name an object inside content. optString then gives an empty
         * string when the requested field is missing.
         */
        public static String getTitle(String key) {
            return data.optJSONObject(key).optString("title");
        }

        public static String getArticle(String key) {
            return data.optJSONObject(key).optString("article");
        }

        public static String getButton(String key) {
            return data.optJSONObject(key).optString("button");
        }
    }
}
