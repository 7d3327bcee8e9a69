/*
 * Appends timestamped lines to a per-day text file under the external storage root when the static
 * isWrite flag is true. Otherwise writeString returns at once.
 */
package com.fenrofen.base.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalLog {
    private static boolean isWrite = false;
    /**
     * @param s：要记录的字符串
     */
    public static void writeString(String s) {
        if(!isWrite){
            return;
        }
        String time1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        try {
            File file = new File(Environment.getExternalStorageDirectory().getPath()+"/1");
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, time1+".txt");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String mmsg = time + "---" + s + "\n";
            if (!file.exists()) {
                file.createNewFile();
            }
            // Each call reopens the daily file in append mode, writes one "time---message" line
            // and closes it. An IOException is only printed, never rethrown.
            FileWriter fileWriter = new FileWriter(file, true);
            fileWriter.write(mmsg);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
