/*
 * Joins its arguments into strings in the order given, either with + or through a StringBuilder.
 * Methods that take a builder append to the caller's instance, so its earlier contents lead the
 * result and later calls see the additions. The rest pass values on to mm, a b_2 callback, a map
 * or a Parcel.
 */
package app.text.util;

import a.d.b.b.f.a.mm;
import a.d.b.b.f.a.x02;
import a.d.d.j.e.b_2;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

// Shared helpers for repeated string building and delegation sequences.
public class TextUtils {
    /**
     * Multiplies before dividing, and the division truncates: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1
     * is 11. A zero denom throws ArithmeticException, and a large offset * numer wraps around int
     * first.
     */
    public static int scaleOffset(int offset,int numer,int denom,int side) {
        return (offset * numer)/denom + side;
    }
    /**
     * A null value counts as the four letters of "null", so lengthPlus(null, 2) is 6.
     */
    public static int lengthPlus(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }
    public static String appendValues(a.d.f.a.a_2 item, StringBuilder builder) {
        builder.append(item.C());
        builder.append(item.p());
        return builder.toString();
    }
    public static String strInt(String input, int begin) {
        return input + begin;
    }
    public static String str(String item,Fragment frag,String expr) {
        return item + frag + expr;
    }
    public static String folderSubfolder(String folder, String subfolder) {
        return folder + subfolder;
    }
    public static String file(String folder, String subfolder, String file) {
        return folder + subfolder + file;
    }
    public static String itemInfo(StringBuilder check, String item, String info) {
        check.append(item);
        check.append(info);
        return check.toString();
    }
    public static String status(XmlPullParser parser, StringBuilder status, String barStatus) {
        status.append(parser.getPositionDescription());
        status.append(barStatus);
        return status.toString();
    }
    /**
     * i only presizes the builder, and the builder itself is returned rather than a string, so
     * callers can keep appending; a negative i throws NegativeArraySizeException.
     */
    public static StringBuilder itemInfoInfoInfo(int i, String item, String info, String info1, String info2) {
        return new StringBuilder(i).append(item).append(info).append(info1).append(info2);
    }
    public static StringBuilder sb(String status) {
        return new StringBuilder().append(status);
    }
    /**
     * The returned exception carries neither the message nor the error; those reach only mm.t3,
     * and the caller must throw the result itself.
     */
    public static RemoteException cant(String message, Throwable error) {
        mm.t3(message, error);
        return new RemoteException();
    }
    /**
     * put replaces any entry already under insert, and that key keeps its first position in the
     * map's insertion order.
     */
    public static void covert(String eventName,String outName,x02 covertData,String namesp,LinkedHashMap hashMap,String insert,x02 eventData){
        mm.J1(eventName,outName);
        mm.J1(covertData,namesp);
        hashMap.put(insert,eventData);
    }
    /**
     * status and subStatus are joined with no separator, so "ok" and "1" reach b as "ok1".
     */
    public static void notifyStatus(String status,String subStatus,b_2 onStatusCallback) {
        onStatusCallback.b(status+subStatus);
    }
    /**
     * The binder is read before recycle(); after this call the caller must not touch the parcel
     * again.
     */
    public static IObjectWrapper read(Parcel parcel) {
        IObjectWrapper deliverer=IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return deliverer;
    }
    /**
     * capacity only presizes the builder: node(16, "id", 3) returns "id3".
     */
    public static String node(int capacity, String item, int build) {
        return new StringBuilder(capacity).append(item).append(build).toString();
    }
    public static String nodePair(int capacity, String item, int build,String item2, int build2) {
        return new StringBuilder(capacity).append(item).append(build).append(item2).append(build2).toString();
    }
    public static String nodeNode(int capacity, String item, String subItem) {
        return new StringBuilder(capacity).append(item).append(subItem).toString();
    }
    public static String nodeNodeNode(int capacity, String item, String subItem, String subItemInfo) {
        return new StringBuilder(capacity).append(item).append(subItem).append(subItemInfo).toString();
    }
    public static String nodeNodeNodeNode(int capacity, String item, String subItem, String subItemInfo, String subItemInfo1) {
        return new StringBuilder(capacity).append(item).append(subItem).append(subItemInfo).append(subItemInfo1).toString();
    }
    /**
     * Adds a leading space, then the view's own string and its labelled adapter, layout manager
     * and context.
     */
    public static String children(RecyclerView rv, StringBuilder builder) {
        builder.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return builder.toString();
    }
}
