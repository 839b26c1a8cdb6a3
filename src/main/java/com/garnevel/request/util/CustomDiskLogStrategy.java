/*
 * Hands each log message to a Handler, so file writes run on that handler's Looper thread instead
 * of the caller's. WriteHandler appends the text to the first logs_N.csv in the folder that is
 * missing or still under maxFileSize bytes, which rolls output over to the next file once one
 * fills.
 */
package com.garnevel.request.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把日志写到文件夹中的文件里，文件超过大小后写到下一个文件
 */
public class CustomDiskLogStrategy implements LogStrategy {

    private final Handler handler;

    public CustomDiskLogStrategy(WriteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String message) {
        // The level becomes the Message's what field and is ignored when writing. The tag is
        // dropped.
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    public static class WriteHandler extends Handler {

        private final String folder;
        private final int maxFileSize;

        public WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            try (FileWriter writer = new FileWriter(getLogFile(), true)) {
                // Only the message text is appended, and no separator is added between messages.
                writer.append((String) msg.obj);
            } catch (IOException ignored) {
            }
        }

        /**
         * The scan starts from logs_0 on every write. For example, with maxFileSize 1000, logs_0
         * at 1000 bytes and logs_1 at 400, the result is logs_1.
         */
        private File getLogFile() {
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            int count = 0;
            File file = new File(dir, "logs_" + count + ".csv");
            while (file.exists() && file.length() >= maxFileSize) {
                count++;
                file = new File(dir, "logs_" + count + ".csv");
            }
            return file;
        }
    }
}
