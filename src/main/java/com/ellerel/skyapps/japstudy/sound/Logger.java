/*
 * Accepts a tag and message and discards both, since log has an empty body.
 */
package com.ellerel.skyapps.japstudy.sound;

public class Logger {

    public static void log(String tag, String logString) {
    }
}
