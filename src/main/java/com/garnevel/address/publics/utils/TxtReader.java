/*
 * Reads a whole text source into one String as UTF-8: the path overload opens the file, passes the
 * stream to the stream overload, then closes it. Read errors are printed and the text collected so
 * far is returned, so callers get a string rather than an exception.
 */
package com.garnevel.address.publics.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TxtReader {

    /**
     * InputStream转String
     * @param is
     */
    public static String getString(InputStream is){
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(isr);
        // Each line read gets "\n" appended, so "a\r\nb" comes back as "a\nb\n": line endings are
        // normalised and a newline ends non-empty output.
        StringBuffer buffer = new StringBuffer("");
        String line;
        try {
            while ((line=reader.readLine())!=null) {
                buffer.append(line);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 读取txt文件的内容
     * @param filePath txt: 文件路径
     */
    public static String getString(String filePath){
        InputStream is = null;
        File file = new File(filePath);

        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file gives "" rather than null.
            return "";
        }
        String txt = getString(is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return txt;
    }
}
