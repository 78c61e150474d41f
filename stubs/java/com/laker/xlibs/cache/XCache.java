// Stand-in for the xlibs library: a key-value store, one file per key under the app's cache dir.
package com.laker.xlibs.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class XCache {

    private final File dir;

    private XCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static XCache get(Context context) {
        return new XCache(new File(context.getCacheDir(), "XCache"));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value == null ? null : value.toString();
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }
}
