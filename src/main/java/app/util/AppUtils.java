/*
 * Static helpers for preference writes, banner setup, id lists, logging, garbage-collection
 * requests and HTML text. Each preference helper ends with apply(), so the writes show in memory
 * at once and reach disk in the background. The helpers keep no state.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

// The steps the screens and listeners repeat, each in one place.
public class AppUtils {

    public static void saveBoolean(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Both pairs share one editor and one apply, so they are stored together. If key1 equals key2,
     * value2 wins because it is put last.
     */
    public static void putStrings(SharedPreferences.Editor editor, String key1, String value1, String key2, String value2) {
        editor.putString(key1, value1);
        editor.putString(key2, value2);
        editor.apply();
    }

    public static void putStrings(SharedPreferences prefs, String key1, String value1, String key2, String value2) {
        putStrings(prefs.edit(), key1, value1, key2, value2);
    }

    // hides the banner until its ad loads
    public static AdRequest.Builder newAdRequestBuilder(AdView adView, int visibility) {
        // Only the visibility changes here; the caller must still build the returned builder and
        // load it.
        adView.setVisibility(visibility);
        return new AdRequest.Builder();
    }

    /**
     * The int is applied before the intent exists, so it is saved whether or not the caller
     * launches the intent.
     */
    public static Intent putIntAndCreateIntent(SharedPreferences.Editor editor, String key, int value, String action) {
        editor.putInt(key, value);
        editor.apply();
        return new Intent(action);
    }

    /**
     * Argument order and duplicates are kept.
     */
    public static ArrayList<String> arrayListOf(String sku1, String sku2, String sku3, String sku4) {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(sku1);
        skuList.add(sku2);
        skuList.add(sku3);
        skuList.add(sku4);
        return skuList;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void logException(String prefix, Exception e, String tag) {
        // The message is the prefix plus the exception's toString, for example "Exception:
        // java.lang.NullPointerException".
        Log.e(tag, prefix + e);
    }

    // end of onCreate
    public static void afterCreate() {
        System.gc();
        Runtime.getRuntime().gc();
    }

    // onDestroy, after the cache folder is deleted
    public static void cleanUp() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public static void setHtmlText(Activity activity, int stringId, TextView textView) {
        textView.setText(Html.fromHtml(activity.getResources().getString(stringId)));
    }

    // puts the string into the given view and looks up the next one
    public static View setTextAndFindView(Activity activity, int stringId, TextView textView, int nextId) {
        setHtmlText(activity, stringId, textView);
        // findViewById returns null when nextId is not in the current content view.
        return activity.findViewById(nextId);
    }
}
