/*
 * Stores and reads simple values in the private preferences file "share_data_kiya", picking the
 * typed SharedPreferences call from the runtime type of the value or of the default. Writes go
 * through SharedPreferencesCompat, which calls apply() through a Method looked up once and falls
 * back to a blocking commit() if that fails. The anchor list mode helpers wrap one key on top of
 * this.
 */
package com.teldatec.universe.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.teldatec.universe.basic.other.BasicCommonKiya;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint("ApplySharedPref")
public class SPKiyaUtils {

    /**
     * 展示主播Type
     * @param type 1 列表 2 大圖
     */
    public static void putShowAnchorListModel(int type) {
        // The int is boxed as Integer, so put stores it with putInt.
        SPKiyaUtils.put(BasicCommonKiya.getAppContext(), "ShowAnchorListModel", type);
    }

    /*
     * 1 列表 2 大圖
     * */
    public static int getShowAnchorListModel() {
        // The Integer default makes get use getInt and returns 1 when nothing is stored. If the
        // key holds another type, SharedPreferences throws ClassCastException.
        return  (int) SPKiyaUtils.get(BasicCommonKiya.getAppContext(), "ShowAnchorListModel", 1);
    }

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data_kiya";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Types not listed are stored as their toString() text, so reading them back needs a
        // String default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The default's type picks the getter. A default of any other type, or null, returns null
        // without reading a value.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    public static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class initializes; stays null if Editor has no public
         * apply().
         */
        public static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply() updates memory at once and queues the disk write asynchronously.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when no apply() was found or invoking it threw. commit() writes
            // synchronously on the calling thread.
            editor.commit();
        }
    }
}
