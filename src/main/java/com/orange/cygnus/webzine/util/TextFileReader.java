/*
 * Reads a whole text file into a string, ending every line, including the last, with the platform
 * line separator. It returns null if the file is missing or reading fails, and an empty string for
 * an empty file.
 */
package com.orange.cygnus.webzine.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class TextFileReader {

    public static String readFile(File filePath) {
        String fileString = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));

            try {
                String line = "";

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                    // Whatever line ending the file used, the output uses the platform separator,
                    // and a final separator is added even when the file did not end with one.
                    stringBuilder.append(System.getProperty("line.separator"));
                }
            } finally {
                reader.close();
            }
            // Assigned only after a complete read, so an IOException part-way through leaves the
            // result null.
            fileString = stringBuilder.toString();
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileString;
    }

}
