/*
 * Row object for a stored channel. writeValues copies its fields into ContentValues for a write,
 * and fromCursor rebuilds an instance from the cursor's current row.
 */
package com.orange.cygnus.webzine.model;

import android.content.ContentValues;
import android.database.Cursor;

//存储Channel记录的plain object
public class ChannelRecord {
    public long id;
    public int amount;
    public String updateTime;
    public String cover;
    public Channel channel = new Channel();

    public ChannelRecord() {
    }

    /*
     * 将频道记录类中的每一个字段写入contentValue变量，以待后续插入数据库表中。
     */
    public void writeValues(ContentValues contentValue) {
        // The id is not written, which leaves the _id column to the database.
        contentValue.put("amount", this.amount);
        contentValue.put("update_time", this.updateTime);
        contentValue.put("cover", this.cover);
        // The label and source_name columns both receive the source name, because getLabel returns
        // that value.
        contentValue.put("label", this.channel.getLabel());
        contentValue.put("capacity", this.channel.getCapacity());
        contentValue.put("source_name", this.channel.getSourceName());
    }

    //从数据库游标读取数据字段，更新到对象属性中
    public static ChannelRecord fromCursor(Cursor c) {
        ChannelRecord cr = new ChannelRecord();

        cr.id = readLong(c, "_id");
        // Numeric columns are read as long and then narrowed to int.
        cr.amount = (int) readLong(c, "amount");
        cr.updateTime = readString(c, "update_time");
        cr.cover = readString(c, "cover");

        // Priority and rating are not stored, so a restored channel keeps its defaults of 0.
        int capacity = (int) readLong(c, "capacity");
        String sourceName = readString(c, "source_name");
        cr.channel.setCapacity(capacity);
        cr.channel.setSourceName(sourceName);
        return cr;
    }

    private static String readString(Cursor c, String field) {
        int index = c.getColumnIndex(field);
        return c.getString(index);
    }

    private static long readLong(Cursor c, String field) {
        int index = c.getColumnIndex(field);
        return c.getLong(index);
    }

}
