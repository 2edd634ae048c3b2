// Stand-in for the JPush internal FIFO of shown notification ids.
package cn.jpush.android.data;

import java.util.LinkedList;

public class NotificationIdStore {
    private static final LinkedList<Integer> ids = new LinkedList<>();

    /** Removes and returns the oldest id, 0 when there is none. */
    public static synchronized Integer poll() {
        Integer id = ids.poll();
        return id == null ? 0 : id;
    }

    public static synchronized boolean contains(int id) {
        return ids.contains(id);
    }

    public static synchronized void add(int id) {
        ids.add(id);
    }

    public static synchronized int size() {
        return ids.size();
    }
}
