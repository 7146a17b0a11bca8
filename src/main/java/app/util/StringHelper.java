/*
 * Static helpers that turn common string building, logging, map filling and small arithmetic steps
 * into single calls. Most methods build a new StringBuilder or concatenate directly. The
 * append-style methods change the builder they are given and then return or log its full contents.
 * The class has no fields, so no state is kept between calls.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Date;
import java.util.HashMap;

public class StringHelper {

    /**
     * The int is only the initial capacity and does not limit the length; a negative value throws
     * NegativeArraySizeException.
     */
    public static StringBuilder buildStringWithCapacity(int i, String a, String b, String c, String d) {
        return new StringBuilder(i).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder builderOf(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder builderWithInt(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder builderWithTwoInts(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderOfTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderOfThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Example: (16, "retries ", 3, tag) logs "retries 3" as a warning under tag.
     */
    public static void logWarnWithCapacity(int i, String a, int b, String tag) {
        Log.w(tag, new StringBuilder(i).append(a).append(b).toString());
    }

    public static void logWarnTagLast(int i, String a, String b, String tag) {
        Log.w(tag, new StringBuilder(i).append(a).append(b).toString());
    }

    /**
     * Example: s = "a" (hash 97), a = 3, b = 2 gives (97 + 3) * 2 = 200; large hashes can overflow
     * and wrap around in int arithmetic.
     */
    public static int hashMix(String s, int a, int b) {
        return (s.hashCode() + a) * b;
    }

    /**
     * The first int is stored under s2, then b, c and d under s3, s4 and s5, all autoboxed; a
     * repeated key keeps only its later value.
     */
    public static void putFourEntries(int a, HashMap map, String s2, int b, String s3, int c, String s4, int d, String s5) {
        map.put(s2, a);
        map.put(s3, b);
        map.put(s4, c);
        map.put(s5, d);
    }

    public static void setTextColorFromRes(Context context, int i, TextView textView) {
        textView.setTextColor(context.getResources().getColor(i));
    }

    public static void logDebugWithInt(String s, int b, String tag) {
        Log.d(tag, s + b);
    }

    public static void logWarnWithInt(String s, int b, String tag) {
        Log.w(tag, s + b);
    }

    public static void logWarnConcat(String s, String s2, String tag) {
        Log.w(tag, s + s2);
    }

    public static void logMessageConcat(String a, String b, String c, String tag) {
        Log.d(tag, a + b + c);
    }

    /**
     * s is percent-encoded before it is stored under key s2; for example, "a b" is stored as
     * "a%20b".
     */
    public static void putEncodedEntry(String s, HashMap map, String s2) {
        map.put(s2, Uri.encode(s.toString()));
    }

    /**
     * The builder keeps the appended long after logging, so reusing it adds more text after the
     * earlier content.
     */
    public static void appendLongAndLogWarn(StringBuilder sb, long l, String s) {
        sb.append(l);
        Log.w(s, sb.toString());
    }

    public static void appendStringLongString(StringBuilder sb, String a, long l, String b) {
        sb.append(a).append(l).append(b);
    }

    /**
     * Returns milliseconds since the epoch, the same scale as System.currentTimeMillis, read
     * through a new Date.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    public static void appendAndLogWarn(StringBuilder sb, String s, String tag) {
        sb.append(s);
        Log.w(tag, sb.toString());
    }

    public static void appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * Prints the stack trace to standard error and returns; nothing is rethrown.
     */
    public static void reportThrowable(Throwable th, Context context) {
        th.printStackTrace();
    }

    /**
     * Logs the error and then returns an exception with no message or cause, so callers must throw
     * it themselves.
     */
    public static RemoteException makeRemoteException(String s, Throwable th) {
        Log.e("Ads", s, th);
        return new RemoteException();
    }

    /**
     * The inflater takes its context from the first group, while the second group is the parent;
     * when b is true and the parent is not null, inflate attaches the view and returns the parent
     * rather than the new view.
     */
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean b) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, b);
    }

    /**
     * Maps a value linearly; for example, (5, 2, 10, 1) gives (5 - 2) * 10 + 1 = 31.
     */
    public static float lerpScaled(float value, float min, float scale, float base) {
        return (value - min) * scale + base;
    }

    /**
     * Reads one strong binder and then recycles the parcel, so the caller must not touch the
     * parcel afterwards.
     */
    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper binderInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    /**
     * Example: (1, 2, 5, 4) sums to 8 and rotates it left by 4 bits, giving 128; only the low five
     * bits of d count as the distance.
     */
    public static int rotateLeft(int a, int b, int c, int d) {
        return Integer.rotateLeft(a + b + c, d);
    }

    public static String buildStringWithInt(int capacity, String s2, int i1) {
        return new StringBuilder(capacity).append(s2).append(i1).toString();
    }

    public static String buildStringFive(int capacity, String s2, int i1, String s3, int i2) {
        return new StringBuilder(capacity).append(s2).append(i1).append(s3).append(i2).toString();
    }

    public static String buildStringLong(int capacity, String s2, long l) {
        return new StringBuilder(capacity).append(s2).append(l).toString();
    }

    public static String buildStringLongSuffix(int capacity, String s2, long l, String s3) {
        return new StringBuilder(capacity).append(s2).append(l).append(s3).toString();
    }

    public static String buildStringTwo(int capacity, String s2, String s3) {
        return new StringBuilder(capacity).append(s2).append(s3).toString();
    }

    public static String buildStringThree(int capacity, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s2).append(s3).append(s4).toString();
    }

    public static String buildStringFour(int capacity, String s2, String s3, String s4, String s5) {
        return new StringBuilder(capacity).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * Appends a space, the view itself, its adapter, its layout manager and its context, then
     * returns the whole builder text, including anything already in it.
     */
    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The simple class name is written twice; for example, String.class with " is " and "."
     * appends "String is String.".
     */
    public static String appendSimpleNames(Class<?> cls, StringBuilder s, String s1, String s2) {
        s.append(cls.getSimpleName());
        s.append(s1);
        s.append(cls.getSimpleName());
        s.append(s2);
        return s.toString();
    }

    public static String appendMethodName(StackTraceElement element, StringBuilder s) {
        s.append(element.getMethodName());
        return s.toString();
    }

    public static String concatInt(String s1, int i1) {
        return s1 + i1;
    }

    /**
     * Multiplication happens before division, so truncation applies to the product: (7, 3, 2, 1)
     * gives 21 / 2 = 10, plus 1, which is 11.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    public static String concatLong(String s, long l) {
        return s + l;
    }

    public static String concatLongString(String s1, long l, String s2) {
        return s1 + l + s2;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatLibObject(String s1, Fragment lib, String s2) {
        return s1 + lib + s2;
    }

    public static String concatTwo(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concatType(String s1, java.lang.reflect.Type type) {
        return s1 + type;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoAndString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder sb, String s) {
        sb.append(parser.getPositionDescription());
        sb.append(s);
        return sb.toString();
    }

    /**
     * String.valueOf turns a null s into "null", so a null argument counts as length 4.
     */
    public static int lengthPlus(String s, int i1) {
        return String.valueOf(s).length() + i1;
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending to it.
     */
    public static StringBuilder builderFive(int capacity, String s2, int i2, String s3, int i3) {
        return new StringBuilder(capacity).append(s2).append(i2).append(s3).append(i3);
    }

    public static StringBuilder builderWithLong(int capacity, String s2, long l, String s3) {
        return new StringBuilder(capacity).append(s2).append(l).append(s3);
    }
}
